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
 * 文本列表适配器：每项显示图标、标题、副标题和日期。
 * 按行样式设置文字颜色、行背景色和分隔线，并处理触摸与点击。
 */
public final class TextListAdapter extends BaseAdapter {
	final ModulePageLayout layout;                      // 主布局
	private ArrayList items;                            // 列表数据
	private LayoutInflater inflater;                    // 布局加载器
	ModuleConfig config;                                // 模块配置
	private int iconSize;                               // 图标大小
	Context context;                                    // 应用上下文

	/**
	 * 构造函数
	 *
	 * @param layout ModulePageLayout 主布局
	 * @param context 应用上下文
	 * @param items 列表数据
	 * @param config ModuleConfig 模块配置对象
	 */
	public TextListAdapter(ModulePageLayout layout, Context context, ArrayList items, ModuleConfig config) {
		this.layout = layout;
		this.items = items;
		this.context = context;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	  this.config = config;
  	// The icon's width and height: level 1 gives 32 dp,
  	// level 2 gives 64 dp, and anything else gives 96 dp.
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

	public final View getView(final int position, View convertView, ViewGroup parent) {
		final NewsItem item = (NewsItem) items.get(position);
		TextViewHolder holder = null;

		// A reused view without a holder tag is inflated afresh, so the cast below only sees views
		// tagged here.
		if (convertView == null || convertView.getTag() == null) {
  		convertView = inflater.inflate(R.layout.list_tv_with_img_and_date, null);
  		holder = new TextViewHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.news_t);
			holder.image = (ImageView) convertView.findViewById(R.id.news_img);
			holder.date = (TextView) convertView.findViewById(R.id.news_date);
			holder.subtitle = (TextView) convertView.findViewById(R.id.news_s);
			// Text colours are set only when a view is created.
			int color = ModulePageLayout.resolveTextColor(layout, convertView, config.rowStyle);
			holder.title.setTextColor(color);
			holder.subtitle.setTextColor(color);
			holder.date.setTextColor(color);
  		// The divider is looked up and shown only for a non-zero divider style. Style 1 uses the
  		// alternate colour and every other style uses the default.
  		if (config.dividerStyle != 0) {
  			holder.divider = convertView.findViewById(R.id.divider);
  			holder.divider.setVisibility(View.VISIBLE);
  			if (config.dividerStyle == 1)
  				holder.divider.setBackgroundColor(ModulePageLayout.getColorScheme(layout).dividerAlt);
  			else
  				holder.divider.setBackgroundColor(ModulePageLayout.getColorScheme(layout).dividerDefault);
  		}
			convertView.setTag(holder);
		} else
			holder = (TextViewHolder) convertView.getTag();
		// The row background is set on every bind, as a reused view may come from a position of
		// the other parity. Styles 8 and 9 alternate by position parity; for example, position 3
		// gets the odd colour.
		if (config.rowStyle > 7) {
			if (config.rowStyle == 8) {
				if (position % 2 == 0)
					convertView.setBackgroundColor(ModulePageLayout.getColorScheme(layout).secondaryEven);
				else
					convertView.setBackgroundColor(ModulePageLayout.getColorScheme(layout).secondaryOdd);
			} else if (config.rowStyle == 9) {
				if (position % 2 == 0)
					convertView.setBackgroundColor(ModulePageLayout.getColorScheme(layout).primaryEven);
				else
					convertView.setBackgroundColor(ModulePageLayout.getColorScheme(layout).primaryOdd);
			}
		}
		// imageUrl must be non-null; when present, the icon is forced square at iconSize by
		// iconSize pixels.
		if (!item.imageUrl.equals("")) {
			holder.image.setVisibility(View.VISIBLE);
			holder.image.getLayoutParams().width = iconSize;
			holder.image.getLayoutParams().height = iconSize;
  		ModulePageLayout.getImageLoader(layout).loadImage(context, ApiClient.getImageUrl(context, item.imageUrl, iconSize, iconSize),
  																holder.image, ModulePageLayout.getPlaceholder(layout), iconSize, 0, null, 0);
		} else
			holder.image.setVisibility(View.GONE);
		holder.title.setVisibility(View.VISIBLE);
		holder.title.setText(Html.fromHtml(item.title));
		if (item.subtitle == null || item.subtitle.equals("")) {
			// Without a subtitle, the title is given at least two lines.
			holder.title.setMinLines(2);
			holder.subtitle.setVisibility(View.GONE);
		} else {
			// With a subtitle, a reused row's two-line minimum is taken back to one line.
			holder.title.setMinLines(1);
			holder.subtitle.setText(Html.fromHtml(item.subtitle));
			holder.subtitle.setVisibility(View.VISIBLE);
		}
		if (item.date == null || item.date.equals(""))
			holder.date.setVisibility(View.GONE);
		else {
			holder.date.setText(Html.fromHtml(item.date));
			holder.date.setVisibility(View.VISIBLE);
		}
		// New listeners are attached on every bind, replacing those from the row's previous use,
		// so they carry the current position and item.
		convertView.setClickable(true);
		convertView.setOnTouchListener(new ItemTouchListener(this, position));
		convertView.setOnClickListener(new ItemClickListener(this, item));
		return convertView;
	}
}
