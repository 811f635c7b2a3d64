/*
 * Feeds a list view with CommentItem rows for the detail page. getView inflates a row only once,
 * caches its child views in a DetailItemHolder kept as the row's tag, and on each call rebinds
 * every field, hiding the empty ones. Each bind attaches new delete, reply and avatar listeners
 * that carry the item and its position. The reply and delete paths read and change the shared
 * items list, so its order must match the positions handed out here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3373897.component.LayoutImageView;
import cn.ralrotra.client3373897.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class DetailCommentAdapter extends BaseAdapter {
	/**
	 * The listeners and delete runnables read this field to reach the page's activity, handler and
	 * views.
	 */
	final WeShopDetailPageView detailView;
	/**
	 * Shared with the listeners: reply reads entries by position, and the fade-out removes the
	 * deleted item, which shifts every later position.
	 */
	ArrayList items;
	
	private LayoutInflater inflater;
	private int imageSize;
	
	public DetailCommentAdapter(WeShopDetailPageView view, ArrayList data) {
		this.detailView = view;
		this.items = data;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));
		// The avatar size in pixels is 40dp converted for the screen density. The same value sets
		// both the requested image size and the displayed size.
		this.imageSize = DisplayUtil.dip2px(WeShopDetailPageView.getActivity(view), 40.0f);
	}
	
	@Override
	public final int getCount() {
		return this.items.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CommentItem item = (CommentItem) this.items.get(position);
		View view = convertView;
		
		if (item != null) {
			DetailItemHolder holder;
			
			// Only a fresh row is inflated and has its views looked up. A recycled row reuses the
			// holder saved in its tag.
			if (convertView == null) {
				view = this.inflater.inflate(R.layout.detail_comment_item, null);
				holder = new DetailItemHolder(this);
				
				holder.avatarImage = (ImageView) view.findViewById(R.id.wsdetails_comment_item_image);
				holder.nameText = (TextView) view.findViewById(R.id.wsdetails_comment_item_name);
				holder.levelImage = (ImageView) view.findViewById(R.id.wsdetails_comment_item_level);
				holder.contentText = (TextView) view.findViewById(R.id.wsdetails_comment_item_itemtext);
				holder.timeText = (TextView) view.findViewById(R.id.wsdetails_comment_item_itemtime);
				holder.replyImage = (ImageView) view.findViewById(R.id.wsdetails_comment_item_itemreply);
				holder.deleteText = (TextView) view.findViewById(R.id.wsdetails_comment_item_iteminfo);
				holder.mediaView = (LayoutImageView) view.findViewById(R.id.wsdetails_comment_item_itemmultimedia);
				
				view.setTag(holder);
			} else {
				holder = (DetailItemHolder) view.getTag();
			}
			
			// A null or empty media list hides the media strip, so a recycled row does not keep
			// showing its previous item's images.
			if (item.mediaList == null || item.mediaList.size() <= 0) {
				holder.mediaView.setVisibility(View.GONE);
			} else {
				holder.mediaView.setVisibility(View.VISIBLE);
				holder.mediaView.setImageResource(WeShopDetailPageView.getActivity(this.detailView), item.mediaList);
			}
			
			// Each field below is hidden when it is empty, so nothing stale from the row's
			// previous item stays visible.
			if (!item.avatarUrl.equals("")) {
				holder.avatarImage.setVisibility(View.VISIBLE);
				WeShopDetailPageView.getActivity(this.detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.detailView), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.detailView), item.avatarUrl, this.imageSize, this.imageSize), holder.avatarImage, WeShopDetailPageView.getActivity(this.detailView).defaultImage, this.imageSize, this.imageSize, null, 0);
			} else {
				holder.avatarImage.setVisibility(View.GONE);
			}
			
			if (!item.userName.equals("")) {
				holder.nameText.setVisibility(View.VISIBLE);
				holder.nameText.setText(item.userName);
			} else {
				holder.nameText.setVisibility(View.GONE);
			}
			
			// Level 0 hides the badge, level 1 shows one drawable, and any other level shows a
			// second drawable.
			if (item.level != 0) {
				holder.levelImage.setVisibility(View.VISIBLE);
				
				if (item.level == 1) {
					holder.levelImage.setImageResource(R.drawable.level_one);
				} else {
					holder.levelImage.setImageResource(R.drawable.level_other);
				}
			} else {
				holder.levelImage.setVisibility(View.GONE);
			}
			
			if (!item.content.equals("")) {
				holder.contentText.setVisibility(View.VISIBLE);
				holder.contentText.setText(item.content);
			} else {
				holder.contentText.setVisibility(View.GONE);
			}
			
			if (!item.time.equals("")) {
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(item.time);
			} else {
				holder.timeText.setVisibility(View.GONE);
			}
			
			if (item.deletable) {
				holder.deleteText.setVisibility(View.VISIBLE);
			} else {
				holder.deleteText.setVisibility(View.GONE);
			}
			
			// The listeners are replaced on every bind, so a recycled row acts on its current item
			// and position.
			holder.deleteText.setOnClickListener(new DetailCommentDeleteClickListener(this, item, position));
			holder.replyImage.setOnClickListener(new DetailReplyClickListener(this, item, position));
			holder.avatarImage.setOnClickListener(new UserProfileClickListener(this, item));
		}
		
		return view;
	}
}
