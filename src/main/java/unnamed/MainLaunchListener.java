/*
 * Click listener for the back-home row. It starts the main activity from the adapter's context
 * with CLEAR_TOP and SINGLE_TOP, so an existing main instance is brought forward and the
 * activities above it are closed instead of a new copy being stacked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3373897.main;

/**
 * 返回主页面listener
 */
final class MainLaunchListener implements View.OnClickListener {
    
    private ItemListAdapter adapter;
    
    /**
     * 构造函数
     * @param adapter 适配器
     */
    MainLaunchListener(ItemListAdapter adapter) {
        this.adapter = adapter;
    }
    
    /**
     * 启动主页
     * @param view view
     */
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.adapter.context.startActivity(intent);
    }
}
