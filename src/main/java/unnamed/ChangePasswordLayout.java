/*
 * Builds the change-password screen: inflates change_password into this layout, finds the old and
 * new password fields and the OK view, and wires the OK view to a ChangePasswordClickListener.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.ChangePasswordActivity;

public final class ChangePasswordLayout extends RelativeLayout {
	/**
	 * ChangePasswordTask reads this as owner.owner.activity to build the request, post messages
	 * and close the screen.
	 */
	final ChangePasswordActivity activity;
	
    public ChangePasswordLayout(ChangePasswordActivity activity, Context context) 
    {
    	super(context);
    	this.activity = activity;
    	
    	inflate(context, R.layout.change_password, this);
    	
    	EditText oldPasswordField = (EditText)findViewById(R.id.change_password_old);
    	EditText newPasswordField = (EditText)findViewById(R.id.change_password_new);
    	TextView okButton = (TextView)findViewById(R.id.change_password_ok);
    	
        okButton.setOnClickListener(new ChangePasswordClickListener(this, activity, oldPasswordField, newPasswordField));
        
        // Sets the screen title from the change_password string, passing null as the second
        // argument.
        activity.setTitleText(getResources().getString(R.string.change_password), null);
    }
    
}
