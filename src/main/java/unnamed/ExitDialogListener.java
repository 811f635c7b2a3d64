/*
 * Positive-button listener of the exit dialog. It sets the activity result to -1 (RESULT_OK),
 * calls exitApp on the application and then ends the process with System.exit(0).
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.MyApplication;

/**
 * 选择退出时的listener
 */
final class ExitDialogListener implements DialogInterface.OnClickListener {
	private HtmlBackTouchListener owner;
	
	ExitDialogListener(HtmlBackTouchListener owner) {
		this.owner = owner;
	}
	
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.owner.owner.owner.activity.setResult(-1);
    MyApplication.instance.exitApp();
    System.exit(0);
  }
}
