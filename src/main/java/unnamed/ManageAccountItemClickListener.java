/*
 * Opens one of the account screens when a row of the account list is tapped, always passing
 * isExtends=true as an extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3373897.ChangePasswordActivity;
import cn.ralrotra.client3373897.ChangeUsernameActivity;
import cn.ralrotra.client3373897.LoginActivity;
import cn.ralrotra.client3373897.ManageAccountActivity;
import cn.ralrotra.client3373897.UserInfoActivity;

final class ManageAccountItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	private ManageAccountLayout owner;
	
	ManageAccountItemClickListener(ManageAccountLayout layout, ManageAccountActivity activity) 
	{
		this.owner = layout;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) 
	{
		Class<?> targetClass = null;
		// Positions 0 to 3 match the order of the four labels in ManageAccountLayout's adapter:
		// change username, change password, login, user info. Reordering one list requires
		// reordering the other.
		switch (position) 
		{
		default:
			break;
			
		case 0:
			targetClass = ChangeUsernameActivity.class;
			break;
			
	    case 1:
	    	targetClass = ChangePasswordActivity.class;
	    	break;
	    	
	    case 2:
	    	targetClass = LoginActivity.class;
	    	break;
	    	
	    case 3:
	    	targetClass = UserInfoActivity.class;
	    	break;
		}
		
		Intent intent = new Intent();
		// For any other position no target class is set on the intent.
		if (targetClass != null)
			intent.setClass(owner.activity, targetClass);
		intent.putExtra("isExtends", true);
        owner.activity.startActivity(intent);
	}
}
