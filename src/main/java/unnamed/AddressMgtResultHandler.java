package unnamed;

import android.content.Intent;

import cn.ralrotra.client3373897.view.WeShopReceiverAddressMgtView;

public final class AddressMgtResultHandler implements ActivityResultListener {
	
	public AddressMgtResultHandler(WeShopReceiverAddressMgtView weshopreceiveraddressmgtview)
	{
		view = weshopreceiveraddressmgtview;
	}
	
	private WeShopReceiverAddressMgtView view;
	/**
	 * 收到返回结果后刷新地址列表。
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result 0x2713 (10003) on request 0xEB4A (60234) reloads the list; other results are
		// ignored.
		if(requestCode == 0xEB4A && resultCode == 0x2713) {
			WeShopReceiverAddressMgtView.refreshAddressList(view);
		}
	}

}
