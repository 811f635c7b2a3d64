package cn.ralrotra.client3373897.view;

import java.util.ArrayList;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import cn.ralrotra.client3373897.BaseActivity;
import unnamed.ActionItem;
import unnamed.CouponListResult;

/**
 * A list that pages: it knows whether its last page is shown. As an action's coupon list it shows
 * the coupons' titles.
 */
public class MListView extends ListView {
	public boolean isLastPage;

	public MListView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, ActionItem item, CouponListResult result) {
		ArrayList<String> titles = new ArrayList<String>();
		for (int i = 0; i < result.coupons.size(); i++)
			titles.add(result.coupons.get(i).title);
		setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, titles));
	}
}
