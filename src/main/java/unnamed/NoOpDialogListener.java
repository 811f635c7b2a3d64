/*
 * Dialog button listener whose onClick does nothing, so the button triggers no extra action of its
 * own.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.BaseActivity;

public final class NoOpDialogListener implements android.content.DialogInterface.OnClickListener {

    public NoOpDialogListener(BaseActivity activity) 
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) 
    {
    }
}
