/*
 * Runs on a worker thread that CityItemClickListener starts when a city below the last level is
 * clicked. It fetches the child cities of the clicked item through ApiClient, then either opens a
 * deeper select-city screen or shows a dialog. The shared list from
 * WeShopSelectCityView.getSelectedCities gets the clicked city added only long enough to build the
 * next screen's extras, and then it is removed, so this screen's path is left as it was. Both the
 * normal path and the catch dismiss the progress dialog that the click listener showed.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * Task for selecting cities
 */
final class CitySelectTask implements Runnable {
	/**
	 * Supplies the adapter, its city list and the clicked position; the task reads them and never
	 * replaces them.
	 */
	private CityItemClickListener clickListener;

	CitySelectTask(CityItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		try {
			// The clicked city's id is the parent for the lookup; any exception from the call or
			// from what follows lands in the catch below.
			CityListResponse respList = ApiClient.getCityList(WeShopSelectCityView.getActivity(clickListener.adapter.view), ((CityItem) clickListener.adapter.cities.get(clickListener.position)).id);

			// A failed status shows the server's own message, and the dialog button hands this
			// task to ErrorDialogClickListener.
			if (!respList.status.success) {
				// API call failed
				// Dialogs are shown on the UI thread; this runs on a worker thread.
				WeShopSelectCityView.getActivity(clickListener.adapter.view).runOnUiThread(new Runnable() { public void run() {
				new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.view))
						.setIcon(R.drawable.icon_load_error)
						.setTitle(R.string.dialog_default_title)
						.setMessage(respList.status.message)
						.setNeutralButton(R.string.dialog_default_positive,
								new ErrorDialogClickListener(CitySelectTask.this)).show();
				} });
			} else if (respList.hasMore) {
				// There are more items in the list
				WeShopSelectCityView.getSelectedCities(clickListener.adapter.view).add(clickListener.adapter.cities.get(clickListener.position));

				// Call a new level of select view
				Intent toSelect = new Intent(WeShopSelectCityView.getActivity(clickListener.adapter.view), BaseActivity.class);
				Bundle bundle = new Bundle();
				// The next screen's list starts with the path so far, which now ends with the
				// clicked city, followed by the fetched children. Example: path [A], clicked B
				// returning [C, D] gives [A, B, C, D], so at the next level rows 0 and 1 are the
				// earlier-level rows that CityItemClickListener treats as going back.
				respList.cities.addAll(0, WeShopSelectCityView.getSelectedCities(clickListener.adapter.view));
				bundle.putSerializable("cityListInfo", respList);
				bundle.putInt("level", WeShopSelectCityView.getLevel(clickListener.adapter.view) + 1);
				// A copy is stored so that the removal on the next line does not change what the
				// new screen receives.
				bundle.putParcelableArrayList("preCity", (ArrayList) WeShopSelectCityView.getSelectedCities(clickListener.adapter.view).clone());
				// Removes the city added above and restores this screen's path, so another pick
				// here starts from the same prefix.
				WeShopSelectCityView.getSelectedCities(clickListener.adapter.view).remove(WeShopSelectCityView.getSelectedCities(clickListener.adapter.view).size() - 1);
				toSelect.putExtras(bundle);
				ActionItem actionItem = new ActionItem();
				actionItem.actionType = 200005;
				toSelect.putExtra("ActionItem", actionItem);
				// This request code is the one SelectCityResultListener checks, so results 10000
				// and 10001 from the deeper screen come back through it.
				WeShopSelectCityView.getActivity(clickListener.adapter.view).startActivityForResult(toSelect, 60234);
			} else {
				// There are no more items in this list
				WeShopSelectCityView.getActivity(clickListener.adapter.view).runOnUiThread(new Runnable() { public void run() {
				new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.view))
						.setIcon(R.drawable.icon_load_error)
						.setTitle(R.string.dialog_default_title)
						.setMessage(R.string.select_city_no_more_city_prompt)
						.setNeutralButton(R.string.dialog_default_positive,
								new NoMoreCityDialogClickListener(CitySelectTask.this)).show();
				} });
			}
			WeShopSelectCityView.getProgressDialog(clickListener.adapter.view).dismiss();
		} catch (Exception e) {
			// The dialog is dismissed first so that a failure does not leave it on screen behind
			// the error.
			WeShopSelectCityView.getProgressDialog(clickListener.adapter.view).dismiss();
			e.printStackTrace();
			WeShopSelectCityView.getActivity(clickListener.adapter.view).runOnUiThread(new Runnable() { public void run() {
			ActionLauncher.showError(WeShopSelectCityView.getActivity(clickListener.adapter.view), WeShopSelectCityView.getActivity(clickListener.adapter.view).getString(R.string.st_server_err), null);
			} });
		}
	}
}
