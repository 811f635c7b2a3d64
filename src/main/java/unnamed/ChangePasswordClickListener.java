/*
 * Handles the change-password OK button by running ChangePasswordTask on a new thread; the task
 * reads both password fields and the owning layout through this listener's package-visible fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3373897.ChangePasswordActivity;

final class ChangePasswordClickListener implements android.view.View.OnClickListener {
	final ChangePasswordLayout owner;
	final EditText oldPasswordField;
	final EditText newPasswordField;
	
    ChangePasswordClickListener(ChangePasswordLayout changepasswordlayout, ChangePasswordActivity changepasswordactivity, EditText oldPasswordField, EditText newPasswordField) 
    {
        owner = changepasswordlayout;
        this.oldPasswordField = oldPasswordField;
        this.newPasswordField = newPasswordField;
    }

    @Override
    public final void onClick(View view) 
    {
    	// Each click starts its own thread, so the network call stays off the UI thread.
    	new Thread(new ChangePasswordTask(this)).start();
    }
}
