/*
 * Runnable that the person detail load task posts when loading throws; it shows a dialog with the
 * exception message and buttons to retry or close. Any exception while building or showing the
 * dialog is caught and printed, so it does not propagate to the handler's thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3373897.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {

    final PersonDetailLoadTask parent;
    private Exception error;

    PersonDetailErrorDialog(PersonDetailLoadTask parent, Exception e) {
        this.parent = parent;
        error = e;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(parent.view)).setIcon(R.drawable.dialog_icon)
            .setTitle(R.string.dialog_title).setMessage(error.getMessage())
            .setPositiveButton(R.string.retry, new PersonDetailErrorRetryListener(this))
            .setNegativeButton(R.string.dialog_close, new PersonDetailErrorExitListener(this))
            .show();
        } catch(Exception ee) {
            ee.printStackTrace();
        }
    }
}
