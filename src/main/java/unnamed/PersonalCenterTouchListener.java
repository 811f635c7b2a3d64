/*
 * Drives the pull gesture on the personal center header. While the tracker's distance is negative
 * during a move, the header's top margin follows half that distance, and the hint appears once the
 * distance passes -100. On release, a distance below -100 starts a pull refresh and anything else
 * hides the hint. On release or an outside touch, AsyncLayoutTask is given the gap left between
 * 150dp and the header's current margin.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

public final class PersonalCenterTouchListener implements View.OnTouchListener {

	private WeShopPersonalCenterView view;

	public PersonalCenterTouchListener( WeShopPersonalCenterView view )
	{
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// The threshold compares against -100 strictly, so a distance of exactly -100 hides the
		// hint instead of refreshing.
		if ( event.getAction() == MotionEvent.ACTION_UP ) {
			if ( WeShopPersonalCenterView.getPullTracker(view).distance < -100 )
				WeShopPersonalCenterView.startPullRefresh(view);
			else
				WeShopPersonalCenterView.getRefreshHintView(view).setVisibility(View.GONE);
		}

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) WeShopPersonalCenterView.getHeaderView(view).getLayoutParams();
		
		if ( WeShopPersonalCenterView.getPullTracker(view).distance < 0 && event.getAction() == MotionEvent.ACTION_MOVE ) {
			
			if ( WeShopPersonalCenterView.getPullTracker(view).distance < -100 )
				WeShopPersonalCenterView.getRefreshHintView(view).setVisibility(View.VISIBLE);
			
			// For example, if dip2px gives 300 and distance is -121, then -121/2 truncates to -60
			// and the top margin becomes -(300 - 60) = -240.
			params.setMargins(0, -(DisplayUtil.dip2px(WeShopPersonalCenterView.getActivityContext(view), 150f) + WeShopPersonalCenterView.getPullTracker(view).distance / 2), 0, 0);
			WeShopPersonalCenterView.getHeaderView(view).setLayoutParams(params);
			
		} else if( event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE ) {
			// On ACTION_UP this runs after the refresh check above. For example, with 300 and a
			// top margin of -240, remaining is 60, and execute receives 60 and -10.
			int remaining = DisplayUtil.dip2px(WeShopPersonalCenterView.getActivityContext(view), 150f)
					- Math.abs(((LinearLayout.LayoutParams) WeShopPersonalCenterView.getHeaderView(view).getLayoutParams()).topMargin);
			new AsyncLayoutTask(view).execute(remaining, -10);
		}
		// Returning false leaves the event unconsumed, so the touched view still handles it.
		return false;
	}

}
