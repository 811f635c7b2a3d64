package unnamed;

import java.util.ArrayList;

import android.view.View;

/**
 * A form item with the view that edits it and, for lists, the options shown.
 */
public class FormField {
	public View view;
	public ActionFormItem item;
	public ArrayList options;

	public FormField(View view, ActionFormItem item, ArrayList options) {
		this.view = view;
		this.item = item;
		this.options = options;
	}
}
