package sensor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class SensorHelperTest {

    /** BaseActivity's shake: a reading over 2.7 g counts once; a normal one and a quick repeat do not. */
    @Test
    public void onlyAStrongReadingOutsideTheSlopCountsAsShake() {
        int[] shakes = {0};
        SensorManager sensorManager = (SensorManager) ApplicationProvider.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sensorManager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadow.addSensor(accelerometer);
        SensorHelper helper = new SensorHelper(() -> shakes[0]++);
        helper.register(sensorManager);

        shadow.sendSensorEventToListeners(reading(accelerometer, 0f));
        shadow.sendSensorEventToListeners(reading(accelerometer, 30f));
        shadow.sendSensorEventToListeners(reading(accelerometer, 30f));

        assertEquals(1, shakes[0]);
    }

    private static SensorEvent reading(Sensor sensor, float x) {
        return SensorEventBuilder.newBuilder(sensor, new float[]{x, 0f, SensorManager.GRAVITY_EARTH}).build();
    }
}
