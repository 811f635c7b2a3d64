/*
 * Lists an action's entries one page per shake. The ShakeDetector runs the callback, which picks
 * the next page and fetches it on a new thread. On the UI thread the callback's result replaces
 * the list and stores the page count from the answer. onDetachedFromWindow stops shake handling
 * through ShakeViewHelper.
 */
package cn.ralrotra.client3373897.view;

import java.util.ArrayList;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.FolderAdapter;
import unnamed.GalleryData;
import unnamed.ShakeDetector;
import unnamed.ShakeViewHelper;

/**
 * Shake the phone: the action's list is fetched and shown, a page further at each shake, after the
 * last page again from the first.
 */
public class CShakeView extends LinearLayout {
	private ShakeDetector shakeDetector;
	private ArrayList entries = new ArrayList();
	/**
	 * Stays 0 until the first shake, which moves it to 1.
	 */
	private int page;
	/** The list's pages, as its last answer tells; after the last one a shake starts again at 1. */
	private int pageCount = 1;

	public CShakeView(final BaseActivity activity, final ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		TextView prompt = new TextView(activity);
		prompt.setText(R.string.shake_prompt);
		addView(prompt);
		ListView listView = new ListView(activity);
		final FolderAdapter adapter = new FolderAdapter(null, activity, LayoutInflater.from(activity), entries);
		listView.setAdapter(adapter);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		shakeDetector = new ShakeDetector(activity, new Runnable() {
			@Override
			public void run() {
				// Moves to the next page until pageCount is reached, then back to 1: with 3 pages,
				// shakes fetch 1, 2, 3, 1. Before any answer pageCount is 1, so shakes fetch page
				// 1.
				page = page < pageCount ? page + 1 : 1;
				new Thread() {
					@Override
					public void run() {
						try {
							final GalleryData data = ApiClient.loadList(activity, item, "", page, 0, "");
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (!data.status.success)
										ActionLauncher.showError(activity, data.status.message, data.status);
									// The count from this answer decides which page the next shake
									// fetches.
									pageCount = data.paging.count;
									// The shown entries are replaced by this page, not added to.
									entries.clear();
									entries.addAll(data.entries);
									adapter.notifyDataSetChanged();
								}
							});
						} catch (final Exception e) {
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									ActionLauncher.showError(activity, String.valueOf(e.getMessage()), null);
								}
							});
						}
					}
				}.start();
			}
		});
	}

	/** Shaking stops with the screen. */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		new ShakeViewHelper(this).stopShake();
	}

	public static ShakeDetector getShakeDetector(CShakeView view) {
		return view.shakeDetector;
	}
}
