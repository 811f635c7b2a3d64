/*
 * For request 60234, if the view's profile-changed flag is set, it clears the flag and starts a
 * new thread running PersonalCenterFetchTask. The result code and the data are not used.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

/**
 * 接收外部调用结果处理，单独处理用户资料修改
 */
public final class PersonalCenterResultHandler implements ActivityResultListener {
	
	/**
	 * PersonalCenterFetchTask reads this field as parent.view.
	 */
	final WeShopPersonalCenterView view;
	
	public PersonalCenterResultHandler(WeShopPersonalCenterView view)
	{
		this.view = view;
	}

	/**
	 * 接收外部调用结果处理，单独处理用户资料修改。
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 如果接收到用户资料修改。
		if(requestCode == 60234 && WeShopPersonalCenterView.isProfileChanged(view)) {
			// The flag is cleared before the thread starts, so a later result does not fetch again
			// unless the flag is set anew.
			WeShopPersonalCenterView.setProfileChanged(view, false);
			// 同步更新用户资料。
			new Thread(new PersonalCenterFetchTask(this)).start();
		}
	}

}
