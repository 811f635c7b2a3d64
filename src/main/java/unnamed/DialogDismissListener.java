/*
 * Dialog button handler that only dismisses the dialog it was clicked on; the activity passed to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3373897.BaseActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    
    public DialogDismissListener (BaseActivity activity) {
        
    }
    
    @Override
    public final void onClick (DialogInterface dialog, int which) {
        dialog.dismiss ();
    }
}
