package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3373897.view.WeShopReceiverAddressDetailView;

/**
 * Shows a failed address-detail result as a dialog with the server message; the neutral button's
 * listener gets this task back.
 */
final class AddressDetailErrorTask implements Runnable {
	private AddressDetailTask task;
	private ActionMenuData menuData;
	
	AddressDetailErrorTask(AddressDetailTask paramAddressDetailTask, ActionMenuData paramActionMenuData)
	{
		task = paramAddressDetailTask;
		menuData = paramActionMenuData;
	}
	
    @Override
    public final void run()
    {
    	AddressDetailDialogNeutralListener al = new AddressDetailDialogNeutralListener(this);
		new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(task.parent.view)).setIcon(
				0x7f0200a8).setTitle(0x7f070028).setMessage(menuData.message)
				.setNeutralButton(0x7f070029, al).show();
    }
}
