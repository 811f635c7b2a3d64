/*
 * Lists a shop's items in rows of two. bind stores the activity, the screen width and the result,
 * sets the title when the shop has a name, and posts ShopHomeListRunnable. loadData groups the
 * items into ShopPair objects and gives them to a ShopHomeAdapter. The adapter reads the screen
 * width through getScreenWidth.
 */
package cn.ralrotra.client3373897.view;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3373897.BaseActivity;
import unnamed.ActionItem;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeListRunnable;
import unnamed.ShopHomeResult;
import unnamed.ShopItem;
import unnamed.ShopPair;

/**
 * 店铺首页: the shop's products, two a row.
 */
public class WeShopShopHomeView extends LinearLayout {
	private int screenWidth;
	private ListView listView;
	private BaseActivity activity;
	private ShopHomeResult result;
	/**
	 * Created with the constructing thread's looper, so posted work runs on that thread.
	 */
	private final Handler handler = new Handler();

	public WeShopShopHomeView(Context context) {
		super(context);
		listView = new ListView(context);
		addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void bind(BaseActivity activity, ActionItem item, ShopHomeResult result) {
		screenWidth = activity.screenWidth;
		this.activity = activity;
		this.result = result;
		// An empty name leaves the activity's title as it was.
		if (result.name.length() > 0)
			activity.setTitleText(result.name);
		// Posted, not run inline, so the work happens after bind has returned, on the handler's
		// thread.
		handler.post(new ShopHomeListRunnable(this));
	}

	private void loadData() {
		ArrayList pairs = new ArrayList();
		// Steps two at a time, and each pair takes item i and item i+1.
		for (int i = 0; i < result.items.size(); i += 2) {
			ShopPair pair = new ShopPair(this);
			pair.first = (ShopItem) result.items.get(i);
			// With an odd count the last pair has no second item: five items give pairs (0,1),
			// (2,3) and (4,null).
			pair.second = i + 1 < result.items.size() ? (ShopItem) result.items.get(i + 1) : null;
			pairs.add(pair);
		}
		listView.setAdapter(new ShopHomeAdapter(this, activity, pairs));
	}

	public static void loadData(WeShopShopHomeView view) {
		view.loadData();
	}

	public static int getScreenWidth(WeShopShopHomeView v) {
		return v.screenWidth;
	}
}
