/*
 * Background fetch of the member detail for the current user's id. A successful response is posted
 * to the view's handler as an update task. A failed response, or any exception, which is only
 * printed, leaves the screen unchanged.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadTask implements Runnable {
    final WeShopPersonalCenterView view;

    public PersonalCenterLoadTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            DetailResponse response = ApiClient.getMemberDetail(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getMemberInfo(this.view).user.userId);
            if (response.status.success) {
                WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterUpdateTask(this, response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
