package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3373897.component.MyRange;

/**
 * Click handler for a MyRange minus button. It lowers the number by one.
 */
public final class RangeDecreaseListener implements View.OnClickListener 
{
	private MyRange range;

	public RangeDecreaseListener(MyRange paramMyRange)
	{
		this.range = paramMyRange;
	}

	@Override
	public final void onClick(View paramView)
	{
		try
		{
			int i = Integer.parseInt(MyRange.getEditText(this.range).getText().toString());
			// The floor is 1. At 1 or below, the text is left as it is.
			if (i > 1)
			{
				EditText localEditText2 = MyRange.getEditText(this.range);
				localEditText2.setText("" + (i - 1));
				MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
			}
			if (MyRange.getOnDecreaseListener(this.range) != null)
			{
				MyRange.getOnDecreaseListener(this.range).onValueChanged(Integer.parseInt(MyRange.getEditText(this.range).getText().toString()));
			}
		}
		catch (NumberFormatException localNumberFormatException)
		{
			// Empty or non-numeric text is reset to "1", the same as with the plus button.
			EditText localEditText1 = MyRange.getEditText(this.range);
			localEditText1.setText("1");
			MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
		}
	}
}
