/*
 * An editor action listener that never handles the action. Returning false leaves the default IME
 * behaviour in place, and the given view is not kept.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3373897.view.ActionView;

public final class IgnoreEditorActionListener implements TextView.OnEditorActionListener
{
	public IgnoreEditorActionListener(ActionView view)
	{
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
	{
		return false;
	}
}
