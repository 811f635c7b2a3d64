/*
 * Dialog button handler that opens ManageAccountActivity with isExtends set to true, whichever
 * button was pressed. It reaches the activity through two host links, from the holder to its own
 * host.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3373897.ManageAccountActivity;

final class AccountManageListener implements DialogInterface.OnClickListener
{
	private AccountHolder host;
	
	AccountManageListener(AccountHolder host) {
		this.host = host;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(this.host.host.activity,
				ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		this.host.host.activity.startActivity(intent);
	}
}
