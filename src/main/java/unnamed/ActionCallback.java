package unnamed;

/**
 * Told when an action is done, to refresh what shows it.
 */
public interface ActionCallback {
	void refresh();
}
