/*
 * Runs after a failed list fetch: it hides the list's loading view, then reports the exception's
 * message through ActionLauncher.showError.
 */
package unnamed;

import cn.ralrotra.client3373897.view.CListFullView;

/**
 * Shows a failed fetch's error on the list's screen.
 */
final class FetchErrorTask implements Runnable {
	private FullViewFetchTask task;
	private Exception exception;

	FetchErrorTask(FullViewFetchTask fetchTask, Exception e) {
		task = fetchTask;
		exception = e;
	}

	@Override
	public final void run() {
		CListFullView.getLoadingView(task.view).setVisibility(android.view.View.GONE);
		// The view's context must be an Activity or the cast throws; a null message is shown as
		// "null".
		ActionLauncher.showError((android.app.Activity) CListFullView.getContext(task.view), String.valueOf(exception.getMessage()), null);
	}
}
