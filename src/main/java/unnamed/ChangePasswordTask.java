/*
 * Background job behind the change-password button. It posts the old and new passwords
 * form-encoded to the server's UserPswEdit page and shows the server's message on the UI thread
 * through the activity's handler. On success it clears the saved password in the login preferences
 * and closes the activity. Any exception is shown through ShowPasswordErrorTask instead.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client3373897.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask implements Runnable {
    ChangePasswordTask(ChangePasswordClickListener changepasswordclicklistener)
    {
    	owner = changepasswordclicklistener;
    }

    @Override
    public final void run()
    {
        try
        {
        	String oldPassword = owner.oldPasswordField.getText().toString();
        	String newPassword = owner.newPasswordField.getText().toString();
        	ChangePasswordActivity changePasswordActivity = owner.owner.activity;
            StringBuilder builder = new StringBuilder();
            builder = builder.append(ServerUrls.getServerUrl(changePasswordActivity, ""));
            // The URL ends with ?, and the common parameters are appended straight after it below
            // with nothing added in between.
            builder = builder.append("/passport/UserPswEdit.").append(ServerUrls.pageExtension).append("?");
            // The passwords go in the posted body, not in the URL.
            StringBuilder body = new StringBuilder();
            // Values are URL-encoded, so an old password a b and a new one c&d give
            // OldPassWord=a+b&NewPassWord=c%26d.
            body = body.append("OldPassWord").append("=").append(URLEncoder.encode(oldPassword)).append("&");
            body = body.append("NewPassWord").append("=").append(URLEncoder.encode(newPassword));
            String s = builder.append(ServerUrls.getCommonParams(changePasswordActivity)).toString();

            PasswordResponse passwordresponse = new PasswordResponse(HttpClient.post(changePasswordActivity, s, body.toString()));

            String message = passwordresponse.result.message;
            // The message is posted before the success check, so it is shown whether or not the
            // change worked.
            ChangePasswordActivity.getHandler(owner.owner.activity).post(new ShowPasswordMessageTask(this, message));

            if(passwordresponse.result.success)
            {
	        	SharedPreferences.Editor editor = owner.owner.activity.getSharedPreferences("login", 0).edit();
	            editor.putString("password", "");
	            editor.commit();
                owner.owner.activity.finish();
            }
        } catch (Exception e)
        {
            ChangePasswordActivity.getHandler(owner.owner.activity).post(new ShowPasswordErrorTask(this, e));
        }
    }

    final ChangePasswordClickListener owner;
}
