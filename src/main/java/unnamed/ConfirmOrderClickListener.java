/*
 * Dialog confirm handler for an order's second action. It makes sure the second action's
 * parameters carry itemid and OID from the first product, and the first action's parameters carry
 * toUID from the seller. It then marks the second action confirmed and launches it with the order
 * view's action listener.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.view.WeShopMyOrderView;

final class ConfirmOrderClickListener implements DialogInterface.OnClickListener {
	
	private OrderSecondActionListener parent;
	
	ConfirmOrderClickListener(OrderSecondActionListener orderSecondActionListener) {
		this.parent = orderSecondActionListener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// attach parameters
		
		// in case there are more than one item, we only confirm first one
		if (((ActionItem) parent.order.actions.get(1)).actionParam.indexOf("itemid")<0) {
			((ActionItem) parent.order.actions.get(1)).actionParam += "&itemid=" + ((OrderProduct) parent.order.products.get(0)).itemId;
		}
		// Each key is appended only when its name occurs nowhere in the string, so repeated
		// confirms add no duplicates.
		if (((ActionItem) parent.order.actions.get(1)).actionParam.indexOf("OID")<0) {
			((ActionItem) parent.order.actions.get(1)).actionParam += "&OID=" + ((OrderProduct) parent.order.products.get(0)).orderId;
		}
		
		// attach seller ID
		if (((ActionItem) parent.order.actions.get(0)).actionParam.indexOf("toUID")<0) {
			((ActionItem) parent.order.actions.get(0)).actionParam += "&toUID=" + parent.order.sellerId;
		}
		
		((ActionItem) parent.order.actions.get(1)).confirmed = true;
		ActionLauncher.launchAction(parent.adapter.activity, (ActionItem) parent.order.actions.get(1), WeShopMyOrderView.getActionListener(parent.adapter.view), null, null);
	}

}
