/*
 * Click handler that builds an ActionItem of type 262 and runs it through an ActionTask, with the
 * view's activity, 1 and three null arguments.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

public final class WeShopReportClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	public WeShopReportClickListener(WeShopUserInfoView view){
		this.view = view;
	}
	@Override
	public final void onClick(View v) {
        ActionItem action = new ActionItem();
        action.actionType = 262;
        new ActionTask(WeShopUserInfoView.getActivity(view),action,1,null,null,null).execute();
	}
}
