/*
 * Yes button of the web-mode exit dialog: it sets the activity's result to -1 (RESULT_OK), asks
 * the application to exit, and then ends the process.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.MyApplication;

final class HomeExitConfirmListener implements android.content.DialogInterface.OnClickListener {
    HomeExitConfirmListener(HomeClickListener homeclicklistener) {
       owner = homeclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        owner.loader.owner.activity.setResult(-1);
        MyApplication.instance.exitApp();
        // System.exit stops the process, so nothing runs after this click.
        System.exit(0);
    }

    private HomeClickListener owner;
}
