/*
 * Shows the gallery's ListEntry list as one centred ImageView per item. Each view is sized to the
 * gallery's item width and height and bound to a click listener that loads that entry's action.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter {

    /**
     * Package-visible so GalleryUpdateTask can point it at the view's current list after a page is
     * appended.
     */
    ArrayList listEntries;

    private BaseActivity activity;

    final CListGalleryView galleryView;

    GalleryImageAdapter(CListGalleryView cListGalleryView, BaseActivity activity) {
        this.galleryView = cListGalleryView;
        this.listEntries = CListGalleryView.getListEntries(cListGalleryView);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return this.listEntries.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.listEntries.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    /**
     * A new ImageView is created only when nothing is recycled, and if that position is null the
     * method returns null. A recycled view is reused as it is; on every bind the image load and a
     * fresh listener replace whatever the previous entry set.
     */
    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ImageView imageView;
        if (view == null) {
            if (this.listEntries.get(i) == null) {
                return null;
            }
            imageView = new ImageView(this.activity);
            // Gallery.LayoutParams fixes each cell at the item size, and CENTER scaling with no
            // bound adjustment keeps the image unscaled inside it.
            imageView.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getItemWidth(this.galleryView), CListGalleryView.getItemHeight(this.galleryView)));
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            imageView = (ImageView) view;
        }
        ListEntry listEntry = (ListEntry) this.listEntries.get(i);
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, listEntry.imageUrl, CListGalleryView.getItemWidth(this.galleryView), CListGalleryView.getItemHeight(this.galleryView)), imageView, this.activity.defaultImage, CListGalleryView.getItemWidth(this.galleryView), CListGalleryView.getItemHeight(this.galleryView), null, 0);
        imageView.setClickable(true);
        imageView.setOnClickListener(new GalleryImageClickListener(this, listEntry));
        return imageView;
    }
}
