/*
 * Click listener for the OK button of a coupon result dialog. It dismisses the dialog first and
 * then asks MyCouponActivity to refresh, so the page reloads once the dialog is gone.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3373897.MyCouponActivity;

/**
 * 关闭Dialog监听器
 *
 */
public final class CouponDrawResultOkListener implements View.OnClickListener {

    private MyCouponActivity activity;
    private Dialog dialog;
    
    /**
     * 构造函数
     * @param activity Coupon页面Activity
     * @param dialog Dialog对象
     */
    public CouponDrawResultOkListener(MyCouponActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        
        MyCouponActivity.refresh(activity);
    }
}
