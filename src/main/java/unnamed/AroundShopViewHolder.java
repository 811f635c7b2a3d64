/*
 * Caches the views of one shop row; they are filled once when the row is inflated and reused when
 * the row is recycled.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3373897.component.RoundImageView;
import cn.ralrotra.client3373897.view.WeShopAroundView;

/**
 * 门店对象信息
 *
 */
public final class AroundShopViewHolder {

	public AroundShopViewHolder(WeShopAroundView view) {
	}

	RoundImageView avatarImage;
    TextView nameText, addressText,hoursText,distanceText;
}
