/*
 * Adapter for a list of ActionEntry rows inflated from banner_item. Each row loads the entry's
 * picture through the activity's image loader, sets the title and summary parsed as HTML, and
 * attaches a click that launches the entry's action. setItems replaces the whole list and tells
 * the list to redraw. The list view passed to the constructor is not kept.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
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
 * Rows of action entries (image, title, summary); a row opens its entry's action.
 */
public final class FolderAdapter extends BaseAdapter {
	/**
	 * This field is package-visible, and every element must be an ActionEntry or the cast in
	 * getView throws ClassCastException.
	 */
	ArrayList items;
	private Context context;
	private LayoutInflater inflater;

	public FolderAdapter(CListFullView listView, Context context, LayoutInflater inflater, ArrayList items) {
		this.context = context;
		this.inflater = inflater;
		this.items = items;
	}

	public final void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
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
		// A recycled row is reused as it is, and its child views are looked up with findViewById
		// on each bind.
		if (view == null)
			view = inflater.inflate(R.layout.banner_item, null);
		final ActionEntry entry = (ActionEntry) items.get(i);
		// The context must be a BaseActivity, which supplies the image loader, the image width and
		// the default image.
		BaseActivity activity = (BaseActivity) context;
		ImageView image = (ImageView) view.findViewById(R.id.item_image);
		// The width and height are both imageWidth / 4, for example 180 for an image width of 720;
		// the default image shows until the picture arrives.
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, entry.imageUrl, activity.imageWidth / 4, activity.imageWidth / 4), image, activity.defaultImage, activity.imageWidth / 4, activity.imageWidth / 4, null, 0);
		((TextView) view.findViewById(R.id.banner_title)).setText(Html.fromHtml(entry.title));
		((TextView) view.findViewById(R.id.banner_summary)).setText(Html.fromHtml(entry.summary));
		// A new listener is set on every bind and replaces the previous entry's listener, so a
		// recycled row opens its current entry.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An entry without an action does nothing when clicked.
				if (entry.action != null)
					ActionLauncher.launch(context, entry.action, null);
			}
		});
		return view;
	}
}
