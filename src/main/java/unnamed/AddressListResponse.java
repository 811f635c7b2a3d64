package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's receiver addresses.
 */
public class AddressListResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionMenuData status;
	public boolean hasData;
	public ArrayList<ReceiverAddress> receivers = new ArrayList<ReceiverAddress>();

	public AddressListResponse(String body) throws Exception {
		JSONObject json = new JSONObject(body);
		status = new ActionMenuData(json.optJSONObject("StatusInfo"));
		JSONArray list = json.optJSONArray("receivers");
		for (int i = 0; list != null && i < list.length(); i++)
			receivers.add(new ReceiverAddress(list.optJSONObject(i)));
		hasData = !receivers.isEmpty();
	}
}
