package unnamed;

import org.json.JSONObject;

/**
 * The "loading" placeholder at the end of a list of entries while its next page loads.
 */
public class LoadingEntry extends ActionEntry {
	private static final long serialVersionUID = 1L;

	public LoadingEntry() {
		super(new JSONObject());
	}
}
