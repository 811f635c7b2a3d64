/*
 * One level of the region picker. setData stores the level and the regions picked at earlier
 * levels (an empty list when none is given), creates a loading dialog, installs
 * SelectCityResultListener as the activity's result listener and hands list.cities to a
 * CityListAdapter. The adapter and the listener read this state back through the static getters.
 * setData needs a non-null list.
 */
package cn.ralrotra.client3373897.view;

import java.util.ArrayList;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3373897.BaseActivity;
import unnamed.CityListAdapter;
import unnamed.CityListResponse;
import unnamed.LoadingDialog;
import unnamed.SelectCityResultListener;

/**
 * 选择城市: one level of the region tree. The first rows (as many as the level) are the regions
 * picked so far, then this level's regions.
 */
public class WeShopSelectCityView extends LinearLayout {
	private Activity activity;
	private Dialog progressDialog;
	private int level;
	/**
	 * Never null after setData; the picks of earlier levels, which the adapter shows before this
	 * level's regions.
	 */
	private ArrayList selectedCities;
	private ListView listView;

	public WeShopSelectCityView(Context context) {
		super(context);
		listView = new ListView(context);
		addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setData(BaseActivity activity, CityListResponse list, int level, ArrayList selectedCities) {
		this.activity = activity;
		this.level = level;
		this.selectedCities = selectedCities == null ? new ArrayList() : selectedCities;
		progressDialog = LoadingDialog.create(activity);
		// This replaces the activity's previous result listener, so a deeper level's result comes
		// back to this view.
		activity.activityResultListener = new SelectCityResultListener(this);
		listView.setAdapter(new CityListAdapter(this, activity, list.cities));
	}

	public static Activity getActivity(WeShopSelectCityView v) {
		return v.activity;
	}

	public static Dialog getProgressDialog(WeShopSelectCityView v) {
		return v.progressDialog;
	}

	public static int getLevel(WeShopSelectCityView v) {
		return v.level;
	}

	public static ArrayList getSelectedCities(WeShopSelectCityView v) {
		return v.selectedCities;
	}
}
