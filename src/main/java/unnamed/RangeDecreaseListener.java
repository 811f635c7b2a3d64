/*
 * Lowers the number in a MyRange field by one when its minus button is clicked, never below 1.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.component.MyRange;

public final class RangeDecreaseListener implements View.OnClickListener 
{
	private MyRange range;

	public RangeDecreaseListener(MyRange range)
	{
		this.range = range;
	}

	@Override
	public final void onClick(View v)
	{
		try
		{
			int i = Integer.parseInt(MyRange.getEditText(this.range).getText().toString());
			// At 1 or less the text stays the same, but the listener is still called with the
			// current value.
			if (i > 1)
			{
				MyRange.getEditText(this.range).setText("" + (i - 1));
				MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
			}
			if (MyRange.getOnDecreaseListener(this.range) != null)
			{
				MyRange.getOnDecreaseListener(this.range).onValueChanged(Integer.parseInt(MyRange.getEditText(this.range).getText().toString()));
			}
		}
		catch (NumberFormatException e)
		{
			// Text that is not a number resets to "1", and the listener is not called.
			MyRange.getEditText(this.range).setText("1");
			MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
		}
	}
}
