package unnamed;

import java.io.Serializable;

/**
 * One part of an item's text.
 */
public class TextPart implements Serializable {
	private static final long serialVersionUID = 1L;

	public String text;

	public TextPart(String text) {
		this.text = text;
	}
}
