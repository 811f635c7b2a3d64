/*
 * Touch handler for the user-info view's pull gesture, driven by the drag offset held in the
 * view's drag state, which is negative while pulling. On move, the content's top margin follows
 * half the offset, and the panel appears past -100. On release, the panel is shown or hidden by
 * the same -100 limit, and WeShopUserInfoProgressTask runs from the remaining height. It returns
 * false, so other handlers still receive the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3373897.view.WeShopUserInfoView;

public final class WeShopDrawerTouchListener implements View.OnTouchListener {
	private WeShopUserInfoView view;
	public WeShopDrawerTouchListener(WeShopUserInfoView view){
		this.view = view;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		LinearLayout.LayoutParams lparam;
		// Release decides the panel: offsets below -100 call showPanel, and anything else hides
		// it.
		if (event.getAction() == MotionEvent.ACTION_UP){
			if (WeShopUserInfoView.getDragState(view).offset < -100){
				WeShopUserInfoView.showPanel(view);
			}
			else{
				WeShopUserInfoView.getPanel(view).setVisibility(View.GONE);
			}
		}
		lparam = (LinearLayout.LayoutParams)WeShopUserInfoView.getContentView(view).getLayoutParams();
		if (WeShopUserInfoView.getDragState(view).offset < 0 && event.getAction() == MotionEvent.ACTION_MOVE){
			if (WeShopUserInfoView.getDragState(view).offset < -100)
			{
				WeShopUserInfoView.getPanel(view).setVisibility(View.VISIBLE);
			}
			// Example: where 150 dp is 300 px and the offset is -200, the margin is -(300 + -100)
			// = -200.
			lparam.setMargins(0, -(DisplayUtil.dip2px(WeShopUserInfoView.getActivity(view),150.0F) + WeShopUserInfoView.getDragState(view).offset / 2), 0, 0);
			WeShopUserInfoView.getContentView(view).setLayoutParams(lparam);
		}
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE){
			// Remaining height is 150 dp minus the absolute top margin. Continuing the example,
			// 300 - 200 = 100, which is passed with -10 to the progress task.
			int height = DisplayUtil.dip2px(WeShopUserInfoView.getActivity(view),150.0F) - Math.abs(((LinearLayout.LayoutParams)WeShopUserInfoView.getContentView(view).getLayoutParams()).topMargin);
			new WeShopUserInfoProgressTask(view).execute(height,-10);
		}      
		return false;
	}
}
