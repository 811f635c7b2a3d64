/*
 * Inflates the page_content_checkbox layout into itself and exposes its check box for the caller
 * to read and set.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.ActionView;

public final class CheckBoxLayout extends LinearLayout {
	public CheckBox checkBox;

	public CheckBoxLayout(ActionView view, Context context) {
		super(context);

		// Must run before the lookup below, because the check box only exists in this view after
		// inflation.
		inflate(context, R.layout.page_content_checkbox, this);
		checkBox = (CheckBox) findViewById(R.id.action_checkbox);
	}
}
