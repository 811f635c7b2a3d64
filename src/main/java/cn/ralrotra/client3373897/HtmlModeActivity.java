/*
 * Shows web content in a WebView screen whose window mode and orientation follow the serialized
 * WebModeInfo in the intent. onCreate applies fullscreen, title, orientation and the htmlmode
 * layout, then starts HtmlLoadTask on a new thread. The static getters and setters let other
 * classes read and set the activity's private views and flags. Back steps through web history or
 * exits the app. onActivityResult delivers file-chooser results and acts on result codes returned
 * for request 60234.
 */
package cn.ralrotra.client3373897;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.ApiClient;
import unnamed.HtmlLoadTask;
import unnamed.HideTipRunnable;
import unnamed.AdvInfo;
import unnamed.HtmlWebViewClient;
import unnamed.WebModeInfo;

public class HtmlModeActivity extends Activity
{

	/**
	 * Assigned outside this class, but onKeyDown and onActivityResult use it, so it must be set
	 * before a back key press or result code 2.
	 */
	public WebView webView;

	public String htmlContent;

	/**
	 * Created when the activity is constructed, and public so other classes can post work to the
	 * thread that built it.
	 */
	public Handler handler = new Handler();

	public String url;

	private int contentWidth;

	/**
	 * Set in onCreate to the screen height minus 70 pixels; contentWidth changes only through
	 * setContentWidth.
	 */
	private int contentHeight;

	/**
	 * Appended after the app name and a dash in the parent's title on resume, and parsed as HTML.
	 */
	public String title = "";

	private LinearLayout rootLayout;

	private LinearLayout bottomBar;

	public WebModeInfo webModeInfo;
	public AdvInfo advInfo;

	private ImageView backButton;

	private ImageView forwardButton;

	private ImageView refreshButton;

	private ImageView homeButton;

	private ImageView menuButton;

	private ImageView closeButton;

	public Stack history = new Stack();

	/**
	 * Pending file-chooser callback; onActivityResult answers it once for request 1 and then
	 * clears it.
	 */
	private ValueCallback uploadCallback;

	private boolean pageLoaded = false;

	private boolean finishing = false;

	private boolean exitRequested = false;

	private HtmlWebViewClient webClient;

	/**
	 * Starts at one and, being static, is a single latch shared by all instances, so once counted
	 * down it stays released for later activities too.
	 */
	private static CountDownLatch readyLatch = new CountDownLatch(1);

	public static int setContentWidth(HtmlModeActivity activity, int contentWidth)
	{
		activity.contentWidth = contentWidth;
		return contentWidth;
	}

	public static ValueCallback setUploadCallback(HtmlModeActivity activity, ValueCallback uploadCallback)
	{
		activity.uploadCallback = uploadCallback;
		return uploadCallback;
	}

	public static ImageView setBackButton(HtmlModeActivity activity, ImageView backButton)
	{
		activity.backButton = backButton;
		return backButton;
	}

	public static LinearLayout setBottomBar(HtmlModeActivity activity, LinearLayout bottomBar)
	{
		activity.bottomBar = bottomBar;
		return bottomBar;
	}

	public static HtmlWebViewClient setWebClient(HtmlModeActivity activity, HtmlWebViewClient webClient)
	{
		activity.webClient = webClient;
		return webClient;
	}

	/**
	 * hideTipTask is a field initialised when the activity is constructed, so this returns a
	 * runnable even before onCreate runs.
	 */
	public static Runnable getHideTipTask(HtmlModeActivity activity)
	{
		return activity.hideTipTask;
	}

	public static CountDownLatch getReadyLatch()
	{
		return readyLatch;
	}

	public static boolean setPageLoaded(HtmlModeActivity activity, boolean pageLoaded)
	{
		activity.pageLoaded = pageLoaded;
		return pageLoaded;
	}

	public static ImageView setForwardButton(HtmlModeActivity activity, ImageView forwardButton)
	{
		activity.forwardButton = forwardButton;
		return forwardButton;
	}

	public static LinearLayout getRootLayout(HtmlModeActivity activity)
	{
		return activity.rootLayout;
	}

	public static boolean setFinishing(HtmlModeActivity activity, boolean finishing)
	{
		activity.finishing = finishing;
		return finishing;
	}

	public static ImageView setCloseButton(HtmlModeActivity activity, ImageView closeButton)
	{
		activity.closeButton = closeButton;
		return closeButton;
	}

	public static HtmlWebViewClient getWebClient(HtmlModeActivity activity)
	{
		return activity.webClient;
	}

	// 只会置为 true
	public static boolean setExitRequested(HtmlModeActivity activity, boolean exitRequested)
	{
		activity.exitRequested = true;
		return true;
	}

	public static ImageView setRefreshButton(HtmlModeActivity activity, ImageView refreshButton)
	{
		activity.refreshButton = refreshButton;
		return refreshButton;
	}

	public static boolean isExitRequested(HtmlModeActivity activity)
	{
		return activity.exitRequested;
	}

	public static ImageView getMenuButton(HtmlModeActivity activity)
	{
		return activity.menuButton;
	}

	public static ImageView setHomeButton(HtmlModeActivity activity, ImageView homeButton)
	{
		activity.homeButton = homeButton;
		return homeButton;
	}

	public static ImageView getBackButton(HtmlModeActivity activity)
	{
		return activity.backButton;
	}

	public static ImageView setMenuButton(HtmlModeActivity activity, ImageView menuButton)
	{
		activity.menuButton = menuButton;
		return menuButton;
	}

	public static ImageView getForwardButton(HtmlModeActivity activity)
	{
		return activity.forwardButton;
	}

	public static ImageView getRefreshButton(HtmlModeActivity activity)
	{
		return activity.refreshButton;
	}

	public static ImageView getHomeButton(HtmlModeActivity activity)
	{
		return activity.homeButton;
	}

	public static int getContentWidth(HtmlModeActivity activity)
	{
		return activity.contentWidth;
	}

	public static ImageView getCloseButton(HtmlModeActivity activity)
	{
		return activity.closeButton;
	}

	public static boolean isPageLoaded(HtmlModeActivity activity)
	{
		return activity.pageLoaded;
	}

	public static int getContentHeight(HtmlModeActivity activity)
	{
		return activity.contentHeight;
	}

	public static boolean getFinishing(HtmlModeActivity activity)
	{
		return activity.finishing;
	}

	public static LinearLayout getBottomBar(HtmlModeActivity activity)
	{
		return activity.bottomBar;
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity activity)
	{
		return activity.uploadCallback;
	}

	// 浮动后退/Home键的拖动状态

	private int lastY;

	private boolean touchDown;

	private boolean moved;

	public static void setLastY(HtmlModeActivity activity, int lastY)
	{
		activity.lastY = lastY;
	}

	public static int getLastY(HtmlModeActivity activity)
	{
		return activity.lastY;
	}

	public static void setTouchDown(HtmlModeActivity activity, boolean touchDown)
	{
		activity.touchDown = touchDown;
	}

	public static boolean isTouchDown(HtmlModeActivity activity)
	{
		return activity.touchDown;
	}

	public static void setMoved(HtmlModeActivity activity, boolean moved)
	{
		activity.moved = moved;
	}

	public static boolean isMoved(HtmlModeActivity activity)
	{
		return activity.moved;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		MyApplication.instance.addActivity(this);

		// Only analytics mode "2" needs ApiClient.init before its resume and pause calls.
		if (getString(R.string.analytics).equals("2"))
		{
			ApiClient.init(this);
		}

		Intent intent = getIntent();

		// Both extras are cast from Serializable. webModeInfo is used right after, so the intent
		// must carry it, while advInfo may be absent and then stays null.
		webModeInfo = (WebModeInfo)intent.getSerializableExtra("WebModeInfo");
		advInfo = (AdvInfo) intent.getSerializableExtra("advInfo");
		int screenHeight = this.getResources().getDisplayMetrics().heightPixels;
		// For example, a 1280-pixel-tall display gives a content height of 1210.
		contentHeight = screenHeight - 70;

		if (webModeInfo.fullScreen)
		{
			// Window features must be requested before setContentView below adds content.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
		else
		{
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		}

		if (!webModeInfo.fullScreen)
			setTitle(R.string.htmlHelp);
		// Landscape wins when both landscape and portrait are set; with neither, the requested
		// orientation is left unchanged.
		if (webModeInfo.landscape)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else if (webModeInfo.portrait) this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.htmlmode);

		// Looked up before HtmlLoadTask starts, so rootLayout is already set when that thread
		// runs.
		rootLayout = (LinearLayout) findViewById(R.id.htmlroot);

		// 在后台线程中加载
		new Thread(new HtmlLoadTask(this)).start();

	}

	private Runnable hideTipTask = new HideTipRunnable(this);

	@Override
	protected void onPause()
	{
		super.onPause();

		if(getString(R.string.analytics).equals("1"))
		{
			NdAnalytics.onStopSession(this);
		}
		else if(getString(R.string.analytics).equals("2"))
		{
			ApiClient.onPause(this);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		int oriention = this.getResources().getConfiguration().orientation;
		if (oriention == Configuration.ORIENTATION_LANDSCAPE) {}
		else
			oriention = this.getResources().getConfiguration().orientation;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		try
		{
			if(getString(R.string.analytics).equals("1"))
			{
				NdAnalytics.onStartSession(this);
			}
			else if(getString(R.string.analytics).equals("2"))
			{
				ApiClient.onResume(this);
			}

			// The title goes on the parent activity; any exception in this block, including when
			// there is no parent, is ignored.
			if (!webModeInfo.fullScreen)
				getParent().setTitle(Html.fromHtml(getString(R.string.app_name) + "-" + title));
			else
			{
				this.requestWindowFeature(Window.FEATURE_NO_TITLE);
				this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returning true marks the back key as handled; returning false after exitApp also lets
		// the default back handling run.
		boolean state = false;
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				// 网页可后退时先后退
				if (webView.canGoBack())
				{
					webView.goBack();
					state = true;
				}
				else
				{
					MyApplication.instance.exitApp();
					state = false;
				}
				break;

			default:
				state = super.onKeyDown(keyCode, event);
		}

		return state;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode)
		{
			// A cancelled pick or missing data still sends null, so the callback always gets an
			// answer, and it is then dropped so it is used only once.
			case 1:
				if (uploadCallback != null)
				{
					Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
					uploadCallback.onReceiveValue(result);
					uploadCallback = null;
				}
				break;
			// Result codes for request 60234: 1 closes; 2 reloads the page; 6 closes and passes
			// result 2 to this screen's caller; 7 brings main to the top, reusing the existing
			// instance because of SINGLE_TOP; 8 clears to main with RELOAD set to true. Other
			// codes do nothing.
			case 60234:
				switch (resultCode)
				{
					case 1:
						finish();
						break;
					case 2:
						webView.reload();
						break;
					case 6:
						setResult(2);
						this.finish();
						break;
					case 7:
						Intent homeIntent = new Intent(this, main.class);
						homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(homeIntent);
						break;
					case 8:
						Intent reloadIntent = new Intent(this, main.class);
						reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						reloadIntent.putExtra("RELOAD", true);
						startActivity(reloadIntent);
						break;
				}
		}
	}

}
