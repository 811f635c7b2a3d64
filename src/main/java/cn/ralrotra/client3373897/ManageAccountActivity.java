/*
 * Replaces the view that BaseActivity built from the intent with a ManageAccountLayout for this
 * activity.
 */
package cn.ralrotra.client3373897;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

public class ManageAccountActivity extends BaseActivity
{
	public ListView listView;

	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		contentLayout.removeAllViews();
		contentLayout.addView(new ManageAccountLayout(this, this));
	}
}
