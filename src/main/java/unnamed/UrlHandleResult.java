package unnamed;

/**
 * Where a link leads: an ordinary page, which the web view opens itself, or one the app took, whose
 * type and value say what it names.
 */
public class UrlHandleResult {
	public boolean openInWebView;
	public ActionType type;
	public String value;
}
