/*
 * Background job that redeems a coupon key with the server and passes the parsed response to the
 * activity's handler. The URL is the server base, the draw path, the encoded key and the common
 * parameters. A successful status posts CouponDrawSuccessRunnable and any other status posts
 * CouponDrawFailureRunnable with the response.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3373897.MyCouponActivity;

import java.net.URLEncoder;

public final class CouponDrawRunnable implements Runnable {
	final MyCouponActivity activity;
	private String couponKey;
	
	public CouponDrawRunnable(MyCouponActivity activity, String key) {
		this.activity = activity;
		couponKey = key;
	}
	
	/**
	 * Redeems the entered key, URL-encoded in the query.
	 */
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);
			String key = couponKey;
			StringBuilder urlPath = new StringBuilder(ServerUrls.getServerUrl(context, ""));
			// URLEncoder turns a space into a plus sign and escapes & and =, so a key such as "a
			// b&c" is sent as "a+b%26c" and cannot add its own query parameters.
			urlPath.append("/weshop/coupon/WsDrawCoupon.json?key=" + URLEncoder.encode(key, "UTF-8") + ServerUrls.getCommonParams(context));
			CouponDrawResponse result = new CouponDrawResponse(HttpClient.fetch(context, urlPath.toString(), 0,
					true, false));
			if(result.status.success) {
				MyCouponActivity.getHandler(activity).post(new CouponDrawSuccessRunnable(this, result));
			} else {
				MyCouponActivity.getHandler(activity).post(new CouponDrawFailureRunnable(this, result));
			}
		} catch(Exception e) {
			// On exception the failure runnable reports a server error.
			e.printStackTrace();
			MyCouponActivity.getHandler(activity).post(new CouponDrawFailureRunnable(this, null));
		}
	}
}
