package unnamed;

/**
 * Told when the screen's view is to be hidden or drawn again.
 */
public interface HideCallback {
	void onHide();
}
