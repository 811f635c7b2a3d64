/*
 * Activity-result listener for a list view. On request code 60234, the code ContentOpenTask uses
 * for mode 1, and an action of type 261, it empties the list adapter, redraws it and restarts
 * loading on a new thread through ListRestartTask, whatever the result code.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3373897.view.CListView;

public final class ListActivityResultListener implements ActivityResultListener {

    private ActionItem actionItem;

    final CListView listView;

    public ListActivityResultListener(CListView cListView, ActionItem actionItem) {
        this.listView = cListView;
        this.actionItem = actionItem;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 60234 && this.actionItem.actionType == 261) {
            CListView.getListAdapter(this.listView).items.clear();
            CListView.getListAdapter(this.listView).notifyDataSetChanged();
            new Thread(new ListRestartTask(this)).start();
        }
    }
}
