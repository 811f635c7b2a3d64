/*
 * Reads a module's drawing settings from JSON; missing keys give zero or false, except columns and
 * the two text colours, which have their own defaults.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * How a module of a page is drawn: columns, style, icon size, colours, alignment, rows and
 * dividers.
 */
public class ModuleConfig implements Serializable {
	private static final long serialVersionUID = 1L;

	public int columns = 1;
	public int style;
	public int iconSizeLevel;
	public int primaryTextColor;
	public int secondaryTextColor;
	public int alignment;
	public int rowStyle;
	public int dividerStyle;
	public boolean hideText;

	public ModuleConfig(JSONObject json) {
		// Clamped to at least one, so a 0 or -2 in the JSON becomes 1.
		columns = Math.max(1, json.optInt("columns", 1));
		style = json.optInt("style");
		iconSizeLevel = json.optInt("iconSizeLevel");
		// Read as a long, then narrowed, so an unsigned ARGB value such as 4281545523 (0xFF333333)
		// keeps its bits as an int colour.
		primaryTextColor = (int) json.optLong("primaryTextColor", 0xFF333333L);
		secondaryTextColor = (int) json.optLong("secondaryTextColor", 0xFF888888L);
		alignment = json.optInt("alignment");
		rowStyle = json.optInt("rowStyle");
		dividerStyle = json.optInt("dividerStyle");
		hideText = json.optBoolean("hideText");
	}
}
