/*
 * Click handler that launches the action of entry 0 in info.listGroup.entries. The list must be
 * non-empty and hold an ActionEntry there.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

public final class WeShopFirstListClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ResponseItem info;
	public WeShopFirstListClickListener(WeShopUserInfoView view,ResponseItem info){
		this.view = view;
		this.info = info;
	}
	@Override
	public final void onClick(View v) {
        ActionLauncher.launch(WeShopUserInfoView.getActivity(view),((ActionEntry) info.listGroup.entries.get(0)).action,null);
	}
}
