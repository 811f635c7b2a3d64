/*
 * Login button handler: trims the username and password fields and, only when both are non-empty,
 * starts LoginTask on a new thread with the trimmed values.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3373897.LoginActivity;

final class LoginClickListener implements android.view.View.OnClickListener {
	final LoginLayout owner;
	private EditText usernameField;
	private EditText passwordField;
	
    LoginClickListener(LoginLayout layout, LoginActivity activity, EditText usernameField, EditText passwordField) 
    {
        owner = layout;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public final void onClick(View view) 
    {
        String username = usernameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        // Whitespace-only input trims to empty, so a password of two spaces starts nothing and
        // gives no feedback here; a username of " bob " is sent as bob.
        if (username != null && password != null && !username.equals("") && !password.equals(""))
        {
            new Thread(new LoginTask(this, username, password)).start();
        }
    }
}
