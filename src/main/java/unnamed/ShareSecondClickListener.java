/*
 * Launches action id 20 of type 10 for the second source id stored in MyApplication. When that id
 * is null or empty, it shows a no-source-id toast instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3373897.MyApplication;
import cn.ralrotra.client3373897.view.WeShopLoginView;

public final class ShareSecondClickListener implements View.OnClickListener {
	private WeShopLoginView view;
	
	public ShareSecondClickListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// The null check runs first, so equals is never called on a null id.
		if (MyApplication.secondSourceId != null && !MyApplication.secondSourceId.equals("")) {
			ActionItem action = new ActionItem();
			action.actionId = 20;
			action.actionType = 10;
			action.sourceId = MyApplication.secondSourceId;
			
			ActionLauncher.launch(WeShopLoginView.getActivity(this.view), action, null);
		} else {
			Toast.makeText(WeShopLoginView.getActivity(this.view), WeShopLoginView.getActivity(this.view).getResources().getString(R.string.no_source_id), Toast.LENGTH_SHORT).show();
		}
	}
}
