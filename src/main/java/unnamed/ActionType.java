package unnamed;

/**
 * What an app link names.
 */
public enum ActionType {
	ACTIONGROUP
}
