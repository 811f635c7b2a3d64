/*
 * Inflates titled_item and exposes its divider and title text as public fields, so callers can set
 * the title or change the divider.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;

public final class TitledItemLayout extends LinearLayout {
	public View divider;
	public TextView titleText;

    public TitledItemLayout(BaseActivity activity, Context context) 
    {
        super(context);
        inflate(context, R.layout.titled_item, this);
        divider = findViewById(R.id.titled_item_divider);
        titleText = (TextView)findViewById(R.id.titled_item_title);
    }
}
