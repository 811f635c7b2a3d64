package unnamed;

/**
 * Told when an action on the screen's view is done.
 */
public interface ActionCallback {
	void onAction();
}
