/*
 * When the add button is clicked, this listener launches BaseActivity for a result. The intent
 * carries an ActionItem of type 211 and the flags IsModify and IsFirst, both false, under request
 * code 60234. The progress dialog is shown before the launch and dismissed right after it.
 * startActivityForResult returns without waiting, so the dialog closes almost at once.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.view.WeShopReceiverAddressMgtView;

final class AddressMgtAddClickListener implements View.OnClickListener {

    /**
     * This is the setup task that created the listener; it is used only to reach the
     * manage-address view.
     */
    private AddressMgtSetupTask owner;

    AddressMgtAddClickListener(AddressMgtSetupTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        WeShopReceiverAddressMgtView.getProgressDialog(owner.view).show();
        Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(owner.view), BaseActivity.class);
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 211;
        intent.putExtra("IsModify", false);
        intent.putExtra("IsFirst", false);
        intent.putExtra("ActionItem", actionItem);
        // 60234 equals 0xEB4A, the code the result handlers check, so they must be kept in step.
        WeShopReceiverAddressMgtView.getActivity(owner.view).startActivityForResult(intent, 60234);
        WeShopReceiverAddressMgtView.getProgressDialog(owner.view).dismiss();
    }
}
