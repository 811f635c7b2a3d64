package cn.ralrotra.client3373897.component;

import android.content.Context;
import android.widget.ListView;
import unnamed.ListFooterView;
import unnamed.ListViewFooterClickListener;
import unnamed.LoadMoreListener;

/**
 * A paged list whose footer row shows "More" and, when tapped, loads the next page.
 */
public class XListView extends ListView {
	private ListFooterView footerView;
	private LoadMoreListener loadMoreListener;

	public XListView(Context context) {
		super(context);
		footerView = new ListFooterView(this, context);
		footerView.setState(3);
		footerView.setOnClickListener(new ListViewFooterClickListener(this));
		addFooterView(footerView);
	}

	public void setLoadMoreListener(LoadMoreListener listener) {
		loadMoreListener = listener;
	}

	/** The footer is the list's last row, so a tap on it reports the list's end as shown. */
	public void startLoadMore() {
		if (loadMoreListener != null)
			loadMoreListener.onLoadMore(getFirstVisiblePosition(), getCount() - getFirstVisiblePosition(), getCount());
	}

	public static ListFooterView getFooterView(XListView view) {
		return view.footerView;
	}
}
