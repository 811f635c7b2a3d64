package unnamed;

import android.widget.CompoundButton;

import cn.ralrotra.client3373897.view.ActionView;

/**
 * Keeps a form item's checked options in the selected-values list as one comma-terminated string
 * per key, for example "a,b,".
 */
public final class CheckBoxSelectionListener implements CompoundButton.OnCheckedChangeListener 
{
	private ActionView actionView;
	private ActionFormItem item;

	public CheckBoxSelectionListener(ActionView paramActionView, ActionFormItem paramActionFormItem)
	{
		this.actionView = paramActionView;
		this.item = paramActionFormItem;
	}

	@Override
	public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
	{
		// Each checkbox carries its CatalogOption as its view tag.
		CatalogOption localCatalogOption = (CatalogOption)paramCompoundButton.getTag();
		if (paramBoolean)
		{
			// When the key has an entry, the value is appended to it unless that string already
			// holds it as a whole value.
			if (hasEntry())
			{
				for (int i = 0; i < ActionView.getSelectedValues(this.actionView).size(); i++)
				{
					if ((((StringPair)ActionView.getSelectedValues(this.actionView).get(i)).first.equals(this.item.key))
						&& (("," + ((StringPair)ActionView.getSelectedValues(this.actionView).get(i)).second).indexOf("," + localCatalogOption.value + ",") < 0))
					{
						StringPair localStringPair1 = (StringPair)ActionView.getSelectedValues(this.actionView).get(i);
						localStringPair1.second = localStringPair1.second + localCatalogOption.value + ",";
					}
				}
			}
			else
			{
				// A key without an entry gets its first one.
				ActionView.getSelectedValues(this.actionView).add(new StringPair(this.actionView, this.item.key, localCatalogOption.value + ","));
			}
		}
		else
		{
			// Unchecking removes "value," from the matching key's string, so "a,b," without b
			// gives "a,".
			for (int j = 0; j < ActionView.getSelectedValues(this.actionView).size(); j++)
			{
				if ((((StringPair)ActionView.getSelectedValues(this.actionView).get(j)).first.equals(this.item.key))
					&& (("," + ((StringPair)ActionView.getSelectedValues(this.actionView).get(j)).second).indexOf("," + localCatalogOption.value + ",") >= 0))
				{
					StringPair localStringPair2 = (StringPair)ActionView.getSelectedValues(this.actionView).get(j);
					localStringPair2.second = ("," + localStringPair2.second).replace("," + localCatalogOption.value + ",", ",").substring(1);
				}
			}
		}
	}

	private boolean hasEntry()
	{
		for (Object pair : ActionView.getSelectedValues(this.actionView))
			if (((StringPair)pair).first.equals(this.item.key))
				return true;
		return false;
	}
}
