/*
 * Tests MainScreen's controls, each starting from Host.phone and the launcher. They cover
 * capturing and saving the shown frame, the thumbnail's viewer intent and storage failures, the
 * torch, and switching between back and front cameras. They also cover the settings screen's share
 * and link tabs, the rate popup after seventy filter changes, and the ad banner and interstitial
 * retry. Filter changes are counted by tapping the 'Canny' label. Timing checks read the main
 * looper's next scheduled task.
 */
package app.talritra.armorking.canny;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.opencv.android.JavaCameraView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MainScreenControlsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set by start(), which every test calls first.
     */
    private MainScreen screen;

    private void start(int cameras) throws Exception {
        Host.phone(folder.getRoot(), cameras);
        screen = Host.<MainScreen>launch().get();
    }

    private void changeFilter(int times) {
        // Each tap counts as one filter change, even on the label already selected. The rate and
        // ad tests count these taps.
        TextView canny = Host.label(screen.findViewById(R.id.effect_list), "Canny");
        for (int i = 0; i < times; i++) {
            canny.performClick();
        }
    }

    @Test
    public void captureSavesTheShownFrameAndTheThumbnailOpensIt() throws Exception {
        start(2);
        ImageView capture = screen.findViewById(R.id.captureButton);
        File canny = new File(folder.getRoot(), "Pictures/Canny");
        capture.performClick();
        // listFiles returns null because the folder does not exist yet: a capture saves nothing
        // until a frame has been delivered.
        assertNull("no frame yet, nothing saved", canny.listFiles());

        int[] shown = Host.shown(Host.frame(screen, Host.scene()));
        File saved = Host.capture(screen);
        // The name is Canny_, then 8 digits, an underscore, 6 digits and .png. Host.capture relies
        // on such names sorting in time order.
        assertTrue(saved.getName().matches("Canny_\\d{8}_\\d{6}\\.png"));
        BufferedImage image = ImageIO.read(saved);
        // The saved file has the 640x480 size of the delivered frame, so index i in shown maps to
        // x = i % 640 and y = i / 640.
        assertEquals(640, image.getWidth());
        assertEquals(480, image.getHeight());
        // Samples every 997th pixel, about 309 of the 307200, comparing red, green and blue within
        // 8 and ignoring alpha.
        for (int i = 0; i < shown.length; i += 997) {
            int want = shown[i], got = image.getRGB(i % 640, i / 640);
            for (int shift = 0; shift < 24; shift += 8) {
                assertTrue("pixel " + i, Math.abs((want >> shift & 0xff) - (got >> shift & 0xff)) <= 8);
            }
        }

        screen.findViewById(R.id.imageCaptured).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        // The Uri uses the app's file provider authority, and read permission is granted, so the
        // viewing app can open the saved file.
        assertEquals("app.talritra.armorking.canny.fileprovider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith("/Canny/" + saved.getName()));
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // A frame is delivered first, so the failure comes from storage and not from a missing
        // frame.
        Host.frame(screen, Host.scene());
        capture.performClick();
        assertEquals("No storage found", ShadowToast.getTextOfLatestToast());

        // capture works again once the storage is back, and a second picture keeps the first
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Host.capture(screen);
        assertEquals(2, canny.listFiles().length);

        // the folder can't be made (a link to itself stands in its place): the user is told, and
        // the next capture saves
        File blocked = folder.newFolder();
        ShadowEnvironment.setExternalStoragePublicDirectory(blocked.toPath());
        Path loop = Files.createDirectory(blocked.toPath().resolve("Pictures")).resolve("Canny");
        Files.createSymbolicLink(loop, loop);
        capture.performClick();
        assertEquals("Image Not Saved", ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStoragePublicDirectory(folder.getRoot().toPath());
        Host.capture(screen);
        // Three files in the first folder show that the blocked attempt wrote nothing there.
        assertEquals(3, canny.listFiles().length);
    }

    @Test
    public void flashTabTurnsTheTorchOnAndOff() throws Exception {
        start(2);
        ImageView flash = screen.findViewById(R.id.flashTab);
        flash.performClick();
        // isFlashOn is static on JavaCameraView, so the torch state is read without a camera
        // instance.
        assertTrue(JavaCameraView.isFlashOn());
        assertEquals(R.drawable.flash_on, shadowOf(flash.getDrawable()).getCreatedFromResId());
        flash.performClick();
        assertFalse(JavaCameraView.isFlashOn());
        assertEquals(R.drawable.flash_off, shadowOf(flash.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void switchCameraMirrorsFrontFramesAndHidesTheFlash() throws Exception {
        start(2);
        Bitmap scene = Host.scene();
        int[] back = Host.shown(Host.frame(screen, scene));
        int[] mirrored = new int[back.length];
        for (int i = 0; i < back.length; i++) {
            // Each row stays the same and column c becomes 639 - c: i = 0 takes back[639], and i =
            // 640 takes back[1279].
            mirrored[i] = back[i / 640 * 640 + 639 - i % 640];
        }
        View switchCamera = screen.findViewById(R.id.switch_camera);
        View flash = screen.findViewById(R.id.flashTab);

        switchCamera.performClick();
        assertEquals(View.INVISIBLE, flash.getVisibility());
        // assertArrayEquals demands an exact flip with no tolerance. Switching back must give the
        // unmirrored frame again and show the flash button.
        assertArrayEquals(mirrored, Host.shown(Host.frame(screen, scene)));
        switchCamera.performClick();
        assertEquals(View.VISIBLE, flash.getVisibility());
        assertArrayEquals(back, Host.shown(Host.frame(screen, scene)));
    }

    @Test
    public void switchCameraWithOneCameraSaysSo() throws Exception {
        start(1);
        screen.findViewById(R.id.switch_camera).performClick();
        assertEquals("Sorry Only One Camera Present", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsShareAndOpenTheirLinks() throws Exception {
        start(2);
        screen.findViewById(R.id.settingTab).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        // Only the target class is checked here; the settings activity is then built from that
        // same intent.
        assertEquals(setting.class.getName(), open.getComponent().getClassName());
        setting settings = Robolectric.buildActivity(setting.class, open).setup().get();

        settings.findViewById(R.id.shareTab).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id="));

        settings.findViewById(R.id.rateTab).performClick();
        // With no activity that handles https links, the rate tab only toasts and starts nothing.
        assertEquals("No app found to handle this request", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());

        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        ShadowPackageManager packages = shadowOf(settings.getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        // A browser activity that accepts default VIEW intents for https is registered, so each
        // link tab now resolves and starts its exact Uri.
        packages.addIntentFilterForActivity(browser, web);
        int[] tabs = {R.id.rateTab, R.id.tangleApp, R.id.icons8};
        String[] links = {"https://play.google.com/store/apps/details?id=app.example.canny",
                "https://play.google.com/store/apps/details?id=app.example.tanglefree", "https://icons8.com"};
        for (int i = 0; i < tabs.length; i++) {
            settings.findViewById(tabs[i]).performClick();
            Intent link = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(Uri.parse(links[i]), link.getData());
        }
    }

    private static void assertRetryScheduled(ShadowLooper looper) {
        // Measures the delay from now to the main looper's next scheduled task. The window (29000,
        // 30000] ms accepts a 30 s delay minus the time already spent.
        long retryIn = looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertTrue("retry in " + retryIn, retryIn > 29000 && retryIn <= 30000);
    }

    @Test
    public void ratePopupAfterSeventyChangesStoresRateApp() throws Exception {
        start(2);
        // After 69 changes no dialog exists yet; the 70th change shows the popup.
        changeFilter(69);
        assertNull(ShadowDialog.getLatestDialog());
        changeFilter(1);
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().startsWith("https://play.google.com/store/apps/details?id="));
        // The positive button opens the store and stores showRateAppPopup = false in the
        // activity's preferences.
        assertFalse(screen.getPreferences(Context.MODE_PRIVATE).getBoolean("showRateAppPopup", true));

        // A fresh MainScreen reads the same preferences, so 70 more changes must not create a
        // dialog. assertSame proves that the latest dialog is still the old one.
        screen = Host.<MainScreen>launch().get();
        changeFilter(70);
        assertSame("no new popup", popup, ShadowDialog.getLatestDialog());
    }

    @Test
    public void ratePopupCancelOnlyCloses() throws Exception {
        start(2);
        changeFilter(70);
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        popup.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(popup.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Cancel leaves the flag at its default of true, so the popup can appear again later.
        assertTrue(screen.getPreferences(Context.MODE_PRIVATE).getBoolean("showRateAppPopup", true));
    }

    @Test
    public void adsShowTheBannerAndRetryTheInterstitialAfterItsLoadError() throws Exception {
        start(2);
        assertTrue(((ViewGroup) screen.findViewById(R.id.bannerAd)).getChildAt(0) instanceof AdView);
        Host.idle();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        changeFilter(19);
        Host.idle();
        // After 19 changes nothing is scheduled later than now, so no retry is pending yet.
        assertFalse(looper.getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis());
        changeFilter(1);
        Host.idle();
        // The 20th change triggers the interstitial, and its load error schedules a retry about 30
        // s away.
        assertRetryScheduled(looper);
        // Advancing the clock by 31 s lets that retry run.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);

        // the counts start again, and the ad now waits for 35 changes
        changeFilter(34);
        Host.idle();
        assertFalse(looper.getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis());
        changeFilter(1);
        Host.idle();
        assertRetryScheduled(looper);
        assertEquals(View.GONE, screen.findViewById(R.id.adBreakContainer).getVisibility());
    }
}
