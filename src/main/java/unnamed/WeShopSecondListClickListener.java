/*
 * Click handler that launches the action of entry 1 in info.listGroup.entries. The list needs at
 * least two entries, with an ActionEntry at that index.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

public final class WeShopSecondListClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ResponseItem info;
	public WeShopSecondListClickListener(WeShopUserInfoView view,ResponseItem info){
		this.view = view;
		this.info = info;
	}
	@Override
	public final void onClick(View v) {
        ActionLauncher.launch(WeShopUserInfoView.getActivity(view),((ActionEntry) info.listGroup.entries.get(1)).action,null);
	}
}
