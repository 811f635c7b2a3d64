/*
 * Listener for the map SDK's network and permission callbacks. Each callback logs its error code
 * through ApiClient.logDebug. Both can show a long network-error toast from the application
 * context: the network callback always does, the permission callback only when the code is 0.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3373897.MyApplication;
import cn.ralrotra.client3373897.R;

import com.baidu.mapapi.MKGeneralListener;

/**
 * 百度地图网络操作监听器
 */
public final class GeneralListener implements MKGeneralListener {
    
    @Override
    public final void onGetNetworkState(int errorCode) {
        ApiClient.logDebug("MyGeneralListener", "onGetNetworkState error is " + errorCode);
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.networkerror),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onGetPermissionState(int errorCode) {
        ApiClient.logDebug("MyGeneralListener", "onGetPermissionState error is " + errorCode);
        
        // A permission code of 0 also sets mapKeyValid to false on the application, in addition to
        // the toast.
        if (errorCode == 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.networkerror),
                    Toast.LENGTH_LONG).show();
            MyApplication.instance.mapKeyValid = false;
        }
    }
}
