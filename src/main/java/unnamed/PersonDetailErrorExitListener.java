/*
 * Close button of the person detail error dialog: it finishes the activity hosting the person
 * detail view, reached through the dialog's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.view.PersonDetailPageView;

final class PersonDetailErrorExitListener implements DialogInterface.OnClickListener {

    private PersonDetailErrorDialog parent;
    
    PersonDetailErrorExitListener(PersonDetailErrorDialog parent) {
        this.parent = parent;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PersonDetailPageView.getActivity(parent.parent.view).finish();
    }
}
