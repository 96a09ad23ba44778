/*
 * Sends accelerometer readings through Robolectric's sensor shadow and checks the result: the
 * preview views, the ad box and the first mirror list item all rotate, and a capture comes out
 * turned to match the frame shown before. The accelerometer is added to the shadow before
 * controller.setup() runs the activity's create, start and resume, so it already exists then. Each
 * reading is followed by idling the main looper, so posted view changes land before the checks.
 */
package app.talritra.armorking.canny;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.awt.image.BufferedImage;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/** Rotated captures need real drawing, so this class runs with native graphics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrientationCaptureTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readingsTurnTheViewsAndCapturesFollow() throws Exception {
        Host.phone(folder.getRoot(), 2);
        ActivityController<MainScreen> controller = Host.launcher();
        ShadowSensorManager sensors = shadowOf((SensorManager) controller.get().getSystemService(SensorManager.class));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        MainScreen screen = controller.setup().get();
        // This reference frame is taken before any reading.
        int[] shown = Host.shown(Host.frame(screen, Host.scene()));

        // upright: gravity along the device's y axis, orientation 0
        tilt(sensors, accelerometer, 0f, 9.81f);
        assertTurned(screen, -90f);
        BufferedImage upright = ImageIO.read(Host.capture(screen));
        // The 640 by 480 frame is turned a quarter, which makes the capture 480 wide and 640 high.
        assertEquals(480, upright.getWidth());
        assertEquals(640, upright.getHeight());
        for (int[] p : new int[][] {{100, 50}, {500, 60}, {300, 400}, {620, 300}}) {
            // Frame pixel (x, y) lands at (479 − y, x); for example (100, 50) maps to (429, 100).
            // Colours are compared with Host.assertClose and a tolerance of 12.
            Host.assertClose(shown[p[1] * 640 + p[0]], upright.getRGB(479 - p[1], p[0]), 12);
        }

        // turned a quarter the other way: orientation 90
        tilt(sensors, accelerometer, -9.81f, 0f);
        assertTurned(screen, 180f);
        BufferedImage turned = ImageIO.read(Host.capture(screen));
        assertEquals(640, turned.getWidth());
        for (int[] p : new int[][] {{100, 50}, {500, 60}, {300, 400}}) {
            // A half turn maps (x, y) to (639 − x, 479 − y); for example (100, 50) maps to (539,
            // 429).
            Host.assertClose(shown[p[1] * 640 + p[0]], turned.getRGB(639 - p[0], 479 - p[1]), 12);
        }
    }

    private static void tilt(ShadowSensorManager sensors, Sensor accelerometer, float x, float y) {
        // z is always 0; only x and y choose the orientation.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {x, y, 0f}).setTimestamp(System.nanoTime()).build());
        // Runs the main looper's work due within one second, so changes posted after the reading
        // are applied before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void assertTurned(MainScreen screen, float angle) {
        for (int id : new int[] {R.id.imageCaptured, R.id.imageFilter, R.id.adBreakBox}) {
            // All views must share the angle within 0.01 degrees.
            assertEquals(angle, screen.findViewById(id).getRotation(), 0.01f);
        }
        View listItem = ((LinearLayout) screen.findViewById(R.id.mainScreenMirrorList)).getChildAt(0);
        assertEquals(angle, listItem.getRotation(), 0.01f);
    }
}
