package unnamed;

import java.io.Serializable;

/**
 * A price as the server sends it: its value as text, shown with the currency sign.
 */
public class Price implements Serializable {
	private static final long serialVersionUID = 1L;

	public String value = "";

	public Price(String value) {
		this.value = value == null ? "" : value;
	}

	public String format() {
		return "¥" + value;
	}
}
