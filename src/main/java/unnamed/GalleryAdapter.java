/*
 * Turns the gallery's ActionEntry list into rows of two layouts: a product card for entries whose
 * commodity type is 1, and a banner for everything else. It reads item sizes and the entry list
 * through CListGalleryView's static accessors and loads images through the activity's image
 * loader. GalleryUpdateTask may replace the entries field and call notifyDataSetChanged when more
 * pages arrive, so the list is not fixed at construction.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter {

    /**
     * Package-visible so GalleryUpdateTask can swap in the view's current list; every position
     * must hold an ActionEntry because getView casts it.
     */
    ArrayList entries;

    private BaseActivity activity;

    private LayoutInflater inflater;

    private CListGalleryView galleryView;

    GalleryAdapter(CListGalleryView cListGalleryView, BaseActivity activity) {
        this.galleryView = cListGalleryView;
        this.entries = CListGalleryView.getEntries(cListGalleryView);
        this.activity = activity;
        // The inflater is looked up from the activity's system services by the layout_inflater
        // name.
        this.inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return this.entries.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.entries.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    /**
     * A commodity of type 1 fills a product row and sets handled. A null commodity, type 0 or any
     * other type leaves handled false and falls through to the banner code below. Both layouts
     * share one recycling pool, so each branch reuses convertView only when its tag is the
     * matching holder class and inflates a fresh row otherwise.
     */
    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View row;
        boolean handled;
        ActionEntry entry = (ActionEntry) this.entries.get(i);
        if (entry.commodity == null || entry.commodity.type == 0) {
            row = view;
            handled = false;
        } else {
            switch (entry.commodity.type) {
                case 1:
                    GalleryItemHolder itemHolder;
                    if (view != null && view.getTag() != null && view.getTag() instanceof GalleryItemHolder) {
                        itemHolder = (GalleryItemHolder) view.getTag();
                        row = view;
                    } else {
                        itemHolder = new GalleryItemHolder(this, (byte) 0);
                        row = this.inflater.inflate(R.layout.product_item, null);
                        itemHolder.image = (ImageView) row.findViewById(R.id.item_image);
                        itemHolder.title = (TextView) row.findViewById(R.id.card_title);
                        itemHolder.price = (TextView) row.findViewById(R.id.product_price);
                        itemHolder.originalPrice = (TextView) row.findViewById(R.id.product_original_price);
                        // The title is sized once per inflated row to three fifths of the screen
                        // width; a 720-pixel screen gives 432.
                        itemHolder.title.getLayoutParams().width = this.activity.screenWidth * 3 / 5;
                        row.setTag(itemHolder);
                    }
                    // The image is a square of the gallery's item width and is hidden when the URL
                    // is empty. The info strings must be non-null, since equals is called on them.
                    if (!entry.commodity.info.imageUrl.equals("")) {
                        itemHolder.image.setVisibility(View.VISIBLE);
                        itemHolder.image.getLayoutParams().width = CListGalleryView.getItemWidth(this.galleryView);
                        itemHolder.image.getLayoutParams().height = CListGalleryView.getItemWidth(this.galleryView);
                        // A height of 0 goes to both the URL builder and the loader here, while
                        // the banner path passes the item height.
                        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, entry.commodity.info.imageUrl, CListGalleryView.getItemWidth(this.galleryView), 0), itemHolder.image, this.activity.defaultImage, CListGalleryView.getItemWidth(this.galleryView), 0, null, 0);
                    } else {
                        itemHolder.image.setVisibility(View.GONE);
                    }
                    if (!entry.commodity.info.title.equals("")) {
                        itemHolder.title.setVisibility(View.VISIBLE);
                        itemHolder.title.setText(Html.fromHtml(entry.commodity.info.title));
                    } else {
                        itemHolder.title.setVisibility(View.GONE);
                    }
                    if (!entry.commodity.info.price.equals("")) {
                        itemHolder.price.setVisibility(View.VISIBLE);
                        // The price_format resource picks the text: "0" shows the currency prefix
                        // with the raw price, "2" shows the formatted price followed by 円, and any
                        // other value shows the prefix with the formatted price.
                        String priceFormat = this.activity.getString(R.string.price_format);
                        if (priceFormat.equals("0")) {
                            itemHolder.price.setText(this.activity.getString(R.string.currency_prefix) + entry.commodity.info.price);
                        } else if (priceFormat.equals("2")) {
                            itemHolder.price.setText(DisplayUtil.formatPrice(entry.commodity.info.price) + "円");
                        } else {
                            itemHolder.price.setText(this.activity.getString(R.string.currency_prefix) + DisplayUtil.formatPrice(entry.commodity.info.price));
                        }
                    } else {
                        itemHolder.price.setVisibility(View.GONE);
                    }
                    // The original price is shown only when it is neither "0" nor empty.
                    if (!entry.commodity.info.originalPrice.equals("0") && !entry.commodity.info.originalPrice.equals("")) {
                        itemHolder.originalPrice.setVisibility(View.VISIBLE);
                        itemHolder.originalPrice.setText(this.activity.getString(R.string.currency_prefix) + entry.commodity.info.originalPrice);
                        // Strike through the original price
                        itemHolder.originalPrice.getPaint().setFlags(16);
                        // Both outcomes of the original-price test mark the row handled and leave
                        // the switch, so the banner code is skipped.
                        handled = true;
                        break;
                    } else {
                        itemHolder.originalPrice.setVisibility(View.GONE);
                        handled = true;
                        break;
                    }
                default:
                    row = view;
                    handled = false;
                    break;
            }
        }
        // Banner rows use the entry's own imageUrl, title and summary rather than the commodity
        // info.
        if (!handled) {
            ApiClient.log("大图轮播列表 view new");
            GalleryBannerHolder bannerHolder;
            if (view != null && view.getTag() != null && view.getTag() instanceof GalleryBannerHolder) {
                bannerHolder = (GalleryBannerHolder) view.getTag();
                row = view;
            } else {
                bannerHolder = new GalleryBannerHolder(this, (byte) 0);
                row = this.inflater.inflate(R.layout.banner_item, null);
                bannerHolder.image = (ImageView) row.findViewById(R.id.item_image);
                // The minimum width and height are both the item width and are set only when the
                // row is first inflated.
                bannerHolder.image.setMinimumHeight(CListGalleryView.getItemWidth(this.galleryView));
                bannerHolder.image.setMinimumWidth(CListGalleryView.getItemWidth(this.galleryView));
                bannerHolder.title = (TextView) row.findViewById(R.id.banner_title);
                bannerHolder.summary = (TextView) row.findViewById(R.id.banner_summary);
                row.setTag(bannerHolder);
            }
            // The banner image is requested at item width by item height.
            this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, entry.imageUrl, CListGalleryView.getItemWidth(this.galleryView), CListGalleryView.getItemHeight(this.galleryView)), bannerHolder.image, this.activity.defaultImage, CListGalleryView.getItemWidth(this.galleryView), CListGalleryView.getItemHeight(this.galleryView), null, 0);
            // Title and summary are rendered as HTML and hidden when empty; both are set on every
            // bind, so a recycled row keeps no text from an earlier entry.
            if (entry.title.equals("")) {
                bannerHolder.title.setVisibility(View.GONE);
            } else {
                bannerHolder.title.setVisibility(View.VISIBLE);
                bannerHolder.title.setText(Html.fromHtml(entry.title));
            }
            if (entry.summary.equals("")) {
                bannerHolder.summary.setVisibility(View.GONE);
            } else {
                bannerHolder.summary.setVisibility(View.VISIBLE);
                bannerHolder.summary.setText(Html.fromHtml(entry.summary));
            }
        }
        return row;
    }
}
