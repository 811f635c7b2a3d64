package unnamed;

import cn.ralrotra.client3373897.view.PersonDetailPageView;

/**
 * Loads the person detail. A run is skipped while the loading flag is set.
 */
public final class PersonDetailLoadTask implements Runnable {

    final PersonDetailPageView view;

    public PersonDetailLoadTask(PersonDetailPageView v) {
        view = v;
    }

    @Override
    public final void run() {
        if (!PersonDetailPageView.isLoading(view)) {
            PersonDetailPageView.setLoading(view, true);

            ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");

            try {
                // The request object supplies the id, title and parameters. The other arguments
                // are fixed values passed as they stand.
                PersonDetailPageView.setPersonData(view, ApiClient.loadPersonDetail(PersonDetailPageView.getActivity(view), PersonDetailPageView.getRequest(view).requestId,
                                PersonDetailPageView.getRequest(view).title, "", PersonDetailPageView.getRequest(view).params,  1, 0, "", "",
                                200, PersonDetailPageView.getRequest(view), true));
                
                ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");

                // When menu data comes back, only the menu is posted and the detail is not shown
                // here.
                if (!PersonDetailPageView.getPersonData(view).menuData.isEmpty) {
                    ActionMenuData result = PersonDetailPageView.getPersonData(view).menuData;
                    PersonDetailPageView.getHandler(view).post(new PersonDetailLoadFinisher(this, result));
                } else {
                    PersonDetailPageView.showDetail(view, PersonDetailPageView.getActivity(view),
                            PersonDetailPageView.getPersonData(view).detail.content);
                    // Loading is cleared before the progress dialog closes, so a later run is not
                    // skipped.
                    PersonDetailPageView.setLoading(view, false);
                    PersonDetailPageView.getProgressDialog(view).dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Loading is cleared before the error is posted so Retry is not skipped by the
                // guard.
                PersonDetailPageView.setLoading(view, false);
                PersonDetailPageView.getProgressDialog(view).dismiss();
                PersonDetailPageView.getHandler(view).post(new PersonDetailErrorDialog(this, e));
            }
        }
    }
}
