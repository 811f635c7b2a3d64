/*
 * Holder for two strings, each kept as a public field.
 */
package unnamed;

import cn.ralrotra.client3373897.view.ActionView;

public final class StringPair {
	public String first;
	public String second;

	public StringPair(ActionView view, String firstValue, String secondValue) {
		first = firstValue;
		second = secondValue;
	}
}
