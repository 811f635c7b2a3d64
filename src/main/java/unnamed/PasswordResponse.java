package unnamed;

/**
 * The answer to UserPswEdit: only its status.
 */
public class PasswordResponse {
	public ActionMenuData result;

	public PasswordResponse(HttpResponse response) {
		result = new ActionMenuData(response.getObject("StatusInfo"));
	}
}
