package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A receiver address of the user: name, phones, address and region, and its city for the shipping
 * fee.
 */
public class ReceiverAddress implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public int cityId;
	public String name = "";
	public String phone = "";
	public String mobile = "";
	public String address = "";
	public String region = "";
	public boolean isDefault;

	public ReceiverAddress(JSONObject json) {
		id = json.optInt("receiverId");
		cityId = json.optInt("cityId");
		name = json.optString("name");
		phone = json.optString("phone");
		mobile = json.optString("mobile");
		address = json.optString("address");
		region = json.optString("region");
		isDefault = json.optBoolean("isDefault");
	}
}
