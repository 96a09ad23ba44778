/*
 * Drives MainScreen under Robolectric by clicking its option and effect labels, then checks view
 * visibility, text colours and the pixels of the frame that follows. Each test starts in start()
 * from a freshly launched screen, with Host.phone given the rule's new temporary folder, so no
 * choice carries over between tests. A picture is pushed with Host.frame, and Host.shown turns the
 * returned Mat into an int array. Effects are then judged by comparing whole pixel arrays: equal
 * or not equal, never by single values.
 */
package app.talritra.armorking.canny;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainScreenEffectsTest {
    /**
     * The order must match the children of mainScreenMainOptions: clicking child i must show
     * LISTS[i] alone, and child 4 is used below as the mirror option, so reordering either side
     * breaks the first test.
     */
    private static final int[] LISTS = {R.id.effect_list, R.id.mainScreenCopyList, R.id.mainScreenPatternList,
            R.id.mainScreenMixList, R.id.mainScreenMirrorList};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainScreen screen;

    @Before
    public void start() throws Exception {
        Host.phone(folder.getRoot(), 2);
        screen = Host.<MainScreen>launch().get();
    }

    @Test
    public void mainOptionsShowTheirListsAndTheSelectedOneToggles() {
        LinearLayout options = screen.findViewById(R.id.mainScreenMainOptions);
        View scroll = screen.findViewById(R.id.filterScrollView);
        // For option i, only list i may be VISIBLE and every other list must be GONE, not
        // INVISIBLE; for example, i = 2 leaves only mainScreenPatternList showing.
        for (int i = 0; i < LISTS.length; i++) {
            options.getChildAt(i).performClick();
            for (int j = 0; j < LISTS.length; j++) {
                assertEquals(i == j ? View.VISIBLE : View.GONE, screen.findViewById(LISTS[j]).getVisibility());
            }
        }
        // The loop ends with option 4 clicked, and the border box is INVISIBLE then; clicking
        // option 1 at the end makes it VISIBLE, so the box follows the copy option.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.borderBox).getVisibility());
        TextView mirror = (TextView) options.getChildAt(4);
        // Mirror is already the selected option after the loop, so a repeat click toggles it: the
        // first hides the scroll view while keeping its space and turns the text white, and the
        // second restores both.
        mirror.performClick();
        assertEquals(View.INVISIBLE, scroll.getVisibility());
        assertEquals(Color.WHITE, mirror.getCurrentTextColor());
        mirror.performClick();
        assertEquals(View.VISIBLE, scroll.getVisibility());
        assertEquals(0xff00ddff, mirror.getCurrentTextColor());
        options.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.borderBox).getVisibility());
    }

    @Test
    public void everyLabelRunsItsEffectOnTheNextFrame() {
        Bitmap scene = Host.scene();
        int[] pixels = new int[scene.getWidth() * scene.getHeight()];
        scene.getPixels(pixels, 0, scene.getWidth(), 0, 0, scene.getWidth(), scene.getHeight());
        // The offset is the first pixel of the last row and the stride is minus the width, so rows
        // are read bottom to top; row 0 of upsideDown is the scene's last row, which gives a
        // vertically flipped copy.
        Bitmap upsideDown = Bitmap.createBitmap(pixels, pixels.length - scene.getWidth(), -scene.getWidth(),
                scene.getWidth(), scene.getHeight(), Bitmap.Config.ARGB_8888);
        // Taken before any label is clicked; this is the baseline that only "Original" may
        // reproduce.
        int[] original = Host.shown(Host.frame(screen, scene));
        Set<String> labels = new HashSet<>();
        for (int list : LISTS) {
            LinearLayout effects = screen.findViewById(list);
            for (int i = 0; i < effects.getChildCount(); i++) {
                TextView label = (TextView) effects.getChildAt(i);
                String text = label.getText().toString();
                // HashSet.add returns false for a repeat, so the same text in any two of the five
                // lists fails and names that text.
                assertTrue("label twice: " + text, labels.add(text));
                label.performClick();
                int[] shown = Host.shown(Host.frame(screen, scene));
                // The label text is the failure message; the frame must differ from the baseline
                // exactly when the label is not "Original".
                assertEquals(text, !text.equals("Original"), !Arrays.equals(original, shown));
                // the next camera frame goes through the effect too, rather than the last result
                assertFalse(text, Arrays.equals(shown, Host.shown(Host.frame(screen, upsideDown))));
            }
        }
        // This counts distinct labels over all five lists, so adding or removing an effect label
        // means changing this number.
        assertEquals(256, labels.size());
    }

    @Test
    public void seekBarLevelFeedsTheThresholdEffects() {
        Host.label(screen.findViewById(R.id.effect_list), "Thresh").performClick();
        SeekBar seekBar = screen.findViewById(R.id.seekBar);
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        int[] at80 = Host.shown(Host.frame(screen, Host.scene()));
        // The new level must reach both the seekbarValue text and the Thresh effect, which must
        // then produce a different frame.
        seekBar.setProgress(150);
        assertEquals("150", ((TextView) screen.findViewById(R.id.seekbarValue)).getText().toString());
        assertFalse(Arrays.equals(at80, Host.shown(Host.frame(screen, Host.scene()))));

        // a colour effect after another one uses the level that the seek bar shows
        Host.label(screen.findViewById(R.id.effect_list), "Rainbow").performClick();
        Host.label(screen.findViewById(R.id.effect_list), "Hull").performClick();
        int[] shownLevel = Host.shown(Host.frame(screen, Host.scene()));
        // Going through 71 first makes the bar report a change, because setting the value it
        // already holds reports none. Ending on 70 must then leave the Hull frame exactly as it
        // was.
        seekBar.setProgress(71);
        seekBar.setProgress(70);
        assertArrayEquals(shownLevel, Host.shown(Host.frame(screen, Host.scene())));

        Host.label(screen.findViewById(R.id.effect_list), "Original").performClick();
        // INVISIBLE rather than GONE, so the bar keeps its place in the layout.
        assertEquals(View.INVISIBLE, seekBar.getVisibility());
    }

    @Test
    public void borderToggleChangesCopyAndPatternFrames() {
        TextView border = screen.findViewById(R.id.borderRequired);
        // The prefix picks the list: "Copy 4" is looked up in the copy list and "Bottom Z" in the
        // pattern list.
        for (String label : new String[] {"Copy 4", "Bottom Z"}) {
            LinearLayout list = screen.findViewById(label.startsWith("Copy")
                    ? R.id.mainScreenCopyList : R.id.mainScreenPatternList);
            Host.label(list, label).performClick();
            int[] plain = Host.shown(Host.frame(screen, Host.scene()));
            // While the border is on, the text is white and the frame differs. Turning it off
            // makes the text black and must give back the exact plain frame, so the toggle leaves
            // nothing behind.
            border.performClick();
            assertEquals(Color.WHITE, border.getCurrentTextColor());
            int[] bordered = Host.shown(Host.frame(screen, Host.scene()));
            assertFalse(label, Arrays.equals(plain, bordered));
            border.performClick();
            assertEquals(Color.BLACK, border.getCurrentTextColor());
            assertArrayEquals(label, plain, Host.shown(Host.frame(screen, Host.scene())));
        }
    }
}
