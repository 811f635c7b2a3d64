/*
 * Caches the label of one category row so that a recycled row needs no lookup.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3373897.view.WeShopAroundView;

public final class AroundCategoryViewHolder {

	public AroundCategoryViewHolder(WeShopAroundView view) {
	}

		TextView labelText;
}
