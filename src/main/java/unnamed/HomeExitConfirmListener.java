package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.MyApplication;

final class HomeExitConfirmListener implements android.content.DialogInterface.OnClickListener {
    HomeExitConfirmListener(HomeClickListener listener) {
       owner = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.loader.owner.activity.setResult(-1);
        MyApplication.instance.exitApp();
        System.exit(0);
    }

    private HomeClickListener owner;
}
