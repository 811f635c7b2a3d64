/*
 * ListView adapter for a detail page's comment list, where each element is a DetailItem. An item
 * with empty text renders as a comment row with avatar, name and rich text. A SectionItem with
 * text renders as a loading row that retries on tap. Comment rows reuse views through a ViewHolder
 * tag, while loading rows are inflated fresh and untagged, so they are never reused as comment
 * rows. The list is held by reference, so rows appended by the loaders after construction are
 * counted.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeiboDetailPageView;

import java.util.ArrayList;

public final class WeiboCommentAdapter extends BaseAdapter
{
    /**
     * Inflater taken from the activity's layout_inflater system service at construction.
     */
    private LayoutInflater inflater;
    BaseActivity activity;
    /**
     * Same list object the caller passed in, so adding to it also changes the DetailPage list it
     * came from.
     */
    ArrayList items;
    /**
     * Needed for bindItems and resource colours, and read by RetryClickListener to reach the
     * dialog and retry runnable.
     */
    final WeiboDetailPageView detailView;

    public WeiboCommentAdapter(WeiboDetailPageView detailView, BaseActivity activity, ArrayList items)
    {
    	super();
    	this.detailView = detailView;
        this.activity = activity;
        this.inflater = ((LayoutInflater)this.activity.getSystemService("layout_inflater"));
        this.items = items;
    }

    @Override
    public final int getCount()
    {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int postion)
    {
        // Every row reports id 0.
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        DetailItem item = (DetailItem)this.items.get(position);
        // A null element returns convertView as given, which may be null.
        if (item != null)
        {
            Object viewHolder;
            if (item.text.equals(""))
            {
                // Only a tagged comment row is reused. Loading rows carry no tag, so a recycled
                // one makes this inflate a new view.
                if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof ViewHolder))) {
                    viewHolder = (ViewHolder)convertView.getTag();
                }else{
                    viewHolder = new ViewHolder(this);
                    convertView = this.inflater.inflate(R.layout.common_item_info, null);
                    ((ViewHolder)viewHolder).avatar = ((ImageView)convertView.findViewById(R.id.imageLeft));
                    ((ViewHolder)viewHolder).title = ((TextView)convertView.findViewById(R.id.title));
                    ((ViewHolder)viewHolder).content = ((TextView)convertView.findViewById(R.id.content));
                    // Both row kinds share one layout, so the loading label is hidden in comment
                    // rows.
                    convertView.findViewById(R.id.loadingSection).setVisibility(View.GONE);
                    convertView.setTag(viewHolder);
                }
                // Each of avatar, title and content is set VISIBLE or GONE on both branches, so a
                // recycled row never keeps an earlier row's state.
                if (!item.header.avatarUrl.equals(""))
                {
                    ((ViewHolder)viewHolder).avatar.setVisibility(View.VISIBLE);
                    // Avatars are requested as a square image 32 dp on each side.
                    int imgWidth = DisplayUtil.dip2px(activity, 32.0F);
                    activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.header.avatarUrl, imgWidth, imgWidth),((ViewHolder)viewHolder).avatar,activity.placeholder, imgWidth, imgWidth,null,0);
                    ((ViewHolder)viewHolder).avatar.setOnClickListener(new HeaderClickListener(activity, item.header.action));
                }else{
                    ((ViewHolder)viewHolder).avatar.setVisibility(View.GONE);
                }
                if (!item.header.name.equals(""))
                {
                    ((ViewHolder)viewHolder).title.setVisibility(View.VISIBLE);
                    ((ViewHolder)viewHolder).title.setText(item.header.name);
                    ((ViewHolder)viewHolder).title.setOnClickListener(new HeaderClickListener(activity, item.header.action));
                }else{
                    ((ViewHolder)viewHolder).title.setVisibility(View.GONE);
                }
                if ((item.textParts != null) && (item.textParts.size() != 0))
                {
                    ((ViewHolder)viewHolder).content.setVisibility(View.VISIBLE);
                    WeiboDetailPageView.bindItems(detailView ,item.textParts, ((ViewHolder)viewHolder).content);
                }else{
                    ((ViewHolder)viewHolder).content.setVisibility(View.GONE);
                }
            }else{
            	// Non-empty text on an item that is not a SectionItem leaves convertView as
            	// passed.
            	if ((item instanceof SectionItem))
                {
                       // Loading rows are always inflated fresh, showing only the loadingSection
                       // label in the unselected tab colour.
                       convertView = this.inflater.inflate(R.layout.common_item_info, null);
                       TextView txtTitle = (TextView)convertView.findViewById(R.id.loadingSection);
                       txtTitle.setTextColor(detailView.getResources().getColor(R.color.tab_unselected_color));
                       txtTitle.setVisibility(View.VISIBLE);
                       convertView.findViewById(R.id.imageLeft).setVisibility(View.GONE);
                       convertView.findViewById(R.id.title).setVisibility(View.GONE);
                       convertView.findViewById(R.id.content).setVisibility(View.GONE);
                       txtTitle.setText(item.text);
                       // A tap anywhere on the row retries the load through RetryClickListener.
                       convertView.setOnClickListener(new RetryClickListener(this));
                }                       	
            }
        }

        return convertView;
    }

}
