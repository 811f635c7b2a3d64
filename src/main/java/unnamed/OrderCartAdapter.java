/*
 * Feeds cart rows to a list view, choosing one of two row kinds per item. An item whose title is
 * non-null and non-empty gets the quantity layout with an editable quantity field. Any other item
 * gets the product layout with price, count, options and coupon status. Each row's holder sits in
 * the row's tag and is reused, but a recycled row of the other kind is dropped and a fresh one
 * inflated. Product rows read the option and coupon lists the cart view keeps per groupId, and
 * they write the chosen coupon id back to the view. Quantity fields get a new touch listener and
 * text watcher on each bind, and focus returns to the row at focusedPosition.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class OrderCartAdapter extends BaseAdapter {
    private BaseActivity activity;
    /**
     * -1 means no quantity field should hold focus; any other value is the position whose field
     * requests focus when bound.
     */
    int focusedPosition = -1;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this empty list with the caller's list, kept by reference, so later
     * changes by the caller are what getCount and getView read.
     */
    private ArrayList items = new ArrayList();
    /**
     * Package-visible so the row click listener can reach the cart view's option and coupon maps.
     */
    final WeShopOrderCartView view;

    public OrderCartAdapter(WeShopOrderCartView view, ArrayList items, BaseActivity activity) {
        this.view = view;
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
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
        OrderCartViewHolder holder;
        if (cView == null) {
            View itemView;
            // A null or empty title selects the product layout; only a non-empty title selects the
            // quantity layout.
            if (((CartItem) this.items.get(position)).title != null && !"".equals(((CartItem) this.items.get(position)).title)) {
                holder = new OrderCartViewHolder(this.view);
                itemView = this.inflater.inflate(R.layout.order_cart_quantity_item, null);
                holder.titleView = (TextView) itemView.findViewById(R.id.cart_title);
                holder.subtitleView = (TextView) itemView.findViewById(R.id.cart_subtitle);
                holder.quantityEdit = (EditText) itemView.findViewById(R.id.cart_quantity);
            } else {
                holder = new OrderCartViewHolder(this.view);
                itemView = this.inflater.inflate(R.layout.order_cart_product_item, null);
                holder.priceView = (TextView) itemView.findViewById(R.id.cart_price);
                holder.countView = (TextView) itemView.findViewById(R.id.cart_count);
                holder.unitView = (TextView) itemView.findViewById(R.id.cart_unit);
                holder.totalView = (TextView) itemView.findViewById(R.id.cart_total);
                itemView.findViewById(R.id.cart_minus);
                itemView.findViewById(R.id.cart_plus);
                holder.discountView = (TextView) itemView.findViewById(R.id.cart_discount);
                holder.tagView = (TextView) itemView.findViewById(R.id.cart_tag);
                holder.actionsLayout = (LinearLayout) itemView.findViewById(R.id.cart_actions);
                holder.discountLayout = (RelativeLayout) itemView.findViewById(R.id.cart_discount_row);
                holder.optionsLayout = (RelativeLayout) itemView.findViewById(R.id.cart_options_row);
                holder.statusView = (TextView) itemView.findViewById(R.id.cart_status);
                holder.optionsView = (TextView) itemView.findViewById(R.id.cart_options);
            }
            // Tagging the holder lets later binds of this recycled view skip the view lookups.
            itemView.setTag(holder);
            cView = itemView;
        } else {
            // A recycled holder shows its row kind: titleView is set only on quantity rows,
            // priceView only on product rows.
            holder = (OrderCartViewHolder) cView.getTag();
            // a recycled row of the other layout type is replaced by a fresh one
            if (((CartItem) this.items.get(position)).title != null && holder.titleView == null) {
                holder = new OrderCartViewHolder(this.view);
                cView = this.inflater.inflate(R.layout.order_cart_quantity_item, null);
                holder.titleView = (TextView) cView.findViewById(R.id.cart_title);
                holder.subtitleView = (TextView) cView.findViewById(R.id.cart_subtitle);
                holder.quantityEdit = (EditText) cView.findViewById(R.id.cart_quantity);
                cView.setTag(holder);
            } else if (((CartItem) this.items.get(position)).title == null && holder.priceView == null) {
                holder = new OrderCartViewHolder(this.view);
                cView = this.inflater.inflate(R.layout.order_cart_product_item, null);
                holder.priceView = (TextView) cView.findViewById(R.id.cart_price);
                holder.countView = (TextView) cView.findViewById(R.id.cart_count);
                holder.unitView = (TextView) cView.findViewById(R.id.cart_unit);
                holder.totalView = (TextView) cView.findViewById(R.id.cart_total);
                cView.findViewById(R.id.cart_minus);
                cView.findViewById(R.id.cart_plus);
                holder.discountView = (TextView) cView.findViewById(R.id.cart_discount);
                holder.tagView = (TextView) cView.findViewById(R.id.cart_tag);
                holder.actionsLayout = (LinearLayout) cView.findViewById(R.id.cart_actions);
                holder.discountLayout = (RelativeLayout) cView.findViewById(R.id.cart_discount_row);
                holder.optionsLayout = (RelativeLayout) cView.findViewById(R.id.cart_options_row);
                holder.statusView = (TextView) cView.findViewById(R.id.cart_status);
                holder.optionsView = (TextView) cView.findViewById(R.id.cart_options);
                cView.setTag(holder);
            }
        }
        CartItem cartItem = (CartItem) this.items.get(position);
        if (((CartItem) this.items.get(position)).title != null && !"".equals(((CartItem) this.items.get(position)).title)) {
            holder.titleView.setText(cartItem.title);
            // The subtitle is the view's currency symbol plus the price to two places, so a price
            // of 12.5 shows the symbol followed by 12.50.
            holder.subtitleView.setText(WeShopOrderCartView.getCurrencySymbol(this.view) + String.format("%.2f", cartItem.price));
            // A new touch listener is made on each bind so it carries the position this row now
            // shows.
            holder.quantityEdit.setOnTouchListener(new OrderCartTouchListener(this, position));
            // A recycled field drops the watcher of the item it was bound to before.
            holder.quantityEdit.removeTextChangedListener(holder.quantityWatcher);
            // The watcher is created for this item and saved in the holder so the next bind of
            // this row can detach it.
            holder.quantityWatcher = new OrderCartTextWatcher(this, cartItem);
            holder.quantityEdit.addTextChangedListener(holder.quantityWatcher);
            // Focus is cleared first so a recycled field does not keep focus for another position;
            // only the row equal to focusedPosition takes it again.
            holder.quantityEdit.clearFocus();
            if (this.focusedPosition != -1 && this.focusedPosition == position) {
                holder.quantityEdit.requestFocus();
            }
        } else {
            holder.priceView.setText(cartItem.priceText);
            // Count text is the count, the localized unit word and two trailing spaces; a count of
            // 3 gives 3, then the unit, then two spaces.
            holder.countView.setText(String.valueOf(cartItem.count) + this.activity.getResources().getString(R.string.unit_piece) + "  ");
            holder.unitView.setText(cartItem.unitText);
            holder.totalView.setText(cartItem.total.getText());
            // Items with options show the options and actions rows; items without options hide the
            // actions, options and discount rows.
            if (cartItem.hasOptions) {
                holder.optionsLayout.setVisibility(View.VISIBLE);
                // itemInfoMap must hold a non-empty list for this groupId, because the first
                // entry's title labels the options row.
                holder.optionsView.setText(((OrderCartItemInfo) ((ArrayList) this.view.itemInfoMap.get(Integer.valueOf(cartItem.groupId))).get(0)).title);
                holder.actionsLayout.setVisibility(View.VISIBLE);
                // isShow stays false only when no coupon in the group is selected, and in that
                // case the fallback below sets the status text.
                boolean isShow = false;
                // couponMap must hold a list for this group; an empty list hides the discount row.
                if (((ArrayList) this.view.couponMap.get(cartItem.groupId)).size() > 0) {
                    holder.discountLayout.setVisibility(View.VISIBLE);
                    // Every selected coupon is applied in list order, so when several are selected
                    // the last one's text and id remain.
                    for (int i = 0; i < ((ArrayList) this.view.couponMap.get(cartItem.groupId)).size(); i++) {
                        CouponItem couponItem = (CouponItem) ((ArrayList) this.view.couponMap.get(cartItem.groupId)).get(i);
                        if (couponItem.selected) {
                            // Type 0 shows the choose prompt, adds option views to the actions row
                            // and sets the selected coupon id to -1. Types 1 and 3 hide the
                            // actions row, show the discount value with the discount or coupon
                            // suffix, and record this coupon's id. Other types change nothing
                            // here.
                            switch (couponItem.type) {
                                case 0:
                                    holder.statusView.setText(this.activity.getResources().getString(R.string.choose_coupon));
                                    holder.actionsLayout.setVisibility(View.VISIBLE);
                                    this.view.addOptionViews((List) this.view.itemInfoMap.get(Integer.valueOf(cartItem.groupId)), holder.actionsLayout);
                                    WeShopOrderCartView.setSelectedCouponId(this.view, -1);
                                    break;
                                case 1:
                                    holder.actionsLayout.setVisibility(View.GONE);
                                    holder.statusView.setText(String.valueOf(couponItem.discount.value) + this.activity.getResources().getString(R.string.discount_suffix));
                                    WeShopOrderCartView.setSelectedCouponId(this.view, couponItem.id);
                                    isShow = true;
                                    break;
                                case 3:
                                    holder.actionsLayout.setVisibility(View.GONE);
                                    holder.statusView.setText(String.valueOf(couponItem.discount.value) + this.activity.getResources().getString(R.string.coupon_suffix));
                                    WeShopOrderCartView.setSelectedCouponId(this.view, couponItem.id);
                                    isShow = true;
                                    break;
                                default:
                                    break;
                            }
                            // Set for every selected coupon whatever its type, so a selected type
                            // 0 coupon also skips the fallback.
                            isShow = true;
                        }
                    }
                } else {
                    holder.discountLayout.setVisibility(View.GONE);
                }
                if (!isShow) {
                    // More than one option prompts a choice and adds the option views; one option
                    // or none shows the single-option text.
                    if (((ArrayList) this.view.itemInfoMap.get(cartItem.groupId)).size() > 1) {
                        holder.statusView.setText(this.activity.getResources().getString(R.string.choose_coupon));
                        this.view.addOptionViews((List) this.view.itemInfoMap.get(Integer.valueOf(cartItem.groupId)), holder.actionsLayout);
                    } else {
                        holder.statusView.setText(this.activity.getResources().getString(R.string.single_option));
                    }
                }
            } else {
                holder.actionsLayout.setVisibility(View.GONE);
                holder.optionsLayout.setVisibility(View.GONE);
                holder.discountLayout.setVisibility(View.GONE);
            }
            // A fresh click listener bound to this item is set on every product row, even when the
            // discount row is hidden.
            holder.discountLayout.setOnClickListener(new OrderCartItemClickListener(this, cartItem));
            // A zero tag flag hides the tag; any other value shows tagText.
            if (cartItem.tagFlag == 0) {
                holder.tagView.setVisibility(View.GONE);
            } else {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setText(cartItem.tagText);
            }
            // Likewise, a zero discount flag hides the discount text and any other value shows
            // discountText.
            if (cartItem.discountFlag == 0) {
                holder.discountView.setVisibility(View.GONE);
            } else {
                holder.discountView.setVisibility(View.VISIBLE);
                holder.discountView.setText(cartItem.discountText);
            }
        }
        return cView;
    }
}
