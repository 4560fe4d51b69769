/*
 * register attaches the helper to the default accelerometer at UI rate; on a device without one it
 * registers nothing and no error is raised. Each reading is converted to g and its magnitude
 * compared with the threshold. shakeTimestamp debounces the reports.
 */
package sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Shake detector on the accelerometer: a reading above 2.7 g reports onShake, at most once every
 * 500 ms.
 */
public class SensorHelper implements SensorEventListener {

    private static final float SHAKE_THRESHOLD_GRAVITY = 2.7F;
    private static final int SHAKE_SLOP_TIME_MS = 500;

    public interface SensorCallback {
        void onShake();
    }

    private final SensorCallback callback;
    private long shakeTimestamp;

    public SensorHelper(SensorCallback callback) {
        this.callback = callback;
    }

    public void register(SensorManager sensorManager) {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        // For example, readings of (0, 9.81, 26.0) m/s² give about (0, 1, 2.65) g, a magnitude
        // near 2.83, which is above 2.7.
        float gForce = (float) Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (gForce > SHAKE_THRESHOLD_GRAVITY) {
            long now = System.currentTimeMillis();
            // A shake within 500 ms of the last report is dropped without moving the timestamp, so
            // a long shake reports about twice a second. Since shakeTimestamp starts at 0, the
            // first shake always reports.
            if (shakeTimestamp + SHAKE_SLOP_TIME_MS > now) {
                return;
            }
            shakeTimestamp = now;
            callback.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
