/*
 * Binds comment records to the rows of the comment list screen. A row is inflated once, and its
 * child views are cached in a CommentViewTag that is stored as the row's tag, so a recycled row
 * skips the lookups. The list action's type decides whether a row shows the approval area with its
 * count or the reply button. Each bind attaches new delete, reply, approval and avatar listeners
 * that carry the current comment, so a reused row never acts on a comment it showed earlier.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.component.LayoutImageView;
import cn.ralrotra.client3373897.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAdapter extends ArrayAdapterBase {

    /**
     * The owning list view. The listeners and tasks created from this adapter reach its dialog,
     * handler, comment input and list through it.
     */
    final WeShopCommentListView view;

    BaseActivity activity;

    private LayoutInflater inflater;

    /**
     * This is the same list object that the base class, the reply listener and the remove step
     * read and change.
     */
    ArrayList comments;

    /**
     * The avatar edge in pixels, converted from 40dp. It is used both as the requested image size
     * and as the load size.
     */
    private int avatarSize;

    public CommentAdapter(WeShopCommentListView view, BaseActivity activity,
            AdapterConfig config, ArrayList comments) {
        super(activity, config, comments);
        this.view = view;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.comments = comments;

        avatarSize = DisplayUtil.dip2px(activity, 40F);
    }

    @Override
    public final int getCount() {
        return comments.size();
    }

    @Override
    public final Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they shift when a comment above is removed.
        return position;
    }

    @Override
    public final View createItemView(int position, View convertView, ViewGroup parent) {
        CommentViewTag holder;
        CommentItem commentObj = (CommentItem) comments.get(position);
        // A null comment or a null avatar URL leaves the row unbound, and convertView is returned
        // as given, which may itself be null.
        if (commentObj == null || commentObj.avatarUrl == null)
            return convertView;
        // A view without a holder tag is treated as new and is inflated afresh.
        if (convertView != null && convertView.getTag() != null)
            holder = (CommentViewTag) convertView.getTag();
        else {
            convertView = inflater.inflate(R.layout.weshop_comment_list_item,
                    null);

            // The holder keeps the list view, and the listeners below read their shared state
            // through the adapter.
            holder = new CommentViewTag(view);
            holder.avatarView = ((ImageView) convertView
                    .findViewById(R.id.weshop_comment_user_avatar));
            holder.userNameView = ((TextView) convertView.findViewById(R.id.comment_user_id));
            holder.levelView = ((ImageView) convertView
                    .findViewById(R.id.weshop_comment_user_level));
            holder.timeView = ((TextView) convertView
                    .findViewById(R.id.comment_publish_time));
            holder.textView = ((TextView) convertView
                    .findViewById(R.id.comment_create_time));
            holder.replyView = ((ImageView) convertView
                    .findViewById(R.id.weshop_comment_reply));
            holder.deleteView = ((TextView) convertView
                    .findViewById(R.id.weshop_comment_delete));
            holder.imagesView = (LayoutImageView) convertView
                    .findViewById(R.id.comment_mutiImg);

            holder.approvalCountView = ((TextView) convertView
                    .findViewById(R.id.weshop_comment_approval_num));
            holder.approvalLayout = ((LinearLayout) convertView
                    .findViewById(R.id.weshop_comment_report));

            convertView.setTag(holder);
        }
        // Action type 222 puts the row in approval mode, showing the approval area and hiding
        // reply. Any other type shows reply and hides the approval area.
        if (WeShopCommentListView.getAction(view).actionType == 222) {
            holder.approvalLayout.setVisibility(View.VISIBLE);
            holder.replyView.setVisibility(View.GONE);
            // The text is the approval label, a space and the count, for example the label
            // followed by " 3".
            holder.approvalCountView.setText(activity.getResources().getString(
                    R.string.comment_approval)
                    + " "
                    + commentObj.approvalCount);
        } else {
            holder.replyView.setVisibility(View.VISIBLE);
            holder.approvalLayout.setVisibility(View.GONE);
        }
        // A null or empty media list hides the picture strip.
        if (commentObj.mediaList != null && commentObj.mediaList.size() > 0) {
            holder.imagesView.setVisibility(View.VISIBLE);
            holder.imagesView.setImageResource(activity,
                    commentObj.mediaList);
        } else {
            holder.imagesView.setVisibility(View.GONE);
        }
        // An empty avatar URL hides the avatar. Otherwise the URL is requested at avatarSize by
        // avatarSize through ApiClient.getImageUrl, and the activity's default image is passed to
        // the loader.
        if (!commentObj.avatarUrl.equals("")) {
            holder.avatarView.setVisibility(View.VISIBLE);
            activity.imageLoader.loadImage(
                    activity,
                    ApiClient.getImageUrl(activity, commentObj.avatarUrl,
                            avatarSize, avatarSize), holder.avatarView,
                    activity.defaultImage, avatarSize, avatarSize, null, 0);
        } else {
            holder.avatarView.setVisibility(View.GONE);
        }
        // userName, time and content are compared with "" directly, so each must be non-null. An
        // empty value hides its view.
        if (!commentObj.userName.equals("")) {
            holder.userNameView.setVisibility(View.VISIBLE);
            holder.userNameView.setText(commentObj.userName);
        } else {
            holder.userNameView.setVisibility(View.GONE);
        }
        // Level 0 hides the badge, level 1 shows the buyer badge, and any other value shows the
        // other buyer badge.
        if (commentObj.level != 0) {
            holder.levelView.setVisibility(View.VISIBLE);
            if (commentObj.level == 1) {
                holder.levelView.setImageResource(R.drawable.weshop_buyer);
            } else {
                holder.levelView.setImageResource(R.drawable.weshop_buyer_nullibity);
            }
        } else {
            holder.levelView.setVisibility(View.GONE);
        }
        if (!commentObj.time.equals("")) {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText(commentObj.time);
        } else {
            holder.timeView.setVisibility(View.GONE);
        }
        if (!commentObj.content.equals("")) {
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setText(commentObj.content);
        } else {
            holder.textView.setVisibility(View.GONE);
        }
        // Delete appears only for deletable comments. Its listener keeps the position so that the
        // later fade can find the on-screen row.
        if (commentObj.deletable) {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(new CommentDeleteClickListener(this,
                    commentObj, position));
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }
        // These listeners are set on every bind, even when their views are hidden, so they always
        // match the comment this row now shows.
        holder.replyView.setOnClickListener(new ReplyClickListener(this,
                commentObj, position));
        // The approval listener also keeps the holder, so that a success updates the count text of
        // this row.
        holder.approvalLayout.setOnClickListener(new ReportClickListener(this,
                commentObj, holder));
        holder.avatarView.setOnClickListener(new ShopUserClickListener(this,
                commentObj));
        return convertView;
    }
}
