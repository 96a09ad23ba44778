/*
 * Stand-in for OpenCV's Android BaseLoaderCallback: any status but SUCCESS closes the activity
 * that waited for OpenCV.
 */
package org.opencv.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public abstract class BaseLoaderCallback implements LoaderCallbackInterface {
    protected Context mAppContext;

    public BaseLoaderCallback(Context appContext) {
        mAppContext = appContext;
    }

    public void onManagerConnected(int status) {
        // Finishes at once; OpenCV's class first shows a dialog for most failures.
        if (status != SUCCESS) {
            Log.e("OpenCVLoader", "OpenCV could not be loaded, status " + status);
            if (mAppContext instanceof Activity) {
                ((Activity) mAppContext).finish();
            }
        }
    }
}
