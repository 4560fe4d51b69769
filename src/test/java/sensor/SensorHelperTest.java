/*
 * Tests SensorHelper and a screen's use of it through Robolectric's shadow SensorManager. The
 * first test sends made-up accelerometer readings to the registered listeners and counts how often
 * the shake callback runs. The second test forces Build.VERSION.SDK_INT to R (Android 11) only
 * while the screen is created, then checks that one listener is registered and that destroying the
 * screen removes it.
 */
package sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Build;

import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SensorHelperTest {

    /** BaseActivity's shake: a reading over 2.7 g counts once; a normal one and a quick repeat do not. */
    @Test
    public void onlyAStrongReadingOutsideTheSlopCountsAsShake() {
        // A one-element array lets the lambda increment the count, because a local captured by a
        // lambda must be effectively final.
        int[] shakes = {0};
        SensorManager sensorManager = (SensorManager) ApplicationProvider.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sensorManager);
        // The accelerometer is added to the shadow manager before register, so the helper has a
        // sensor to listen to.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadow.addSensor(accelerometer);
        SensorHelper helper = new SensorHelper(() -> shakes[0]++);
        helper.register(sensorManager);

        // A device at rest: x 0 and z at earth gravity give about 1 g, under the 2.7 g threshold,
        // so this reading adds no shake.
        shadow.sendSensorEventToListeners(reading(accelerometer, 0f));
        // The magnitude is sqrt(30² + 9.81²) ≈ 31.6 m/s², about 3.2 g, so this reading counts as a
        // shake.
        shadow.sendSensorEventToListeners(reading(accelerometer, 30f));
        // The same strong reading sent again at once falls inside the slop window, so the count
        // stays at exactly 1.
        shadow.sendSensorEventToListeners(reading(accelerometer, 30f));

        assertEquals(1, shakes[0]);
    }

    /** Below Android 12 each screen listens for shakes, and stops when it is destroyed. */
    @Test
    public void aScreenBelowAndroid12StopsListeningWhenDestroyed() {
        SensorManager sensorManager = (SensorManager) ApplicationProvider.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sensorManager);
        shadow.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // The real SDK level is saved so the finally block can restore it even if create throws.
        // Otherwise later tests in the same JVM would run as R.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        ActivityController<Ac_Settings> screen;
        try {
            // Only create runs under the forced level, so a listener seen afterwards must have
            // been registered during create.
            screen = Robolectric.buildActivity(Ac_Settings.class).create();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(1, shadow.getListeners().size());

        screen.destroy();
        assertTrue(shadow.getListeners().isEmpty());
    }

    /**
     * Only x varies. y is 0 and z stays at earth gravity, so x alone decides whether a reading is
     * strong.
     */
    private static SensorEvent reading(Sensor sensor, float x) {
        return SensorEventBuilder.newBuilder(sensor, new float[]{x, 0f, SensorManager.GRAVITY_EARTH}).build();
    }
}
