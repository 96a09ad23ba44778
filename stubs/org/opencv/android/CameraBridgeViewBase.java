/*
 * Stand-in for OpenCV's Android camera view (org.opencv.android.CameraBridgeViewBase). The camera
 * is a device this host has not got: the preview has a fixed size, enableView connects at once,
 * and deliverFrame is the device side, handing the listener one frame made from a picture.
 */
package org.opencv.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceView;

import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public abstract class CameraBridgeViewBase extends SurfaceView {

    public interface CvCameraViewListener2 {
        void onCameraViewStarted(int width, int height);

        void onCameraViewStopped();

        Mat onCameraFrame(CvCameraViewFrame inputFrame);
    }

    public interface CvCameraViewFrame {
        Mat rgba();

        Mat gray();
    }

    protected int mFrameWidth = 640;
    protected int mFrameHeight = 480;
    protected int mCameraIndex = 0;
    private CvCameraViewListener2 mListener;
    private boolean mStarted;

    public CameraBridgeViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCvCameraViewListener(CvCameraViewListener2 listener) {
        mListener = listener;
    }

    public void setCameraIndex(int cameraIndex) {
        mCameraIndex = cameraIndex;
    }

    /**
     * Starts at once with a fixed 640 by 480 size and calls the listener without a null check.
     * OpenCV's class waits for the surface, takes its size from the camera, and skips a null
     * listener.
     */
    public void enableView() {
        if (!mStarted) {
            connectCamera();
            mStarted = true;
            mListener.onCameraViewStarted(mFrameWidth, mFrameHeight);
        }
    }

    public void disableView() {
        if (mStarted) {
            mStarted = false;
            disconnectCamera();
            mListener.onCameraViewStopped();
        }
    }

    /**
     * The device side: the picture, resized to the preview, goes to the listener as one RGBA
     * frame. Returns the Mat that onCameraFrame returned, which is what the preview shows, or null
     * while the camera is not started.
     */
    public Mat deliverFrame(Bitmap picture) {
        if (!mStarted) {
            return null;
        }
        Mat source = new Mat();
        Utils.bitmapToMat(picture, source);
        Imgproc.resize(source, source, new Size(mFrameWidth, mFrameHeight));
        return mListener.onCameraFrame(new Frame(source));
    }

    protected abstract void connectCamera();

    protected abstract void disconnectCamera();

    private static class Frame implements CvCameraViewFrame {
        private final Mat mSource;
        private final Mat mRgba = new Mat();
        private final Mat mGray = new Mat();

        Frame(Mat source) {
            mSource = source;
        }

        // Like the camera's frame, each call converts the frame again into the same Mat.
        public Mat rgba() {
            mSource.copyTo(mRgba);
            return mRgba;
        }

        public Mat gray() {
            Imgproc.cvtColor(mSource, mGray, Imgproc.COLOR_RGBA2GRAY);
            return mGray;
        }
    }
}
