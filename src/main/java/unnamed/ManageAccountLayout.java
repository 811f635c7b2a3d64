/*
 * Builds the account-management screen: inflates manage_account, stores its list view in the
 * activity's listView field, fills it with four labels and routes taps to
 * ManageAccountItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3373897.ManageAccountActivity;

public final class ManageAccountLayout extends RelativeLayout {
	final ManageAccountActivity activity;

    public ManageAccountLayout(ManageAccountActivity activity, Context context) 
    {
    	super(context);
    	this.activity = activity;
    	
    	inflate(context, R.layout.manage_account, this);
    	
    	activity.listView = ((ListView)findViewById(R.id.account_list));
        activity.listView.setDividerHeight(1);
        // ManageAccountItemClickListener switches on this label order, so position 0 is change
        // username and position 3 is user info.
        activity.listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, (new String[] {
        		activity.getString(R.string.change_username), activity.getString(R.string.account_change_password), activity.getString(R.string.account_login), activity.getString(R.string.account_user_info)
        })));
        activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
        
        activity.setTitleText(getResources().getString(R.string.manage_account), null);
    }
}
