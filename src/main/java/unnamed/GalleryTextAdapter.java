/*
 * Adapter for the gallery's filter bar, built from a list of ActionItems. Each row shows the
 * item's name and is coloured by whether its position is the view's selected index. It shows a
 * sort icon chosen from the item's sortState and gets a click listener that selects the item and
 * reloads the gallery.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3373897.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryTextAdapter extends BaseAdapter {

    private ArrayList items;

    private LayoutInflater inflater;

    final CListGalleryView galleryView;

    public GalleryTextAdapter(CListGalleryView cListGalleryView, ArrayList items) {
        this.galleryView = cListGalleryView;
        this.items = items;
        this.inflater = (LayoutInflater) CListGalleryView.getBaseActivity(this.galleryView).getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ActionItem item = (ActionItem) this.items.get(i);
        // A null item leaves the recycled view untouched and returns it, which is null when
        // nothing was recycled.
        if (item != null) {
            // A holder is made and a row inflated whenever there is no recycled view or it has no
            // tag; otherwise the tag must be a GalleryTextHolder.
            GalleryTextHolder holder = (view == null || view.getTag() == null) ? new GalleryTextHolder(this) : (GalleryTextHolder) view.getTag();
            if (view == null || view.getTag() == null) {
                view = this.inflater.inflate(R.layout.filter_item, null);
                holder.text = (TextView) view.findViewById(R.id.filter_text);
                holder.icon = (ImageView) view.findViewById(R.id.filter_icon);
                view.setTag(holder);
            }
            // The colour is set on every bind, so a recycled row does not keep the highlight of a
            // position it used to show.
            if (CListGalleryView.getSelectedIndex(this.galleryView) == i) {
                holder.text.setTextColor(this.galleryView.getResources().getColor(R.color.filter_text_selected));
            } else {
                holder.text.setTextColor(this.galleryView.getResources().getColor(R.color.filter_text_normal));
            }
            // Sort states other than 10 and 11 show no icon, so a recycled row drops its old one.
            if (item.sortState == 10) {
                holder.icon.setImageResource(R.drawable.sort_descending);
            } else if (item.sortState == 11) {
                holder.icon.setImageResource(R.drawable.sort_ascending);
            } else {
                holder.icon.setImageDrawable(null);
            }
            holder.text.setText(item.name);
            // The listener sits on the text view, not the row, and is replaced on each bind so it
            // refers to this position's item.
            holder.text.setOnClickListener(new GalleryTextClickListener(this, item));
        }
        return view;
    }
}
