/*
 * Holder cached as a cart row's tag. Quantity rows fill only the title, subtitle, quantity field
 * and watcher, and product rows fill only the other views. A null field therefore tells the
 * adapter which layout a recycled row has.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.view.WeShopOrderCartView;

public final class OrderCartViewHolder {
    LinearLayout actionsLayout;
    TextView countView;
    TextView discountView;
    RelativeLayout discountLayout;
    TextView optionsView;
    RelativeLayout optionsLayout;
    TextView priceView;
    EditText quantityEdit;
    /** The watcher bound to quantityEdit, removed when the row is bound to another item. */
    OrderCartTextWatcher quantityWatcher;
    TextView tagView;
    TextView statusView;
    TextView subtitleView;
    TextView titleView;
    TextView totalView;
    TextView unitView;

    OrderCartViewHolder(WeShopOrderCartView view) {
    }
}
