/*
 * render parses page.modules as a JSON array and adds one child per module in order through
 * addModule, which picks the cell by the module's type; an unknown type adds nothing. Taps take
 * three routes: image cells come to onClick with a NewsItem tag, twoline lists and galleries come
 * to onItemClick, and a gallery selection moves that gallery's page indicator. The static getters
 * hand the width, colours, flag lists, image loader and placeholder to the cells and adapters,
 * which are all built with this layout. A parse error stops rendering at the failing module, and
 * the modules added before it stay on screen.
 */
package cn.ralrotra.client3373897.component;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import cn.ralrotra.client3373897.BaseActivity;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.FrameImageCell;
import unnamed.GalleryLayout;
import unnamed.ImageGridAdapter;
import unnamed.ImageLoader;
import unnamed.InputCell;
import unnamed.TwoLineListAdapter;
import unnamed.ListViewCell;
import unnamed.TwoLineListCell;
import unnamed.ModuleConfig;
import unnamed.ModulePage;
import unnamed.NewsItem;
import unnamed.RatioViewCell;
import unnamed.RollerCell;
import unnamed.TextCell;
import unnamed.TextCellPlain;
import unnamed.TextListAdapter;

/**
 * Draws a native module page: one cell per module, picked by the module's type. A tap on an entry
 * opens its action.
 */
public class ModulePageLayout extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
	/** The page's colours: row backgrounds by parity, and dividers. */
	public static class ColorScheme {
		/**
		 * ARGB colours; FrameTextView uses secondaryEven for the selected look and primaryEven for
		 * the normal one.
		 */
		public int primaryEven = 0xFFFFFFFF;
		public int primaryOdd = 0xFFF2F2F2;
		public int secondaryEven = 0xFFFFF8E8;
		public int secondaryOdd = 0xFFF5EBD5;
		public int dividerDefault = 0xFFDDDDDD;
		public int dividerAlt = 0xFF99BBDD;
	}

	private BaseActivity activity;
	/**
	 * Taken from the activity's screen width on each render and zero before the first render.
	 */
	private int contentWidth;
	private final ColorScheme colorScheme = new ColorScheme();
	/**
	 * Read by the cells through the getters; render clears both lists so nothing carries over from
	 * an earlier page.
	 */
	private final ArrayList<Boolean> selectedFlags = new ArrayList<Boolean>();
	private final ArrayList<Boolean> visibleFlags = new ArrayList<Boolean>();

	public ModulePageLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void render(ModulePage page, BaseActivity activity) {
		this.activity = activity;
		contentWidth = activity.screenWidth;
		// Clearing first makes render repeatable on the same layout.
		removeAllViews();
		selectedFlags.clear();
		visibleFlags.clear();
		try {
			// page.modules holds the page as JSON array text.
			JSONArray modules = new JSONArray(page.modules);
			for (int i = 0; i < modules.length(); i++)
				addModule(modules.getJSONObject(i));
		} catch (Exception e) {
			ApiClient.logError("ModulePageLayout", "render", e);
		}
	}

	private void addModule(JSONObject module) {
		Context context = getContext();
		ModuleConfig config = new ModuleConfig(module);
		// Parsed for every module, but only the list, twoline and gallery cells use it.
		ArrayList<NewsItem> items = NewsItem.list(module.optJSONArray("items"));
		String type = module.optString("type");
		if (type.equals("text")) {
			TextCell cell = new TextCell(this, context, config, module.optBoolean("selected"));
			cell.textView.setText(Html.fromHtml(module.optString("text")));
			addView(cell);
		} else if (type.equals("title")) {
			TextCellPlain cell = new TextCellPlain(this, context);
			cell.textView.setText(module.optString("text"));
			addView(cell);
		} else if (type.equals("image")) {
			FrameImageCell cell = new FrameImageCell(this, context);
			NewsItem item = new NewsItem(module);
			// The image is 5/8 of the width high, e.g. 1080 by 675, and the same size is asked for
			// in the URL; the height is set before loading so the cell is sized in time.
			cell.image.getLayoutParams().height = contentWidth * 5 / 8;
			activity.imageLoader.loadImage(context, ApiClient.getImageUrl(context, item.imageUrl, contentWidth, contentWidth * 5 / 8),
					cell.image, activity.placeholder, contentWidth, contentWidth * 5 / 8, null, 0);
			// The tag carries the item so that onClick can find its action.
			cell.image.setTag(item);
			cell.image.setOnClickListener(this);
			addView(cell);
		} else if (type.equals("list")) {
			ListViewCell cell = new ListViewCell(this, context);
			cell.list.setAdapter(new TextListAdapter(this, context, items, config));
			addView(cell);
		} else if (type.equals("twoline")) {
			TwoLineListCell cell = new TwoLineListCell(this, context);
			cell.list.setAdapter(new TwoLineListAdapter(this, context, items, config));
			cell.list.setOnItemClickListener(this);
			addView(cell);
		} else if (type.equals("gallery")) {
			GalleryLayout cell = new GalleryLayout(this, context);
			cell.gallery.setAdapter(new ImageGridAdapter(this, context, items, 2, config));
			cell.gallery.setOnItemClickListener(this);
			cell.gallery.setOnItemSelectedListener(this);
			// The gallery's tag is its cell, so that onItemSelected can get back to the page
			// indicator.
			cell.gallery.setTag(cell);
			// One indicator page per item, starting on page 0.
			cell.pointView.pageCount = items.size();
			cell.selectPage(0);
			addView(cell);
		} else if (type.equals("roller")) {
			RollerCell cell = new RollerCell(this, context);
			cell.roller.setText(module.optString("text"));
			addView(cell);
		} else if (type.equals("input")) {
			InputCell cell = new InputCell(this, context);
			cell.label.setText(module.optString("text"));
			addView(cell);
		} else if (type.equals("layout"))
			addView(new RatioViewCell(this, context, module.optString("layout")));
	}

	@Override
	public void onClick(View v) {
		// Only image cells register this listener, so the tag is always a NewsItem.
		ActionLauncher.launch(activity, ((NewsItem) v.getTag()).action, null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapters must hold NewsItem entries, because the cast depends on it.
		ActionLauncher.launch(activity, ((NewsItem) parent.getItemAtPosition(position)).action, null);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		((GalleryLayout) parent.getTag()).selectPage(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	public static int getContentWidth(ModulePageLayout layout) {
		return layout.contentWidth;
	}

	public static ColorScheme getColorScheme(ModulePageLayout layout) {
		return layout.colorScheme;
	}

	public static List<Boolean> getSelectedFlags(ModulePageLayout layout) {
		return layout.selectedFlags;
	}

	public static List<Boolean> getVisibleFlags(ModulePageLayout layout) {
		return layout.visibleFlags;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.activity.imageLoader;
	}

	public static Bitmap getPlaceholder(ModulePageLayout layout) {
		return layout.activity.placeholder;
	}

	/** The rows' text colour: dark on the painted rows of styles above 7, grey on the others. */
	public static int resolveTextColor(ModulePageLayout layout, View row, int rowStyle) {
		// Only rowStyle decides: style 8 gives black, style 7 gives dark grey.
		return rowStyle > 7 ? Color.BLACK : Color.DKGRAY;
	}
}
