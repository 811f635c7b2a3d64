/*
 * Click handler that sets the item group's shared groupAction to type 200010 before launching it.
 * The change stays on that object, so later readers of it also see 200010.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

public final class WeShopPayClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ResponseItem info;
	public WeShopPayClickListener(WeShopUserInfoView view,ResponseItem info){
		this.view = view;
		this.info = info;
	}
	@Override
	public final void onClick(View v) {
        info.itemGroup.groupAction.actionType = 200010;
        ActionLauncher.launch(WeShopUserInfoView.getActivity(view),info.itemGroup.groupAction,null);
	}
}
