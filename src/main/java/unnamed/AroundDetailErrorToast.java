/*
 * Shows a long toast made of the error string resource followed by the failing page's description.
 * The WebView client posts it to the detail view's UI handler, so the toast is created on that
 * handler's thread.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopAroundDetailView;

/**
 * 详情WebView加载错误提示
 */
final class AroundDetailErrorToast implements Runnable {

	AroundDetailErrorToast(AroundDetailWebViewClient client,String message) {
		this.client = client;
		this.message = message;
	}

	@Override
	@TargetApi(8)
	public final void run(){
			  Toast.makeText(WeShopAroundDetailView.getActivity(this.client.aroundDetailView), WeShopAroundDetailView.getActivity(this.client.aroundDetailView).getString(R.string.WeShopWebView_error) + ": " + this.message, Toast.LENGTH_LONG).show();
	}

	private AroundDetailWebViewClient client;
	private String message;

}
