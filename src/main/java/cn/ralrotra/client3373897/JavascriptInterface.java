package cn.ralrotra.client3373897;

/**
 * The object a web mode page reaches as "zhuievent".
 */
public class JavascriptInterface
{
	private HtmlModeActivity activity;

	public JavascriptInterface(HtmlModeActivity activity)
	{
		this.activity = activity;
	}
}
