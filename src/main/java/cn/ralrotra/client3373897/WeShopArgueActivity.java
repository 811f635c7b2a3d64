/*
 * Builds the complaint form in code: the order's title, a text field, a submit and a back button.
 * ArgueSubmitListener and ArgueBackListener do the work and reach the order, the input and the
 * progress dialog through the static getters.
 */
package cn.ralrotra.client3373897;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ArgueBackListener;
import unnamed.ArgueSubmitListener;
import unnamed.LoadingDialog;

/**
 * 投诉: a message about the order of the "ActionItem" extra, sent to the server; on success the
 * screen closes with result 60235.
 */
public class WeShopArgueActivity extends Activity {
	private ActionItem order;
	private EditText messageInput;
	private Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The ActionItem extra is required: the title line below reads order.title.
		order = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Made once here and not shown; the listeners get it through getProgressDialog.
		progressDialog = LoadingDialog.create(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(order.title);
		root.addView(title);
		messageInput = new EditText(this);
		root.addView(messageInput);
		Button submit = new Button(this);
		submit.setText(R.string.ok);
		submit.setOnClickListener(new ArgueSubmitListener(this));
		root.addView(submit);
		Button back = new Button(this);
		back.setText(R.string.cancel);
		back.setOnClickListener(new ArgueBackListener(this));
		root.addView(back);
		setContentView(root);
	}

	public static Dialog getProgressDialog(WeShopArgueActivity a) {
		return a.progressDialog;
	}

	public static ActionItem getOrder(WeShopArgueActivity a) {
		return a.order;
	}

	public static TextView getMessageInput(WeShopArgueActivity a) {
		return a.messageInput;
	}
}
