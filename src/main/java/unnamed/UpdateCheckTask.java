/*
 * Background job that queries the server's Update endpoint and posts the outcome to the options
 * activity's handler. On success it builds three lines: client name, current version and latest
 * version, each label followed by a full-width colon. It posts that text with the download URL to
 * UpdateSuccessRunnable. A failed status posts UpdateFailureRunnable with the response, and any
 * exception posts UpdateErrorRunnable with it.
 */
package unnamed;

import cn.ralrotra.client3373897.OptionListActivity;
import cn.ralrotra.client3373897.R;

final class UpdateCheckTask implements Runnable {
	final UpdateCheckClickListener parent;
	
	UpdateCheckTask(UpdateCheckClickListener parent) {
		this.parent = parent;
	}
	
	public final void run() {
		try {
			OptionListActivity activity = parent.host.activity;
			StringBuilder url = new StringBuilder(ServerUrls.getServerUrl(activity, ""));
			url.append("" + "/utility/Update." + ServerUrls.pageExtension  + "?" + ServerUrls.getCommonParams(activity));
			UpdateResponse result = new UpdateResponse(HttpClient.fetch(activity, url.toString(), 0,
					true, true));
			
			if (result.status.success) {
				// Example: the text reads label, colon, client name on the first line, then the
				// version label with result.version, then the latest-version label with
				// result.latestVersion.
				StringBuilder desc = new StringBuilder(parent.host.activity.getString(R.string.update_label));
				desc.append("\uff1a"); desc.append(parent.host.activity.getString(R.string.clientName));
				desc.append("\n");
				desc.append(parent.host.activity.getString(R.string.version_name));
				desc.append("\uff1a"); desc.append(result.version);
				desc.append("\n");
				desc.append(parent.host.activity.getString(R.string.lastVersion));
				desc.append("\uff1a"); desc.append(result.latestVersion);
				
				parent.host.activity.handler.post(new UpdateSuccessRunnable(this, desc.toString(), result.downloadUrl));
			} else {
				parent.host.activity.handler.post(new UpdateFailureRunnable(this, result));
			}
		} catch (Exception e) {
			parent.host.activity.handler.post(new UpdateErrorRunnable(this, e));
		}
	}
}
