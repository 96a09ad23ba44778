/*
 * Stand-in for OpenCV's Android loader callback (org.opencv.android.LoaderCallbackInterface).
 */
package org.opencv.android;

/**
 * OpenCV's also has more status codes and onPackageInstall.
 */
public interface LoaderCallbackInterface {
    int SUCCESS = 0;
    int INIT_FAILED = 0xff;

    void onManagerConnected(int status);
}
