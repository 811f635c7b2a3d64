package unnamed;

/**
 * A detail the server answers with: its status and the detail.
 */
public class DetailResponse {
	public ActionMenuData status;
	public ResponseItem.Detail detail;

	public DetailResponse(HttpResponse response) {
		status = new ActionMenuData(response.getObject("StatusInfo"));
		detail = response.getObject("detail") == null ? null : new ResponseItem.Detail(response.getObject("detail"));
	}
}
