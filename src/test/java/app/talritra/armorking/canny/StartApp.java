/*
 * Finds the label by going through the main options in order and searching only visible views, so
 * a label in a hidden list is never tapped. It then pushes the picture, turns the returned frame
 * into an RGB image and writes it as a PNG.
 */
package app.talritra.armorking.canny;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.Mat;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * The README's start command (run only when named with -Dtest=StartApp): opens Canny from its
 * launcher intent, lets the camera stand-in show the picture given as -Dpicture, taps the effect
 * label given as -Dlabel as a user would (its main option first), and writes the preview that
 * follows to -Dout as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // picture has no default: without -Dpicture, getProperty gives null and new File throws
        // NullPointerException.
        File picture = new File(System.getProperty("picture"));
        String label = System.getProperty("label", "Original");
        // The path is made absolute, so getParentFile is never null and the printed path is
        // complete.
        File out = new File(System.getProperty("out", "target/preview.png")).getAbsoluteFile();

        Host.phone(Files.createTempDirectory("canny-storage").toFile(), 2);
        MainScreen screen = Host.<MainScreen>launch().get();

        ViewGroup options = screen.findViewById(R.id.mainScreenMainOptions);
        TextView effect = null;
        // Option 0 is not clicked, because the list shown at launch is searched first; the loop
        // stops at the first option whose list holds the label, so "Copy 4" is found after
        // clicking option 1.
        for (int i = 0; i < options.getChildCount() && effect == null; i++) {
            if (i > 0) {
                options.getChildAt(i).performClick();
            }
            effect = shownLabel(screen.findViewById(R.id.filterScrollView), label);
        }
        if (effect == null) {
            throw new AssertionError("No effect label \"" + label + "\" on screen");
        }
        effect.performClick();

        Mat shown = Host.frame(screen, read(picture));
        int[] pixels = Host.shown(shown);
        // TYPE_INT_RGB drops alpha; the pixel array is read row by row with a stride equal to the
        // frame's width.
        BufferedImage image = new BufferedImage(shown.cols(), shown.rows(), BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, shown.cols(), shown.rows(), pixels, 0, shown.cols());
        out.getParentFile().mkdirs();
        ImageIO.write(image, "png", out);
        System.out.println("Preview with \"" + label + "\" written to " + out);
    }

    private static TextView shownLabel(View view, String label) {
        // Skips GONE and INVISIBLE subtrees alike.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().equals(label) ? (TextView) view : null;
        }
        // Any view here that is not a TextView is taken to be a ViewGroup; a plain View would
        // throw ClassCastException.
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView found = shownLabel(group.getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Bitmap read(File file) throws Exception {
        BufferedImage image = ImageIO.read(file);
        // Gives packed ARGB ints row by row, the layout that Bitmap.createBitmap expects.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        return Bitmap.createBitmap(pixels, image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
