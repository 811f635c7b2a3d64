/*
 * Fetches a picture off the UI thread and sets it as a view's background once done. The picture is
 * requested at the activity's screen width and height, while a full http URL is fetched as given.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import cn.ralrotra.client3373897.BaseActivity;

/**
 * Loads a page's background picture and puts it behind the page's content.
 */
public final class BackgroundImageTask extends AsyncTask<Object, Object, Bitmap> {
	private BaseActivity activity;
	private View view;
	private String url;

	public BackgroundImageTask(BaseActivity activity, View view, String url) {
		this.activity = activity;
		this.view = view;
		this.url = url;
	}

	@Override
	protected final Bitmap doInBackground(Object... params) {
		try {
			return HttpClient.getBitmap(activity, ApiClient.getImageUrl(activity, url, activity.screenWidth, activity.screenHeight));
		} catch (Exception e) {
			ApiClient.logError("BackgroundImageTask", url, e);
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Bitmap bitmap) {
		if (bitmap != null)
			view.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bitmap));
	}
}
