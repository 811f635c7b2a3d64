/*
 * Feeds a ListView with the receiver addresses held by WeShopReceiverAddressMgtView. Every call
 * reads the list through getReceiverList instead of keeping a copy, so the count and the rows
 * follow whatever list that view holds at the time. Each row shows the name, address and phone,
 * flags the default address, and gets two listeners bound to its position: tapping the name
 * selects the address and returns it, and tapping the edit text opens the editor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopReceiverAddressMgtView;

/**
 * Adapter class for Receiver address list
 */
public final class ReceiverAddressAdapter extends BaseAdapter {
    final WeShopReceiverAddressMgtView view;

    /**
     * Used here to build the inflater and by both click listeners to start or finish activities.
     */
    BaseActivity activity;
    private LayoutInflater inflater;

    public ReceiverAddressAdapter(WeShopReceiverAddressMgtView view,BaseActivity activity) {
        this.view = view;
    	this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * How many items are in the address list?
     */
    @Override
    public final int getCount() {
        return WeShopReceiverAddressMgtView.getReceiverList(view).receivers.size();
    }

    /**
     * Get item based on its position
     */
    @Override
    public final Object getItem(int position) {
        return WeShopReceiverAddressMgtView.getReceiverList(view).receivers.get(position);
    }

    /**
     * Get ID of an item based on its position
     */
    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and do not stay with an address
        // when the list changes.
        return position;
    }

    /**
     * Get a view for an item
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ReceiverViewHolder holder;

        // A recycled row keeps its holder as the tag, so the findViewById lookups run only once
        // for each inflated row.
        if (convertView == null) {
            // Initialize layout
            convertView = inflater.inflate(R.layout.shop_receiver_item, null);
            holder = new ReceiverViewHolder(view);
            holder.nameView = (TextView) convertView.findViewById(R.id.receiverItemName);
            holder.editView = (TextView) convertView.findViewById(R.id.receiverItemEdit);
            holder.addressView = (TextView) convertView.findViewById(R.id.receiverItemAddress);
            holder.phoneView = (TextView) convertView.findViewById(R.id.receiverItemPhone);
            holder.defaultView = (TextView) convertView.findViewById(R.id.receiverItemDefault);
            convertView.setTag(holder);
        } else {
            holder = (ReceiverViewHolder) convertView.getTag();
        }

        ReceiverAddress receiver = (ReceiverAddress) WeShopReceiverAddressMgtView.getReceiverList(view).receivers.get(position);

        // Visibility is set in both branches because a recycled row may still show the flag from
        // the address it held before.
        if (receiver.isDefault) {
            holder.defaultView.setVisibility(View.VISIBLE);
        } else {
            holder.defaultView.setVisibility(View.GONE);
        }

        holder.nameView.setText(receiver.name);
        holder.addressView.setText(receiver.address);
        holder.phoneView.setText(receiver.phone);
        // New listeners are made on each bind so that a recycled row acts on its current position,
        // not the one it was inflated for.
        holder.nameView.setOnClickListener(new ReceiverSelectClickListener(this, position));
        holder.editView.setOnClickListener(new ReceiverEditClickListener(this, position));

        return convertView;
    }
}
