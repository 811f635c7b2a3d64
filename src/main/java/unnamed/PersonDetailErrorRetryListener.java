/*
 * Retry button of the person detail error dialog: it starts the view's load task on a new thread
 * and then shows the progress dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener implements DialogInterface.OnClickListener {

    private PersonDetailErrorDialog parent;
    
    PersonDetailErrorRetryListener(PersonDetailErrorDialog parent) {
        this.parent = parent;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The same load task object is reused, and its loading-flag check turns a second start
        // into a no-op while a load is running.
        new Thread(PersonDetailPageView.getLoadTask(parent.parent.view)).start();
        PersonDetailPageView.getProgressDialog(parent.parent.view).show();
    }
}
