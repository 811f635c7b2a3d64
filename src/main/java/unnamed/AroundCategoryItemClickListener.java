/*
 * Reacts to a tap on a city row by making that city the selection, closing the city popup and
 * reloading shops for it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3373897.view.WeShopAroundView;

public final class AroundCategoryItemClickListener implements AdapterView.OnItemClickListener{

	public AroundCategoryItemClickListener(WeShopAroundView view) {
		this.aroundView = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		WeShopAroundView.setSelectedCity(this.aroundView, (CityItem)WeShopAroundView.getCities(this.aroundView).get(position));
		WeShopAroundView.getCityPopup().dismiss();
		// Paging goes back to 1 and the list is emptied before the load thread starts, so the load
		// fetches the new city's first page.
		WeShopAroundView.setPageIndex(this.aroundView,1);
		WeShopAroundView.getShops(this.aroundView).clear();
		WeShopAroundView.getCityText(this.aroundView).setText(WeShopAroundView.getSelectedCity(this.aroundView).name);
		new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
	}
	
	private WeShopAroundView aroundView;

}
