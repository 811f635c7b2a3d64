/*
 * Shows the picture named by the SourceID extra inside a WebView. The WebView, the menu list and
 * the close button all get helper clients and listeners built with this activity, and a
 * ReloadItemTask loads the picture once everything is wired. Controls posts itself to the
 * activity's handler so the controls hide three seconds after the last touch. Analytics sessions
 * start and stop as R.string.analytics chooses.
 */
package cn.ralrotra.client3373897;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CloseClickListener;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerClickListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;
import unnamed.ItemListAdapter;
import unnamed.ReloadItemTask;

/**
 * Shows the picture for the SourceID extra full size in a WebView. A click on the picture shows or
 * hides the controls (home, refresh, close), which hide again after three seconds without a touch.
 */
public class ImageViewerActivity extends Activity
{

	public WebView webView;

	public Controls controls;

	private String sourceId;

	/**
	 * Created with the activity on the main thread, so the hide posted by Controls runs there.
	 */
	private Handler handler = new Handler();

	/**
	 * Lets the helper classes read the private source id.
	 */
	public static String getSourceId(ImageViewerActivity activity)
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

		setContentView(R.layout.imageviewer);

		// getStringExtra returns null when the intent has no SourceID.
		sourceId = getIntent().getStringExtra("SourceID");

		webView = (WebView) findViewById(R.id.viewer_web);
		webView.setWebViewClient(new ImageViewerWebClient(this));
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		webView.setOnClickListener(new ImageViewerClickListener(this));

		// The menu rows: 100 back to the home screen, 105 reload the picture.
		ArrayList items = new ArrayList();
		// Only the action type of each menu item is set; its other fields keep their defaults.
		ActionItem home = new ActionItem();
		home.actionType = 100;
		items.add(home);
		ActionItem refresh = new ActionItem();
		refresh.actionType = 105;
		items.add(refresh);
		ListView menu = (ListView) findViewById(R.id.viewer_menu);
		menu.setAdapter(new ItemListAdapter(this, this, items));
		menu.setOnTouchListener(new ImageViewerTouchListener(this));
		findViewById(R.id.viewer_close).setOnClickListener(new CloseClickListener(this));
		// Built after the views are found, since it needs the controls view.
		controls = new Controls(findViewById(R.id.viewer_controls));

		// Starts loading only after the clients and listeners are in place.
		new ReloadItemTask(this, sourceId).execute();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (getString(R.string.analytics).equals("1"))
		{
			NdAnalytics.onStartSession(this);
		}
		else if (getString(R.string.analytics).equals("2"))
		{
			ApiClient.onResume(this);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (getString(R.string.analytics).equals("1"))
		{
			NdAnalytics.onStopSession(this);
		}
		else if (getString(R.string.analytics).equals("2"))
		{
			ApiClient.onPause(this);
		}
	}

	/**
	 * The controls over the picture. Every touch restarts their three seconds; toggle shows or hides
	 * them.
	 */
	public final class Controls implements Runnable
	{
		private View view;

		Controls(View view)
		{
			this.view = view;
		}

		public void onTouched()
		{
			// Drops any pending hide first, so at most one is queued and each touch restarts the
			// full 3000 ms.
			handler.removeCallbacks(this);
			// Hidden controls schedule no hide.
			if (view.getVisibility() == View.VISIBLE)
				handler.postDelayed(this, 3000L);
		}

		public void toggle()
		{
			view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			// After showing, this schedules the hide in three seconds; after hiding, it only
			// cancels the pending one.
			onTouched();
		}

		@Override
		public void run()
		{
			view.setVisibility(View.GONE);
		}
	}
}
