package unnamed;

import android.content.Context;

/**
 * Resource ids looked up by name.
 */
public final class ResourceUtils {
	private ResourceUtils() {
	}

	/** The drawable of that name, or 0 when there is none. */
	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
