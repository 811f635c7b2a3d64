package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.MapCardActivity;

public final class MapCardLayout extends LinearLayout {
	public MapCardLayout(MapCardActivity activity, Context context) 
	{
		super(context);
		
		inflate(context, 0x7f030045, this);
		MapCardActivity.setMapImage(activity, (ImageView)findViewById(0x7f0a0120));
		MapCardActivity.setTitleView(activity, (TextView)findViewById(0x7f0a00d8));
		MapCardActivity.setAddressView(activity, (TextView)findViewById(0x7f0a0125));
		MapCardActivity.setDescriptionView(activity, (TextView)findViewById(0x7f0a0123));
		MapCardActivity.setPhoneView(activity, (TextView)findViewById(0x7f0a0129));
		MapCardActivity.setPhoneButton(activity, (RelativeLayout)findViewById(0x7f0a0127));
		MapCardActivity.startLoading(activity);
	}
}
