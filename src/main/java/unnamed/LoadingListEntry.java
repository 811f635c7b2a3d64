package unnamed;

import org.json.JSONObject;

/**
 * The "loading" placeholder at the end of a list of picture entries while its next page loads.
 */
public class LoadingListEntry extends ListEntry {
	private static final long serialVersionUID = 1L;

	public LoadingListEntry() {
		super(new JSONObject());
	}
}
