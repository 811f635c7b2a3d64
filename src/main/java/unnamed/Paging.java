package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Which page an answer is, of how many.
 */
public class Paging implements Serializable {
	private static final long serialVersionUID = 1L;

	public int pageIndex;
	public int pageCount;

	public Paging(JSONObject json) {
		pageIndex = json.optInt("pageIndex");
		pageCount = json.optInt("pageCount");
	}
}
