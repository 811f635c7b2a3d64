/*
 * Static helpers shared by the screens: converting dip to pixels, checking login and opening the
 * login screen when nobody is logged in, checking connectivity, finding a layout id by name,
 * hashing text, formatting prices and turning drawables into ARGB_8888 bitmaps. The class has no
 * fields, and its private constructor prevents instances.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import cn.ralrotra.client3373897.MyApplication;

/**
 * Sizes, the login check and other small helpers.
 */
public final class DisplayUtil {
	private DisplayUtil() {
	}

	public static int dip2px(Context context, float dip) {
		// Adding 0.5 before the cast rounds to the nearest pixel: at density 1.5, 10 dip gives
		// 15.5, which becomes 15, and 3 dip gives 5.0, which becomes 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** Whether someone is logged in; if not, the login screen opens. */
	public static boolean checkLogin(Context context) {
		if (MyApplication.loggedIn)
			return true;
		// The method returns false after starting the login activity, so the caller can stop the
		// action that needed a login.
		context.startActivity(new Intent().setClassName(context, "cn.ralrotra.client3373897.LoginActivity"));
		return false;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getSystemService can return null, and that case gives false, the same as having no
		// active network.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static String hash(String text) {
		// A null text hashes as 0 and gives "0"; a negative hashCode comes out as eight hex
		// digits, for example -1 gives "ffffffff".
		return Integer.toHexString(text == null ? 0 : text.hashCode());
	}

	/** A price with two decimals, e.g. "12.5" as "12.50". */
	public static String formatPrice(String price) {
		// Double.parseDouble throws NumberFormatException on non-numeric text and
		// NullPointerException on null; Locale.US keeps the decimal separator a dot.
		return String.format(java.util.Locale.US, "%.2f", Double.parseDouble(price));
	}

	public static android.graphics.Bitmap drawableToBitmap(android.graphics.drawable.Drawable drawable) {
		// getIntrinsicWidth and getIntrinsicHeight return -1 for drawables without an intrinsic
		// size, so the bitmap is at least 1x1.
		android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
				Math.max(1, drawable.getIntrinsicHeight()), android.graphics.Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
		drawable.draw(new android.graphics.Canvas(bitmap));
		return bitmap;
	}

	/** The bitmap in the format the image views draw. */
	public static android.graphics.Bitmap formatBitmap(android.graphics.Bitmap bitmap) {
		// Passing false makes the copy immutable, and the source bitmap is left unchanged.
		return bitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, false);
	}
}
