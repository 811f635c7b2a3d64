/*
 * Shows an alert dialog on the activity reached through task.parent.view, with the shared dialog
 * icon and title, the message held in menuData, and a single close button handled by
 * AddressDetailDialogNeutralListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3373897.view.WeShopReceiverAddressDetailView;

final class AddressDetailErrorTask implements Runnable {
	private AddressDetailTask task;
	private ActionMenuData menuData;
	
	AddressDetailErrorTask(AddressDetailTask task, ActionMenuData menuData)
	{
		this.task = task;
		this.menuData = menuData;
	}
	
    @Override
    public final void run()
    {
    	// The listener receives this task, so it can reach the task and its menu data when the
    	// button is pressed.
    	AddressDetailDialogNeutralListener neutralListener = new AddressDetailDialogNeutralListener(this);
		// AlertDialog.Builder needs a thread with a Looper, normally the UI thread, so this task
		// has to run there.
		new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(task.parent.view)).setIcon(
				R.drawable.dialog_icon).setTitle(R.string.dialog_title).setMessage(menuData.message)
				.setNeutralButton(R.string.dialog_close, neutralListener).show();
    }
}
