package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3373897.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {

    final PersonDetailLoadTask parent;
    private Exception error;

    PersonDetailErrorDialog(PersonDetailLoadTask p, Exception e) {
        parent = p;
        error = e;
    }

    @Override
    public final void run() {
        // Any exception from building or showing the dialog is only printed and never rethrown.
        try {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(parent.view)).setIcon(2130837672)
            .setTitle(2131165224).setMessage(error.getMessage())
            .setPositiveButton(2131165223, new PersonDetailErrorRetryListener(this))
            .setNegativeButton(2131165225, new PersonDetailErrorExitListener(this))
            .show();
        } catch(Exception ee) {
            ee.printStackTrace();
        }
    }
}
