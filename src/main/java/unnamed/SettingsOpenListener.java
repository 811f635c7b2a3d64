/*
 * Click handler that opens LocalSettingsActivity, using the adapter's activity both to build the
 * intent and to start it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3373897.LocalSettingsActivity;

final class SettingsOpenListener implements View.OnClickListener {
	private OptionListAdapter host;
	
	SettingsOpenListener(OptionListAdapter host) {
		this.host = host;
	}
	
	public final void onClick(View view) {
		Intent intent = new Intent(host.activity, LocalSettingsActivity.class);
		host.activity.startActivity(intent);
	}
}
