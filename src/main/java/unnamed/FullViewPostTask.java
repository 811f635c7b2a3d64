/*
 * Runs on the handler thread after a failed fetch. It stores the failed status as the view's
 * result and replaces the list with a single text row that shows the status message.
 */
package unnamed;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class FullViewPostTask implements Runnable {
	private FullViewFetchTask task;
	private String label;
	private ActionMenuData menuData;
	
	FullViewPostTask(FullViewFetchTask fetchTask, ActionMenuData menuDataParam, String labelParam) {
		task = fetchTask;
		menuData = menuDataParam;
		label = labelParam;
	}
	
	@Override
	public final void run() {
		// The status object is stored as the view's result, so later reads see the failure and not
		// the previous data.
		task.view.setResult(menuData);
		ArrayList items = new ArrayList();
		HashMap item = new HashMap();
		item.put("text", label);
		items.add(item);
		// A one-entry map list bound to page_content_text, with the text key mapped to the label
		// view, gives a list containing exactly one message row.
		SimpleMapAdapter adapter = new SimpleMapAdapter(CListFullView.getContext(task.view), items, R.layout.page_content_text, new String[]{"text"}, new int[]{R.id.page_content_text_label});
		CListFullView.getListView(task.view).setAdapter(adapter);
	}
}
