/*
 * Walks the image filter screen from end to end. It reaches ImageFilter through MainScreen's
 * button and checks that a tap before any pick only warns. It then feeds a PNG of Host.scene()
 * through a registered content Uri as the pick result and taps every label in the list. Each
 * filter must keep the picture's size, highlight its label, and change the pixels unless the label
 * is 'Original'. Two filters are then checked at sample points.
 */
package app.talritra.armorking.canny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImageFilterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void pickedPictureShowsAndEveryLabelFiltersIt() throws Exception {
        Host.phone(folder.getRoot(), 2);
        MainScreen screen = Host.<MainScreen>launch().get();
        screen.findViewById(R.id.imageFilter).performClick();
        // Builds ImageFilter from the intent MainScreen actually started, so the path from the
        // main screen is exercised as well.
        ImageFilter filters = Robolectric.buildActivity(ImageFilter.class, shadowOf(screen).getNextStartedActivity())
                .setup().get();
        LinearLayout list = filters.findViewById(R.id.imageFilterList);
        ImageView picture = filters.findViewById(R.id.imageFilterPicture);

        Host.label(list, "Canny").performClick();
        assertEquals("Pick a picture first", ShadowToast.getTextOfLatestToast());
        // The drawable is still null here, which is why pixels() is not used before a pick.
        assertNull(picture.getDrawable());

        filters.findViewById(R.id.pickPicture).performClick();
        Intent pick = shadowOf(filters).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Bitmap scene = Host.scene();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        scene.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri chosen = Uri.parse("content://media/external/images/media/7");
        // The shadow content resolver serves these PNG bytes for the Uri, which onActivityResult
        // then opens with openInputStream.
        shadowOf(filters.getContentResolver()).registerInputStream(chosen, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(filters).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(chosen));
        int[] original = pixels(picture);
        assertEquals(scene.getWidth() * scene.getHeight(), original.length);
        // Pixel (20, 200) and pixel (20, 0) differ only in green, 200*255/240 = 212 against 0, so
        // they differ only if the real picture was decoded and shown.
        assertTrue("the picture shows", original[200 * 320 + 20] != original[20]);

        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = (TextView) list.getChildAt(i);
            String text = label.getText().toString();
            label.performClick();
            assertEquals(0xffffffff, label.getCurrentTextColor());
            int[] filtered = pixels(picture);
            assertEquals(text, original.length, filtered.length);
            // Compares two booleans: whether the label is not 'Original', and whether the pixels
            // changed; they must agree.
            assertEquals(text, !text.equals("Original"), !Arrays.equals(original, filtered));
        }
        // The layout holds 241 labels, so this count must change whenever a label is added or
        // removed.
        assertEquals(241, list.getChildCount());

        // a 2x2 box filter keeps a smooth ramp's levels
        Host.label(list, "Filter 2D").performClick();
        // At (20, 20) the scene has red 20*255/320 = 15 and green 20*255/240 = 21. The filtered
        // pixel must stay within 8 of the original on every channel.
        Host.assertClose(original[20 * 320 + 20], pixels(picture)[20 * 320 + 20], 8);
        // 320 columns split 106, 106 and 108: the right strip shows the middle one too
        Host.label(list, "Mirror 19").performClick();
        int[] strips = pixels(picture);
        // Column 107 lies in the middle strip and 213 in the right one. In the scene their red
        // values are 85 and 169, so a pass means the right strip repeats the middle one rather
        // than the scene.
        Host.assertClose(strips[20 * 320 + 107], strips[20 * 320 + 213], 8);
        Host.assertClose(strips[20 * 320 + 210], strips[20 * 320 + 318], 8);
    }

    private static int[] pixels(ImageView view) {
        // Expects the BitmapDrawable that setImageBitmap installs. Rows are read with stride
        // width, so (x, y) sits at y*width+x, as the indices above use.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }
}
