/*
 * Maps a dialog choice index onto the menu data: indexes below the action count launch that
 * action, the index just past them starts the view's load task on a new thread unless reload is
 * disabled, and any higher index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3373897.view.ModulePageView;

/**
 * Handles a choice from the action menu list.
 */
public final class ModulePageActionMenuListener implements DialogInterface.OnClickListener {

    private ModulePageView view;
    private ActionMenuData result;
    private Context context;
    private CharSequence[] items;
    
    public ModulePageActionMenuListener(ModulePageView moduleView,
            ActionMenuData menuData, Context context, CharSequence[] choices) {
        view = moduleView;
        result = menuData;
        this.context = context;
        items = choices;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int item) {
        // Entries past the action items are the reload option
        if (item < result.items.size()) {
            ActionLauncher.launch(context, result.items.get(item), null);
        } else if (item == result.items.size()) {
            if (!result.reloadDisabled) {
                // The load runs on its own thread, off the dialog's UI thread.
                new Thread(ModulePageView.getLoadTask(view)).start();
            }
        }
    }
}
