package unnamed;

/**
 * The place a map card shows: where it is, its name, address, description and phone.
 */
public class MapCard {
	public ActionMenuData status;
	public String location;
	public String title;
	public String address;
	public String description;
	public String phone;

	public MapCard(HttpResponse response) {
		status = new ActionMenuData(response.getObject("StatusInfo"));
		location = response.json.optString("location");
		title = response.json.optString("title");
		address = response.json.optString("address");
		description = response.json.optString("description");
		phone = response.json.optString("phone");
	}
}
