package unnamed;

/**
 * Whether the server has the order paid.
 */
public class PayCheckData {
	public ActionMenuData status;
	public boolean paid;

	public PayCheckData(HttpResponse response) {
		status = new ActionMenuData(response.getObject("StatusInfo"));
		paid = response.json.optBoolean("paid");
	}
}
