/*
 * Copies a loaded shop's info onto the shop detail view and loads the shop URL in the web view.
 * The name fills both the name text and the title, and the logo, hours, description, address,
 * phone, promotion and discount badge are filled too. Nothing happens when no info is stored. Each
 * string field is compared with the empty string, so every one of them must be non-null.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopAroundDetailView;

public final class ShopDetailUpdater implements Runnable {

    private WeShopAroundDetailView view;
    public ShopDetailUpdater(WeShopAroundDetailView v) {
        view = v;
    }
    
    @Override
    public final void run() {
        // The info is read from the view on each access rather than held, so this check guards the
        // whole run.
        if (WeShopAroundDetailView.getShopInfo(view) == null) {
            return;
        }
        // An empty name falls back to a fixed title resource and leaves the name text unchanged.
        if (!WeShopAroundDetailView.getShopInfo(view).name.equals("")) {
            WeShopAroundDetailView.getNameText(view).setText(WeShopAroundDetailView.getShopInfo(view).name);
            WeShopAroundDetailView.getActivity(view).setTitleText(WeShopAroundDetailView.getShopInfo(view).name);
        } else {
            WeShopAroundDetailView.getActivity(view).setTitle(R.string.shop_detail);
        }

        if (!WeShopAroundDetailView.getShopInfo(view).imageUrl.equals("")) {
            WeShopAroundDetailView.getActivity(view).imageLoader.loadImage(WeShopAroundDetailView.getActivity(view), WeShopAroundDetailView.getShopInfo(view).imageUrl,
                    WeShopAroundDetailView.getLogoImage(view), 70, 70, "", 0);
        }

        // Hours always start with a fixed label; when the hours are empty, a fixed placeholder
        // follows the label instead of the value.
        if (!WeShopAroundDetailView.getShopInfo(view).businessHours.equals("")) {
            WeShopAroundDetailView.getHoursText(view).setText("营业时间: "
                    + WeShopAroundDetailView.getShopInfo(view).businessHours);
        } else {
            WeShopAroundDetailView.getHoursText(view).setText("营业时间: 暂无");
        }

        // Description, address and promotion keep whatever text they already had when the value is
        // empty.
        if (!WeShopAroundDetailView.getShopInfo(view).description.equals("")) {
            WeShopAroundDetailView.getDescriptionText(view).setText(WeShopAroundDetailView.getShopInfo(view).description);
        }

        if (!WeShopAroundDetailView.getShopInfo(view).address.equals("")) {
            WeShopAroundDetailView.getAddressText(view).setText(WeShopAroundDetailView.getShopInfo(view).address);
        }

        // An empty phone shows the no_phone string resource.
        if (!WeShopAroundDetailView.getShopInfo(view).phone.equals("")) {
            WeShopAroundDetailView.getPhoneText(view).setText(WeShopAroundDetailView.getShopInfo(view).phone);
        } else {
            WeShopAroundDetailView.getPhoneText(view).setText(R.string.no_phone);
        }

        // With an empty URL the web view is left as it is.
        if (!WeShopAroundDetailView.getShopInfo(view).url.equals("")) {
            WeShopAroundDetailView.getWebView(view).loadUrl(WeShopAroundDetailView.getShopInfo(view).url);
        }
        if (!WeShopAroundDetailView.getShopInfo(view).promotion.equals("")) {
            WeShopAroundDetailView.getPromotionText(view).setText(WeShopAroundDetailView.getShopInfo(view).promotion);
        }
        // Only discount type 1 shows the badge, with its text and background color; any other
        // value hides the badge but keeps its space, as INVISIBLE does.
        switch (WeShopAroundDetailView.getShopInfo(view).discountType) {
            case 1:
                WeShopAroundDetailView.getDiscountBadge(view).setText("折");
                WeShopAroundDetailView.getDiscountBadge(view).setBackgroundColor(view.getResources().getColor(R.color.badge_background));
                break;
            default:
                WeShopAroundDetailView.getDiscountBadge(view).setVisibility(View.INVISIBLE);
                break;
        }
    }
}
