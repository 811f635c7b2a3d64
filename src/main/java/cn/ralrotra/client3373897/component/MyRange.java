/*
 * Holds the state that a quantity stepper shares with its helper listeners: the middle text field,
 * a cap and three value listeners. onFinishInflate attaches click handlers to the first and third
 * children and a text watcher to the middle field. Those helpers read the private fields back
 * through the static getters, so the getters are how the buttons and watcher reach the field, the
 * cap and the listeners.
 */
package cn.ralrotra.client3373897.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import unnamed.RangeDecreaseListener;
import unnamed.RangeIncreaseListener;
import unnamed.RangeTextWatcher;

/**
 * A quantity field between a minus and a plus button (its three children in that order): at least
 * 1, at most its maximum, five digits.
 */
public class MyRange extends LinearLayout {
	/** Told each value the field takes. */
	public interface OnValueChangedListener {
		void onValueChanged(int value);
	}

	private EditText editText;
	/**
	 * 99999 is the largest five-digit number, which matches the field's digit limit.
	 */
	private int maxValue = 99999;
	private OnValueChangedListener onValueChangedListener;
	/**
	 * The plus and minus listeners are kept apart from the general value listener, and all three
	 * start as null.
	 */
	private OnValueChangedListener onIncreaseListener;
	private OnValueChangedListener onDecreaseListener;

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// This needs inflation to be finished; the child is cast directly, so a middle child that
		// is not an EditText throws ClassCastException.
		editText = (EditText) getChildAt(1);
		getChildAt(0).setOnClickListener(new RangeDecreaseListener(this));
		getChildAt(2).setOnClickListener(new RangeIncreaseListener(this));
		editText.addTextChangedListener(new RangeTextWatcher(this));
	}

	/**
	 * These static accessors let the listener objects created in onFinishInflate read the private
	 * state.
	 */
	public static EditText getEditText(MyRange range) {
		return range.editText;
	}

	public static int getMaxValue(MyRange range) {
		return range.maxValue;
	}

	public static OnValueChangedListener getOnValueChangedListener(MyRange range) {
		return range.onValueChangedListener;
	}

	public static OnValueChangedListener getOnIncreaseListener(MyRange range) {
		return range.onIncreaseListener;
	}

	public static OnValueChangedListener getOnDecreaseListener(MyRange range) {
		return range.onDecreaseListener;
	}
}
