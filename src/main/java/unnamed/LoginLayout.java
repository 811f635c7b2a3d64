package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.LoginActivity;

public final class LoginLayout extends RelativeLayout {
	final LoginActivity activity;
	
    public LoginLayout(LoginActivity activity, Context context) 
    {
    	super(context);
    	this.activity = activity;
    	
    	inflate(context, 0x7f030041, this);
    	
    	EditText usernameField = (android.widget.EditText)findViewById(0x7f0a0089);
    	EditText passwordField = (android.widget.EditText)findViewById(0x7f0a010f);
    	TextView okButton = (android.widget.TextView)findViewById(0x7f0a0110);
    	
        okButton.setOnClickListener(new LoginClickListener(this, activity, usernameField, passwordField));
        
        activity.setTitleText(getResources().getString(0x7f0700ac), null);
    }
}
