/*
 * Accepts one coupon as a Runnable. It builds the accept request URL from the server base, the
 * coupon id passed as logId and the common parameters, then sends it through HttpClient and reads
 * the StatusInfo object into an ActionMenuData. On success it sends a message with what set to 1
 * to the activity's handler, which CouponHandler answers with a page refresh.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client3373897.MyCouponActivity;

/**
 * 领取Coupon线程
 *
 */
public final class AcceptCouponTask implements Runnable {

    private MyCouponActivity activity;
    private int couponId;
    
    /**
     * 领取Coupon线程
     * @param activity Coupon页面Activity
     * @param couponId 领取的CouponID
     */
    public AcceptCouponTask(MyCouponActivity activity, int couponId) {
        this.activity = activity;
        this.couponId = couponId;
    }
    
    @Override
    public final void run() {
        try {
            //接收Coupon
            Context context = MyCouponActivity.getContext(activity);
            int couponId = this.couponId;

            String acceptapi = ServerUrls.getServerUrl(context, "") + "/weshop/coupon/WsAcceptCoupon.json?logId=" + couponId 
                              + ServerUrls.getCommonParams(context);

            // If the request or the StatusInfo read throws, the catch below only prints the stack
            // trace, and no refresh message is sent.
            ActionMenuData acceptInfo = new ActionMenuData(HttpClient.request(context, acceptapi, 0, true, false).getObject("StatusInfo"));
            if (acceptInfo.success) {
                //刷新界面
                Message msg = new Message();
                msg.what = 1;
                MyCouponActivity.getHandler(activity).sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }   
    }
}
