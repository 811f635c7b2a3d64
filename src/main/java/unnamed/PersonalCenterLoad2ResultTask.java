/*
 * Runs on the UI handler after a successful kid=2 load. It closes the progress dialog, keeps the
 * result, and merges its group items into the kid2 item list. The display list is then rebuilt
 * with buildDisplayItems, and either the list or the empty view is shown. Later pages take only
 * each group's first item. Page 1 takes every group item, then either builds a new
 * PersonalCenterListAdapter or, during a refresh with an existing adapter, replaces the rows in
 * place.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

final class PersonalCenterLoad2ResultTask implements Runnable {
	
	private PersonalCenterLoad2Task task;
	private HomePageResult result;

	PersonalCenterLoad2ResultTask(PersonalCenterLoad2Task task,
			HomePageResult result)
	{
		this.task = task;
		this.result = result;
	}
	
	@Override
	public void run() {
		WeShopPersonalCenterView.getProgressDialog(task.view).dismiss();
		WeShopPersonalCenterView.setKid2Result(task.view, result);
		// PersonalCenterLoad2Task saved the response's page index before posting this task, so a
		// value above 1 means this result is a later page.
		if(WeShopPersonalCenterView.getKid2PageIndex(task.view) > 1) {
			// Only item 0 of each group is appended; a group with no items throws. For example,
			// groups of sizes 2, 1 and 4 add 3 items here, whereas page 1 would add 7.
			for(int i = 0; i < result.items.size(); i++)
				WeShopPersonalCenterView.getKid2Items(task.view).add(((ResponseItem)(result.items.get(i))).group.items.get(0));
			// Display items are always rebuilt from the whole kid2 list, not just the new page.
			WeShopPersonalCenterView.setKid2DisplayItems(task.view, WeShopPersonalCenterView.buildDisplayItems(task.view, WeShopPersonalCenterView.getKid2Items(task.view)));
			WeShopPersonalCenterView.getKid2Adapter(task.view).notifyDataSetChanged();
		} else {
			// When no refresh is running, or no adapter exists yet, the page is appended to the
			// current list without clearing it, and a new adapter replaces the old one on the list
			// view.
			if((!WeShopPersonalCenterView.isRefreshing(task.view)) || WeShopPersonalCenterView.getKid2Adapter(task.view) == null) {
				for(int i = 0; i < result.items.size(); i++) {
					for(int j = 0; j < ((ResponseItem)(result.items.get(i))).group.items.size(); j++)
						WeShopPersonalCenterView.getKid2Items(task.view).add(((ResponseItem)(result.items.get(i))).group.items.get(j));
				}
				WeShopPersonalCenterView.setKid2DisplayItems(task.view, WeShopPersonalCenterView.buildDisplayItems(task.view, WeShopPersonalCenterView.getKid2Items(task.view)));
				WeShopPersonalCenterView.setKid2Adapter(task.view, new PersonalCenterListAdapter(task.view, WeShopPersonalCenterView.getActivityContext(task.view), WeShopPersonalCenterView.getKid2DisplayItems(task.view)));
				WeShopPersonalCenterView.getListView(task.view).setAdapter(WeShopPersonalCenterView.getKid2Adapter(task.view));
			} else {
				// During a refresh the list is cleared first, so the refreshed page replaces the
				// old rows instead of being added to them.
				WeShopPersonalCenterView.getKid2Items(task.view).clear();
				for(int i = 0; i < result.items.size(); i++) {
					for(int j = 0; j < ((ResponseItem)(result.items.get(i))).group.items.size(); j++)
						WeShopPersonalCenterView.getKid2Items(task.view).add(((ResponseItem)(result.items.get(i))).group.items.get(j));
				}
				WeShopPersonalCenterView.setKid2DisplayItems(task.view, WeShopPersonalCenterView.buildDisplayItems(task.view, WeShopPersonalCenterView.getKid2Items(task.view)));
				// The adapter gets the rebuilt display list before the change notice. Turning off
				// refreshing makes the next page-1 result take the new-adapter branch.
				WeShopPersonalCenterView.getKid2Adapter(task.view).items = WeShopPersonalCenterView.getKid2DisplayItems(task.view);
				WeShopPersonalCenterView.getKid2Adapter(task.view).notifyDataSetChanged();
				WeShopPersonalCenterView.setRefreshing(task.view, false);
			}
		}
		// Visibility depends on the raw kid2 items, not on the display list.
		if(WeShopPersonalCenterView.getKid2Items(task.view).size() > 0){
			WeShopPersonalCenterView.getListView(task.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.GONE);
		}else{
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(task.view).setVisibility(View.GONE);
		}
	}
}
