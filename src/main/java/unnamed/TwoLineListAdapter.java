/*
 * Binds NewsItem objects into list_two_line rows, each with an icon, a title and a subtitle. The
 * constructor converts iconSizeLevel to a pixel size once. getView inflates a row only when no
 * tagged view can be reused. On every bind it loads the icon at that size and shows the title and
 * subtitle in the configured primary and secondary colours, hiding each one when it is null or
 * empty.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3373897.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * 两行列表适配器：每项显示图标、标题和副标题。
 * 图标大小由模块配置的图标尺寸级别决定。
 */
public final class TwoLineListAdapter extends BaseAdapter {
	private ModulePageLayout layout;                    // 主布局
	private ArrayList items;                            // 列表数据
	private LayoutInflater inflater;                    // 布局加载器
	private ModuleConfig config;                        // 模块配置
	/**
	 * Pixel size derived from iconSizeLevel. It is used for the requested image URL and the loader
	 * call.
	 */
	private int iconSize;                               // 图标大小
	private Context context;                            // 应用上下文

	/**
	 * 构造函数
	 *
	 * @param layout ModulePageLayout 主布局
	 * @param context 应用上下文
	 * @param items 列表数据
	 * @param config ModuleConfig 模块配置对象
	 */
	public TwoLineListAdapter(ModulePageLayout layout, Context context, ArrayList items, ModuleConfig config) {
	  this.layout = layout;
	  this.context = context;
    this.items = items;
    this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	  this.config = config;
    // Level 1 gives 32 dp, level 2 gives 64 dp, and level 3 or any other value gives 96 dp, each
    // converted to pixels by DisplayUtil.dip2px.
    switch (config.iconSizeLevel) {
	  	case 1:
	  		this.iconSize = DisplayUtil.dip2px(this.context, 32.0F);
	  		break;
	  	case 2:
	  		this.iconSize = DisplayUtil.dip2px(this.context, 64.0F);
	  		break;
	  		
	    case 3:
		  default:
	  		this.iconSize = DisplayUtil.dip2px(this.context, 96.0F);
	  		break;
	  }
	}

	public final int getCount() {
	  return items.size();
	}

	public final Object getItem(int position) {
	  return items.get(position);
	}

	public final long getItemId(int position) {
	  return position;
	}
  
	public final View getView(int position, View convertView, ViewGroup parent) {
    NewsItem item = (NewsItem) items.get(position);
	  ListViewHolder holder = null;
	  // A convert view without a tag is discarded and a new row is inflated. Only views that carry
	  // a ListViewHolder are reused.
	  if (convertView == null || convertView.getTag() == null) {
  		holder = new ListViewHolder(this);
  		convertView = inflater.inflate(R.layout.list_two_line, null);
  		holder.title = (TextView) convertView.findViewById(R.id.textView1);
  		holder.subtitle = (TextView) convertView.findViewById(R.id.textView2);
  		holder.image = (ImageView) convertView.findViewById(R.id.iview);
  		convertView.setTag(holder);
	  } else
	  	holder = (ListViewHolder) convertView.getTag();
		
	  // item.imageUrl must be non-null. The image view keeps its inflated layout size, and 0 is
	  // passed as the loader's height argument.
	  if (!item.imageUrl.equals("")) {
  		holder.image.setVisibility(View.VISIBLE);
  		ModulePageLayout.getImageLoader(layout).loadImage(context, ApiClient.getImageUrl(context, item.imageUrl, iconSize, iconSize), holder.image, 
  																		ModulePageLayout.getPlaceholder(layout), iconSize, 0, null, 0);
	  } else
	  	holder.image.setVisibility(View.GONE);
	  // Visibility is set on both branches, so a recycled row whose title was hidden shows it
	  // again.
	  if (item.title == null || item.title.equals("")) {
  		holder.title.setVisibility(View.GONE);
	  } else {
  		holder.title.setVisibility(View.VISIBLE);
  		holder.title.setText(item.title);
  		// The colour is reapplied on every bind rather than only at inflation.
  		holder.title.setTextColor(config.primaryTextColor);
	  }
	  // A null or empty subtitle hides the second line, leaving the title alone in the row.
	  if (item.subtitle == null || item.subtitle.equals("")) {
  		holder.subtitle.setVisibility(View.GONE);
	  } else {
  		holder.subtitle.setVisibility(View.VISIBLE);
  		holder.subtitle.setText(item.subtitle);
  		holder.subtitle.setTextColor(config.secondaryTextColor);
	  }
	  return convertView;
	}
}
