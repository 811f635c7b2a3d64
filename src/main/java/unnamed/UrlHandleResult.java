package unnamed;

/**
 * Where a link leads: handled means an ordinary page that the web view opens itself; otherwise the
 * app took it, and the type and value say what it names.
 */
public class UrlHandleResult {
	public boolean handled;
	public ActionType type;
	public String value;
}
