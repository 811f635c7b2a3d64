package unnamed;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

/**
 * Applies the user's fetched detail on the handler's thread: it is kept with the member info.
 */
final class DetailResultTask implements Runnable {
	private PersonalCenterFetchDetailTask owner;
	private DetailResponse result;

	DetailResultTask(PersonalCenterFetchDetailTask owner, DetailResponse result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		if (result.detail != null)
			WeShopPersonalCenterView.getMemberInfo(owner.view).detail = result.detail;
	}
}
