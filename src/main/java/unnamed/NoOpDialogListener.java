package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.BaseActivity;

public final class NoOpDialogListener implements android.content.DialogInterface.OnClickListener {

    public NoOpDialogListener(BaseActivity baseactivity) 
    {
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) 
    {
    }
}
