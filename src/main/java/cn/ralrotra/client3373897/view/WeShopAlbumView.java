/*
 * Lets the user pick up to nine album pictures from a three-column grid of check boxes, shows the
 * picks in a strip above the grid, and keeps an "n/9" counter. The grid's paths and flags live in
 * parallel lists in albumData. The picks live in selectedItems, which always ends with one extra
 * entry added in the constructor, and every insert goes in front of it. check toggles a grid
 * picture, add inserts a pick, and update recomputes the count and redraws the strip. setData
 * fills the grid and registers the activity-result listener that adds a camera picture after
 * request 50001 succeeds.
 */
package cn.ralrotra.client3373897.view;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;
import unnamed.ActivityResultListener;
import unnamed.AlbumStripAdapter;
import unnamed.AlbumData;
import unnamed.AlbumHolder;
import unnamed.AlbumItem;

/**
 * 相册: the pictures to pick from, up to 9, the strip of those picked (tap one to remove it), their
 * count "n/9" and the camera; a tip shows when the pick is full.
 */
public class WeShopAlbumView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * paths and checked are parallel: checked.get(i) says whether paths.get(i) is picked, and
	 * setData appends to both together.
	 */
	private AlbumData albumData = new AlbumData();
	/** The picked pictures, then the camera's entry, which is not shown. */
	private List<AlbumItem> selectedItems = new ArrayList<AlbumItem>();
	private BaseAdapter albumAdapter;
	private BaseAdapter selectedAdapter = new AlbumStripAdapter(this);
	/**
	 * Kept equal to selectedItems.size() - 1 by update, which is the number of picks without the
	 * trailing entry.
	 */
	private int selectedCount;
	/**
	 * Set from outside through setCameraImagePath and read when a camera result arrives.
	 */
	private String cameraImagePath;
	/**
	 * Fades the tip in from transparent to opaque, over the 1000 ms set below, each time a pick is
	 * refused.
	 */
	private Animation tipAnimation = new AlphaAnimation(0, 1);
	private TextView countText;
	private TextView tipView;

	public WeShopAlbumView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// This is the trailing entry that add inserts in front of. Without it, size() - 1 would be
		// -1 on the first pick and the insert would throw.
		selectedItems.add(new AlbumItem(0, ""));
		tipAnimation.setDuration(1000);
		countText = new TextView(context);
		// Uses the same "n/9" form that update writes.
		countText.setText("0/9");
		addView(countText);
		tipView = new TextView(context);
		tipView.setText("9/9");
		addView(tipView);
		Button camera = new Button(context);
		camera.setText("+");
		camera.setOnClickListener(new AlbumHolder(this).getClickListener());
		addView(camera);
		ListView strip = new ListView(context);
		strip.setAdapter(selectedAdapter);
		addView(strip, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		GridView grid = new GridView(context);
		grid.setNumColumns(3);
		albumAdapter = new BaseAdapter() {
			public int getCount() {
				return albumData.paths.size();
			}

			public Object getItem(int position) {
				return albumData.paths.get(position);
			}

			public long getItemId(int position) {
				return position;
			}

			// A new CheckBox is built on every call, with convertView ignored, so each row
			// captures its own position for the click.
			public View getView(final int position, View convertView, ViewGroup parent) {
				CheckBox box = new CheckBox(getContext());
				// The concatenation turns the stored object into its string form, and check builds
				// the same form to match strip items by path.
				box.setText("" + albumData.paths.get(position));
				box.setChecked(albumData.checked.get(position));
				box.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						check(position);
					}
				});
				return box;
			}
		};
		grid.setAdapter(albumAdapter);
		addView(grid, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 2));
	}

	public void setData(BaseActivity activity, List pictures) {
		this.activity = activity;
		// Pictures are appended, so a second call adds them again, unchecked.
		for (Object picture : pictures) {
			albumData.paths.add(picture);
			albumData.checked.add(false);
		}
		albumAdapter.notifyDataSetChanged();
		// Replaces any listener the activity already held, so only this view gets the activity's
		// results afterwards.
		activity.activityResultListener = new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// The camera picture goes into the strip only; it gets no grid entry and no
				// checked flag.
				if (requestCode == 50001 && resultCode == BaseActivity.RESULT_OK)
					add(new AlbumItem(1, cameraImagePath));
			}
		};
	}

	/** A tap on a grid picture picks it, or unpicks it. */
	private void check(int position) {
		// Same string form as the grid label and as the path given to add, so strip items match by
		// equals.
		String path = "" + albumData.paths.get(position);
		if (albumData.checked.get(position)) {
			albumData.checked.set(position, false);
			// Removes every strip item with this path. i-- steps back so the item that slid into
			// slot i is checked too; for ["a","a",entry], both "a" items go.
			for (int i = 0; i < selectedItems.size(); i++)
				if (path.equals(selectedItems.get(i).path))
					selectedItems.remove(i--);
			update();
		} else if (selectedItems.size() < 10) {
			albumData.checked.set(position, true);
			add(new AlbumItem(1, path));
		} else
			tipView.startAnimation(tipAnimation);
		// Redraws the grid so every box shows its stored flag, including a refused box, which is
		// shown unchecked again after the click.
		albumAdapter.notifyDataSetChanged();
	}

	private void add(AlbumItem item) {
		// Inserting at size() - 1 keeps the camera entry last.
		selectedItems.add(selectedItems.size() - 1, item);
		update();
	}

	private void update() {
		// For example, three picks plus the entry give size 4, shown as "3/9".
		selectedCount = selectedItems.size() - 1;
		countText.setText(selectedCount + "/9");
		selectedAdapter.notifyDataSetChanged();
	}

	public static BaseActivity getActivity(WeShopAlbumView view) {
		return view.activity;
	}

	public static List<AlbumItem> getSelectedItems(WeShopAlbumView view) {
		return view.selectedItems;
	}

	public static AlbumData getAlbumData(WeShopAlbumView view) {
		return view.albumData;
	}

	public static BaseAdapter getAlbumAdapter(WeShopAlbumView view) {
		return view.albumAdapter;
	}

	public static BaseAdapter getSelectedAdapter(WeShopAlbumView view) {
		return view.selectedAdapter;
	}

	public static void setSelectedCount(WeShopAlbumView view, int count) {
		view.selectedCount = count;
	}

	public static TextView getCountText(WeShopAlbumView view) {
		return view.countText;
	}

	public static String getCameraImagePath(WeShopAlbumView view) {
		return view.cameraImagePath;
	}

	public static void setCameraImagePath(WeShopAlbumView view, String path) {
		view.cameraImagePath = path;
	}

	public static Animation getTipAnimation(WeShopAlbumView view) {
		return view.tipAnimation;
	}

	public static View getTipView(WeShopAlbumView view) {
		return view.tipView;
	}
}
