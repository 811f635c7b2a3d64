package cn.ralrotra.client3373897;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * WebChromeClient with the hidden openFileChooser methods that older WebViews call to pick a file
 * for an upload field; subclasses answer them.
 */
public class MyWebChromeClient extends WebChromeClient
{
	protected WebChromeClient chromeClient;

	public MyWebChromeClient(WebChromeClient chromeClient)
	{
		this.chromeClient = chromeClient;
	}

	public void openFileChooser(ValueCallback uploadMsg)
	{
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType)
	{
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture)
	{
	}
}
