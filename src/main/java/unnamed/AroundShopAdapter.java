/*
 * Adapts the shared shop list for the around list view, building each row from a recycled view
 * whose holder sits in the view tag. Each shop fills in an avatar, address, opening hours,
 * distance and a discount tag. The avatar is fetched through the activity's image loader at 70 by
 * 70.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.component.RoundImageView;
import cn.ralrotra.client3373897.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * 门店的信息适配器
 *
 */
public final class AroundShopAdapter extends ArrayAdapterBase {

	/**
	 * Points at the list the caller passes in, so rows follow later changes to that list once the
	 * adapter is notified.
	 */
	private ArrayList shops = new ArrayList();
	private LayoutInflater inflater;
	private BaseActivity activity;
	private WeShopAroundView aroundView;
		
     AroundShopAdapter(WeShopAroundView aroundView,BaseActivity activity, AdapterConfig config, ArrayList shops,ListView listView) {
		super(activity, config, shops);
		this.aroundView = aroundView;
		this.activity = activity;
	    this.shops = shops;
	    this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
	}

		@Override
		public final int getCount() {
			return this.shops.size();
		}

		@Override
		public final Object getItem(int position) {
			return (ShopInfo)this.shops.get(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		protected final View createItemView(int position, View convertView, ViewGroup parent) {
			AroundShopViewHolder holder;
			// A new row is inflated when there is nothing to reuse or when the tag holds another
			// holder type, so the cast in the else branch cannot fail.
			if ((convertView == null)
				|| (convertView.getTag() == null)
				|| (!(convertView.getTag() instanceof AroundShopViewHolder))) {

				convertView = this.inflater.inflate(R.layout.weshop_around_list_item, null);

				holder = new AroundShopViewHolder(this.aroundView);
				holder.avatarImage = ((RoundImageView)convertView.findViewById(R.id.avatar));//头像
				// The tag TextView is stored as nameText and serves as the discount label.
				holder.nameText = ((TextView)convertView.findViewById(R.id.weshop_around_list_item_tag));//打折

				holder.addressText = ((TextView)convertView.findViewById(R.id.weshop_around_list_address));//地址
				holder.hoursText = ((TextView)convertView.findViewById(R.id.weshop_around_list_hours));//时间
				holder.distanceText = ((TextView)convertView.findViewById(R.id.weshop_around_list_distance));//距离

				convertView.setTag(holder);
			} else {
				holder = (AroundShopViewHolder)convertView.getTag();
			}

			// A null entry leaves the recycled row showing its previous shop.
			ShopInfo shop = (ShopInfo)this.shops.get(position);//某一个商铺
			
			if (shop != null) {
				// imageUrl and businessHours must not be null, because equals is called on them.
				if (!shop.imageUrl.equals("")) {//说明有头像
					this.activity.imageLoader.loadImage(this.activity,shop.imageUrl,holder.avatarImage, 70, 70, "", 0);
				} else {
					// A shop without an avatar shows none, not the recycled row's.
					holder.avatarImage.setImageDrawable(null);
				}//异步下载图片

				holder.addressText.setText(shop.address);
				
				if (!shop.businessHours.equals(""))
					holder.hoursText.setText("营业时间: " + shop.businessHours);
				else{
					// An empty businessHours shows a placeholder, so the label is never blank.
					holder.hoursText.setText("营业时间: 暂无");	
				}
				
				// The distance string is shown exactly as the shop holds it.
				holder.distanceText.setText(shop.distance);
				
			    // Only discount type 1 shows the discount label. All other values hide it but keep its
			    // space.
			    switch (shop.discountType) {
			    case 1:
			    	holder.nameText.setVisibility(View.VISIBLE);
			    	holder.nameText.setText("折");
			    	// The colour is read from the around view's resources each time a type-1 row
			    	// is bound.
			    	holder.nameText.setBackgroundColor(this.aroundView.getResources().getColor(R.color.weshop_around_tag_face_01));
			    	break;
			    default:
			    	// Visibility is set in both branches because rows are recycled: a row that
			    	// once showed the label must hide it again for a shop of another type.
			    	holder.nameText.setVisibility(View.INVISIBLE); 
			    }
			}

			return convertView;
	}
}
