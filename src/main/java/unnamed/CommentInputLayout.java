/*
 * Comment entry row: inflates the action_comment_input layout and exposes its icon, button, text
 * input and character counter as public fields. CharCountWatcher reads and writes the input and
 * counter fields.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.ActionView;

public final class CommentInputLayout extends LinearLayout {
	public ImageView icon;
	public Button button;
	public EditText input;
	public TextView counter;

	public CommentInputLayout(ActionView view, Context context) {
		super(context);

		// The four lookups depend on this inflation, which attaches the layout's children to this
		// view.
		inflate(context, R.layout.action_comment_input, this);
		icon = (ImageView) findViewById(R.id.action_comment_icon);
		button = (Button) findViewById(R.id.action_comment_button);
		input = (EditText) findViewById(R.id.action_comment_input);
		counter = (TextView) findViewById(R.id.action_comment_counter);
	}
}
