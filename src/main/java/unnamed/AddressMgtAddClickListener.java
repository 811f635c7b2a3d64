package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.view.WeShopReceiverAddressMgtView;

final class AddressMgtAddClickListener implements View.OnClickListener {

    private AddressMgtSetupTask owner;

    AddressMgtAddClickListener(AddressMgtSetupTask paramAddressMgtSetupTask) {
        owner = paramAddressMgtSetupTask;
    }

    @Override
    public final void onClick(View paramView) {
        WeShopReceiverAddressMgtView.getProgressDialog(owner.view).show();
        Intent localIntent = new Intent(WeShopReceiverAddressMgtView.getActivity(owner.view), BaseActivity.class);
        ActionItem localActionItem = new ActionItem();
        // Type 211 with IsModify false opens the editor for a new address, not an edit.
        localActionItem.actionType = 211;
        localIntent.putExtra("IsModify", false);
        localIntent.putExtra("IsFirst", false);
        localIntent.putExtra("ActionItem", localActionItem);
        // 60234 equals 0xEB4A, the code the result handlers check, so they must be kept in step.
        WeShopReceiverAddressMgtView.getActivity(owner.view).startActivityForResult(localIntent, 60234);
        // startActivityForResult returns without waiting, so the dialog closes right after the
        // launch.
        WeShopReceiverAddressMgtView.getProgressDialog(owner.view).dismiss();
    }
}
