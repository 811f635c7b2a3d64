/*
 * Runs a shop search when the keyboard's search, next, go or done action fires. It hides the
 * keyboard and restores the idle look of an empty box. It then stores the text as the keyword and,
 * for a non-empty keyword, restarts loading from page 1.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopAroundView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener{

	public SearchEditorActionListener(WeShopAroundView view) {
		this.aroundView = view;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if ((actionId == EditorInfo.IME_ACTION_SEARCH)
				|| (actionId == EditorInfo.IME_ACTION_NEXT)
				|| (actionId == EditorInfo.IME_ACTION_GO)
				|| (actionId == EditorInfo.IME_ACTION_DONE)) {
			// The keyboard is hidden and the idle look restored only while the input method is
			// active.
			if (this.aroundView.inputMethodManager.isActive()) {
				this.aroundView.inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
				if (WeShopAroundView.getSearchInput(this.aroundView).getText().toString().equals("")) {
					WeShopAroundView.getSearchInput(this.aroundView).setHint(R.string.body_Around_search_feedback_hint);
					WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.VISIBLE);
				}
				WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(false);
			}

			WeShopAroundView.setKeyword(this.aroundView, WeShopAroundView.getSearchInput(this.aroundView).getText().toString());
			// An empty keyword starts no load here, because SearchTextWatcher already reloads when
			// the box is emptied.
			if (!WeShopAroundView.getKeyword(this.aroundView).equals("")) {
				WeShopAroundView.setPageIndex(this.aroundView, 1);
				WeShopAroundView.getShops(this.aroundView).clear();
				new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
				return true;
			}
			// The action counts as consumed even for an empty keyword, so the keyboard does no
			// default handling of it.
			return true;
		}
		return false;
	}
	
	private WeShopAroundView aroundView;

}
