package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.ChangePasswordActivity;

public final class ChangePasswordLayout extends RelativeLayout {
	final ChangePasswordActivity activity;
	
    public ChangePasswordLayout(ChangePasswordActivity activity, Context context) 
    {
    	super(context);
    	this.activity = activity;
    	
    	inflate(context, 0x7f030017, this);
    	
    	EditText oldPasswordField = (android.widget.EditText)findViewById(0x7f0a0058);
    	EditText newPasswordField = (android.widget.EditText)findViewById(0x7f0a0059);
    	TextView okButton = (android.widget.TextView)findViewById(0x7f0a005a);
    	
        okButton.setOnClickListener(new ChangePasswordClickListener(this, activity, oldPasswordField, newPasswordField));
        
        activity.setTitleText(getResources().getString(0x7f0700a6), null);
    }
    
}
