/*
 * Runs on a worker thread: asks for the message history named by the view's action parameter, then
 * posts either the response to the view or the failure's message as an error, both on the
 * activity's UI thread, so the view is only touched there.
 */
package unnamed;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.view.WeShopMessageHistroyListView;

/**
 * Fetches a history list's messages off the UI thread and shows them on it.
 */
public final class LoadTask implements Runnable {
	private final HistoryListLoader loader;

	public LoadTask(HistoryListLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		final WeShopMessageHistroyListView view = loader.listView;
		final BaseActivity activity = WeShopMessageHistroyListView.getActivity(view);
		try {
			final HttpResponse response = ApiClient.getMessageHistory(activity, WeShopMessageHistroyListView.getActionItem(view).actionParam);
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					view.showHistory(response);
				}
			});
		} catch (final Exception e) {
			// String.valueOf turns a null exception message into the text "null" instead of
			// failing.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ActionLauncher.showError(activity, String.valueOf(e.getMessage()), null);
				}
			});
		}
	}
}
