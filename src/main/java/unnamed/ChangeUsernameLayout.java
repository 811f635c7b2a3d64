/*
 * Builds the change-username screen: inflates change_username into this layout, finds the new-name
 * and password fields and the OK view, and hands all of them to a ChangeUsernameClickListener
 * attached to the OK view.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.ChangeUsernameActivity;

public final class ChangeUsernameLayout extends RelativeLayout {
	final ChangeUsernameActivity activity;
	
    public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context) 
    {
    	super(context);
    	this.activity = activity;
    	
    	inflate(context, R.layout.change_username, this);
    	
    	EditText usernameField = (EditText)findViewById(R.id.change_username_name);
    	EditText passwordField = (EditText)findViewById(R.id.change_username_password);
    	TextView okButton = (TextView)findViewById(R.id.change_username_ok);
    	
        okButton.setOnClickListener(new ChangeUsernameClickListener(this, activity, usernameField, passwordField));
        
        // Sets the screen title from the change_username string, passing null as the second
        // argument.
        activity.setTitleText(getResources().getString(R.string.change_username), null);
    }
}
