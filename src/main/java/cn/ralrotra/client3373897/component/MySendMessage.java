/*
 * Builds a one-row compose bar in code: an input that takes the spare width, then a send button
 * whose click goes to a SendMessageClickListener holding this view. That listener reaches the
 * input, the keyboard service and the send callback through the static getters. The callback is
 * null until setOnSendListener is called.
 */
package cn.ralrotra.client3373897.component;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import cn.ralrotra.client3373897.R;
import unnamed.SendMessageClickListener;

/**
 * The input box and send button under a message list.
 */
public class MySendMessage extends LinearLayout {
	/** What the send button does with the text typed. */
	public interface OnSendListener {
		void send();
	}

	private EditText inputView;
	private OnSendListener onSendListener;
	private InputMethodManager inputMethodManager;

	public MySendMessage(Context context) {
		super(context);
		// Fetched once here so that the click listener can reach the system keyboard service.
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputView = new EditText(context);
		// A width of 0 with weight 1 lets the input fill whatever width the button leaves.
		addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(context);
		send.setText(R.string.send_message);
		send.setOnClickListener(new SendMessageClickListener(this));
		addView(send);
	}

	public void setOnSendListener(OnSendListener listener) {
		onSendListener = listener;
	}

	public EditText getEditText() {
		return inputView;
	}

	public static OnSendListener getOnSendListener(MySendMessage view) {
		return view.onSendListener;
	}

	public static InputMethodManager getInputMethodManager(MySendMessage view) {
		return view.inputMethodManager;
	}

	public static View getInputView(MySendMessage view) {
		return view.inputView;
	}
}
