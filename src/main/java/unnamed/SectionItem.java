package unnamed;

import org.json.JSONObject;

/**
 * A labelled row between the rows of a detail page's list, such as "loading more".
 */
public class SectionItem extends DetailItem {
	private static final long serialVersionUID = 1L;

	public SectionItem(String text) {
		super(new JSONObject());
		this.text = text;
	}
}
