/*
 * Stand-in for OpenCV's Android loader (org.opencv.android.OpenCVLoader), which this host can't
 * have. initDebug really loads Debian's OpenCV Java library; there is no OpenCV Manager here, so
 * initAsync reports failure to its callback.
 */
package org.opencv.android;

import android.content.Context;

import org.opencv.core.Core;

/**
 * initAsync calls its callback at once, before returning, while OpenCV's binds a service and
 * answers later.
 */
public class OpenCVLoader {
    public static final String OPENCV_VERSION_3_0_0 = "3.0.0";

    public static boolean initDebug() {
        try {
            System.loadLibrary(Core.NATIVE_LIBRARY_NAME);
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }

    public static boolean initAsync(String version, Context appContext, LoaderCallbackInterface callback) {
        callback.onManagerConnected(LoaderCallbackInterface.INIT_FAILED);
        return false;
    }
}
