/*
 * Runnable that declines one coupon. It builds the reject request URL from the server base, the
 * coupon id passed as logId and the common parameters, sends it through HttpClient and reads
 * StatusInfo into an ActionMenuData. On success it sends a message with what set to 1 to the
 * activity's handler so the coupon page refreshes; exceptions are only printed.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client3373897.MyCouponActivity;

/**
 * 拒绝Coupon邀请线程
 *
 */
public final class RejectCouponTask implements Runnable {

    private MyCouponActivity activity;
    private int couponId;
    
    /**
     * 拒绝Coupon邀请线程
     * @param activity Coupon页面Activity
     * @param couponId 拒绝邀请的CouponID
     */
    public RejectCouponTask(MyCouponActivity activity, int couponId) {
        this.activity = activity;
        this.couponId = couponId;
    }
    
    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(activity);

            String url = ServerUrls.getServerUrl(context, "") + "/weshop/coupon/WsRejectCoupon.json?logId=" + couponId 
                              + ServerUrls.getCommonParams(context);

            ActionMenuData status = new ActionMenuData(HttpClient.request(context, url, 0, true, false).getObject("StatusInfo"));
            if (status.success) {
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
