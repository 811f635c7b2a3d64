/*
 * Click handler that runs info.fieldGroup.fieldAction through ActionLauncher with the view's
 * activity and a null third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

public final class WeShopFieldClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ResponseItem info;
	public WeShopFieldClickListener(WeShopUserInfoView view,ResponseItem info){
		this.view = view;
		this.info = info;
	}
	@Override
	public final void onClick(View v) {
        ActionLauncher.launch(WeShopUserInfoView.getActivity(view),info.fieldGroup.fieldAction,null);
	}
}
