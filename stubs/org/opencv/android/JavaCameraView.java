/*
 * Stand-in for OpenCV's JavaCameraView with this app's flash additions. The camera is a device
 * this host has not got: the back camera (index 0) has a flash, the front one has none, and the
 * torch is a flag that goes off when the camera is released.
 */
package org.opencv.android;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Unlike OpenCV's, it never opens a camera: connecting only records whether index 0 was chosen.
 */
public class JavaCameraView extends CameraBridgeViewBase {
    private static boolean sTorchOn;
    private static boolean sFlashAvailable = true;

    public JavaCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void connectCamera() {
        sFlashAvailable = mCameraIndex == 0;
    }

    @Override
    protected void disconnectCamera() {
        sTorchOn = false;
    }

    public static void flashOn() {
        sTorchOn = sFlashAvailable;
    }

    public static void flashOff() {
        sTorchOn = false;
    }

    public static boolean isFlashOn() {
        return sTorchOn;
    }

    public static boolean falshAvailable() {
        return sFlashAvailable;
    }
}
