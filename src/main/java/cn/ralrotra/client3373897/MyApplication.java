package cn.ralrotra.client3373897;

import java.util.ArrayList;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import unnamed.AppInitTask;
import unnamed.GeneralListener;
import com.baidu.mapapi.BMapManager;
import unnamed.UserInfo;

/**
 * The application: keeps the open activities, the login state, the cart count and the services.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	public static Activity currentActivity;
	public static Context currentContext;
	public static UserInfo userInfo;
	public static boolean loggedIn;
	public static int cartCount;
	public static String firstSourceId;
	public static String secondSourceId;
	public boolean mapKeyValid = true;
	public BMapManager mapManager;
	/** Set while the application starts; AppInitTask clears it once the first screen is up. */
	private boolean pending;
	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		currentContext = this;
		pending = true;
		mapManager = new BMapManager(this);
		mapManager.init(getString(R.string.map_key), new GeneralListener());
		new Handler().post(new AppInitTask(this));
	}

	public static void setPending(MyApplication application, boolean pending) {
		application.pending = pending;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
		currentActivity = activity;
	}

	/** Finishes every activity the application opened. */
	public void exitApp() {
		for (Activity activity : activities)
			if (!activity.isFinishing())
				activity.finish();
		activities.clear();
	}

	/** Stops the polling and the push services. */
	public void stopServices() {
		stopService(new Intent().setClassName(this, "cn.ralrotra.client3373897.CheckNewService"));
		stopService(new Intent().setClassName(this, "cn.ralrotra.push.TuisongService"));
	}
}
