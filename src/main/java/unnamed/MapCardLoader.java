/*
 * Runnable that fills the map card screen from the activity's card. It requests a map image for
 * the card location at the map's width and height, with the placeholder image. It then sets the
 * four text views, wires the phone row to DialPhoneClickListener and uses the card title as the
 * screen title.
 */
package unnamed;

import cn.ralrotra.client3373897.MapCardActivity;

public final class MapCardLoader implements Runnable {
	final MapCardActivity activity;
	
	public MapCardLoader(MapCardActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public final void run() 
	{
		activity.imageLoader.loadImage(activity, 
				ApiClient.buildMapUrl(activity, MapCardActivity.getCard(activity).location, MapCardActivity.getMapWidth(activity), MapCardActivity.getMapHeight(activity)), 
				MapCardActivity.getMapImage(activity), 
				activity.placeholderImage, 
				MapCardActivity.getMapWidth(activity), 
				MapCardActivity.getMapHeight(activity), 
				null, 
				0);
		MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCard(activity).title);
		MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).address);
		MapCardActivity.getDescriptionView(activity).setText(MapCardActivity.getCard(activity).description);
		MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);
		// These calls touch views, so this must run on the UI thread.
		MapCardActivity.getPhoneButton(activity).setOnClickListener(new DialPhoneClickListener(this));
		activity.setTitleText(MapCardActivity.getCard(activity).title, null);
	}
}
