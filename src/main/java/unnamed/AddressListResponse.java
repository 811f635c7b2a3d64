/*
 * Parses the address list answer: the status from StatusInfo, one ReceiverAddress per array
 * element, and a hasData flag.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The user's receiver addresses.
 */
public class AddressListResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionMenuData status;
	public boolean hasData;
	public ArrayList receivers = new ArrayList();

	/**
	 * Leaves status null and the receiver list empty.
	 */
	public AddressListResponse() {
	}

	public AddressListResponse(HttpResponse response) {
		status = new ActionMenuData(response.getObject("StatusInfo"));
		JSONArray list = response.json.optJSONArray("receivers");
		for (int i = 0; list != null && i < list.length(); i++)
			receivers.add(new ReceiverAddress(list.optJSONObject(i)));
		// An explicit server value wins; otherwise hasData follows whether any receiver was
		// parsed, e.g. two receivers and no key give true.
		hasData = response.json.optBoolean("hasData", !receivers.isEmpty());
	}
}
