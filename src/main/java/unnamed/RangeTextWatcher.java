package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import cn.ralrotra.client3373897.component.MyRange;

/**
 * Limits a MyRange EditText to five characters and to the range maximum, and reports each parsed
 * value.
 */
public final class RangeTextWatcher implements TextWatcher 
{
	private MyRange range;

	public RangeTextWatcher(MyRange paramMyRange)
	{
		this.range = paramMyRange;
	}

	@Override
	public final void afterTextChanged(Editable paramEditable)
	{
		try
		{
			// Text that does not parse, such as an empty field, is not reported.
			if (MyRange.getOnValueChangedListener(this.range) != null)
				MyRange.getOnValueChangedListener(this.range).onValueChanged(Integer.parseInt(MyRange.getEditText(this.range).getText().toString()));
		}
		catch (NumberFormatException localNumberFormatException)
		{
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
	{
	}

	@Override
	public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
	{
		// Cuts input to five characters, so "123456" becomes "12345".
		if (paramCharSequence.length() > 5)
			MyRange.getEditText(this.range).setText(paramCharSequence.subSequence(0, 5));
		// An empty field, or one with other characters than digits, is skipped so that it is never
		// parsed. The field's text is read again, as the cut above has replaced it.
		if (MyRange.getEditText(this.range).getText().toString().matches("[0-9]+") && (Integer.parseInt(MyRange.getEditText(this.range).getText().toString()) > MyRange.getMaxValue(this.range)))
		{
			EditText localEditText = MyRange.getEditText(this.range);
			localEditText.setText("" + MyRange.getMaxValue(this.range));
		}
		MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
	}
}
