/*
 * Wires up the address management screen. The add button gets an AddressMgtAddClickListener that
 * holds this task, and the list view gets a new ReceiverAddressAdapter built on the same view and
 * its activity.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopReceiverAddressMgtView;

public final class AddressMgtSetupTask implements Runnable {

    /**
     * AddressMgtAddClickListener reads this field through owner.view.
     */
    final WeShopReceiverAddressMgtView view;

    public AddressMgtSetupTask(WeShopReceiverAddressMgtView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressMgtView.getAddButton(view).setOnClickListener(new AddressMgtAddClickListener(this));
        ReceiverAddressAdapter receiverAddressAdapter = new ReceiverAddressAdapter(view, WeShopReceiverAddressMgtView.getActivity(view));
        WeShopReceiverAddressMgtView.getListView(view).setAdapter(receiverAddressAdapter);
    }
}
