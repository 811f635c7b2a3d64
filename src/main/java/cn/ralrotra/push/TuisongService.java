package cn.ralrotra.push;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.URI;

import org.json.JSONObject;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import cn.ralrotra.client3373897.R;

/**
 * The push ("socket" mode) service. While it runs it keeps a socket to the server's push port (the
 * server's port + 1) and broadcasts each message it gets,
 * one JSON object a line keyed by the extras' names, as "android.cn.zhui.push" + token2. When the
 * connection ends it stops itself, and its "cn.ralrotra.push.destroy" has BootReceiver start it again.
 */
public class TuisongService extends Service implements Runnable {
	private volatile Socket socket;
	private volatile boolean running;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		running = true;
		new Thread(this).start();
	}

	@Override
	public void onDestroy() {
		running = false;
		try {
			if (socket != null)
				socket.close();
		} catch (Exception ignored) {
		}
		// BootReceiver starts the service again when its gates (login, notification setting) pass.
		sendBroadcast(new Intent("cn.ralrotra.push.destroy").setPackage(getPackageName()));
		super.onDestroy();
	}

	@Override
	public void run() {
		try {
			URI server = URI.create(getString(R.string.server_url));
			socket = new Socket(server.getHost(), server.getPort() + 1);
			if (!running)
				socket.close();
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			for (String line; running && (line = in.readLine()) != null;) {
				JSONObject message = new JSONObject(line);
				Intent intent = new Intent("android.cn.zhui.push" + getString(R.string.token2));
				intent.setPackage(getPackageName());
				intent.putExtra("SCID", message.optInt("SCID"));
				intent.putExtra("SoftID", message.optInt("SoftID"));
				intent.putExtra("NewLastID", message.optLong("NewLastID"));
				intent.putExtra("NewContent", message.optString("NewContent"));
				intent.putExtra("ZhuiType", message.optInt("ZhuiType"));
				intent.putExtra("ZhuiID", message.optInt("ZhuiID"));
				sendBroadcast(intent);
			}
		} catch (Exception e) {
			Log.i("TuisongService", "connection closed: " + e);
		}
		// The connection has ended: the service stops, and onDestroy's broadcast brings it back to
		// reconnect. With no connection made (the server is away) it waits a few seconds first.
		try {
			if (socket == null)
				Thread.sleep(5000);
		} catch (InterruptedException ignored) {
		}
		if (running)
			stopSelf();
	}
}
