/*
 * Runs on the UI handler after a successful default load. It saves page info, sets isLastPage,
 * closes the progress dialog and stores the result. It then merges result.records, not
 * result.items, into the default list. Records are turned into a display list with
 * buildDisplayItems, and that list is what the PersonalCenterListAdapter shows. Finally the list
 * or the empty view is shown depending on whether any records are stored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

final class PersonalCenterLoadDefaultResultTask implements Runnable {
	
	private PersonalCenterLoadDefaultTask task;
	private HomePageResult result;

	PersonalCenterLoadDefaultResultTask(PersonalCenterLoadDefaultTask task, HomePageResult result)
	{
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		// 保存页码信息。
		WeShopPersonalCenterView.setDefaultPageIndex(task.view, result.pageInfo.pageIndex);
		WeShopPersonalCenterView.setDefaultPageCount(task.view, result.pageInfo.pageCount);
		// 判断当前页是不是终页。
		if(WeShopPersonalCenterView.getDefaultPageIndex(task.view) == WeShopPersonalCenterView.getDefaultPageCount(task.view))
			WeShopPersonalCenterView.getListView(task.view).isLastPage = true;
		else
			WeShopPersonalCenterView.getListView(task.view).isLastPage = false;
		WeShopPersonalCenterView.getProgressDialog(task.view).dismiss();
		WeShopPersonalCenterView.setDefaultResult(task.view, result);
		// The index was just saved from the response, so a value above 1 means a later page. The
		// adapter must already exist in that case.
		if(WeShopPersonalCenterView.getDefaultPageIndex(task.view) > 1) {
			WeShopPersonalCenterView.getDefaultItems(task.view).addAll(result.records);
			// The display list is rebuilt from all stored records. For example, 20 records already
			// stored plus 20 from page 2 gives a list built from 40.
			WeShopPersonalCenterView.setDefaultDisplayItems(task.view, WeShopPersonalCenterView.buildDisplayItems(task.view, WeShopPersonalCenterView.getDefaultItems(task.view)));
			// The rebuilt list is assigned before the change notice so the adapter shows it.
			WeShopPersonalCenterView.getDefaultAdapter(task.view).items = WeShopPersonalCenterView.getDefaultDisplayItems(task.view);
			WeShopPersonalCenterView.getDefaultAdapter(task.view).notifyDataSetChanged();
		}
		else
		{
			// On page 1 the stored records are always replaced. A pull refresh with an existing
			// adapter updates it in place; otherwise a new adapter shows the records.
			WeShopPersonalCenterView.setDefaultItems(task.view, result.records);
			if(WeShopPersonalCenterView.isRefreshing(task.view) && WeShopPersonalCenterView.getDefaultAdapter(task.view) != null)
			{
				// Refreshing is cleared so the next page-1 result builds a new adapter unless a
				// refresh starts again.
				WeShopPersonalCenterView.setRefreshing(task.view, false);
				// The stored items were just replaced with result.records, so building from
				// result.records matches them.
				WeShopPersonalCenterView.setDefaultDisplayItems(task.view, WeShopPersonalCenterView.buildDisplayItems(task.view, result.records));
				WeShopPersonalCenterView.getDefaultAdapter(task.view).items = WeShopPersonalCenterView.getDefaultDisplayItems(task.view);
				WeShopPersonalCenterView.getDefaultAdapter(task.view).notifyDataSetChanged();
			}
			else
			{
				WeShopPersonalCenterView.setDefaultDisplayItems(task.view, WeShopPersonalCenterView.buildDisplayItems(task.view, result.records));
				WeShopPersonalCenterView.setDefaultAdapter(task.view, new PersonalCenterListAdapter(task.view, WeShopPersonalCenterView.getActivityContext(task.view), WeShopPersonalCenterView.getDefaultDisplayItems(task.view)));
				WeShopPersonalCenterView.getListView(task.view).setAdapter(WeShopPersonalCenterView.getDefaultAdapter(task.view));
			}
		}
		// Visibility depends on the stored records, not on the display list.
		if(WeShopPersonalCenterView.getDefaultItems(task.view).size() > 0){
			WeShopPersonalCenterView.getListView(task.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.GONE);
		}else{
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(task.view).setVisibility(View.GONE);
		}
	}
}
