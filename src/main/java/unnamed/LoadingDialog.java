/*
 * Builds a cancelable dialog of a spinner beside the loading text, padded by 24 pixels on each
 * side; callers create it, show it and later dismiss it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "loading" dialog that a task shows while it fetches.
 */
public class LoadingDialog extends Dialog {
	public LoadingDialog(Context context) {
		super(context);
	}

	public static LoadingDialog create(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		LinearLayout content = new LinearLayout(context);
		content.setPadding(24, 24, 24, 24);
		content.addView(new ProgressBar(context));
		TextView text = new TextView(context);
		text.setText(cn.ralrotra.client3373897.R.string.loading);
		content.addView(text);
		dialog.setContentView(content);
		dialog.setCancelable(true);
		return dialog;
	}

	@Override
	public void dismiss() {
		// The isShowing guard lets a task dismiss without knowing whether the user already
		// cancelled the dialog, so a repeated dismiss does nothing.
		if (isShowing())
			super.dismiss();
	}
}
