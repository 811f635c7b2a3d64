package unnamed;

import org.json.JSONException;

/**
 * The answer to UserLogin: its status, the login token and the user.
 */
public class LoginResponse {
	public ActionMenuData result;
	public String token;
	public UserInfo userInfo;

	public LoginResponse(HttpResponse response) throws JSONException {
		result = new ActionMenuData(response.getObject("StatusInfo"));
		token = response.json.optString("token");
		userInfo = new UserInfo(response.getObject("userInfo"));
	}
}
