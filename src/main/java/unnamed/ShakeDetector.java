package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer and runs its task when the phone is shaken, at most once a second.
 */
public final class ShakeDetector implements SensorEventListener {
	private SensorManager sensorManager;
	private Runnable onShake;
	private long lastShake;

	public ShakeDetector(Context context, Runnable task) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		onShake = task;
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
	}

	public final void stop() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		// A shake is an acceleration of more than twice gravity.
		double force = Math.sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]);
		if (force > 2 * SensorManager.GRAVITY_EARTH && System.currentTimeMillis() - lastShake > 1000) {
			lastShake = System.currentTimeMillis();
			onShake.run();
		}
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
