/*
 * Drives a stepwise scroll of a MyScrollViewTo's inner scroll view, re-sending itself every 5 ms
 * while the offset is non-zero and scrolling is on.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3373897.component.MyScrollViewTo;

public final class ScrollToHandler extends Handler 
{
	private MyScrollViewTo scrollView;

	public ScrollToHandler(MyScrollViewTo scrollView)
	{
		this.scrollView = scrollView;
	}

	@Override
	public final void handleMessage(Message message)
	{
		if ((MyScrollViewTo.getOffset(this.scrollView) != 0) && (MyScrollViewTo.isScrolling(this.scrollView)))
		{
			MyScrollViewTo.setOffset(this.scrollView, MyScrollViewTo.getSpeed(this.scrollView));
			// When the speed and the offset have opposite signs, the speed is set to 0, so later
			// steps pass 0 to setOffset.
			if ((MyScrollViewTo.getSpeed(this.scrollView) < 0) && (MyScrollViewTo.getOffset(this.scrollView) > 0) || ((MyScrollViewTo.getSpeed(this.scrollView) > 0) && (MyScrollViewTo.getOffset(this.scrollView) < 0)))
				MyScrollViewTo.setSpeed(this.scrollView, 0);
			MyScrollViewTo.getScrollView(this.scrollView).scrollTo(0, MyScrollViewTo.getOffset(this.scrollView));
			// The loop ends once the offset reaches 0 or the scrolling flag is off.
			sendEmptyMessageDelayed(0, 5L);
		}
	}
}
