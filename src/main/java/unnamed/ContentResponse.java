package unnamed;

import java.io.Serializable;

/**
 * A content page the server answers with: its status, its HTML and, for detail pages, the page.
 */
public class ContentResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionMenuData status;
	public String html = "";
	public DetailPage pageInfo;
	/** The address of the original page, "" when there is none. */
	public String OrgURL = "";

	public ContentResponse(HttpResponse response) {
		status = new ActionMenuData(response.getObject("StatusInfo"));
		html = response.json.optString("html");
		OrgURL = response.json.optString("OrgURL");
		pageInfo = new DetailPage(response.json.optJSONObject("page"));
	}
}
