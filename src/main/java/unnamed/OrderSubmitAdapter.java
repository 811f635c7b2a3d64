/*
 * Adapter backing the order submit screen's coupon list, one text row per coupon. A row is
 * inflated from the coupon label layout only when none is recycled, and its holder is kept in the
 * view's tag. Each bind picks the label text by coupon type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3373897.view.WeShopOrderSubmitView;

import java.util.ArrayList;

public final class OrderSubmitAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList items;
    private WeShopOrderSubmitView view;

    public OrderSubmitAdapter(WeShopOrderSubmitView view, Context context, ArrayList items) {
        this.view = view;
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View cView, ViewGroup parent) {
        OrderSubmitItemHolder holder;
        // Items must be coupon items; any other type fails the cast.
        CouponItem item = (CouponItem) this.items.get(position);
        if (cView == null) {
            holder = new OrderSubmitItemHolder(this.view);
            cView = this.inflater.inflate(R.layout.coupon_label_item, null);
            holder.label = (TextView) cView.findViewById(R.id.coupon_label);
            cView.setTag(holder);
        } else {
            holder = (OrderSubmitItemHolder) cView.getTag();
        }
        holder.label = (TextView) cView.findViewById(R.id.coupon_label);
        // Type 1 fills the threshold format with the threshold value and then the discount value;
        // type 3 fills the discount format with the discount value alone.
        if (item.type == 1) {
            holder.label.setText(String.format(this.view.getResources().getString(R.string.coupon_threshold_format), item.threshold.value, item.discount.value));
        } else if (item.type == 3) {
            holder.label.setText(String.format(this.view.getResources().getString(R.string.coupon_discount_format), item.discount.value));
        } else if (item.type == 0) {
            holder.label.setText(this.context.getResources().getString(R.string.no_coupon));
        }
        return cView;
    }
}
