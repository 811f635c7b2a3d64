/*
 * Runs on the UI handler after a successful kid=3 load. Unlike kid=2, this task saves the page
 * index and count itself, keeps result.items as the item list without flattening groups or
 * building a display list, and uses a PersonalCenterGridAdapter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

final class PersonalCenterLoad3ResultTask implements Runnable {

		private PersonalCenterLoad3Task task;
		private HomePageResult result;
		
		PersonalCenterLoad3ResultTask(PersonalCenterLoad3Task task,
				HomePageResult result)
		{
			this.task = task;
			this.result = result;
		}

		@Override
		public void run() {
			// 保存页码信息。
			WeShopPersonalCenterView.setKid3PageIndex(task.view, result.pageInfo.pageIndex);
			WeShopPersonalCenterView.setKid3PageCount(task.view, result.pageInfo.pageCount);
			// 判断当前页是不是终页。
			if(WeShopPersonalCenterView.getKid3PageIndex(task.view) == WeShopPersonalCenterView.getKid3PageCount(task.view))
				WeShopPersonalCenterView.getListView(task.view).isLastPage = true;
			else
				WeShopPersonalCenterView.getListView(task.view).isLastPage = false;
			WeShopPersonalCenterView.getProgressDialog(task.view).dismiss();
			WeShopPersonalCenterView.setKid3Result(task.view, result);
			// On a later page the adapter must already exist from a page-1 load, because it is
			// only notified here.
			if(WeShopPersonalCenterView.getKid3PageIndex(task.view) > 1) {
				WeShopPersonalCenterView.getKid3Items(task.view).addAll(result.items);
				WeShopPersonalCenterView.getKid3Adapter(task.view).notifyDataSetChanged();
			} else {
				// Page 1 always replaces the stored list with this page's items.
				WeShopPersonalCenterView.setKid3Items(task.view, result.items);
				// A new grid adapter is used unless a refresh is running and an adapter already
				// exists.
				if((!WeShopPersonalCenterView.isRefreshing(task.view)) || WeShopPersonalCenterView.getKid3Adapter(task.view) == null) {
					WeShopPersonalCenterView.setKid3Adapter(task.view, new PersonalCenterGridAdapter(task.view, WeShopPersonalCenterView.getActivityContext(task.view), WeShopPersonalCenterView.getKid3Items(task.view)));
					WeShopPersonalCenterView.getListView(task.view).setAdapter(WeShopPersonalCenterView.getKid3Adapter(task.view));
				} else {
					// During a refresh the existing adapter is pointed at the new items. Clearing
					// refreshing sends the next page-1 result down the new-adapter path.
					WeShopPersonalCenterView.getKid3Adapter(task.view).items = result.items;
					WeShopPersonalCenterView.getKid3Adapter(task.view).notifyDataSetChanged();
					WeShopPersonalCenterView.setRefreshing(task.view, false);
				}
			}
			// The list or the empty view is shown, never both.
			if(WeShopPersonalCenterView.getKid3Items(task.view).size() > 0){
				WeShopPersonalCenterView.getListView(task.view).setVisibility(View.VISIBLE);
				WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.GONE);
			}else{
				WeShopPersonalCenterView.getListView(task.view).setVisibility(View.GONE);
				WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.VISIBLE);
			}
		}		    
	 
}
