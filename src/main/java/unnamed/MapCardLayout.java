/*
 * Inflates map_card and registers its map image, title, address, description, phone text and phone
 * row with MapCardActivity through static setters.
 */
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
		
		inflate(context, R.layout.map_card, this);
		MapCardActivity.setMapImage(activity, (ImageView)findViewById(R.id.map_image));
		MapCardActivity.setTitleView(activity, (TextView)findViewById(R.id.card_title));
		MapCardActivity.setAddressView(activity, (TextView)findViewById(R.id.map_address));
		MapCardActivity.setDescriptionView(activity, (TextView)findViewById(R.id.map_description));
		MapCardActivity.setPhoneView(activity, (TextView)findViewById(R.id.map_phone));
		MapCardActivity.setPhoneButton(activity, (RelativeLayout)findViewById(R.id.map_phone_row));
		// Loading starts only after every view is registered, since MapCardLoader reads these same
		// views back through the matching getters.
		MapCardActivity.startLoading(activity);
	}
}
