/*
 * Reads the status and five per-state order counts from one response; a missing count reads as 0
 * through optInt, so an answer without counts gives all zeros.
 */
package unnamed;

/**
 * The answer to wsordernumber: the user's orders counted by state.
 */
public class OrderCountResponse {
	public ActionMenuData status;
	public int waitPayCount;
	public int waitShipCount;
	public int waitReceiveCount;
	public int waitCommentCount;
	public int refundCount;

	public OrderCountResponse(HttpResponse response) {
		status = new ActionMenuData(response.getObject("StatusInfo"));
		waitPayCount = response.json.optInt("waitPayCount");
		waitShipCount = response.json.optInt("waitShipCount");
		waitReceiveCount = response.json.optInt("waitReceiveCount");
		waitCommentCount = response.json.optInt("waitCommentCount");
		refundCount = response.json.optInt("refundCount");
	}
}
