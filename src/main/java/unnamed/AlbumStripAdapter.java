/*
 * Feeds the album view's selected-items list to a strip of thumbnails, reading the list through
 * the view on each call rather than keeping a copy. getCount reports one fewer than the list size,
 * so the last list entry gets no cell. Each cell shows an image only for items of type 1, and each
 * gets a click listener that removes its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopAlbumView;

public final class AlbumStripAdapter extends BaseAdapter {
	final WeShopAlbumView album;

	public AlbumStripAdapter(WeShopAlbumView albumview) {
		album = albumview;
	}

	@Override
	public final Object getItem(int position) {
		return WeShopAlbumView.getSelectedItems(album).get(position);
	}

	@Override
	public final int getCount() {
		// For a list of 4 entries this returns 3, so index 3 never gets a cell.
		return WeShopAlbumView.getSelectedItems(album).size() - 1;
	}

	@Override
	public final long getItemId(int position) {
		return (long) position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AlbumItem item = WeShopAlbumView.getSelectedItems(album).get(position);
		if (item != null) {
		    ImageView icon;
			// The ImageView is cached as the view's tag; a recycled view without a tag is inflated
			// fresh.
			if ((convertView == null) || (convertView.getTag() == null)) {
				convertView = LayoutInflater.from(WeShopAlbumView.getActivity(album)).inflate(R.layout.album_strip_item, null);
				icon = (ImageView) convertView.findViewById(R.id.icon);
				convertView.setTag(icon);
			} else {
				icon = (ImageView) convertView.getTag();
			}
			if (item.type == 1) {
				WeShopAlbumView.getActivity(album).imageLoader
				.loadImage(WeShopAlbumView.getActivity(album), "" + item.path, icon, 
				        null, 0, 0, null, 5);
			}
			
			// A new listener is set on every bind, so a recycled cell always removes its current
			// position.
			convertView.setOnClickListener(new AlbumItemRemoveListener(this, position));
		}
		return convertView;
	}
}
