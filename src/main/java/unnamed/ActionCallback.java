package unnamed;

/**
 * Told to bring a screen's title bar and data up to date.
 */
public interface ActionCallback {
	void refresh();
}
