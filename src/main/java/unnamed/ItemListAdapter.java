/*
 * List adapter for the image viewer's action items, each an ActionItem looked up by position.
 * getView reuses a row only when its tag is an ItemViewHolder; otherwise it inflates item_row and
 * keeps the icon and title views in a new holder. Rows are filled according to action type and get
 * a click listener that holds this adapter, through which the listener reaches the activity and
 * the context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3373897.ImageViewerActivity;
import cn.ralrotra.client3373897.R;

import java.util.ArrayList;

/**
 * image view的item列表
 */
public final class ItemListAdapter extends BaseAdapter {
    
    final ImageViewerActivity activity;
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;
    
    /**
     * 构造函数
     * @param activity ImageViewerActivity
     * @param context Context
     * @param items List data
     */
    public ItemListAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is simply the position, so the same item gets a different id if earlier items are
        // added or removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row;
        ItemViewHolder holder;
        
        // The tag check covers recycled views that carry a tag of another type, which would
        // otherwise fail the ItemViewHolder cast below.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ItemViewHolder)) {
            row = inflater.inflate(R.layout.item_row, null);
            holder = new ItemViewHolder(this);
            holder.icon = (ImageView) row.findViewById(R.id.item_icon);
            holder.title = (TextView) row.findViewById(R.id.item_title);
            
            row.setTag(holder);
        } else {
            row = convertView;
            holder = (ItemViewHolder) convertView.getTag();
        }
        
        ActionItem item = (ActionItem) items.get(position);
        
        // Only types 100 and 105 are filled in. For any other type the row is returned with
        // whatever icon, title and click listener it already had, or with none if it is a new row.
        switch (item.actionType) {
        case 100:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.system_corner));
            holder.title.setText(activity.getResources().getString(R.string.backhome));
            
            row.setOnClickListener(new MainLaunchListener(this));
            
            break;
        case 105:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.refresh));
            holder.title.setText(activity.getResources().getString(R.string.refresh));
            
            row.setOnClickListener(new ItemRetryListener(this));
            
            break;
        }
        
        return row;
    }
}
