package unnamed;

/**
 * Told when a screen's view is hidden or has to be drawn again.
 */
public interface HideCallback {
	void onHide();
}
