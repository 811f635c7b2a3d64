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
    	
    	inflate(context, 0x7f030011, this);
    	
    	EditText usernameField = (android.widget.EditText)findViewById(0x7f0a0048);
    	EditText passwordField = (android.widget.EditText)findViewById(0x7f0a0049);
    	TextView okButton = (android.widget.TextView)findViewById(0x7f0a004b);
    	
        okButton.setOnClickListener(new ChangeUsernameClickListener(this, activity, usernameField, passwordField));
        
        activity.setTitleText(getResources().getString(0x7f0700a5), null);
    }
}
