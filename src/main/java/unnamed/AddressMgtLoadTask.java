/*
 * Fetches the receiver address list on the thread that runs this task. On success with data, the
 * list is stored on the view and displayed. On a refused status, a dialog with the server message
 * is posted to the UI thread. Success without data changes nothing, and any exception is only
 * printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3373897.view.WeShopReceiverAddressMgtView;

/**
 * 线程处理列表刷新
 */
public final class AddressMgtLoadTask implements Runnable {
	
	public AddressMgtLoadTask(WeShopReceiverAddressMgtView view)
	{
		this.view = view;
	}
	
	private WeShopReceiverAddressMgtView view;
	/**
	 * 刷新处理
	 */
	@Override
	public void run() {
		try {
			// This is a blocking network call, so this task must not run on the UI thread.
			final AddressListResponse response = ApiClient.getAddressList(WeShopReceiverAddressMgtView.getActivity(view));
			if(response.status.success) {
				// A successful response with no data leaves the current list as it is.
				if(response.hasData) {
					WeShopReceiverAddressMgtView.setAddressList(view, response);
					WeShopReceiverAddressMgtView.showAddressList(view);
				}
			} else {
				// Dialogs are shown on the UI thread; this runs on a worker thread.
				WeShopReceiverAddressMgtView.getActivity(view).runOnUiThread(new Runnable() { public void run() {
				// The close button's listener receives this task, so it can reach the view.
				new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(view))
					.setIcon(R.drawable.dialog_icon)
					.setTitle(R.string.dialog_title)
					.setMessage(response.status.message)
					.setNeutralButton(R.string.dialog_close, new AddressMgtDialogListener(AddressMgtLoadTask.this)).show();
				} });
			}
		} catch (Exception e) {
			// Exceptions, including a null response or status, are printed and produce no UI
			// change.
			e.printStackTrace();
		}
	}

}
