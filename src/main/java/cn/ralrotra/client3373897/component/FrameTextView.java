package cn.ralrotra.client3373897.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import unnamed.ModuleConfig;

/**
 * A page's text cell: boxed styles (above 1) get the colour scheme's background.
 */
public class FrameTextView extends TextView {
	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** State 1 is the selected look, 2 the normal one. */
	public void applyConfig(ModuleConfig config, int state, ModulePageLayout.ColorScheme colorScheme) {
		if (config.style > 1)
			setBackgroundColor(state == 1 ? colorScheme.secondaryEven : colorScheme.primaryEven);
		setTextColor(state == 1 ? config.secondaryTextColor : config.primaryTextColor);
	}
}
