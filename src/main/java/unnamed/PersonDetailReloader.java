/*
 * Hide callback that loads the person detail page again through the view's loadPage, passing the
 * view's own activity, each time the hide event fires.
 */
package unnamed;

import cn.ralrotra.client3373897.view.PersonDetailPageView;

public final class PersonDetailReloader implements HideCallback {

    private PersonDetailPageView view;
    
    public PersonDetailReloader(PersonDetailPageView v) {
        view = v;
    }
    
    @Override
    public final void onHide() {
        PersonDetailPageView.loadPage(view, PersonDetailPageView.getActivity(view));
    }

}
