/*
 * A form for one receiver address. Province, city and district are shown in text views, and
 * street, name, address and phone are typed into edit fields. A save button hands the view to
 * AddressDetailSaveClickListener. setData must run before anything else: it stores the activity,
 * installs AddressDetailResultHandler as that activity's result listener and fills the fields.
 * Tapping the province asks ApiClient for the level-0 region list on a new thread and starts the
 * picker for a result, which that handler receives. Other classes read and change the fields, the
 * region string and the city id only through the static accessors.
 */
package cn.ralrotra.client3373897.view;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import unnamed.ActionItem;
import unnamed.AddressDetailResultHandler;
import unnamed.AddressDetailSaveClickListener;
import unnamed.ApiClient;
import unnamed.CityListResponse;
import unnamed.ReceiverAddress;

/**
 * 收货地址编辑: a new address, or the "ReceiverInfo" one changed. The region is picked level by
 * level in the city picker (tap the province); street, name, address and phone are typed.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {
	/**
	 * Set only by setData; until then openCityPicker and getActivity have no activity to use.
	 */
	private Activity activity;
	/**
	 * The address being edited, or null for a new one; the save and result handlers may swap it
	 * through setReceiverInfo.
	 */
	private ReceiverAddress receiverInfo;
	private TextView provinceView;
	private TextView cityView;
	private TextView districtView;
	private EditText streetView;
	private EditText nameView;
	private EditText addressView;
	private EditText phoneView;

	public WeShopReceiverAddressDetailView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		provinceView = new TextView(context);
		provinceView.setHint(R.string.receiver_address);
		addView(provinceView);
		cityView = new TextView(context);
		addView(cityView);
		districtView = new TextView(context);
		addView(districtView);
		streetView = new EditText(context);
		addView(streetView);
		nameView = new EditText(context);
		addView(nameView);
		addressView = new EditText(context);
		addView(addressView);
		phoneView = new EditText(context);
		addView(phoneView);
		Button save = new Button(context);
		save.setText(R.string.ok);
		// The listener gets this view, not the fields, and reaches them through the static getters
		// below.
		save.setOnClickListener(new AddressDetailSaveClickListener(this));
		addView(save);
		provinceView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap starts its own thread, because openCityPicker waits on
				// ApiClient.getCityList before it can start the picker.
				new Thread(new Runnable() {
					@Override
					public void run() {
						openCityPicker();
					}
				}).start();
			}
		});
	}

	public void setData(BaseActivity activity, ReceiverAddress receiver) {
		this.activity = activity;
		// This replaces whatever result listener the activity had, so the picker's result comes
		// back to this view's handler.
		activity.activityResultListener = new AddressDetailResultHandler(this);
		receiverInfo = receiver;
		// For a new address the fields stay empty, and getCityId falls back to 0 unless a district
		// was picked.
		if (receiver == null)
			return;
		// The four extra spaces make sure split with limit -1 yields at least five pieces, so
		// indexes 0 to 3 exist. For example, "P C" becomes ["P","C","","","",""], which gives
		// empty district and street. Pieces after the fourth are not shown.
		String[] regions = (receiver.region + "    ").split(" ", -1);
		provinceView.setText(regions[0]);
		cityView.setText(regions[1]);
		districtView.setText(regions[2]);
		streetView.setText(regions[3]);
		nameView.setText(receiver.name);
		addressView.setText(receiver.address);
		phoneView.setText(receiver.phone);
	}

	/** The provinces, as level 0 of the city picker. */
	private void openCityPicker() {
		try {
			// Level 0 asks for the top of the region tree.
			CityListResponse provinces = ApiClient.getCityList(activity, 0);
			Intent intent = new Intent(activity, BaseActivity.class);
			intent.putExtra("cityListInfo", provinces);
			intent.putExtra("level", 0);
			// At level 0 no regions have been picked yet, so the list of earlier picks is empty.
			intent.putParcelableArrayListExtra("preCity", new ArrayList());
			ActionItem item = new ActionItem();
			item.actionType = 200005;
			intent.putExtra("ActionItem", item);
			// The result goes to the AddressDetailResultHandler that setData installed.
			activity.startActivityForResult(intent, 60234);
		} catch (Exception e) {
			// On any failure the trace is printed and the picker does not open.
			e.printStackTrace();
		}
	}

	public static Activity getActivity(WeShopReceiverAddressDetailView v) {
		return v.activity;
	}

	public static void setReceiverInfo(WeShopReceiverAddressDetailView v, ReceiverAddress receiver) {
		v.receiverInfo = receiver;
	}

	public static ReceiverAddress getReceiverInfo(WeShopReceiverAddressDetailView v) {
		return v.receiverInfo;
	}

	/** "province city district street". */
	public static String getRegion(WeShopReceiverAddressDetailView v) {
		// The inverse of the split in setData. "P", "C", "" and "S" give "P C  S", and splitting
		// that again gives back the same four pieces.
		return v.provinceView.getText() + " " + v.cityView.getText() + " " + v.districtView.getText() + " " + v.streetView.getText();
	}

	/** The picked district, else the address's own city. */
	public static int getCityId(WeShopReceiverAddressDetailView v) {
		// A tag on the district view takes precedence over the address's own city, and it must be
		// an Integer or the cast throws.
		if (v.districtView.getTag() != null)
			return (Integer) v.districtView.getTag();
		// With no picked district and no address, the id is 0.
		return v.receiverInfo == null ? 0 : v.receiverInfo.cityId;
	}

	public static TextView getProvinceView(WeShopReceiverAddressDetailView v) {
		return v.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressDetailView v) {
		return v.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressDetailView v) {
		return v.districtView;
	}

	public static TextView getStreetView(WeShopReceiverAddressDetailView v) {
		return v.streetView;
	}

	public static TextView getNameView(WeShopReceiverAddressDetailView v) {
		return v.nameView;
	}

	public static TextView getAddressView(WeShopReceiverAddressDetailView v) {
		return v.addressView;
	}

	public static TextView getPhoneView(WeShopReceiverAddressDetailView v) {
		return v.phoneView;
	}
}
