/*
 * Binds each entry of a list to a reused banner_item row: the picture is loaded through the
 * activity's image loader at the activity's image width and height, the title is set and the
 * summary is hidden. The context passed in must be a BaseActivity and every element of items a
 * ListEntry, or getView fails on its casts.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.CListFullView;

import java.util.ArrayList;

/**
 * Rows of picture entries: the picture and its title.
 */
public final class ListAdapter extends BaseAdapter {
	/**
	 * Raw list shared by reference with the caller; getCount and getView read it live, so its
	 * current size and elements are what the rows show.
	 */
	ArrayList items;
	private Context context;
	private LayoutInflater inflater;

	/**
	 * The list view argument is not kept.
	 */
	public ListAdapter(CListFullView listView, Context context, LayoutInflater inflater, ArrayList items) {
		this.context = context;
		this.inflater = inflater;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup parent) {
		// A recycled row is filled again, so every view in it is set below, including hiding the
		// summary.
		if (view == null)
			view = inflater.inflate(R.layout.banner_item, null);
		ListEntry entry = (ListEntry) items.get(i);
		BaseActivity activity = (BaseActivity) context;
		ImageView image = (ImageView) view.findViewById(R.id.item_image);
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, entry.imageUrl, activity.imageWidth, activity.imageHeight), image, activity.defaultImage, activity.imageWidth, activity.imageHeight, null, 0);
		((TextView) view.findViewById(R.id.banner_title)).setText(entry.title);
		view.findViewById(R.id.banner_summary).setVisibility(View.GONE);
		return view;
	}
}
