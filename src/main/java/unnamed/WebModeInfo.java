/*
 * Reads the web mode settings from a JSON object. An absent key leaves url empty and the matching
 * flag false.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * web模式的设置：页面地址、窗口和工具栏
 */
public class WebModeInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String url;
	public boolean fullScreen;
	public boolean landscape;
	public boolean portrait;
	public boolean showNavigation;
	public boolean autoHideToolbar;

	/**
	 * json is used at once, so callers must pass a non-null object.
	 */
	public WebModeInfo(JSONObject json) {
		url = json.optString("url");
		fullScreen = json.optBoolean("fullScreen");
		landscape = json.optBoolean("landscape");
		portrait = json.optBoolean("portrait");
		showNavigation = json.optBoolean("showNavigation");
		autoHideToolbar = json.optBoolean("autoHideToolbar");
	}
}
