/*
 * Restores a TextListAdapter row after a touch. DOWN paints the highlight colour and MOVE changes
 * nothing. Any other action clears the background, calls resolveTextColor and, for row styles 8
 * and 9, repaints the alternating colour that getView sets.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3373897.component.ModulePageLayout;

/**
 * 列表项触摸监听器：按下时高亮，抬起或取消时恢复行背景
 */
final class ItemTouchListener implements View.OnTouchListener {
  /**
   * Fixed at construction. getView attaches a new listener on every bind, so a recycled row always
   * carries its current position.
   */
  private int position;
	private TextListAdapter owner;

	ItemTouchListener(TextListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			v.setBackgroundColor(v.getResources().getColor(R.color.highlight));
		else if (event.getAction() != MotionEvent.ACTION_MOVE) {
		  // Every row style clears to transparent. Styles 8 and 9 then repaint the even or odd colour
		  // for this listener's position.
			v.setBackgroundColor(v.getResources().getColor(R.color.transparent));
			// This is the same call TextListAdapter makes when creating a row. Its returned colour
			// is ignored here.
			ModulePageLayout.resolveTextColor(owner.layout, v, owner.config.rowStyle);
  		if (owner.config.rowStyle > 7) {
  			if (owner.config.rowStyle == 8) {
    			if (position % 2 == 0)
    				v.setBackgroundColor(ModulePageLayout.getColorScheme(owner.layout).secondaryEven);
    			else
    				v.setBackgroundColor(ModulePageLayout.getColorScheme(owner.layout).secondaryOdd);
  			} else if (owner.config.rowStyle == 9) {
    			if (position % 2 == 0)
    				v.setBackgroundColor(ModulePageLayout.getColorScheme(owner.layout).primaryEven);
    			else
    				v.setBackgroundColor(ModulePageLayout.getColorScheme(owner.layout).primaryOdd);
  			}
  		}
		}
		// Returning false leaves the event unconsumed, so the row's click listener still fires.
		return false;
	}
}
