/*
 * Action callback whose refresh passes the view's current person data to the activity's
 * updateTitleBar, so the title shows whatever the last load stored.
 */
package unnamed;

import cn.ralrotra.client3373897.view.PersonDetailPageView;

public final class PersonDetailRefresher implements ActionCallback {
    
    private PersonDetailPageView view;
    
    public PersonDetailRefresher(PersonDetailPageView v) {
        view = v;
    }
    
    @Override
    public final void refresh() {
        PersonDetailPageView.getActivity(view).updateTitleBar(PersonDetailPageView.getPersonData(view));
    }
}
