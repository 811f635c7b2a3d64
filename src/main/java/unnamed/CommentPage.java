/*
 * Parses a comment page answer into its status, the paging pair and CommentItem rows.
 * CommentPageLoadTask copies the paging pair into the view and treats pageIndex equal to pageCount
 * as the last page.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * One page of comments, with the page's index and the number of pages.
 */
public class CommentPage {
	public static class Paging {
		public int pageIndex;
		public int pageCount;
	}

	public ActionMenuData status;
	public Paging paging = new Paging();
	public ArrayList comments = new ArrayList();

	public CommentPage(HttpResponse response) {
		status = new ActionMenuData(response.getObject("StatusInfo"));
		// Missing keys give 0 and 0, which that test reads as the last page.
		paging.pageIndex = response.json.optInt("pageIndex");
		paging.pageCount = response.json.optInt("pageCount");
		JSONArray list = response.json.optJSONArray("comments");
		for (int i = 0; list != null && i < list.length(); i++)
			comments.add(new CommentItem(list.optJSONObject(i)));
	}
}
