/*
 * Click listener for the refresh row. Each click starts a new ReloadItemTask for the adapter's
 * image viewer activity, using that activity's current source id.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.ImageViewerActivity;

/**
 * 刷新listener
 */
final class ItemRetryListener implements View.OnClickListener {
    
    private ItemListAdapter adapter;
    
    /**
     * 构造函数
     * @param adapter 适配器
     */
    ItemRetryListener(ItemListAdapter adapter) {
        this.adapter = adapter;
    }
    
    /**
     * 执行刷新
     * @param view view
     */
    @Override
    public final void onClick(View view) {
        new ReloadItemTask(adapter.activity, ImageViewerActivity.getSourceId(adapter.activity)).execute();
    }
}
