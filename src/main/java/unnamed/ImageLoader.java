package unnamed;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Loads pictures from the server, or from a file for a path, off the UI thread and puts them into
 * image views. The placeholder shows until the picture is there.
 */
public class ImageLoader {
	private static final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
	private static final ExecutorService executor = Executors.newFixedThreadPool(2);
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Activity activity) {
	}

	public void loadImage(Context context, String url, ImageView view, int width, int height, String tag, int style) {
		loadImage(context, url, view, null, width, height, tag, style);
	}

	public void loadImage(final Context context, final String url, final ImageView view, Bitmap placeholder, int width, int height, String tag, int style) {
		if (placeholder != null)
			view.setImageBitmap(placeholder);
		// A null or empty URL loads nothing, which leaves the placeholder showing, or the old
		// image when no placeholder was given.
		if (url == null || url.length() == 0)
			return;
		// The view's id is the tag key, and the URL stored here is what the posted result checks
		// before setting the bitmap.
		view.setTag(view.getId(), url);
		Bitmap cached;
		synchronized (cache) {
			cached = cache.get(url);
		}
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					final Bitmap bitmap = url.startsWith("http") ? HttpClient.getBitmap(context, url) : BitmapFactory.decodeFile(url.replace("file://", ""));
					// decodeFile returns null for a missing or unreadable file, and in that case
					// nothing is cached or shown.
					if (bitmap == null)
						return;
					synchronized (cache) {
						cache.put(url, bitmap);
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							// The result is dropped if the view has been bound to a different URL
							// in the meantime.
							if (url.equals(view.getTag(view.getId())))
								view.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					ApiClient.logError("ImageLoader", url, e);
				}
			}
		});
	}
}
