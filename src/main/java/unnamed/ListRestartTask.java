package unnamed;

import cn.ralrotra.client3373897.view.CListView;

/**
 * Loads the list again after the screen it opened has returned.
 */
final class ListRestartTask implements Runnable {
	private ListActivityResultListener listener;

	ListRestartTask(ListActivityResultListener resultListener) {
		listener = resultListener;
	}

	@Override
	public final void run() {
		CListView.reload(listener.listView, CListView.getBaseActivity(listener.listView));
	}
}
