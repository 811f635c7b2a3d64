/*
 * Hosts an album screen inside BaseActivity's contentLayout. onCreate swaps in an AlbumLayout and
 * routes the layout's touch dispatch to a TouchListener. The static getters and setters let other
 * classes read and write the gallery, info view, adapter, item array and last touch coordinates,
 * and each setter returns the value it stored.
 */
package cn.ralrotra.client3373897;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumLayout;
import unnamed.AlbumAdapter;
import unnamed.TouchListener;

public class AlbumActivity extends BaseActivity
{

	private Gallery gallery;
	private TextView infoView;
	private AlbumAdapter galleryAdapter;
	
	private String[] items;
	/**
	 * Last touch position as stored through setTouchX and setTouchY; both start at 0 until set.
	 */
	private float touchX;
	private float touchY;
	
	public static float getTouchX(AlbumActivity activity)
	{
		return activity.touchX;
	}
	
	public static float setTouchX(AlbumActivity activity, float touchX)
	{
		activity.touchX = touchX;
		return touchX;
	}
	
	public static AlbumAdapter setGalleryAdapter(AlbumActivity activity, AlbumAdapter galleryAdapter)
	{
		activity.galleryAdapter = galleryAdapter;
		return galleryAdapter;
	}
	
	public static Gallery setGallery(AlbumActivity activity, Gallery gallery)
	{
		activity.gallery = gallery;
		return gallery;
	}
	
	public static TextView setInfoView(AlbumActivity activity, TextView infoView)
	{
		activity.infoView = infoView;
		return infoView;
	}
	
	public static String[] setItems(AlbumActivity activity, String[] items)
	{
		activity.items = items;
		return items;
	}
	
	public static float getTouchY(AlbumActivity activity)
	{
		return activity.touchY;
	}
	
	public static float setTouchY(AlbumActivity activity, float touchY)
	{
		activity.touchY = touchY;
		return touchY;
	}
	
	public static String[] getItems(AlbumActivity activity)
	{
		return activity.items;
	}
	
	public static TextView getInfoView(AlbumActivity activity)
	{
		return activity.infoView;
	}
	
	public static Gallery getGallery(AlbumActivity activity)
	{
		return activity.gallery;
	}
	
	public static AlbumAdapter getGalleryAdapter(AlbumActivity activity)
	{
		return activity.galleryAdapter;
	}
	
    @Override
    protected void onCreate(Bundle bundle)
    {
        try
        {
			super.onCreate(bundle);
			
            // Clearing first leaves the AlbumLayout as the only child of contentLayout.
            this.contentLayout.removeAllViews();
            this.contentLayout.addView(new AlbumLayout(this, this));
			
			// Touch events on contentLayout are handed to a TouchListener built for this activity.
			contentLayout.setOndispatchTouchEvent(new TouchListener(this));
		}
        catch(Exception e)
        {
			// Any exception during setup, including one from the superclass onCreate, closes the
			// screen instead of leaving it partly built.
			finish();
		}
        
    }
}
