/*
 * Adapts a list of image paths for the detail page, showing one full-width picture per item.
 * getView inflates a row once, sizes its ImageView to the screen width at a 739/1000 height, and
 * keeps that view as the row's tag. On every call it then asks the activity's image loader to
 * fetch the item's picture at that same size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3373897.view.WeShopDetailPageView;

import java.util.List;

public final class DetailImageAdapter extends BaseAdapter {
	private WeShopDetailPageView detailView;
	private List items;
	private LayoutInflater inflater;
	
	public DetailImageAdapter(WeShopDetailPageView view, List data) {
		this.detailView = view;
		this.items = data;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));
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
		ImageView imageContainer = null;
		
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.detail_image_item, null);
			imageContainer = (ImageView) convertView.findViewById(R.id.wsall_multipleimage_item);
			
			// Full screen width, height at a ratio of 739/1000
			imageContainer.getLayoutParams().width = WeShopDetailPageView.getActivity(this.detailView).screenWidth;
			// On a 1080-pixel-wide screen this gives 1080 * 739 / 1000 = 798 pixels, because
			// integer division drops the fraction.
			imageContainer.getLayoutParams().height = WeShopDetailPageView.getActivity(this.detailView).screenWidth * 739 / 1000;
			imageContainer.setScaleType(ImageView.ScaleType.CENTER_CROP);
			
			// The ImageView itself is the tag, so recycled rows skip the lookup and keep the size
			// already set.
			convertView.setTag(imageContainer);
		} else {
			imageContainer = (ImageView) convertView.getTag();
		}
		
		// Items are cast to String, so the list must hold image paths. The requested size and the
		// displayed size match the layout's width and height.
		WeShopDetailPageView.getActivity(this.detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.detailView), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.detailView), (String) this.items.get(position), WeShopDetailPageView.getActivity(this.detailView).screenWidth, WeShopDetailPageView.getActivity(this.detailView).screenWidth * 739 / 1000), imageContainer, WeShopDetailPageView.getActivity(this.detailView).defaultImage, WeShopDetailPageView.getActivity(this.detailView).screenWidth, WeShopDetailPageView.getActivity(this.detailView).screenWidth * 739 / 1000, null, 0);
		
		return convertView;
	}
}
