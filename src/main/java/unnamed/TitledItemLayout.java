package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;

public final class TitledItemLayout extends LinearLayout {
	public View divider;
	public TextView titleText;

    public TitledItemLayout(BaseActivity baseactivity, Context context) 
    {
        super(context);
        inflate(context, 0x7f0300b0, this);
        divider = findViewById(0x7f0a02ea);
        titleText = (TextView)findViewById(0x7f0a02e9);
    }
}
