/*
 * Keeps the checked values of a multi-choice form item in the action view's list of key/value
 * pairs. Each key holds one comma-terminated string, such as "a,b,".
 */
package unnamed;

import android.widget.CompoundButton;

import cn.ralrotra.client3373897.view.ActionView;

public final class CheckBoxSelectionListener implements CompoundButton.OnCheckedChangeListener 
{
	private ActionView actionView;
	private ActionFormItem item;

	public CheckBoxSelectionListener(ActionView actionView, ActionFormItem item)
	{
		this.actionView = actionView;
		this.item = item;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Each check box carries its CatalogOption as its tag, and that option's value is added or
		// removed.
		CatalogOption option = (CatalogOption)buttonView.getTag();
		if (isChecked)
		{
			// When the key has an entry, the value is appended to it unless that string already
			// holds it as a whole value.
			if (hasEntry())
			{
				for (int i = 0; i < ActionView.getSelectedValues(this.actionView).size(); i++)
				{
					if ((((StringPair)ActionView.getSelectedValues(this.actionView).get(i)).first.equals(this.item.key))
						&& (("," + ((StringPair)ActionView.getSelectedValues(this.actionView).get(i)).second).indexOf("," + option.value + ",") < 0))
					{
						StringPair pair = (StringPair)ActionView.getSelectedValues(this.actionView).get(i);
						// For example, with "a,b,", checking "b" finds ",b," in ",a,b," and
						// changes nothing, while checking "c" gives "a,b,c,".
						pair.second = pair.second + option.value + ",";
					}
				}
			}
			else
			{
				// A key without an entry gets its first one.
				ActionView.getSelectedValues(this.actionView).add(new StringPair(this.actionView, this.item.key, option.value + ","));
			}
		}
		else
		{
			for (int i = 0; i < ActionView.getSelectedValues(this.actionView).size(); i++)
			{
				if ((((StringPair)ActionView.getSelectedValues(this.actionView).get(i)).first.equals(this.item.key))
					&& (("," + ((StringPair)ActionView.getSelectedValues(this.actionView).get(i)).second).indexOf("," + option.value + ",") >= 0))
				{
					StringPair pair = (StringPair)ActionView.getSelectedValues(this.actionView).get(i);
					// A leading comma is added so the first value matches too, then dropped again.
					// Unchecking "b" in "a,b,c," turns ",a,b,c," into ",a,c," and then "a,c,". An
					// entry that becomes empty stays in the list.
					pair.second = ("," + pair.second).replace("," + option.value + ",", ",").substring(1);
				}
			}
		}
	}

	/**
	 * Reports whether any pair already has this item's key.
	 */
	private boolean hasEntry()
	{
		for (Object pair : ActionView.getSelectedValues(this.actionView))
			if (((StringPair)pair).first.equals(this.item.key))
				return true;
		return false;
	}
}
