/*
 * Runnable that clears the pending flag on the given MyApplication by passing false to
 * MyApplication.setPending, so the flag can be reset later from a scheduled task.
 */
package unnamed;

import cn.ralrotra.client3373897.MyApplication;

/**
 * 将MyApplication中的标志复位为false
 */
public final class AppInitTask implements Runnable {
    
    private MyApplication application;
    
    /**
     * 构造函数
     * @param application MyApplication
     */
    public AppInitTask(MyApplication application) {
        this.application = application;
    }
    
    @Override
    public final void run() {
        boolean success = false;
        MyApplication.setPending(application, success);
    }
}
