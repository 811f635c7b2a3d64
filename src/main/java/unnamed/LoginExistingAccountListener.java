/*
 * Handles the login-existing-account choice. It opens LoginActivity with isExtends set to true,
 * then finishes the activity held by the UserInfoTask behind the parent listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3373897.LoginActivity;

final class LoginExistingAccountListener implements DialogInterface.OnClickListener {
	private LogoutClickListener parent;
	
	LoginExistingAccountListener(LogoutClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(parent.owner.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		parent.owner.activity.startActivity(intent);
		parent.owner.activity.finish();
	}
	
}
