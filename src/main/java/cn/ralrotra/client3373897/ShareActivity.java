/*
 * Reads the Title, ImageURL and Description extras into fields that onClick uses again later. The
 * image is loaded as a square half the screen wide. The send button builds a plain-text
 * ACTION_SEND with the title as subject and passes it to the system chooser. The analytics string
 * picks the session calls: "1" uses NdAnalytics, "2" uses ApiClient, and only "2" also calls
 * ApiClient.init in onCreate.
 */
package cn.ralrotra.client3373897;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.ImageLoader;

/**
 * Shows what is shared (the Title, ImageURL and Description extras; ActionItem is the shared item)
 * and hands it to the system's share chooser.
 */
public class ShareActivity extends Activity implements View.OnClickListener
{

	private String title;

	private String imageUrl;

	private String description;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		MyApplication.instance.addActivity(this);

		if (getString(R.string.analytics).equals("2"))
		{
			ApiClient.init(this);
		}

		setContentView(R.layout.share);

		Intent intent = getIntent();
		title = intent.getStringExtra("Title");
		imageUrl = intent.getStringExtra("ImageURL");
		description = intent.getStringExtra("Description");

		((TextView) findViewById(R.id.share_title)).setText(title);
		((TextView) findViewById(R.id.share_description)).setText(description);
		// For example, a 1080-pixel-wide screen gives a 540 by 540 image.
		int width = getResources().getDisplayMetrics().widthPixels / 2;
		new ImageLoader(this).loadImage(this, ApiClient.getImageUrl(this, imageUrl, width, width), (ImageView) findViewById(R.id.share_image), width, width, null, 0);
		findViewById(R.id.share_send).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		// The text is title, newline, description, and then a newline and the image's URL only
		// when ImageURL is non-empty.
		send.putExtra(Intent.EXTRA_TEXT, title + "\n" + description + (imageUrl == null || imageUrl.length() == 0 ? "" : "\n" + ApiClient.getImageUrl(this, imageUrl, 0, 0)));
		startActivity(Intent.createChooser(send, getString(R.string.share)));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The same setting picks the calls in onPause, so every started session is stopped with
		// the matching library.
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
}
