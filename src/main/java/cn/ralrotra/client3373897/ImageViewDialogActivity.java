/*
 * Shows one image, limited to four fifths of the screen in each direction, on its own screen.
 * onCreate reads the SourceID extra, builds the image URL through ApiClient with those limits and
 * passes it to ImageLoader along with a placeholder bitmap. The close button's listener or a touch
 * on the activity ends the screen. Analytics sessions follow the same resume and pause pattern as
 * the app's other screens.
 */
package cn.ralrotra.client3373897;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.ImageDialogClickListener;
import unnamed.ImageLoader;
import unnamed.DisplayUtil;

public class ImageViewDialogActivity extends Activity
{

	private ImageView imageView;
	private ImageButton closeButton;
	private ImageLoader imageLoader;
	private String sourceId;
	private Bitmap placeholder;
	private int maxWidth;
	private int maxHeight;
	
	public static String getSourceId(ImageViewDialogActivity activity)
	{
		return activity.sourceId;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		MyApplication.instance.addActivity(this);
		
		if (getString(R.string.analytics).equals("2"))
		{
			ApiClient.init(this);
		}
		
		setContentView(R.layout.imageviewdialog);
		
		imageLoader = new ImageLoader(this);
		// The placeholder is the null_33x33 drawable, converted to a bitmap and passed through
		// DisplayUtil.formatBitmap.
		placeholder = DisplayUtil.formatBitmap(DisplayUtil.drawableToBitmap(getResources().getDrawable(R.drawable.null_33x33)));
		
		Intent intent = getIntent();
		sourceId = intent.getStringExtra("SourceID");
		
		imageView = (ImageView) findViewById(R.id.largeImageView);
		closeButton = (ImageButton) findViewById(R.id.closeButton);
		
		// Multiplying before dividing keeps integer precision: a width of 480 gives 384 and a
		// height of 800 gives 640.
		maxWidth = getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
		maxHeight = getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;
		
		imageLoader.loadImage(this, ApiClient.getImageUrl(this, sourceId, maxWidth, maxHeight), imageView, placeholder, maxWidth, maxHeight, null, 0);
		
		closeButton.setOnClickListener(new ImageDialogClickListener(this));
	}
	
	@Override
	protected void onResume()
	{
        super.onResume();
        if(this.getString(R.string.analytics).equals("1"))
        {
        	NdAnalytics.onStartSession(this);
        }
        else if(this.getString(R.string.analytics).equals("2"))
        {
        	ApiClient.onResume(this);
        }
    }

	@Override
	protected void onPause()
	{
        super.onPause();
        if(this.getString(R.string.analytics).equals("1"))
        {
        	NdAnalytics.onStopSession(this);
        }
        else if(this.getString(R.string.analytics).equals("2"))
        {
        	ApiClient.onPause(this);
        }
    }
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Any touch event that reaches the activity, whether down, move or up, closes it; the
		// superclass result is still returned.
		this.finish();
		return super.onTouchEvent(event);
	}
}
