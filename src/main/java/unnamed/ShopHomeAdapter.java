/*
 * Lays out the shop's products in two columns by making each list row one ShopPair, with the first
 * item filling the left cell and the second filling the right. getView reuses the holder tagged on
 * a recycled row, sizes each image box from the screen width, starts the image load, fills in the
 * name and price, and binds a click listener that holds that product. A pair with no first item
 * leaves both cells invisible, and a pair with only a first item hides the right cell. setItems
 * replaces the whole list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopShopHomeView;

import java.util.ArrayList;

/**
* 店铺首页的产品列表适配器
* 这里的每一项其实是一个 ShopPair，因为一行是两列（每列对应一个 ShopItem）
*/
public final class ShopHomeAdapter extends BaseAdapter {
	/**
	 * Source of the screen width used for every cell size.
	 */
	private WeShopShopHomeView shopHomeView;

    // 当前上下文
    BaseActivity activity;

    // 产品对象列表
    private ArrayList items = new ArrayList();

    // 布局 inflater
    private LayoutInflater inflater;
    
    /**
     * 构造方法，初始化上下文，产品对象列表和布局 inflater
     */
    public ShopHomeAdapter(WeShopShopHomeView shopHomeView,BaseActivity activity, ArrayList items) {
        this.shopHomeView=shopHomeView;
    	this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * 设置产品对象列表
     */
    public final void setItems(ArrayList items) {
        // Only the reference is replaced; the old list is neither copied nor merged.
        this.items = items;
    }

    /**
     * 获取元素个数
     */
    @Override
    public final int getCount() {
        return items.size();
    }

    /**
     * 获取元素对象
     */
    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    /**
     * 获取元素ID，就是其序号
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * 具体来说，根据序号，从列表中获取产品列表对象，并且转换成当前列表的元素类型。
     */
    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        ShopViewHolder holder;
        // Every item must be a ShopPair or this cast fails; both items are read up front so each
        // cell can be decided from them.
        ShopItem left = ((ShopPair) items.get(position)).first;
        ShopItem right = ((ShopPair) items.get(position)).second;

        // The holder caches all ten child views of a row, so a recycled row skips the lookups.
        if (convertView == null) {
            // 初始化布局
            holder = new ShopViewHolder(shopHomeView);
            //对应主页面 shop_home_items_list.xml 的布局
            convertView = inflater.inflate(R.layout.shop_home_items_list, null);
            //在convertView中根据Id 找到主页面相应的view对象
            holder.leftContainer = (LinearLayout) convertView.findViewById(R.id.leftContainer); //左边图片容器
            holder.leftImage = (ImageView) convertView.findViewById(R.id.leftImage);//左边图片容器中的 imageView
            holder.leftTitle = (TextView) convertView.findViewById(R.id.leftTitle);
            holder.leftSubtitle = (TextView) convertView.findViewById(R.id.leftSubtitle);
            holder.leftImageBox = (RelativeLayout) convertView.findViewById(R.id.leftImageBox); //左边图片的外框
            holder.rightImageBox = (RelativeLayout) convertView.findViewById(R.id.rightImageBox);//右边图片的外框

            holder.rightContainer = (LinearLayout) convertView.findViewById(R.id.rightContainer);//右边图片容器
            holder.rightImage = (ImageView) convertView.findViewById(R.id.rightImage);
            holder.rightTitle = (TextView) convertView.findViewById(R.id.rightTitle);
            holder.rightSubtitle = (TextView) convertView.findViewById(R.id.rightSubtitle);
            //向 convertView中输入viewHolder 这些Id 找到相应的布局的类
            convertView.setTag(holder);
        } else {
            holder = (ShopViewHolder) convertView.getTag();
        }

        // Both cells use INVISIBLE rather than GONE, so an empty row keeps its space.
        if (left == null) {
            // A row without products shows empty cells; a ListView cannot take a null row.
            holder.leftContainer.setVisibility(View.INVISIBLE);
            holder.rightContainer.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is reset here because a recycled row may have been hidden by an earlier
            // empty pair.
            holder.leftContainer.setVisibility(View.VISIBLE);
        	RelativeLayout.LayoutParams lp_iv = (RelativeLayout.LayoutParams) holder.leftImage.getLayoutParams();
			LinearLayout.LayoutParams lp_rl = (LinearLayout.LayoutParams) holder.leftImageBox.getLayoutParams();
			// The height equals the cell width, which is half the screen width after 30 dp of
			// margins; if dip2px gives 90 px for 30 dp on a 1080 px screen, (1080 - 90) / 2 = 495
			// px, so the box is square.
			lp_iv.height = (WeShopShopHomeView.getScreenWidth(shopHomeView) - DisplayUtil.dip2px(activity, 30f)) / 2;
			lp_rl.height = (WeShopShopHomeView.getScreenWidth(shopHomeView) - DisplayUtil.dip2px(activity, 30f)) / 2;
			holder.leftImageBox.setLayoutParams(lp_rl);
			holder.leftImage.setLayoutParams(lp_iv);

            // The first image URL is requested at half the screen width less 15 dp for both sizes,
            // slightly larger than the box; with 45 px for 15 dp on a 1080 px screen this is (1080
            // - 45) / 2 = 517 px.
            activity.imageLoader.loadImage(activity,
                            ApiClient.getImageUrl(activity, (String) left.imageUrls.get(0), (WeShopShopHomeView.getScreenWidth(shopHomeView) - DisplayUtil.dip2px(activity, 15f))
                                    / 2, 0),
                            holder.leftImage, (WeShopShopHomeView.getScreenWidth(shopHomeView) - DisplayUtil.dip2px(activity, 15f)) / 2,
                            (WeShopShopHomeView.getScreenWidth(shopHomeView) - DisplayUtil.dip2px(activity, 15f)) / 2, null, 0);
            //返回名称填充
            holder.leftTitle.setText(left.name);
            //返回价格填充
            holder.leftSubtitle.setText(left.price.format());
            //设置监听
            holder.leftContainer.setOnClickListener(new LeftItemClickListener(this, left));
           
            // A missing second item leaves the right cell invisible, so an odd last product sits
            // alone on the left.
            if (right == null) {
                holder.rightContainer.setVisibility(View.INVISIBLE);
            }else{
            	holder.rightContainer.setVisibility(View.VISIBLE);
            	// The right cell repeats the left cell's sizing and loading, so both columns come
            	// out the same height.
            	RelativeLayout.LayoutParams lp_iv2 = (RelativeLayout.LayoutParams) holder.rightImage.getLayoutParams();
        		LinearLayout.LayoutParams lp_rl2 = (LinearLayout.LayoutParams) holder.rightImageBox.getLayoutParams();
        		lp_iv2.height = (WeShopShopHomeView.getScreenWidth(shopHomeView) - DisplayUtil.dip2px(activity, 30f)) / 2;
        		lp_rl2.height = (WeShopShopHomeView.getScreenWidth(shopHomeView) - DisplayUtil.dip2px(activity, 30f)) / 2;
        		holder.rightImageBox.setLayoutParams(lp_rl2);
        		holder.rightImage.setLayoutParams(lp_iv2);

	            activity.imageLoader.loadImage(activity,
	                            ApiClient.getImageUrl(activity, (String) right.imageUrls.get(0), (WeShopShopHomeView.getScreenWidth(shopHomeView) - DisplayUtil.dip2px(activity, 15f))
	                                    / 2, 0),
	                            holder.rightImage, (WeShopShopHomeView.getScreenWidth(shopHomeView) - DisplayUtil.dip2px(activity, 15f)) / 2,
	                            (WeShopShopHomeView.getScreenWidth(shopHomeView) - DisplayUtil.dip2px(activity, 15f)) / 2, null, 0);
	            //返回名称填充
	            holder.rightTitle.setText(right.name);
	            //返回价格填充
	            holder.rightSubtitle.setText(right.price.format());
	            //设置监听
	            holder.rightContainer.setOnClickListener(new RightItemClickListener(this, right));
            }
        }

        return convertView;
    }
}
