package unnamed;

import android.os.Binder;

import cn.ralrotra.client3373897.CheckNewService;

/**
 * The binder CheckNewService hands to a client that binds to it.
 */
public final class CheckNewBinder extends Binder {
	private CheckNewService service;

	public CheckNewBinder(CheckNewService service) {
		this.service = service;
	}
}
