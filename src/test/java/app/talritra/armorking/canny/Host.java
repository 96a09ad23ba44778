/*
 * Helpers that set up a phone and act as its user under Robolectric. phone() registers the shadow
 * cameras, mounted storage and media info, and tests call it before launch(). launcher() and
 * launch() build whichever activity the manifest's launcher intent names. frame() feeds a Bitmap
 * through the camera view, and shown() turns the resulting Mat back into ARGB pixels. scene()
 * supplies the shared test picture, capture() drives the capture button while idling the main
 * looper, and assertClose and label compare colours and find list items.
 */
package app.talritra.armorking.canny;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;


import org.junit.Assert;
import org.opencv.android.JavaCameraView;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;

/**
 * The host's side of a test: the device settings a phone would have (cameras, storage, media),
 * the launcher start, pictures for the camera, and taps on labelled views.
 */
final class Host {

    private Host() {
    }

    /** The given number of cameras (back 0, front 1), mounted storage in folder, and playable media. */
    static void phone(File folder, int cameras) {
        // Camera ids run from 0 to cameras-1. Id 0 faces back and every higher id faces front, so
        // phone(folder, 1) gives one back camera and phone(folder, 2) gives a back and a front
        // camera.
        for (int id = 0; id < cameras; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(id, info);
        }
        // Storage is reported as mounted, and folder serves as both the storage root and the
        // public directory. Pictures saved under Pictures/Canny therefore land inside folder,
        // where tests can list them.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(folder.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(folder.toPath());
        // Every data source gets the same media info, so any media the app loads can be prepared
        // by the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** The activity that the manifest's launcher intent opens, not yet created. */
    @SuppressWarnings("unchecked")
    static <T extends android.app.Activity> ActivityController<T> launcher() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name comes from the manifest's launcher intent. The unchecked cast trusts the
        // caller's T to match that class.
        Class<T> activity = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent);
    }

    /** Starts the app as the launcher does, from the manifest's launcher intent. */
    static <T extends android.app.Activity> ActivityController<T> launch() throws ClassNotFoundException {
        // setup() takes the controller through create, start, post-create, resume and visible, the
        // lifecycle a real launch reaches.
        return Host.<T>launcher().setup();
    }

    /** One camera frame of picture; returns what the preview then shows. */
    static Mat frame(MainScreen screen, Bitmap picture) {
        JavaCameraView camera = screen.findViewById(R.id.camera_surface_view);
        return camera.deliverFrame(picture);
    }

    /** A 320x240 picture that is symmetric in no direction: a colour ramp with a white block
     * and a checkered corner. */
    static Bitmap scene() {
        int width = 320, height = 240;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The white block covers x 41 to 139 and y 31 to 109. The checker squares are 8 by
                // 8 in the corner x > 200, y > 150, white where the square indices sum to an even
                // number: (208,160) gives 26+20 = 46, white, while (208,152) gives 45 and stays
                // ramp.
                boolean block = x > 40 && x < 140 && y > 30 && y < 110;
                boolean checker = (x / 8 + y / 8) % 2 == 0 && x > 200 && y > 150;
                // Red rises with x and green with y, and blue stays 0. For example, pixel
                // (160,120) gets red 160*255/320 = 127 and green 120*255/240 = 127, which makes
                // 0xff7f7f00.
                pixels[y * width + x] = block || checker ? 0xffffffff
                        : 0xff000000 | (x * 255 / width) << 16 | (y * 255 / height) << 8;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** Pixels of a Mat as the screen shows them. */
    static int[] shown(Mat mat) {
        // matToBitmap needs a bitmap of the Mat's exact size. The pixels come back row by row with
        // a stride of cols, so (x, y) sits at y*cols+x.
        Bitmap bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, bitmap);
        int[] pixels = new int[mat.cols() * mat.rows()];
        bitmap.getPixels(pixels, 0, mat.cols(), 0, 0, mat.cols(), mat.rows());
        return pixels;
    }

    /** Taps the capture button and waits until the saved picture shows; returns the newest file. */
    static File capture(MainScreen screen) throws InterruptedException {
        ImageView thumbnail = screen.findViewById(R.id.imageCaptured);
        // Clearing the thumbnail first means that a non-null drawable later can only come from
        // this capture.
        thumbnail.setImageDrawable(null);
        screen.findViewById(R.id.captureButton).performClick();
        // Polls at most 200 times at 20 ms, about 4 s. Each pass idles the main looper so that
        // work posted back to it can run and set the thumbnail.
        for (int i = 0; i < 200 && thumbnail.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Canny").listFiles();
        // Sorting by path puts the newest file last, because the saved names carry a date and time
        // stamp, as the capture test's name pattern shows.
        Arrays.sort(saved);
        return saved[saved.length - 1];
    }

    /** Each colour channel of got is within tolerance of want's. */
    static void assertClose(int want, int got, int tolerance) {
        // Shifts 0, 8 and 16 pick blue, green and red; alpha is never compared. For want
        // 0xff7f1400 and got 0xff831000, red and green each differ by 4, which passes a tolerance
        // of 8.
        for (int shift = 0; shift < 24; shift += 8) {
            Assert.assertTrue(Integer.toHexString(want) + " vs " + Integer.toHexString(got),
                    Math.abs((want >> shift & 0xff) - (got >> shift & 0xff)) <= tolerance);
        }
    }

    static TextView label(android.view.ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView child = (TextView) list.getChildAt(i);
            // Returns the first child whose text matches exactly. Every child is cast to TextView,
            // so the list must hold only TextViews.
            if (child.getText().toString().equals(text)) {
                return child;
            }
        }
        throw new AssertionError("no label " + text);
    }

    static void idle() {
        // Runs the main-looper tasks that are already due, without moving the clock forward.
        ShadowLooper.idleMainLooper();
    }
}
