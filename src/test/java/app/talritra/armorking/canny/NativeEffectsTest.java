/*
 * Paints pictures made of rectangles with known coordinates, runs each through an effect label on
 * MainScreen, and then probes single pixels or short vertical runs of the result to tell which
 * shape was drawn. Gray, white and black count as unmarked, so only coloured pixels show a drawn
 * outline. The last tests call ImageProcessing and OpencvNative directly, without the screen, and
 * read the result with the same helpers.
 */
package app.talritra.armorking.canny;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.opencv.core.CvException;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.stream.IntStream;

/** The native effects, through the code that calls them, on pictures with known shapes. */
@RunWith(RobolectricTestRunner.class)
public class NativeEffectsTest {
    /**
     * at() indexes the shown array as y * W + x, so these must equal the size of the frame that
     * comes back; the start test checks 640 by 480.
     */
    private static final int W = 640, H = 480;
    // A white L: a bar across (x 100..299, y 100..159) and one down (x 100..159, y 100..299).
    private static final int[][] L_SHAPE = {{100, 100, 300, 160}, {100, 100, 160, 300}};
    /**
     * Painted at level 100, giving 0x646464, over x 450..599 and y 350..429, darker than the white
     * L.
     */
    private static final int[][] GRAY_BLOCK = {{450, 350, 600, 430}};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainScreen screen;

    @Before
    public void start() throws Exception {
        Host.phone(folder.getRoot(), 2);
        screen = Host.<MainScreen>launch().get();
    }

    /**
     * Each rectangle is {left, top, right, bottom}, with right and bottom excluded. White wins
     * where rectangles overlap, everything else is black, and every pixel is opaque with R, G and
     * B equal: level 100 gives 0xff646464.
     */
    private static Bitmap picture(int[][] white, int[][] gray) {
        int[] pixels = new int[W * H];
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                int level = inside(white, x, y) ? 255 : inside(gray, x, y) ? 100 : 0;
                pixels[y * W + x] = 0xff000000 | level * 0x010101;
            }
        }
        return Bitmap.createBitmap(pixels, W, H, Bitmap.Config.ARGB_8888);
    }

    private static boolean inside(int[][] rects, int x, int y) {
        for (int[] r : rects) {
            if (x >= r[0] && x < r[2] && y >= r[1] && y < r[3]) {
                return true;
            }
        }
        return false;
    }

    private int[] effect(int list, String label, Bitmap picture) {
        Host.label(screen.findViewById(list), label).performClick();
        return Host.shown(Host.frame(screen, picture));
    }

    private static int at(int[] shown, int x, int y) {
        // The mask drops alpha, so comparisons use 0xRRGGBB only.
        return shown[y * W + x] & 0xffffff;
    }

    private static boolean coloured(int[] shown, int x, int y) {
        int c = at(shown, x, y);
        // A pixel counts as coloured when its three channels differ: 0x646464 and 0xffffff do not
        // count, and 0xff0000 does.
        return !((c >> 16 & 0xff) == (c >> 8 & 0xff) && (c >> 8 & 0xff) == (c & 0xff));
    }

    private static boolean colouredBetween(int[] shown, int x, int fromY, int toY) {
        // rangeClosed includes both ends, so 225..235 checks 11 rows and allows for the exact row
        // a line lands on.
        return IntStream.rangeClosed(fromY, toY).anyMatch(y -> coloured(shown, x, y));
    }

    private static boolean whiteBetween(int[] shown, int x, int fromY, int toY) {
        return IntStream.rangeClosed(fromY, toY).anyMatch(y -> at(shown, x, y) == 0xffffff);
    }

    @Test
    public void contourVariantsEachDrawTheirOwnShape() {
        Bitmap l = picture(L_SHAPE, new int[0][]);
        int[] rainbow = effect(R.id.effect_list, "Rainbow", l);
        int[] hull = effect(R.id.effect_list, "Hull", l);
        int[] circle = effect(R.id.effect_list, "Circle", l);
        int[] square = effect(R.id.effect_list, "Square", l);
        int[] ellipse = effect(R.id.effect_list, "Ellipse", l);
        int[] mix = effect(R.id.effect_list, "Mix", l);

        // The left edge of the down bar is x 100, and the line may land on that pixel or the next
        // one.
        assertTrue("outline", coloured(rainbow, 100, 200) || coloured(rainbow, 101, 200));
        assertFalse(colouredBetween(rainbow, 230, 225, 235));
        assertTrue("hull crosses the notch", colouredBetween(hull, 230, 225, 235));
        assertFalse(colouredBetween(hull, 299, 245, 255));
        assertTrue("bounding box closes the notch", colouredBetween(square, 299, 245, 255));
        assertFalse(colouredBetween(square, 199, 320, 350));
        assertTrue("enclosing circle passes below the L", colouredBetween(circle, 199, 320, 350));
        assertArrayEquals("one shape: the mix draws its first kind, the hull", hull, mix);
        for (int[] other : new int[][] {rainbow, hull, circle, square}) {
            assertFalse(Arrays.equals(ellipse, other));
        }
        // A long run from y 80 to 320 at x 130, inside the down bar, is enough to catch wherever
        // the ellipse crosses.
        assertTrue("the ellipse is drawn", colouredBetween(ellipse, 130, 80, 320));
    }

    @Test
    public void seekBarLevelDecidesWhichShapesAreFound() {
        Bitmap blocks = picture(L_SHAPE, GRAY_BLOCK);
        // At the starting level the gray block is found, and the Square effect marks its left edge
        // at x 450.
        assertTrue(coloured(effect(R.id.effect_list, "Square", blocks), 450, 390));
        ((SeekBar) screen.findViewById(R.id.seekBar)).setProgress(150);
        int[] high = Host.shown(Host.frame(screen, blocks));
        // At level 150 the gray block at 100 is left untouched, while the white L at 255 still
        // gets its box edge at x 299; the level therefore sits between the two grays.
        assertEquals(0x646464, at(high, 450, 390));
        assertTrue(coloured(high, 299, 250));
    }

    @Test
    public void houghFeaturesAndEdgeEffectsMarkTheShapes() {
        Bitmap l = picture(L_SHAPE, new int[0][]);
        // The bar's top edge is y 100, and rows 98..102 allow for a line a couple of pixels off.
        assertTrue("a line along the top edge", colouredBetween(effect(R.id.effect_list, "Hough", l), 200, 98, 102));

        // the camera stand-in enlarges the scene, so its blocks have soft corners
        int[] features = effect(R.id.effect_list, "Feature", Host.scene());
        // Counts pure red pixels, ignoring alpha; more than 10 means features were marked.
        assertTrue(Arrays.stream(features).filter(p -> (p & 0xffffff) == 0xff0000).count() > 10);

        int[] white = effect(R.id.effect_list, "White", l);
        assertTrue("white edges", whiteBetween(white, 200, 97, 103));
        // (200,130) lies 30 rows inside the bar, so only the outline is drawn and the fill stays
        // black.
        assertEquals("inside the bar is not an edge", 0, at(white, 200, 130));
        int[] cannyR = effect(R.id.effect_list, "Canny R", l);
        assertTrue("edges in rainbow colours", colouredBetween(cannyR, 200, 97, 103));
        assertEquals(0, at(cannyR, 200, 130));
    }

    @Test
    public void erosionShrinksAndMorphGrowsOnlyInItsHalf() {
        Bitmap l = picture(L_SHAPE, new int[0][]);
        int[] eroded = effect(R.id.effect_list, "Erosion", l);
        // x 101 is one pixel inside the down bar's left edge, so erosion blackens it, while x 130
        // sits mid-bar in a bar 60 wide and stays white.
        assertEquals(0, at(eroded, 101, 200));
        assertEquals(0xffffff, at(eroded, 130, 200));

        // One 100-pixel block sits in each half of the 640-wide frame, with 320 as the split: the
        // left block covers x 100..199 and the right one x 420..519.
        Bitmap twoBlocks = picture(new int[][] {{100, 100, 200, 200}, {420, 100, 520, 200}}, new int[0][]);
        int[] morph = effect(R.id.mainScreenMixList, "Morph H", twoBlocks);
        // x 521 is two pixels right of the right block; it turns white only if the block grew.
        assertEquals("grown in the right half", 0xffffff, at(morph, 521, 150));
        assertEquals("left half as it was", 0, at(morph, 201, 150));

        // The L lies in the left half and the block covers x 400..599 in the right half; the probe
        // at (230,230) is the L's notch, which stays black because the left half is not processed.
        int[] hullHalf = effect(R.id.mainScreenMixList, "Hull H", picture(L_SHAPE, new int[][] {{400, 100, 600, 300}}));
        assertEquals("left half as it was", 0, at(hullHalf, 230, 230));
        assertTrue("outline in the right half", colouredBetween(hullHalf, 500, 97, 103));
    }

    @Test
    public void imageProcessingFiltersDrawHullsAndContours() {
        // The results are read with pixels(), which expects bitmaps at least W by H.
        ImageProcessing picture = new ImageProcessing(picture(L_SHAPE, new int[0][]));
        int[] hull = pixels(picture.hull());
        assertTrue("hull crosses the notch", colouredBetween(hull, 230, 225, 235));
        int[] contour = pixels(picture.contour());
        assertTrue(colouredBetween(contour, 200, 96, 104));
        assertFalse(colouredBetween(contour, 230, 225, 235));
        int[] white = pixels(picture.white());
        assertEquals(0, at(white, 200, 130));
        // The L's outline is 2 × (200 + 200) = 800 pixels long, so more than 400 white pixels
        // means at least half of it was drawn.
        assertTrue(Arrays.stream(white).filter(p -> (p & 0xffffff) == 0xffffff).count() > 400);
    }

    @Test
    public void anOpenCvErrorComesBackAsAJavaException() {
        // The two-channel 8 by 8 Mat is passed by its native address; the error raised inside the
        // native call must come back as a Java CvException.
        assertThrows(CvException.class, () -> OpencvNative.HoughLine(new Mat(8, 8, CvType.CV_8UC2).getNativeObjAddr()));
    }

    /**
     * getPixels throws if the bitmap is smaller than W by H.
     */
    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[W * H];
        bitmap.getPixels(pixels, 0, W, 0, 0, W, H);
        return pixels;
    }
}
