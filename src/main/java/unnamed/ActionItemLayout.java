/*
 * Row view for a single action: it inflates the page_content_action layout into itself and exposes
 * the header, body, icon and button as public fields for the caller to fill and wire.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.ActionView;

public final class ActionItemLayout extends LinearLayout {
	public RelativeLayout headerLayout;
	public RelativeLayout bodyLayout;
	public ImageView iconView;
	public Button actionButton;

	public ActionItemLayout(ActionView view, Context context) {
		super(context);

		// Inflating with this as the root attaches the layout's children here, so the findViewById
		// lookups below search this view's own subtree and must come after it.
		inflate(context, R.layout.page_content_action, this);
		headerLayout = (RelativeLayout) findViewById(R.id.page_action_header);
		bodyLayout = (RelativeLayout) findViewById(R.id.page_action_body);
		iconView = (ImageView) findViewById(R.id.page_action_icon);
		actionButton = (Button) findViewById(R.id.page_action_button);
	}
}
