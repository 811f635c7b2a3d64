/*
 * A tap hides the menu bar, then opens a mail composer through ACTION_SENDTO with a subject made
 * of the feedback label, a space and the app name.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3373897.R;

final class MenuFeedbackClickListener implements View.OnClickListener {
	private MenuListAdapter adapter;

	MenuFeedbackClickListener(MenuListAdapter listAdapter) {
		adapter = listAdapter;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.hide();
		// Feedback is written as a mail about the app.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_SUBJECT, adapter.activity.getString(R.string.action_feedback) + " " + adapter.activity.getString(R.string.app_name));
		adapter.activity.startActivity(intent);
	}
}
