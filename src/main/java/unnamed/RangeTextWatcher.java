package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3373897.component.MyRange;

/**
 * Limits a MyRange EditText to five characters and to the range maximum, and reports each parsed
 * value.
 */
public final class RangeTextWatcher implements TextWatcher 
{
	private MyRange range;

	public RangeTextWatcher(MyRange range)
	{
		this.range = range;
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
		try
		{
			// Text that does not parse, such as an empty field, is not reported.
			if (MyRange.getOnValueChangedListener(this.range) != null)
				MyRange.getOnValueChangedListener(this.range).onValueChanged(Integer.parseInt(MyRange.getEditText(this.range).getText().toString()));
		}
		catch (NumberFormatException e)
		{
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Cuts input to five characters, so "123456" becomes "12345".
		if (s.length() > 5)
			MyRange.getEditText(this.range).setText(s.subSequence(0, 5));
		// An empty field, or one with other characters than digits, is skipped so that it is never
		// parsed. The field's text is read again, as the cut above has replaced it.
		if (MyRange.getEditText(this.range).getText().toString().matches("[0-9]+") && (Integer.parseInt(MyRange.getEditText(this.range).getText().toString()) > MyRange.getMaxValue(this.range)))
		{
			MyRange.getEditText(this.range).setText("" + MyRange.getMaxValue(this.range));
		}
		MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
	}
}
