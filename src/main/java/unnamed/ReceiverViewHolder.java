package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3373897.view.WeShopReceiverAddressMgtView;

/**
 * View holder for Receiver item views
 *
 */
public final class ReceiverViewHolder {
	/**
	 * Text view that selects the receiver when clicked
	 */
	TextView nameView;

	/**
	 * Text view for "Edit"
	 */
	TextView editView;

	/**
	 * Text view holding the receiver's address
	 */
	TextView addressView;

	/**
	 * Text view holding the receiver's phone number
	 */
	TextView phoneView;

	/**
	 * Text view shown if the address is the default
	 */
	TextView defaultView;

	/**
	 * The view argument is not used. ReceiverAddressAdapter sets every field after inflating a
	 * row.
	 */
	ReceiverViewHolder(WeShopReceiverAddressMgtView view) {}
}
