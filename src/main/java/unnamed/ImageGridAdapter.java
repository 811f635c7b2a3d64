/*
 * Adapts a list of NewsItem objects to grid cells. The constructor fixes one item width from the
 * content width and column count, and one image height from the style's aspect ratio. getView
 * sizes each newly created cell to those values, picks an image URL for the item, and loads it at
 * that size through the page layout's image loader, falling back to the placeholder. It shows or
 * hides the caption by module type and hideText. getColumnWidth exposes the computed width.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3373897.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * 图片网格适配器。
 *
 * 按列数计算项宽度，按图片样式计算图片高度，
 * 加载每一项的图片，并按模块类型决定是否显示标题。
 */
public final class ImageGridAdapter extends BaseAdapter {
	// ========== 数据和状态字段 ==========
	private ArrayList items;                    // 列表数据
	private LayoutInflater inflater;            // 布局加载器
	private ModulePageLayout layout;            // 主页面布局

	// ========== 配置字段 ==========
	private ModuleConfig config;                // 模块配置
	/**
	 * Integer division of the content width by config.columns, so 720 over 3 columns gives 240. A
	 * column count of zero or less uses the full content width.
	 */
	private int columnWidth;                    // 项宽度
	private int imageHeight;                    // 图片高度

	// ========== 其他字段 ==========
	private int moduleType = 0;                 // 模块类型
	private Context context;                    // 应用上下文

	/**
	 * 构造函数
	 *
	 * @param layout ModulePageLayout 主布局
	 * @param context 应用上下文
	 * @param items 列表数据
	 * @param moduleType 模块类型
	 * @param config ModuleConfig 配置对象
	 */
	public ImageGridAdapter(ModulePageLayout layout, Context context, ArrayList items, int moduleType, ModuleConfig config) {
	  this.layout = layout;
	  this.items = items;
	  this.context = context;

	  inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	  this.config = config;

	  // 计算列宽（基于列数）
	  if(config.columns > 0)
	    columnWidth = (ModulePageLayout.getContentWidth(layout) / config.columns);
  	else
	    columnWidth = ModulePageLayout.getContentWidth(layout);

  	// 计算图片高度（基于图片样式）
  	switch (config.style) {
	    // Styles 0 and 5 share the golden ratio: a width of 240 gives 240 * 1000 / 1618 = 148
	    // after integer division.
	    case 0:         // 黄金比例
	    case 5:
	      imageHeight = columnWidth * 1000 / 1618;
	      break;
	    case 1:         // 方形
	      imageHeight = columnWidth;
	      break;
	    case 2:         // 4:3 比例
	      imageHeight = columnWidth * 3 / 4;
	      break;
	    case 3:         // 2:1 比例
	      imageHeight = columnWidth / 2;
	      break;
	    case 4:         // 16:9 比例
	      imageHeight = columnWidth * 9 / 16;
	      break;
	    case 6:         // 6:1 比例
	      imageHeight = columnWidth / 6;
	      break;
	    case 7:         // 3:1 比例
	      imageHeight = columnWidth / 3;
	      break;
    // Any unlisted style falls back to 4:3, the same as style 2.
    default:
      imageHeight = columnWidth * 3 / 4;
      break;
  	}

  	// Read in getView to decide caption handling.
  	this.moduleType = moduleType;
  }

  public final int getCount() {
    return items.size();
  }

  public final Object getItem(int index) {
    return items.get(index);
  }

  public final long getItemId(int index) {
    return index;
  }

  public final int getColumnWidth() {
    return columnWidth;
  }

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		final NewsItem item = (NewsItem) items.get(position);
		GridViewHolder holder = null;

		// Sizes and caption visibility are applied only when a cell is created. Recycled cells
		// keep them, which is consistent because columnWidth and imageHeight never change after
		// construction.
		if (convertView == null) {
			holder = new GridViewHolder(this, (byte) 0);
			convertView = inflater.inflate(R.layout.grid_image, null);
			holder.image = (ImageView) convertView.findViewById(R.id.imageView1);
			holder.image.getLayoutParams().width = columnWidth;
			holder.image.getLayoutParams().height = imageHeight;
			holder.text = (TextView) convertView.findViewById(R.id.textView1);
	    // Types 0, 1 and 3 show a column-wide caption unless hideText is set, and type 2 always
	    // hides it. Other types keep the visibility from the inflated layout.
	    switch (moduleType) {
        case 0:
        case 1:
        case 3:
          if (config.hideText == false) {
              holder.text.setVisibility(View.VISIBLE);
              holder.text.getLayoutParams().width = columnWidth;
          } else {
              holder.text.setVisibility(View.GONE);
          }
         break;
        case 2:
          holder.text.setVisibility(View.GONE);
          break;
	    }
			// The holder is stored in the tag, so a recycled cell skips the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}
		// For a link of type 2 with content and no own image, the content image URL is used first,
		// then the content URL. When the result stays empty, no load is started and the placeholder
		// is shown instead of a reused cell's old image.
		String imageUrl = "";
		// item.imageUrl and item.link must be non-null here, since equals and field reads are made
		// on them.
		if (item.link.type == 2 && item.link.content != null && item.imageUrl.equals("")) {
			if (item.link.content.image != null)
				if (!item.link.content.image.url.equals(""))
					imageUrl = item.link.content.image.url;
				else
					imageUrl = "";
			else if (!item.link.content.url.equals(""))
				imageUrl = item.link.content.url;
			else
				imageUrl = "";
		} else {
			imageUrl = item.imageUrl;
		}
		if (!imageUrl.equals("")) {
  		// The URL is passed through ApiClient.getImageUrl with the cell's width and height. The
  		// loader also gets the layout's placeholder bitmap and the same size.
  		ModulePageLayout.getImageLoader(layout).loadImage(context, ApiClient
		    .getImageUrl(context, imageUrl, columnWidth, imageHeight),
		    holder.image, ModulePageLayout.getPlaceholder(layout), columnWidth, imageHeight, null, 0);
		} else {
			holder.image.setImageBitmap(ModulePageLayout.getPlaceholder(layout));
		}
		// Titles are bound only for module types 0 and 1 with hideText off. An empty title hides
		// the caption for that bind, and the next titled item shows it again, so recycled cells
		// carry no stale visibility.
		if (moduleType <= 1 && !config.hideText) {
  		if (!item.title.equals("")) {
  			holder.text.setVisibility(View.VISIBLE);
  			holder.text.setText(Html.fromHtml(item.title));
  		} else {
  			holder.text.setVisibility(View.GONE);
  		}
		}
		return convertView;
	}
}
