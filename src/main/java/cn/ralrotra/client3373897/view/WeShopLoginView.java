/*
 * Builds a vertical phone-and-code login form in code and sets the activity's title. The view
 * holds no login logic of its own. Each button and link gets a listener constructed with this
 * view. Those listeners reach the inputs, the send-code button, the input method manager, the
 * main-thread handler and a message dialog through the static accessors.
 */
package cn.ralrotra.client3373897.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import unnamed.EmptyDialogListener;
import unnamed.PhoneLoginClickListener;
import unnamed.SendCodeClickListener;
import unnamed.ShareFirstClickListener;
import unnamed.ShareSecondClickListener;

/**
 * 手机验证码登录: the phone, the code with its send button, the login button and the two links.
 */
public class WeShopLoginView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Bound explicitly to the main looper, so anything posted through it runs on the UI thread no
	 * matter which thread posts it.
	 */
	private Handler uiHandler = new Handler(Looper.getMainLooper());
	private EditText phoneEdit;
	private EditText codeEdit;
	private TextView sendCodeButton;
	public TextView loginButton;
	public TextView firstLink;
	public TextView secondLink;

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		phoneEdit = new EditText(activity);
		// The phone input type brings up a phone keypad; the code box below accepts only digits.
		phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
		addView(phoneEdit);
		codeEdit = new EditText(activity);
		codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		addView(codeEdit);
		sendCodeButton = new Button(activity);
		sendCodeButton.setText(R.string.send_code);
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		addView(sendCodeButton);
		loginButton = new Button(activity);
		loginButton.setText(R.string.login_title);
		loginButton.setOnClickListener(new PhoneLoginClickListener(this));
		addView(loginButton);
		firstLink = new TextView(activity);
		firstLink.setText(R.string.login_first_link);
		firstLink.setOnClickListener(new ShareFirstClickListener(this));
		addView(firstLink);
		secondLink = new TextView(activity);
		secondLink.setText(R.string.login_second_link);
		secondLink.setOnClickListener(new ShareSecondClickListener(this));
		addView(secondLink);
		// The title comes from the same string as the login button, with a null second argument.
		activity.setTitleText(activity.getString(R.string.login_title), null);
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static EditText getPhoneEdit(WeShopLoginView view) {
		return view.phoneEdit;
	}

	public static EditText getCodeEdit(WeShopLoginView view) {
		return view.codeEdit;
	}

	public static TextView getSendCodeButton(WeShopLoginView view) {
		return view.sendCodeButton;
	}

	public static InputMethodManager getInputManager(WeShopLoginView view) {
		// Looked up from the activity on every call.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static Handler getUiHandler(WeShopLoginView view) {
		return view.uiHandler;
	}

	public static void showMessage(WeShopLoginView view, BaseActivity activity, String message) {
		// The view is used only to build the OK button's listener. The dialog itself is built on
		// the given activity and shown at once.
		new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message)
				.setPositiveButton(R.string.ok, new EmptyDialogListener(view)).show();
	}
}
