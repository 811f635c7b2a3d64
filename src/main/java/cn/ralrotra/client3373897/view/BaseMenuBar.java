/*
 * Builds a dark bar holding a grid of menu items, hidden until show() fades it in. The items and
 * title go to MenuListAdapter, which draws the cells. The refresh callback and image loader are
 * kept for other classes, which reach them through the static getters. The show and hide
 * animations each get a listener holding the bar, and setVisible and setAnimating let such code
 * record the bar's state in its fields.
 */
package cn.ralrotra.client3373897.view;

import java.util.ArrayList;

import android.app.Activity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.GridView;
import android.widget.LinearLayout;
import unnamed.ActionCallback;
import unnamed.ImageLoader;
import unnamed.MenuBarClickListener;
import unnamed.MenuBarHideAnimationListener;
import unnamed.MenuBarShowAnimationListener;
import unnamed.MenuListAdapter;

/**
 * The menu bar under a screen: its actions in a row of icons (home, settings, refresh, feedback or
 * the server's own). A tap on the bar outside them hides it.
 */
public class BaseMenuBar extends LinearLayout {
	private boolean visible;
	private boolean animating;
	private final ActionCallback refreshTask;
	private final ImageLoader imageLoader;

	public BaseMenuBar(Activity activity, ArrayList items, String title, ActionCallback refreshTask) {
		super(activity);
		this.refreshTask = refreshTask;
		imageLoader = new ImageLoader(activity);
		setPadding(0, 8, 0, 8);
		setBackgroundColor(0xFF333333);
		setOnClickListener(new MenuBarClickListener(this));
		GridView grid = new GridView(activity);
		// Columns follow the item count, at least one and at most five: 3 items give 3 columns, 8
		// give 5, and none gives 1, so the grid always has a valid column count.
		grid.setNumColumns(Math.max(1, Math.min(items.size(), 5)));
		grid.setAdapter(new MenuListAdapter(this, activity, items, title));
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The bar starts hidden; only show() makes it visible.
		setVisibility(GONE);
	}

	public void show() {
		setVisibility(VISIBLE);
		// Fades from transparent to opaque over 200 ms. The view is made visible just before, so
		// the fade can be seen.
		Animation animation = new AlphaAnimation(0, 1);
		animation.setDuration(200);
		animation.setAnimationListener(new MenuBarShowAnimationListener(this));
		startAnimation(animation);
	}

	public void hide() {
		setVisibility(GONE);
		Animation animation = new AlphaAnimation(1, 0);
		animation.setDuration(200);
		animation.setAnimationListener(new MenuBarHideAnimationListener(this));
		startAnimation(animation);
	}

	public static void setVisible(BaseMenuBar bar, boolean visible) {
		bar.visible = visible;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	public static ActionCallback getRefreshTask(BaseMenuBar bar) {
		return bar.refreshTask;
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}
}
