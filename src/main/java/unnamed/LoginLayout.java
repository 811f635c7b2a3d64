/*
 * Builds the login screen: inflates login into this layout, finds the username and password fields
 * and the OK view, and wires the OK view to a LoginClickListener.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.LoginActivity;

public final class LoginLayout extends RelativeLayout {
	/**
	 * LoginTask reads this as owner.owner.activity for the preferences, the handler and closing
	 * the screen.
	 */
	final LoginActivity activity;
	
    public LoginLayout(LoginActivity activity, Context context) 
    {
    	super(context);
    	this.activity = activity;
    	
    	inflate(context, R.layout.login, this);
    	
    	EditText usernameField = (android.widget.EditText)findViewById(R.id.login_username);
    	EditText passwordField = (android.widget.EditText)findViewById(R.id.login_password);
    	TextView okButton = (android.widget.TextView)findViewById(R.id.login_ok);
    	
        okButton.setOnClickListener(new LoginClickListener(this, activity, usernameField, passwordField));
        
        activity.setTitleText(getResources().getString(R.string.login_title), null);
    }
}
