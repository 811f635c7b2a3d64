package cn.ralrotra.client3373897.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import unnamed.AddressListResponse;
import unnamed.AddressMgtLoadTask;
import unnamed.AddressMgtResultHandler;
import unnamed.AddressMgtSetupTask;
import unnamed.LoadingDialog;

/**
 * 收货地址管理: the user's receiver addresses; a name picks one (result 10002), "edit" and "add"
 * open the editor, and the list reloads when the editor saved (result 10003).
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
	private BaseActivity activity;
	private Dialog progressDialog;
	private Button addButton;
	private ListView listView;
	private AddressListResponse receiverList;

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		addButton = new Button(context);
		addButton.setText(R.string.receiver_address);
		addView(addButton);
		listView = new ListView(context);
		addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	/** Shows the given list, or loads it when there is none. */
	public void setData(BaseActivity activity, AddressListResponse list) {
		this.activity = activity;
		progressDialog = LoadingDialog.create(activity);
		activity.activityResultListener = new AddressMgtResultHandler(this);
		receiverList = list;
		new AddressMgtSetupTask(this).run();
		if (list == null)
			refreshAddressList(this);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView v) {
		return v.activity;
	}

	public static Dialog getProgressDialog(WeShopReceiverAddressMgtView v) {
		return v.progressDialog;
	}

	public static Button getAddButton(WeShopReceiverAddressMgtView v) {
		return v.addButton;
	}

	public static ListView getListView(WeShopReceiverAddressMgtView v) {
		return v.listView;
	}

	public static void setAddressList(WeShopReceiverAddressMgtView v, AddressListResponse list) {
		v.receiverList = list;
	}

	/** An empty list until one is loaded. */
	public static AddressListResponse getReceiverList(WeShopReceiverAddressMgtView v) {
		if (v.receiverList == null)
			v.receiverList = new AddressListResponse();
		return v.receiverList;
	}

	/** Called from the loading thread; the rows are redrawn on the UI thread. */
	public static void showAddressList(final WeShopReceiverAddressMgtView v) {
		v.post(new Runnable() {
			@Override
			public void run() {
				((BaseAdapter) v.listView.getAdapter()).notifyDataSetChanged();
			}
		});
	}

	public static void refreshAddressList(WeShopReceiverAddressMgtView v) {
		new Thread(new AddressMgtLoadTask(v)).start();
	}
}
