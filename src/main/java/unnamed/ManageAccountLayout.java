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
    	
    	inflate(context, 0x7f03006b, this);
    	
    	activity.listView = ((ListView)findViewById(0x7f0a0165));
        activity.listView.setDividerHeight(1);
        activity.listView.setAdapter(new ArrayAdapter(activity, 0x1090003, (new String[] {
        		activity.getString(0x7f0700a5), activity.getString(0x7f070041), activity.getString(0x7f0700a7), activity.getString(0x7f0700a8)
        })));
        activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
        
        activity.setTitleText(getResources().getString(0x7f070063), null);
    }
}
