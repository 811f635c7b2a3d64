/*
 * Background login request started by LoginClickListener. It sends the username in the query
 * string and the password in the posted body to the UserLogin page, then parses the reply as a
 * LoginResponse. On success it stores the token and user info in static state and in the login
 * preferences, then closes the activity with an OK result. A failed login or an exception is shown
 * on the UI thread through the activity's handler.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client3373897.LoginActivity;
import cn.ralrotra.client3373897.MyApplication;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
    LoginTask(LoginClickListener listener, String username, String password)
    {
    	owner = listener;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run()
    {
        try
        {
        	LoginActivity loginActivity = owner.owner.activity;
            String username = this.username;
            String password = this.password;
            StringBuilder builder = new StringBuilder();
            builder = builder.append(ServerUrls.getServerUrl(loginActivity, ""));
            builder = builder.append("/passport/UserLogin.").append(ServerUrls.pageExtension).append("?");
            builder = builder.append("u").append("=").append(URLEncoder.encode(username));
            // The password goes in the posted body, not in the URL.
            String body = "p" + "=" + URLEncoder.encode(password);
            // The common parameters are appended straight after the encoded username, with no
            // separator added here.
            String url = builder.append(ServerUrls.getCommonParams(loginActivity)).toString();

            LoginResponse response = new LoginResponse(HttpClient.post(loginActivity, url, body));
            
            if (response.result.success)
            {
                // The token goes both into static fields read in this process and into the login
                // preferences.
                ServerUrls.loginString = response.token;
                MyApplication.loggedIn = true;
                MyApplication.userInfo = response.userInfo;
            	SharedPreferences.Editor editor = owner.owner.activity.getSharedPreferences("login", 0).edit();
	            editor.putString("loginstr", response.token);
	            editor.putString("username", this.username);
	            editor.putString("password", "");
	            editor.commit();
	            // -1 is the OK result code, telling the caller that login succeeded.
	            owner.owner.activity.setResult(-1);
	            owner.owner.activity.finish();
            }
            else
            {
	            // A failed login passes the whole response to ShowLoginMessageTask.
	            LoginActivity.getHandler(owner.owner.activity).post(new ShowLoginMessageTask(this, response));
            }
        } catch (Exception e)
        {
            LoginActivity.getHandler(owner.owner.activity).post(new ShowLoginErrorTask(this, e));
        }
    }

    private String username;
    private String password;
    final LoginClickListener owner;
}
