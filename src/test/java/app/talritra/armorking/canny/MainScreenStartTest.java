/*
 * Launches MainScreen, checks that the first pushed picture comes back as a 640-wide, 480-high
 * Mat, and checks that a frame still returns after the Erosion effect is chosen.
 */
package app.talritra.armorking.canny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.opencv.core.Mat;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenStartTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void launcherStartsCameraAndNativeCode() throws Exception {
        Host.phone(folder.getRoot(), 2);
        MainScreen screen = Host.<MainScreen>launch().get();
        Mat shown = Host.frame(screen, Host.scene());
        assertNotNull("camera view enabled and started", shown);
        // cols is the width and rows the height, so the frame is landscape.
        assertEquals(640, shown.cols());
        assertEquals(480, shown.rows());
        // native_code is loaded: a native effect runs on the next frame
        Host.label(screen.findViewById(R.id.effect_list), "Erosion").performClick();
        assertEquals(480, Host.frame(screen, Host.scene()).rows());
    }
}
