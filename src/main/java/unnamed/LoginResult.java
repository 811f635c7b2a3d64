package unnamed;

/**
 * The answer to WsUserLoginByPhone: its status and the logged-in user.
 */
public class LoginResult {
	public ActionMenuData statusInfo;
	public UserInfo userInfo;

	public LoginResult(HttpResponse response) {
		statusInfo = new ActionMenuData(response.getObject("StatusInfo"));
		userInfo = new UserInfo(response.getObject("userInfo"));
	}
}
