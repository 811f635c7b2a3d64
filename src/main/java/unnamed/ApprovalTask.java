/*
 * Sends one approval request for a comment and hands the outcome to the comment list's UI handler.
 * The URL is built from the server base, the page extension, the comment id and the common
 * parameters. The response's StatusInfo then decides between ApprovalSuccessTask and
 * ApprovalFailTask. Any exception posts ApprovalErrorTask instead, so each outcome ends by closing
 * the progress dialog that the click opened.
 */
package unnamed;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.view.WeShopCommentListView;

final class ApprovalTask implements Runnable {

    final ReportClickListener owner;

    ApprovalTask(ReportClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {

            BaseActivity activity = owner.adapter.activity;
            // Holds the comment id that is sent as the commentId query parameter.
            long type = owner.comment.commentId;
            // The resulting shape is the base URL, then "/weshop/item/WsCommentApproval." plus the
            // extension, then "?commentId=42" for id 42, then the common parameters.
            String url = (new StringBuilder()).append(ServerUrls.getServerUrl(activity, ""))
                    .append("/weshop/item/WsCommentApproval.").append(ServerUrls.pageExtension)
                    .append("?commentId=").append(type)
                    .append(ServerUrls.getCommonParams(activity)).toString();
            HttpResponse httpResponse = HttpClient.request(activity, url, 0, true,
                    false);
            ActionMenuData result = new ActionMenuData(
                    httpResponse.getObject("StatusInfo"));

            if (result.success) {
                WeShopCommentListView.getUiHandler(owner.adapter.view).post(new ApprovalSuccessTask(this, result));
            } else {
                WeShopCommentListView.getUiHandler(owner.adapter.view).post(new ApprovalFailTask(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();

            WeShopCommentListView.getUiHandler(owner.adapter.view).post(new ApprovalErrorTask(this));
        }
    }
}
