package unnamed;

import android.content.Intent;

/**
 * Told of an activity result that a screen's view waits for.
 */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
