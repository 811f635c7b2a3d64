/*
 * Opens the phone dialer with the map card's phone number when the phone row is clicked.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3373897.MapCardActivity;

final class DialPhoneClickListener implements android.view.View.OnClickListener {
	private MapCardLoader owner;
	
    DialPhoneClickListener(MapCardLoader loader) 
    {
    	owner = loader;
    }

    @Override
    public final void onClick(View view) 
    {
    	Uri uri = Uri.parse((new StringBuilder()).append("tel:").append(MapCardActivity.getCard(owner.activity).phone).toString());
    	// ACTION_DIAL only fills in the dialer, e.g. phone 123 gives tel:123; the user still
    	// places the call.
    	Intent intent = new Intent("android.intent.action.DIAL", uri);
    	owner.activity.startActivity(intent);
    }
}
