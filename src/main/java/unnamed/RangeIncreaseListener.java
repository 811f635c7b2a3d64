/*
 * Raises the number in a MyRange field by one when its plus button is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.component.MyRange;

public final class RangeIncreaseListener implements View.OnClickListener 
{
	private MyRange range;

	public RangeIncreaseListener(MyRange range)
	{
		this.range = range;
	}

	@Override
	public final void onClick(View v)
	{
		try
		{
			// The value stops below both 99999 and the range's maximum. With a maximum of 10, "9"
			// becomes "10" and "10" stays.
			if ((Integer.parseInt(MyRange.getEditText(this.range).getText().toString()) < 99999) && (
				Integer.parseInt(MyRange.getEditText(this.range).getText().toString()) < MyRange.getMaxValue(this.range)))
			{
				MyRange.getEditText(this.range).setText("" + (Integer.parseInt(MyRange.getEditText(this.range).getText().toString()) + 1));
			}
			MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
			// The listener gets the value after the step, even when nothing changed.
			if (MyRange.getOnIncreaseListener(this.range) != null)
			{
				MyRange.getOnIncreaseListener(this.range).onValueChanged(Integer.parseInt(MyRange.getEditText(this.range).getText().toString()));
			}
		} catch (NumberFormatException e) {
			// Non-numeric text resets to "1" without calling the listener.
			MyRange.getEditText(this.range).setText("1");
			MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
		}
	}
}
