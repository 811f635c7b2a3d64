package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The user centre's answer: its status, the user's page block, the banner and the account
 * settings; the login view's two links come with it.
 */
public class UserInfoResponse {
	public ActionMenuData status;
	public ResponseItem info;
	public BannerInfo bannerInfo;
	public String hideAccount;
	public String firstSourceId;
	public String secondSourceId;

	public static class BannerInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public ResponseItem banner;
	}

	public UserInfoResponse(HttpResponse response) {
		status = new ActionMenuData(response.getObject("StatusInfo"));
		JSONObject json = response.json;
		info = json.has("info") ? new ResponseItem(json.optJSONObject("info")) : null;
		if (json.has("banner")) {
			bannerInfo = new BannerInfo();
			bannerInfo.banner = new ResponseItem(json.optJSONObject("banner"));
		}
		hideAccount = json.optString("hideAccount", "0");
		firstSourceId = json.optString("firstSourceId");
		secondSourceId = json.optString("secondSourceId");
	}
}
