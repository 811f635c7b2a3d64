/*
 * Applies a server result to the order submit view's running total. On success it stores the
 * result, swaps the old discount for the selected one and the old fee for the new one, and
 * rewrites the total text as the currency symbol plus two decimals. On failure it shows the status
 * message. The view keeps the discount and fee amounts so each swap can undo the one before.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopOrderSubmitView;

final class OrderSubmitPriceUpdater implements Runnable {
    private OrderSubmitCallbackHolder parent;
    private OrderSubmitResult result;

    OrderSubmitPriceUpdater(OrderSubmitCallbackHolder parent, OrderSubmitResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        if (this.result.status.success) {
            WeShopOrderSubmitView.setOrderResult(this.parent.task.view, this.result);
            // The discount swap runs only when count is positive and the selected amount is
            // present and non-empty; otherwise the total and the stored discount are left
            // unchanged.
            if (this.result.discountInfo.count > 0 && this.result.discountInfo.selected != null && this.result.discountInfo.selected.amount != null && !this.result.discountInfo.selected.amount.equals("")) {
                // The old discount goes back in before the new one comes out, so repeated updates
                // never stack. A total of 100.00 with old 5.00 and new 8.00 gives 97.00.
                WeShopOrderSubmitView.addToTotal(this.parent.task.view, WeShopOrderSubmitView.getDiscountAmount(this.parent.task.view));
                // parseDouble throws on text that is not a number, and by then the old discount
                // has already been added back.
                WeShopOrderSubmitView.setDiscountAmount(this.parent.task.view, Double.parseDouble(this.result.discountInfo.selected.amount));
                WeShopOrderSubmitView.subtractFromTotal(this.parent.task.view, WeShopOrderSubmitView.getDiscountAmount(this.parent.task.view));
                WeShopOrderSubmitView.getTotalView(this.parent.task.view).setText(String.valueOf(WeShopOrderSubmitView.getCurrencySymbol(this.parent.task.view)) + String.format("%.2f", WeShopOrderSubmitView.getTotal(this.parent.task.view)));
            }
            // The fee swap is the mirror image: the old fee comes out and the new fee goes in. A
            // total of 97.00 with an old fee of 0.00 and a new fee of 6.00 becomes 103.00.
            if (this.result.feeInfo != null && this.result.feeInfo.fee != null && !this.result.feeInfo.fee.amount.equals("")) {
                WeShopOrderSubmitView.subtractFromTotal(this.parent.task.view, WeShopOrderSubmitView.getFeeAmount(this.parent.task.view));
                WeShopOrderSubmitView.setFeeAmount(this.parent.task.view, Double.parseDouble(this.result.feeInfo.fee.amount));
                WeShopOrderSubmitView.addToTotal(this.parent.task.view, WeShopOrderSubmitView.getFeeAmount(this.parent.task.view));
                WeShopOrderSubmitView.getTotalView(this.parent.task.view).setText(String.valueOf(WeShopOrderSubmitView.getCurrencySymbol(this.parent.task.view)) + String.format("%.2f", WeShopOrderSubmitView.getTotal(this.parent.task.view)));
                return;
            }
            return;
        }
        WeShopOrderSubmitView.showMessage(this.parent.task.view, WeShopOrderSubmitView.getActivity(this.parent.task.view), this.result.status.message);
    }
}
