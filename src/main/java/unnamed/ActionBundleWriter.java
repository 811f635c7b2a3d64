/*
 * Copies the current values of an action view's form fields into a Bundle, each under its form
 * item's key.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.ralrotra.client3373897.view.ActionView;

import java.util.Iterator;

public final class ActionBundleWriter implements BundleWriter 
{
	private ActionView actionView;

	public ActionBundleWriter(ActionView actionView)
	{
		this.actionView = actionView;
	}

	@Override
	public final void write(Bundle bundle)
	{
		// Text fields store their text as a string and spinners their selected index as an int.
		// Any other view is skipped, and a repeated key keeps the last value written.
		Iterator iterator = ActionView.getFormFields(this.actionView).iterator();
		while (true)
		{
			if (!iterator.hasNext())
				return;
			FormField field = (FormField)iterator.next();
			if ((field.view instanceof EditText))
			{
				bundle.putString(field.item.key, ((EditText)field.view).getText().toString());
			}
			else if ((field.view instanceof Spinner))
			{
				bundle.putInt(field.item.key, ((Spinner)field.view).getSelectedItemPosition());
			}
		}
	}
}
