/*
 * Runs on the UI handler after a successful kid=4 load. It first removes every item whose
 * detail.content is null, then saves page info, sets isLastPage, closes the progress dialog and
 * stores the result. It then appends or replaces the kid4 items in a PersonalCenterGridAdapter the
 * same way the kid=3 path does. Since filtering comes first, a page whose items all lack content
 * leaves page 1 empty.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

final class PersonalCenterLoad4ResultTask implements Runnable {
	
	private PersonalCenterLoad4Task task;
	private HomePageResult result;
	
	PersonalCenterLoad4ResultTask(PersonalCenterLoad4Task task,
				HomePageResult result)
	{
		this.task = task;
		this.result = result;
	}
	
	@Override
	public void run() {
		// The i-- keeps the index on the slot that just shifted down. For example, with [a(null),
		// b(null), c], removing a makes b index 0, and i returns to 0 so b is also removed;
		// without i-- b would be skipped.
		for(int i = 0; i < result.items.size(); i++) {
			if(((ResponseItem)(result.items.get(i))).detail.content == null) {
				result.items.remove(i);
				i--;
			}
		}
		// 保存页码信息。
		WeShopPersonalCenterView.setKid4PageIndex(task.view, result.pageInfo.pageIndex);
		// Page info comes from the response, not from the filtered item count.
		WeShopPersonalCenterView.setKid4PageCount(task.view, result.pageInfo.pageCount);
		// 判断当前页是不是终页。
		if(WeShopPersonalCenterView.getKid4PageIndex(task.view) == WeShopPersonalCenterView.getKid4PageCount(task.view))
			WeShopPersonalCenterView.getListView(task.view).isLastPage = true;
		else
			WeShopPersonalCenterView.getListView(task.view).isLastPage = false;
		WeShopPersonalCenterView.getProgressDialog(task.view).dismiss();
		WeShopPersonalCenterView.setKid4Result(task.view, result);
		// A later page appends only the items that survived filtering; the adapter must already
		// exist.
		if(WeShopPersonalCenterView.getKid4PageIndex(task.view) > 1) {
			WeShopPersonalCenterView.getKid4Items(task.view).addAll(result.items);
			WeShopPersonalCenterView.getKid4Adapter(task.view).notifyDataSetChanged();
		} else {
			WeShopPersonalCenterView.setKid4Items(task.view, result.items);
			// A new adapter is used unless a refresh is running and an adapter exists; in that
			// case the existing one is updated and refreshing is cleared.
			if((!WeShopPersonalCenterView.isRefreshing(task.view)) || WeShopPersonalCenterView.getKid4Adapter(task.view) == null) {
				WeShopPersonalCenterView.setKid4Adapter(task.view, new PersonalCenterGridAdapter(task.view, WeShopPersonalCenterView.getActivityContext(task.view), WeShopPersonalCenterView.getKid4Items(task.view)));
				WeShopPersonalCenterView.getListView(task.view).setAdapter(WeShopPersonalCenterView.getKid4Adapter(task.view));
			} else {
				WeShopPersonalCenterView.getKid4Adapter(task.view).items = result.items;
				WeShopPersonalCenterView.getKid4Adapter(task.view).notifyDataSetChanged();
				WeShopPersonalCenterView.setRefreshing(task.view, false);
			}
		}
		if(WeShopPersonalCenterView.getKid4Items(task.view).size() > 0){
			// The empty view shows only when no items remain.
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.GONE);
			WeShopPersonalCenterView.getListView(task.view).setVisibility(View.VISIBLE);
		}else{
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(task.view).setVisibility(View.GONE);
		}
	}

}
