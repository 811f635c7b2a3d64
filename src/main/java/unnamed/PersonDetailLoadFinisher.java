/*
 * Runnable that the person detail load task posts, so that the action menu for a non-empty status
 * result is shown on the handler's thread.
 */
package unnamed;

import cn.ralrotra.client3373897.view.PersonDetailPageView;

final class PersonDetailLoadFinisher implements Runnable {

    private PersonDetailLoadTask parent;
    private ActionMenuData result;

    PersonDetailLoadFinisher(PersonDetailLoadTask parent, ActionMenuData result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        parent.view.showActionMenu(PersonDetailPageView.getActivity(parent.view), result);
    }
}
