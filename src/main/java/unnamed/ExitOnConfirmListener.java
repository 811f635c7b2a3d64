package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.MyApplication;

final class ExitOnConfirmListener implements android.content.DialogInterface.OnClickListener {
    ExitOnConfirmListener(BackClickListener backclicklistener) {
       owner = backclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        owner.loader.owner.activity.setResult(-1);
        MyApplication.instance.exitApp();
        System.exit(0);
    }

    private BackClickListener owner;
}
