/*
 * Reads results coming back to the address detail screen for request 60234. Result 10001 carries a
 * serialized ReceiverAddress: it is stored on the view, and its region is split into province,
 * city, district and street, while the name, address and phone fields are filled directly. Result
 * 10000 carries the city picker's list: it fills province, city and district and keeps the
 * district id. Any other pair of codes changes nothing.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3373897.view.WeShopReceiverAddressDetailView;

public final class AddressDetailResultHandler implements ActivityResultListener {
	
	public AddressDetailResultHandler(WeShopReceiverAddressDetailView view)
	{
		this.view = view;
	}
	
	private WeShopReceiverAddressDetailView view;
	/**
	 * 获取返回的ReceiverInfo信息。
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 0xEB4A is 60234, the request code the add-address launch uses; only result code 0x2711
		// (10001) carries an address.
		if(requestCode == 0xEB4A && resultCode == 0x2711) {
			// getSerializableExtra returns null when the extra is absent, so a 10001 result
			// without "ReceiverInfo" throws at ri.region on the next line.
			ReceiverAddress ri = (ReceiverAddress)(data.getSerializableExtra("ReceiverInfo"));
			WeShopReceiverAddressDetailView.setReceiverInfo(view, ri);
			// The region must have at least four space-separated parts. For example, "A B C D"
			// gives A, B, C and D for the four fields. Fewer parts throw
			// ArrayIndexOutOfBoundsException, and a double space produces an empty element that
			// shifts the later fields.
			String[] regions = ri.region.split(" ");
			WeShopReceiverAddressDetailView.getProvinceView(view).setText(regions[0]);
			WeShopReceiverAddressDetailView.getCityView(view).setText(regions[1]);
			WeShopReceiverAddressDetailView.getDistrictView(view).setText(regions[2]);
			WeShopReceiverAddressDetailView.getStreetView(view).setText(regions[3]);
			WeShopReceiverAddressDetailView.getNameView(view).setText(ri.name);
			WeShopReceiverAddressDetailView.getAddressView(view).setText(ri.address);
			WeShopReceiverAddressDetailView.getPhoneView(view).setText(ri.phone);
		} else if(requestCode == 0xEB4A && resultCode == 10000) {
			// The city picker returns the picked province, city and district under "preCity".
			java.util.ArrayList<CityItem> cities = data.getParcelableArrayListExtra("preCity");
			// Entries are read by position 0, 1 and 2, so a list shorter than three throws.
			WeShopReceiverAddressDetailView.getProvinceView(view).setText(cities.get(0).name);
			WeShopReceiverAddressDetailView.getCityView(view).setText(cities.get(1).name);
			WeShopReceiverAddressDetailView.getDistrictView(view).setText(cities.get(2).name);
			// The district's id is stored as the view's tag, separate from the name shown as its
			// text.
			WeShopReceiverAddressDetailView.getDistrictView(view).setTag(cities.get(2).id);
		}
	}

}
