/*
 * Applies a fetched member detail on the handler thread: it marks the member info loaded, shows
 * the level label, sets the hint, and stores the detail when one is present.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

final class PersonalCenterUpdateTask implements Runnable {
    private PersonalCenterLoadTask owner;
    private DetailResponse result;

    PersonalCenterUpdateTask(PersonalCenterLoadTask peer, DetailResponse result) {
        this.owner = peer;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getMemberInfo(this.owner.view).loaded = true;
        // The level text is the localized label, one space, then the stored level, so level 3
        // shows the label, a space and 3; the level comes from the existing member info, not from
        // the response.
        WeShopPersonalCenterView.getLevelView(this.owner.view).setText(WeShopPersonalCenterView.getActivity(this.owner.view).getResources().getString(R.string.level_label) + " " + WeShopPersonalCenterView.getMemberInfo(this.owner.view).level);
        // The hint shows the member detail the server answered.
        WeShopPersonalCenterView.getHintView(this.owner.view).setText(this.result.detail == null ? null : this.result.detail.content);
        // A null detail keeps the previously stored detail, even though the hint above is cleared.
        if (this.result.detail != null) {
            WeShopPersonalCenterView.getMemberInfo(this.owner.view).detail = this.result.detail;
        }
    }
}
