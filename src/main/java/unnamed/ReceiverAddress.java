/*
 * Reads one receiver address from a JSON object with optInt, optString and optBoolean, so a
 * missing key gives 0, an empty string or false instead of throwing.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One receiver address of the user; region is "province city district street".
 */
public class ReceiverAddress implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public String name;
	public String phone;
	public String mobile;
	public String address;
	public String region;
	public boolean isDefault;
	public int cityId;

	public ReceiverAddress(JSONObject json) {
		id = json.optInt("receiverId");
		name = json.optString("name");
		phone = json.optString("phone");
		mobile = json.optString("mobile");
		address = json.optString("address");
		// The region stays one string here; it is not split into its parts.
		region = json.optString("region");
		isDefault = json.optBoolean("isDefault");
		cityId = json.optInt("cityId");
	}
}
