package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopCommentListView;

final class ReportClickListener implements View.OnClickListener {

    final CommentAdapter adapter;
    final CommentItem comment;
    final CommentViewTag holder;

    ReportClickListener(CommentAdapter adapter,
            CommentItem comment, CommentViewTag holder) {
        this.adapter = adapter;
        this.comment = comment;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The dialog shows and the approval request starts on its own thread only after
        // DisplayUtil.checkLogin passes. The posted result tasks dismiss the dialog.
        if (DisplayUtil.checkLogin(adapter.activity)) {
            WeShopCommentListView.getProgressDialog(adapter.view).show();
            (new Thread(new ApprovalTask(this))).start();
        }
    }
}
