/*
 * Background loader for a person detail page. It sets the loading flag, fetches content using the
 * view's request object, and stores the result on the view. A non-empty status posts the action
 * menu; otherwise the detail content is shown and loading ends. Any exception clears the flag,
 * dismisses the progress dialog and posts the error dialog.
 */
package unnamed;

import cn.ralrotra.client3373897.view.PersonDetailPageView;

public final class PersonDetailLoadTask implements Runnable {

    final PersonDetailPageView view;

    public PersonDetailLoadTask(PersonDetailPageView v) {
        view = v;
    }

    @Override
    public final void run() {
        // When a load is already running, the call returns without touching the progress dialog.
        if (!PersonDetailPageView.isLoading(view)) {
            PersonDetailPageView.setLoading(view, true);

            ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");

            try {
                // The request object supplies the zone, action and parameters. The other arguments
                // are fixed values passed as they stand.
                PersonDetailPageView.setPersonData(view, ApiClient.loadContent(PersonDetailPageView.getActivity(view), PersonDetailPageView.getRequest(view).zid,
                                PersonDetailPageView.getRequest(view).actionId, "", PersonDetailPageView.getRequest(view).actionParam,  1, 0, "", "",
                                200, PersonDetailPageView.getRequest(view), true));
                
                ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");

                // Unlike the module page task, this branch leaves both the loading flag and the
                // progress dialog as they are.
                if (!PersonDetailPageView.getPersonData(view).status.isEmpty) {
                    ActionMenuData result = PersonDetailPageView.getPersonData(view).status;
                    PersonDetailPageView.getHandler(view).post(new PersonDetailLoadFinisher(this, result));
                } else {
                    // showDetail is called from this background thread with the page content, and
                    // the loading flag is cleared only after it returns.
                    PersonDetailPageView.showDetail(view, PersonDetailPageView.getActivity(view),
                            PersonDetailPageView.getPersonData(view).pageInfo.content);
                    PersonDetailPageView.setLoading(view, false);
                    PersonDetailPageView.getProgressDialog(view).dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                PersonDetailPageView.setLoading(view, false);
                PersonDetailPageView.getProgressDialog(view).dismiss();
                // The error dialog goes through the same handler as the menu, so it runs on that
                // handler's thread.
                PersonDetailPageView.getHandler(view).post(new PersonDetailErrorDialog(this, e));
            }
        }
    }
}
