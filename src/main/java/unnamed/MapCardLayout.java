package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.MapCardActivity;

public final class MapCardLayout extends LinearLayout {
	public MapCardLayout(MapCardActivity mapcardactivity, Context context) 
	{
		super(context);
		
		inflate(context, 0x7f030045, this);
		MapCardActivity.setMapImage(mapcardactivity, (ImageView)findViewById(0x7f0a0120));
		MapCardActivity.setTitleView(mapcardactivity, (TextView)findViewById(0x7f0a00d8));
		MapCardActivity.setAddressView(mapcardactivity, (TextView)findViewById(0x7f0a0125));
		MapCardActivity.setDescriptionView(mapcardactivity, (TextView)findViewById(0x7f0a0123));
		MapCardActivity.setPhoneView(mapcardactivity, (TextView)findViewById(0x7f0a0129));
		MapCardActivity.setPhoneButton(mapcardactivity, (RelativeLayout)findViewById(0x7f0a0127));
		MapCardActivity.startLoading(mapcardactivity);
	}
}
