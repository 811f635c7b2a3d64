/*
 * Background job that calls the server's logout endpoint and reads the StatusInfo object from the
 * reply. A successful status posts LogoutSuccessRunnable and any other status posts
 * LogoutFailureRunnable, so either way a runnable closes the progress dialog.
 */
package unnamed;

import cn.ralrotra.client3373897.OptionListActivity;

final class LogoutRequestTask implements Runnable {
	/**
	 * The posted runnables follow this link, then two more host links, to reach the activity.
	 */
	final LogoutConfirmListener host;
	
	LogoutRequestTask(LogoutConfirmListener host) {
		this.host = host;
	}
	
	public final void run() {
		try {
			OptionListActivity activity = host.host.host.activity;
			StringBuilder url = new StringBuilder(ServerUrls.getServerUrl(activity, "") + "/weshop/login/WsUserLogout." + ServerUrls.pageExtension + "?" + ServerUrls.getCommonParams(activity));
			ActionMenuData status = new ActionMenuData(HttpClient.request(activity, url.toString(), 0, true, false).getObject("StatusInfo"));
			if(status.success)
				host.host.host.activity.handler.post(new LogoutSuccessRunnable(this));
			else
				host.host.host.activity.handler.post(new LogoutFailureRunnable(this));
		} catch(Exception e) {
			// A network or parse error is reported as a failed logout.
			e.printStackTrace();
			host.host.host.activity.handler.post(new LogoutFailureRunnable(this));
		}
	}
}
