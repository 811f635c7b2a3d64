/*
 * Handler for the coupon page. A message whose what is 1, as sent by the accept and reject tasks,
 * triggers MyCouponActivity.refresh; all other messages only reach the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3373897.MyCouponActivity;

/**
 * My Coupon Handler
 *
 */
public final class CouponHandler extends Handler {

	private MyCouponActivity activity;
	
	/**
	 * 构造函数
	 * @param activity Coupon页面Activity
	 */
	public CouponHandler(MyCouponActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			//重新加载数据
			MyCouponActivity.refresh(this.activity);
		}
		
	    super.handleMessage(msg);
	}
	
}
