/*
 * A menu row's label and type; OptionListAdapter uses the type as the row id and to pick the click
 * listener.
 */
package unnamed;

import cn.ralrotra.client3373897.OptionListActivity;

public final class OptionItem {
	String text = "";
	int type = 0;
	
	public OptionItem(OptionListActivity activity, String text, int type) {
		this.text = text;
		this.type = type;
	}
}
