package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The "loading" dialog that a task shows while it fetches.
 */
public class LoadingDialog extends ProgressDialog {
	public LoadingDialog(Context context) {
		super(context);
	}

	public static LoadingDialog create(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setMessage(context.getString(cn.ralrotra.client3373897.R.string.loading));
		dialog.setCancelable(true);
		return dialog;
	}

	@Override
	public void dismiss() {
		if (isShowing())
			super.dismiss();
	}
}
