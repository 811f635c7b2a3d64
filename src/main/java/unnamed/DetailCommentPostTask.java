package unnamed;

import cn.ralrotra.client3373897.view.WeShopDetailPageView;

/**
 * Sends the comment typed on the detail page, on a worker thread: a reply while the "@name:"
 * prefix is still in the text. Success puts it on top of the list, failure shows the message.
 */
public final class DetailCommentPostTask implements Runnable {
	/** The page the comment is sent from. */
	static final class Parent {
		final WeShopDetailPageView view;

		Parent(WeShopDetailPageView view) {
			this.view = view;
		}
	}

	final Parent parent;

	public DetailCommentPostTask(WeShopDetailPageView view) {
		this.parent = new Parent(view);
	}

	@Override
	public final void run() {
		try {
			WeShopDetailPageView view = this.parent.view;
			String text = WeShopDetailPageView.getCommentInput(view).getText().toString();
			if (WeShopDetailPageView.getReplyPrefix(view) == null || text.indexOf(WeShopDetailPageView.getReplyPrefix(view)) == -1) {
				WeShopDetailPageView.setReplyCommentId(view, 0L);
				WeShopDetailPageView.setReplyUserId(view, 0L);
			}
			DetailRecord record = ApiClient.postComment(WeShopDetailPageView.getActivity(view), Long.parseLong(WeShopDetailPageView.getDetail(view).shop.meta.key), text,
					WeShopDetailPageView.getReplyCommentId(view), WeShopDetailPageView.getReplyUserId(view), WeShopDetailPageView.getDetail(view).shop.shopId, "", "");
			if (record.status.success)
				WeShopDetailPageView.getUiHandler(view).post(new CommentInsertTask(this, record));
			else
				WeShopDetailPageView.getUiHandler(view).post(new DetailUpdateTask(this, record));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
