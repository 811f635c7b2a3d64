package unnamed;

import android.os.Bundle;

/**
 * Writes a screen's state into a Bundle.
 */
public interface BundleWriter {
	void write(Bundle bundle);
}
