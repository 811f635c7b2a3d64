/*
 * Merges a fetched page into a full list view's folder or list items and updates the adapter. It
 * first hides the loading view and clears or trims the item lists, then appends the new entries,
 * and finally refreshes the view and clears the loading flag.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.CListFullView;

import java.util.Iterator;

public final class FullViewLoadTask implements Runnable {
	private CListFullView view;

	public FullViewLoadTask(CListFullView listView) {
		view = listView;
	}

	@Override
	public final void run() {
		// Hidden first, so the footer spinner goes away whichever branch follows.
		CListFullView.getLoadingView(view).setVisibility(View.GONE);
		// With no data both item lists are emptied; otherwise a trailing loading placeholder is
		// dropped, and the adapter is rebound right here only for a single-page result.
		if (CListFullView.isNoData(view)) {
			CListFullView.getFolderItems(view).clear();
			CListFullView.getListItems(view).clear();
		} else {
			// A trailing LoadingEntry is a placeholder row. It is removed before new entries are
			// appended, so it doesn't end up in the middle of the list.
			if (CListFullView.getFolderItems(view).size() > 0 && CListFullView.getFolderItems(view).get(CListFullView.getFolderItems(view).size() - 1) instanceof LoadingEntry) {
				CListFullView.getFolderItems(view).remove(CListFullView.getFolderItems(view).size() - 1);
				// With only one page in total, no later page will rebind the adapter, so the
				// trimmed list is pushed to it here.
				if (CListFullView.getTotalPages(view) == 1) {
					FolderAdapter adapter = (FolderAdapter) CListFullView.getListView(view).getAdapter();
					adapter.items = CListFullView.getFolderItems(view);
					adapter.notifyDataSetChanged();
				}
			}
			if (CListFullView.getListItems(view).size() > 0 && CListFullView.getListItems(view).get(CListFullView.getListItems(view).size() - 1) instanceof LoadingListEntry) {
				CListFullView.getListItems(view).remove(CListFullView.getListItems(view).size() - 1);
				if (CListFullView.getTotalPages(view) == 1) {
					ListAdapter adapter = (ListAdapter) CListFullView.getListView(view).getAdapter();
					adapter.items = CListFullView.getListItems(view);
					adapter.notifyDataSetChanged();
				}
			}
		}
		// Folder entries take priority: list entries are used only when the result holds no folder
		// entries at all.
		if ((CListFullView.getResult(view).entries.size() > 0)) {
			Iterator<ActionEntry> iterator = CListFullView.getResult(view).entries.iterator();
			ActionEntry item = null;
			while (iterator.hasNext()) {
				item = iterator.next();
				CListFullView.getFolderItems(view).add(item);
			}
			// For page 2 and later, the adapter is already in place and only gets the grown list.
			// A failing cast or update is swallowed and leaves the adapter unchanged. Page 1
			// installs a new adapter; for example, 10 entries on page 1 create a FolderAdapter
			// over those 10.
			if (CListFullView.getPage(view) > 1) {
				try {
					FolderAdapter adapter = (FolderAdapter) CListFullView.getListView(view).getAdapter();
					adapter.items = CListFullView.getFolderItems(view);
					adapter.notifyDataSetChanged();
				} catch (Exception exception) {}
			} else
				CListFullView.getListView(view).setAdapter(new FolderAdapter(view, CListFullView.getContext(view), CListFullView.getInflater(view), CListFullView.getFolderItems(view)));
		} else if (CListFullView.getResult(view).listEntries.size() > 0) {
			Iterator<ListEntry> iterator = CListFullView.getResult(view).listEntries.iterator();
			ListEntry item = null;
			while (iterator.hasNext()) {
				item = iterator.next();
				CListFullView.getListItems(view).add(item);
			}
			if (CListFullView.getPage(view) > 1) {
				try {
					ListAdapter adapter = (ListAdapter) CListFullView.getListView(view).getAdapter();
					adapter.items = CListFullView.getListItems(view);
					adapter.notifyDataSetChanged();
				} catch (Exception exception) {}
			} else
				CListFullView.getListView(view).setAdapter(new ListAdapter(view, CListFullView.getContext(view), CListFullView.getInflater(view), CListFullView.getListItems(view)));
		}
		// The view is refreshed before the loading flag is cleared, so a scroll listener can't
		// start the next page before this page is shown.
		CListFullView.refreshView(view);
		CListFullView.setLoading(view, false);
	}
}
