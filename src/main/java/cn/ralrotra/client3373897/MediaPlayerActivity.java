/*
 * Plays the media file at the URL extra. A MediaPlayer is prepared asynchronously in onCreate, and
 * a PreparedListener built with this activity is told when it is ready. The controls and the seek
 * bar report to listener classes that reach the private fields through the static getters. A
 * single-thread scheduler and a main-thread handler are exposed for periodic work. onDestroy stops
 * the scheduler and releases the player.
 */
package cn.ralrotra.client3373897;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.analytics.NdAnalytics;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ApiClient;
import unnamed.CloseActivityClickListener;
import unnamed.MediaSeekListener;
import unnamed.PlayPauseListener;
import unnamed.PreparedListener;

/**
 * Plays the media file at the URL extra: a loading view until it is prepared, then play/pause, the
 * time "mm:ss / mm:ss" and a seek bar, ticked each second, and a close button.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback
{

	private MediaPlayer player;

	private TextView timeView;

	private TextView titleView;

	private SeekBar progressBar;

	private ImageView playButton;

	private View loadingView;

	/**
	 * Created on the main thread, so work posted to it can touch views.
	 */
	private Handler handler = new Handler();

	/**
	 * One background thread for timed work; onDestroy stops it with shutdownNow.
	 */
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

	public static MediaPlayer getPlayer(MediaPlayerActivity activity)
	{
		return activity.player;
	}

	public static TextView getTimeView(MediaPlayerActivity activity)
	{
		return activity.timeView;
	}

	public static TextView getTitleView(MediaPlayerActivity activity)
	{
		return activity.titleView;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity activity)
	{
		return activity.progressBar;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity)
	{
		return activity.playButton;
	}

	public static View getLoadingView(MediaPlayerActivity activity)
	{
		return activity.loadingView;
	}

	public static Handler getHandler(MediaPlayerActivity activity)
	{
		return activity.handler;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity)
	{
		return activity.scheduler;
	}

	/** Milliseconds as "mm:ss". */
	public static String formatTime(int millis)
	{
		// Integer division drops the part of a second. 125000 ms gives 125 s, which shows as
		// "02:05". Minutes are not capped: 3725000 ms shows as "62:05".
		int seconds = millis / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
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

		setContentView(R.layout.mediaplayer);

		timeView = (TextView) findViewById(R.id.media_time);
		titleView = (TextView) findViewById(R.id.media_title);
		progressBar = (SeekBar) findViewById(R.id.media_progress);
		playButton = (ImageView) findViewById(R.id.media_play);
		loadingView = findViewById(R.id.media_loading);
		((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);

		playButton.setOnClickListener(new PlayPauseListener(this));
		progressBar.setOnSeekBarChangeListener(new MediaSeekListener(this));
		findViewById(R.id.media_close).setOnClickListener(new CloseActivityClickListener(this));

		player = new MediaPlayer();
		player.setOnPreparedListener(new PreparedListener(this));
		try
		{
			player.setDataSource(getIntent().getStringExtra("URL"));
			// Prepares without blocking the UI thread; playback setup waits for the
			// PreparedListener.
			player.prepareAsync();
		}
		catch (Exception e)
		{
			// If the data source cannot be set or prepared, a toast is shown and the screen
			// closes.
			Toast.makeText(this, R.string.loadfailexception, Toast.LENGTH_LONG).show();
			finish();
		}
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

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The scheduler is stopped before the player is released, so no new timed task starts
		// after this point.
		scheduler.shutdownNow();
		player.release();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		// The display is attached once the surface exists, which may be before or after preparing
		// ends.
		player.setDisplay(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
	}
}
