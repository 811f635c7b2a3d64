/*
 * Keeps a live character count for a comment input, showing the current length followed by a unit
 * string, and caps the text at 140 characters, turning the counter red when it cuts the text.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.ActionView;

public final class CharCountWatcher implements TextWatcher {
	private ActionView actionView;
	private CommentInputLayout holder;

	public CharCountWatcher(ActionView view, CommentInputLayout layout) {
		actionView = view;
		holder = layout;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int count, int after) {
		// The counter shows the current length followed by the unit string, so 12 characters show
		// as 12 with the unit suffix.
		holder.counter.setText(holder.input.getText().length() + actionView.getResources().getString(R.string.unit_char));
		// Input is limited to 140 characters
		if (holder.input.getText().length() > 140) {
			// setText fires this watcher again. For 141 characters, the nested call sees 140 and
			// sets the counter to gray; the outer call then resumes and sets it red, so the
			// counter ends up red, showing 140.
			holder.input.setText(holder.input.getText().subSequence(0, 140));
			holder.counter.setTextColor(Color.RED);
		} else
			holder.counter.setTextColor(actionView.getResources().getColor(R.color.gray_dark));
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (holder.input.getText().length() > 140)
			holder.input.getText().subSequence(0, 140);
	}
}
