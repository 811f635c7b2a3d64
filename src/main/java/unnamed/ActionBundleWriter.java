package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.ralrotra.client3373897.view.ActionView;

import java.util.Iterator;

/**
 * Saves each form field's state into a Bundle under the item's key.
 */
public final class ActionBundleWriter implements BundleWriter 
{
	private ActionView actionView;

	public ActionBundleWriter(ActionView paramActionView)
	{
		this.actionView = paramActionView;
	}

	@Override
	public final void write(Bundle paramBundle)
	{
		Iterator localIterator = ActionView.getFormFields(this.actionView).iterator();
		while (true)
		{
			if (!localIterator.hasNext())
				return;
			FormField localFormField = (FormField)localIterator.next();
			// Text fields store their text and spinners store their selected position. Other view
			// types are skipped.
			if ((localFormField.view instanceof EditText))
			{
				paramBundle.putString(localFormField.item.key, ((EditText)localFormField.view).getText().toString());
			}
			else if ((localFormField.view instanceof Spinner))
			{
				paramBundle.putInt(localFormField.item.key, ((Spinner)localFormField.view).getSelectedItemPosition());
			}
		}
	}
}
