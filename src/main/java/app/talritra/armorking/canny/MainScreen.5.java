package app.talritra.armorking.canny;

import android.support.v7.app.AppCompatActivity;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Camera screen that applies one of many effects to each preview frame. The effect is picked from
 * mViewMode and works mostly in place on mRgba. The result is then mirrored for the front camera
 * when needed, copied into imageCaptureMat and returned for display.
 */
public class MainScreen extends AppCompatActivity implements CameraBridgeViewBase.CvCameraViewListener2 {

    /**
     * Kernel for filter2D in modes 215 and 234; it must be set before either mode is used.
     */
    private Mat kernal;

    /**
     * The frame being processed and returned; every listed mode reassigns it from
     * inputFrame.rgba().
     */
    private Mat mRgba;
    /**
     * Scratch output for threshold and colour-space conversions. It must be a non-null Mat before
     * modes 109, 203 to 205, 243, 251 and 257 run.
     */
    private Mat mIntermediateMat;
    /**
     * Receives a copy of every returned frame; it must be a non-null Mat before the first frame
     * arrives.
     */
    private Mat imageCaptureMat;
    /**
     * Gray plane of the frame. Only modes that call inputFrame.gray() refresh it, so elsewhere it
     * may still hold an older frame.
     */
    private Mat mGray;
    /**
     * Shared scratch: some modes store the whole frame here before an effect, others a gray copy
     * of one region. Its content is only meaningful inside the mode that wrote it, and it must be
     * a non-null Mat before those modes run.
     */
    private Mat firstMat;
    /**
     * Frame width and height in pixels, refreshed at the start of every frame.
     */
    private int cols;
    private int rows;

    /**
     * Selects the effect and is read once per frame; modes 125 and 126 rewrite it themselves.
     */
    private int mViewMode;

    /**
     * Read only by mode 2, where the values 0 to 5 pick the contour variant.
     */
    private int mColorMode;

    /**
     * Border setting that is copied into borderRequired at the start of each frame.
     */
    private boolean borderNeeded;
    /**
     * Working border flag for the current frame; some modes clear it for a single step.
     */
    private boolean borderRequired;
    /**
     * When true, the returned frame is mirrored left to right unless previouslyFliped is set.
     */
    private boolean frontCameraEnabled;

    /**
     * Cleared at the start of every frame and read once at the end.
     */
    private boolean previouslyFliped;

    /**
     * Static, so shared by all instances; it is the size argument in modes 18, 19 and 20.
     */
    private static int copySize = 1;
    /**
     * Offset for the threshold levels in many modes, and the last argument passed to ShowContour.
     */
    private int seekbar_value;

    /**
     * Called once for every preview frame. It reads the frame size and both mode fields once, runs
     * the selected effect on mRgba, mirrors the result for the front camera unless a step has set
     * previouslyFliped, keeps a copy in imageCaptureMat and returns the frame.
     */
    @Override
    public Mat onCameraFrame(CameraBridgeViewBase.CvCameraViewFrame inputFrame) {
        // rows and cols are taken from the colour frame on every frame, so the region arithmetic
        // below follows the current preview size.
        Size s = inputFrame.rgba().size();
        // Size holds doubles, and the casts truncate them; for whole pixel counts this changes
        // nothing.
        rows = (int) s.height;
        cols = (int) s.width;
        // The switch reads this snapshot, not the field. A change to mViewMode while the frame is
        // being processed therefore applies from the next frame on, and that includes the writes
        // made by modes 125 and 126.
        int viewMode = mViewMode;
        int colorMode = mColorMode;
        // Cleared on every frame. The front-camera mirror at the end runs only while this is still
        // false, so it has to be reset before any step in the switch that may set it.
        previouslyFliped = false;
        // borderRequired is the per-frame working copy of borderNeeded. Modes that switch it off
        // around a sub-step get borderNeeded back from here on the next frame.
        borderRequired = borderNeeded;

        switch(viewMode) {
            case 0:
                mRgba = inputFrame.rgba();
                break;
            case 1: mRgba = inputFrame.rgba();
                cannyEffect(mRgba);
                break;
            case 2:
                // The colour mode selects the native contour variant
                switch (colorMode) {
                    // The six branches differ only in the variant index passed on; a colorMode
                    // outside 0 to 5 matches none of them.
                    case 0:
                        mRgba = inputFrame.rgba();
                        mGray = inputFrame.gray();
                        // Only native addresses cross into native code, so mGray and mRgba must
                        // stay unreleased until the call returns.
                        OpencvNative.ShowContour(mGray.getNativeObjAddr(),mRgba.getNativeObjAddr(),0,seekbar_value);
                        break;
                    case 1:
                        mRgba = inputFrame.rgba();
                        mGray = inputFrame.gray();
                        OpencvNative.ShowContour(mGray.getNativeObjAddr(),mRgba.getNativeObjAddr(),1,seekbar_value);
                        break;
                    case 2:
                        mRgba = inputFrame.rgba();
                        mGray = inputFrame.gray();
                        OpencvNative.ShowContour(mGray.getNativeObjAddr(),mRgba.getNativeObjAddr(),2,seekbar_value);
                        break;
                    case 3:
                        mRgba = inputFrame.rgba();
                        mGray = inputFrame.gray();

                        OpencvNative.ShowContour(mGray.getNativeObjAddr(),mRgba.getNativeObjAddr(),3,seekbar_value);
                        break;
                    case 4:
                        mRgba = inputFrame.rgba();
                        mGray = inputFrame.gray();
                        OpencvNative.ShowContour(mGray.getNativeObjAddr(),mRgba.getNativeObjAddr(),4,seekbar_value);
                        break;
                    case 5:
                        mRgba = inputFrame.rgba();
                        mGray = inputFrame.gray();
                        OpencvNative.ShowContour(mGray.getNativeObjAddr(),mRgba.getNativeObjAddr(),5,seekbar_value);
                        break;
                }

                break;
            case 3: mRgba = inputFrame.rgba();
                bgrEffect(mRgba);
                break;
            case 4:
                mRgba = inputFrame.rgba();
                hsvEffect(mRgba);
                break;
            case 7:
                mRgba = inputFrame.rgba();

                flipFrame();

                // submat takes the row range first, then the column range, with exclusive ends. It
                // returns a view that shares mRgba's pixels.
                Mat mirrorMat = mRgba.submat(0,rows/2-rows/10,0,cols/2-cols/10);
                // Worked example for a 640x480 frame. The target is rows 0..191 and cols 0..255
                // (192x256). The source is rows 197..282 and cols 263..376 (86x114), so it is
                // magnified about 2.2 times. The multiply comes before the divide: 480*9/100 = 43,
                // whereas 480/100*9 would give 36. Here the two views do not overlap, so resize
                // never reads a pixel it has already written.
                Mat mirrorRef = mRgba.submat(rows/2-rows*9/100,rows/2+rows*9/100,cols/2-cols*9/100,cols/2+cols*9/100);
                // Passing mirrorMat.size() as dsize keeps the output the same size as the view, so
                // resize writes straight into mRgba. With any other size the view would get a new
                // buffer and the frame would show no zoom.
                Imgproc.resize(mirrorRef, mirrorMat, mirrorMat.size(), 0, 0, 5 );
                // The border is drawn after the resize. Drawn first, it would be copied into the
                // zoomed view as well.
                drawBorder(mirrorRef,2);

                // Releasing these views drops only their own reference; the pixels belong to
                // mRgba, which is still returned.
                mirrorMat.release();
                mirrorRef.release();

                break;
            case 8:
                mRgba = inputFrame.rgba();
                pixelEffect(mRgba);
                break;
            case 9:
                mRgba = inputFrame.rgba();
                posterEffect(mRgba);
                break;
            case 10:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                sobelEffect(mRgba,mGray);
                break;
            case 11:
                mRgba = inputFrame.rgba();
                grayEffect(mRgba);
                break;
            case 12:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                findFeatureEffect(mRgba,mGray);
                break;
            case 13: mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                thresholdEffect(mRgba,mGray);
                break;
            case 14:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                laplaceEffect(mRgba,mGray);
                break;
            case 15:
                mRgba = inputFrame.rgba();
                houghLineEffect(mRgba);
                break;
            case 16:
                mRgba = inputFrame.rgba();
                copy3x3Logic(1);
                deepLoopLogic(1);
                break;
            case 18:
                mRgba = inputFrame.rgba();
                // copySize is static, so its value is shared by every instance of this screen;
                // modes 16 and 44 pass a fixed 1 instead.
                copy3x3Logic(copySize);
                break;
            case 19:
                mRgba = inputFrame.rgba();
                copy2x2Logic(copySize);
                break;
            case 20:
                mRgba = inputFrame.rgba();
                deepLoopLogic(copySize);
                break;
            case 21:
                mRgba = inputFrame.rgba();
                bottomZoom();
                break;
            case 22: mRgba = inputFrame.rgba();
                flipFrame();
                topLeftDiagonalOverlap();
                break;
            case 23: mRgba = inputFrame.rgba();
                flipFrame();
                topRightDiagonalOverlap();
                break;
            case 24: mRgba = inputFrame.rgba();
                flipFrame();
                bottomLeftDiagonalOverlap();
                break;
            case 25: mRgba = inputFrame.rgba();
                flipFrame();
                bottomRightDiagonalOverlap();
                break;
            case 26: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorTB(0);
                break;
            case 27: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorLR(1);
                break;
            case 28: mRgba = inputFrame.rgba();
                flipFrame();
                mirror2x2(0,1,0);
                break;
            case 29: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorL4half(1);
                break;
            case 30: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorT4half(0);
                break;
            case 31: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorTB(0);
                // Border drawing is off only for the step that follows. The flag is then set to
                // true rather than restored from borderNeeded, and the copy at the top of the next
                // frame brings borderNeeded back.
                borderRequired = false;
                innerBlur(1);
                borderRequired = true;
                break;
            case 32: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorTB(0);
                borderRequired = false;
                innerBlur(2);
                borderRequired = true;
                break;
            case 33: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorLR(1);
                borderRequired = false;
                copy2x2Logic(1);
                borderRequired = true;
                break;
            case 34: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorTB(0);
                borderRequired = false;
                copy2x2Logic(1);
                borderRequired = true;
                break;
            case 35: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorLR(1);
                borderRequired = false;
                copy3x3Logic(1);
                borderRequired = true;
                break;
            case 36: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorTB(0);
                borderRequired = false;
                copy3x3Logic(1);
                borderRequired = true;
                break;
            case 37: mRgba = inputFrame.rgba();
                flipFrame();
                mirror2x2(0,1,0);
                borderRequired = false;
                deepLoopLogic(1);
                borderRequired = true;
                break;
            case 38: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorTB(0);
                borderRequired = false;
                copy3x3Logic(1);
                deepLoopLogic(1);
                borderRequired = true;
                break;
            case 39: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorTB(0);
                borderRequired = false;
                topLeftDiagonalOverlap();
                borderRequired = true;
                break;
            case 40: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorLR(0);
                break;
            case 41: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorTB(1);
                break;
            case 42: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorTB(-1);
                break;
            case 43: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorLR(-1);
                break;
            case 44:
                mRgba = inputFrame.rgba();
                copy2x2Logic(1);
                deepLoopLogic(1);
                break;
            case 45: mRgba = inputFrame.rgba();
                innerBlur(1);
                break;
            case 46: mRgba = inputFrame.rgba();
                innerBlur(2);
                break;
            case 47: mRgba = inputFrame.rgba();
                plus();
                break;
            case 48: mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCornerLine = getTopLeftInnerWindow1x4(mRgba);
                bigCorner(topCornerLine);
                topCornerLine.release();
                break;
            case 50: mRgba = inputFrame.rgba();
                leftDiagonal();
                break;
            case 51: mRgba = inputFrame.rgba();
                rightDiagonal();
                break;
            case 52: mRgba = inputFrame.rgba();
                xDiagonal();
                break;
            case 53: mRgba = inputFrame.rgba();
                erosionEffect(mRgba);
                break;
            case 54: mRgba = inputFrame.rgba();
                cannyREffect(mRgba);
                break;
            case 55: mRgba = inputFrame.rgba();
                whiteEffect(mRgba);
                break;
            case 56: mRgba = inputFrame.rgba();
                flipFrame();
                Mat zoomMat = mRgba.submat(0,rows/2-rows/10,0,cols/2-cols/10);
                // For 640x480 the source here is rows 216..263 and cols 288..351 (48x64). It is
                // resized into the same 192x256 target as mode 7, four times magnified, and again
                // the two regions do not touch.
                Mat reference = mRgba.submat(rows/2-rows*5/100,rows/2+rows*5/100,cols/2-cols*5/100,cols/2+cols*5/100);
                Imgproc.resize(reference, zoomMat, zoomMat.size(), 0, 0, 5 );
                // The same order rule as mode 7 applies: the border is drawn only after the resize
                // has read the source.
                drawBorder(reference,2);
                zoomMat.release();
                reference.release();
                break;
            case 57: mRgba = inputFrame.rgba();
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case 58: mRgba = inputFrame.rgba();
                flipFrame();
                cannyH();
                break;
            case 59: mRgba = inputFrame.rgba();
                flipFrame();
                bgrH();
                break;
            case 60: mRgba = inputFrame.rgba();
                // The untouched frame is saved before the effect, because the effect is handed
                // mRgba itself. Afterwards mRgba serves as the mask, so camera pixels come back
                // wherever the effect left a non-zero value and stay zero everywhere else.
                mRgba.copyTo(firstMat);
                mGray = inputFrame.gray();
                thresholdEffect(mRgba,mGray);
                // mRgba is both the mask and the destination. Where the effect result is zero that
                // zero is kept, and the rest is overwritten from firstMat. A multi-channel mask is
                // tested channel by channel, so a pixel can get some channels back and not others.
                firstMat.copyTo(mRgba,mRgba);
                break;
            case 61:
                mRgba = inputFrame.rgba();
                // This is the same save-then-mask pattern as mode 60. Swapping the copy and the
                // effect would save the edge image instead of the camera frame.
                mRgba.copyTo(firstMat);
                cannyEffect(mRgba);
                firstMat.copyTo(mRgba,mRgba);
                break;
            case 62: mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                bgrEffect(mRgba);
                // bgrEffect is given only mRgba; the gray plane passed first comes straight from
                // the camera.
                OpencvNative.ShowContour(mGray.getNativeObjAddr(),mRgba.getNativeObjAddr(),0,seekbar_value);
                break;
            case 63: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                cannyH();
                break;
            case 64: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                bgrH();
                break;
            case 65: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                laplaceH();
                break;
            case 66: mRgba = inputFrame.rgba();
                flipFrame();
                laplaceH();
                break;
            case 67: mRgba = inputFrame.rgba();
                flipFrame();
                contourH();
                break;
            case 68: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                contourH();
                break;
            case 69:
                mRgba = inputFrame.rgba();
                flipFrame();
                sobelH();
                break;
            case 70:
                mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                sobelH();
                break;
            case 71: mRgba = inputFrame.rgba();
                flipFrame();
                rainbowBH();
                break;
            case 72: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                rainbowBH();
                break;
            case 73: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                grayH();
                break;
            case 74: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                blurH();
                break;
            case 75: mRgba = inputFrame.rgba();
                flipFrame();
                hullH();
                break;
            case 76: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                hullH();
                break;
            case 77:
                mRgba = inputFrame.rgba();
                flipFrame();
                posterH();
                break;
            case 78:
                mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                posterH();
                break;
            case 79:
                mRgba = inputFrame.rgba();
                flipFrame();
                pixelH();
                break;
            case 80:
                mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                pixelH();
                break;
            case 81:
                mRgba = inputFrame.rgba();
                flipFrame();
                featureH();
                break;
            case 82:
                mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                featureH();
                break;
            case 83: mRgba = inputFrame.rgba();
                flipFrame();
                erosionH();
                break;
            case 84: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                erosionH();
                break;
            case 85: mRgba = inputFrame.rgba();
                flipFrame();
                morphH();
                break;
            case 86: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                morphH();
                break;
            case 87: mRgba = inputFrame.rgba();
                flipFrame();
                blurH();
                break;
            case 88: mRgba = inputFrame.rgba();
                flipFrame();
                grayH();
                break;
            case 89: mRgba = inputFrame.rgba();
                flipFrame();
                hsvH();
                break;
            case 90: mRgba = inputFrame.rgba();
                flipFrame();
                thresholdH();
                break;
            case 91: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                thresholdH();
                break;
            case 92: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                hsvH();
                break;
            case 93: mRgba = inputFrame.rgba();
                flipFrame();
                // The frame is saved after flipFrame and before the effect, so
                // thumbnailBottomCorner receives the unprocessed frame with the same flipFrame
                // treatment as the result.
                mRgba.copyTo(firstMat);
                cannyEffect(mRgba);
                thumbnailBottomCorner(firstMat);
                break;
            case 94: mRgba = inputFrame.rgba();
                flipFrame();
                mRgba.copyTo(firstMat);
                bgrEffect(mRgba);
                thumbnailBottomCorner(firstMat);
                break;
            case 98:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                flipFrame();
                // mGray goes through flipGrayFrame right after mRgba goes through flipFrame, so
                // both planes handed to the effect have had the same treatment.
                flipGrayFrame();
                mRgba.copyTo(firstMat);
                OpencvNative.ShowContour(mGray.getNativeObjAddr(),mRgba.getNativeObjAddr(),0,seekbar_value);
                thumbnailBottomCorner(firstMat);
                break;
            case 96:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                flipFrame();
                flipGrayFrame();
                mRgba.copyTo(firstMat);
                laplaceEffect(mRgba,mGray);
                thumbnailBottomCorner(firstMat);
                break;
            case 97:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                flipFrame();
                flipGrayFrame();
                mRgba.copyTo(firstMat);
                sobelEffect(mRgba,mGray);
                thumbnailBottomCorner(firstMat);
                break;
            case 99:
                mRgba = inputFrame.rgba();
                flipFrame();
                mRgba.copyTo(firstMat);
                posterEffect(mRgba);
                thumbnailBottomCorner(firstMat);
                break;
            case 100:
                mRgba = inputFrame.rgba();
                flipFrame();
                mRgba.copyTo(firstMat);
                OpencvNative.Erosion(mRgba.getNativeObjAddr());
                thumbnailBottomCorner(firstMat);
                break;
            case 101:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                flipFrame();
                flipGrayFrame();
                mRgba.copyTo(firstMat);
                OpencvNative.ShowContour(mGray.getNativeObjAddr(),mRgba.getNativeObjAddr(),1,seekbar_value);
                thumbnailBottomCorner(firstMat);
                break;
            case 102:
                mRgba = inputFrame.rgba();
                flipFrame();
                mRgba.copyTo(firstMat);
                cannyREffect(mRgba);
                thumbnailBottomCorner(firstMat);
                break;
            case 104:
                mRgba = inputFrame.rgba();
                flipFrame();
                mRgba.copyTo(firstMat);
                pixelEffect(mRgba);
                thumbnailBottomCorner(firstMat);
                break;
            case 105:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                flipFrame();
                flipGrayFrame();
                mRgba.copyTo(firstMat);
                OpencvNative.FindFeatures(mGray.getNativeObjAddr(),mRgba.getNativeObjAddr());
                thumbnailBottomCorner(firstMat);
                break;
            case 106:
                mRgba = inputFrame.rgba();
                flipFrame();
                mRgba.copyTo(firstMat);
                grayEffect(mRgba);
                thumbnailBottomCorner(firstMat);
                break;
            case 107:
                mRgba = inputFrame.rgba();
                flipFrame();
                mRgba.copyTo(firstMat);
                grayEffect(mRgba);
                thresholdEffect(mRgba,mRgba);
                thumbnailBottomCorner(firstMat);
                break;
            case 108:
                mRgba = inputFrame.rgba();
                flipFrame();
                mRgba.copyTo(firstMat);
                // A normalized 20x20 box filter: each output pixel is the mean of a 20x20
                // neighbourhood, so detail smaller than about 20 pixels is smoothed away.
                Imgproc.blur(mRgba,mRgba,new Size(20,20));
                thumbnailBottomCorner(firstMat);
                break;
            case 109:
                mRgba = inputFrame.rgba();
                // RGB2HSV stores hue as 0..179, but HSV2BGR_FULL reads it as 0..255 and writes BGR
                // order, so this pair shifts colours instead of restoring them. For example, a
                // stored hue of 90 (180 degrees) is read back as about 127 degrees.
                Imgproc.cvtColor(mRgba,mIntermediateMat,Imgproc.COLOR_RGB2HSV);
                // dstCn 4 keeps mRgba in the four-channel layout it had from inputFrame.rgba();
                // without it the result would have three channels.
                Imgproc.cvtColor(mIntermediateMat,mRgba,Imgproc.COLOR_HSV2BGR_FULL,4);
                break;
            case 110:
                mRgba = inputFrame.rgba();
                Mat quadTopR = getTop1x3Vertical(mRgba);
                blurEffect(quadTopR);
                Mat quadBottomL = getBottom1x3Vertical(mRgba);
                blurEffect(quadBottomL);
                quadTopR.release();
                quadBottomL.release();
                break;
            case 111:
                mRgba = inputFrame.rgba();
                Mat leftCode22 = getTop1x3Horizontal(mRgba);
                blurEffect(leftCode22);
                Mat rightCode22 = getBottom1x3Horizontal(mRgba);
                blurEffect(rightCode22);
                leftCode22.release();
                rightCode22.release();
                break;
            case 112:
                mRgba = inputFrame.rgba();
                Mat leftCode22_1 = getTop1x3Horizontal(mRgba);
                Mat rightCode22_1 = getBottom1x3Horizontal(mRgba);
                grayEffect(leftCode22_1);
                grayEffect(rightCode22_1);
                leftCode22_1.release();
                rightCode22_1.release();
                break;
            case 113:
                mRgba = inputFrame.rgba();
                Mat quadTopR_1 = getTop1x3Vertical(mRgba);
                Mat quadBottomL_1 = getBottom1x3Vertical(mRgba);
                grayEffect(quadTopR_1);
                grayEffect(quadBottomL_1);
                quadTopR_1.release();
                quadBottomL_1.release();
                break;
            case 114:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat leftCJASSI = getTop1x3Horizontal(mRgba);
                cannyEffect(leftCJASSI);
                Mat rightCJASSI = getBottom1x3Horizontal(mRgba);
                grayEffect(rightCJASSI);
                leftCJASSI.release();
                rightCJASSI.release();
                break;
            case 115:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI1 = getTop1x3Horizontal(mRgba);
                // The same region is passed as both native arguments, so the native call receives
                // one buffer in both roles.
                OpencvNative.ShowContour(topCJASSI1.getNativeObjAddr(),topCJASSI1.getNativeObjAddr(),0,seekbar_value);
                Mat middleCJASSI1 = getMiddle1x3Horizontal(mRgba);
                grayEffect(middleCJASSI1);
                thresholdEffect(middleCJASSI1,middleCJASSI1);
                Mat bottomCJASSI1 = getBottom1x3Horizontal(mRgba);
                posterEffect(bottomCJASSI1);
                topCJASSI1.release();
                bottomCJASSI1.release();
                middleCJASSI1.release();
                break;
            case 116:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI2 = getTop1x3Horizontal(mRgba);
                halfHsv(topCJASSI2);
                Mat middleCJASSI2 = getMiddle1x3Horizontal(mRgba);
                bgrEffect(middleCJASSI2);
                topCJASSI2.release();
                middleCJASSI2.release();
                break;
            case 117:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI3 = getTop1x3Horizontal(mRgba);
                cannyREffect(topCJASSI3);
                Mat middleCJASSI3 = getMiddle1x3Horizontal(mRgba);
                OpencvNative.FindFeatures(middleCJASSI3.getNativeObjAddr(),middleCJASSI3.getNativeObjAddr());
                Mat bottomCJASSI3 = getBottom1x3Horizontal(mRgba);
                halfHsv(bottomCJASSI3);
                topCJASSI3.release();
                bottomCJASSI3.release();
                middleCJASSI3.release();
                break;
            case 118:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI4 = getMiddle1x3Horizontal(mRgba);
                OpencvNative.ShowContour(topCJASSI4.getNativeObjAddr(),topCJASSI4.getNativeObjAddr(),1,seekbar_value);
                Mat bottomCJASSI4 = getBottom1x3Horizontal(mRgba);
                pixelEffect(bottomCJASSI4);
                topCJASSI4.release();
                bottomCJASSI4.release();
                break;
            case 119:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI5 = getTop1x3Horizontal(mRgba);
                // The gray input is made from this region before sobelEffect changes it, so it has
                // the region's size rather than the full frame's. firstMat is reused as this
                // scratch buffer, replacing any full-frame copy it held.
                Imgproc.cvtColor(topCJASSI5,firstMat,Imgproc.COLOR_BGR2GRAY);
                sobelEffect(topCJASSI5,firstMat);

                Mat middleCJASSI5 = getMiddle1x3Horizontal(mRgba);
                posterEffect(middleCJASSI5);

                Mat bottomCJASSI5 = getBottom1x3Horizontal(mRgba);
                cannyEffect(bottomCJASSI5);

                topCJASSI5.release();
                bottomCJASSI5.release();
                middleCJASSI5.release();
                break;
            case 120:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI6 = getTop1x3Horizontal(mRgba);
                // This builds the same region-sized gray input as mode 119, before laplaceEffect
                // changes the region.
                Imgproc.cvtColor(topCJASSI6,firstMat,Imgproc.COLOR_BGR2GRAY);
                laplaceEffect(topCJASSI6,firstMat);

                Mat middleCJASSI6 = getMiddle1x3Horizontal(mRgba);
                bgrEffect(middleCJASSI6);

                Mat bottomCJASSI6 = getBottom1x3Horizontal(mRgba);
                thresholdEffect(bottomCJASSI6,bottomCJASSI6);

                topCJASSI6.release();
                bottomCJASSI6.release();
                middleCJASSI6.release();
                break;
            case 121:
                mRgba = inputFrame.rgba();
                thresholdEffect(mRgba,mRgba);
                break;
            case 122:
                mRgba = inputFrame.rgba();
                bgrEffect(mRgba);
                thresholdEffect(mRgba,mRgba);
                break;
            case 124:
                mRgba = inputFrame.rgba();
                hsvEffect(mRgba);
                thresholdEffect(mRgba,mRgba);
                break;
            case 125:
                mRgba = inputFrame.rgba();
                bgrEffect(mRgba);
                thresholdEffect(mRgba,mRgba);
                // Alternates with mode 126 on every frame
                mViewMode = 126;
                break;
            case 126:
                mRgba = inputFrame.rgba();
                thresholdEffect(mRgba,mRgba);
                // This completes the alternation with mode 125. Because the switch uses the local
                // copy, each frame runs only one of the two, and leaving the pair needs some other
                // write to mViewMode.
                mViewMode = 125;
                break;
            case 127:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI12 = getTop1x3Horizontal(mRgba);
                thresholdEffect(topCJASSI12,topCJASSI12);
                Mat middleCJASSI12 = getMiddle1x3Horizontal(mRgba);
                bgrEffect(middleCJASSI12);
                thresholdEffect(middleCJASSI12,middleCJASSI12);
                topCJASSI12.release();
                middleCJASSI12.release();
                break;
            case 128:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat top1x3CJASSI13 = getTop1x3Vertical(mRgba);
                thresholdEffect(top1x3CJASSI13,top1x3CJASSI13);
                Mat middle1x3CJASSI13 = getMiddle1x3Vertical(mRgba);
                bgrEffect(middle1x3CJASSI13);
                thresholdEffect(middle1x3CJASSI13,middle1x3CJASSI13);
                top1x3CJASSI13.release();
                middle1x3CJASSI13.release();
                break;
            case 129:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat top1x3CJASSI14 = getTop1x3Vertical(mRgba);
                cannyEffect(top1x3CJASSI14);
                Mat bottom1x3CJASSI14 = getBottom1x3Vertical(mRgba);
                grayEffect(bottom1x3CJASSI14);
                top1x3CJASSI14.release();
                bottom1x3CJASSI14.release();
                break;
            case 130:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI15 = getTop1x3Vertical(mRgba);
                OpencvNative.ShowContour(topCJASSI15.getNativeObjAddr(),topCJASSI15.getNativeObjAddr(),0,seekbar_value);
                Mat middleCJASSI15 = getMiddle1x3Vertical(mRgba);
                grayEffect(middleCJASSI15);
                thresholdEffect(middleCJASSI15,middleCJASSI15);
                Mat bottomCJASSI15 = getBottom1x3Vertical(mRgba);
                posterEffect(bottomCJASSI15);

                topCJASSI15.release();
                bottomCJASSI15.release();
                middleCJASSI15.release();
                break;
            case 131:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI16 = getTop1x3Vertical(mRgba);
                halfHsv(topCJASSI16);
                Mat middleCJASSI16 = getMiddle1x3Vertical(mRgba);
                bgrEffect(middleCJASSI16);
                topCJASSI16.release();
                middleCJASSI16.release();
                break;
            case 132:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI17 = getTop1x3Vertical(mRgba);
                cannyREffect(topCJASSI17);
                Mat middleCJASSI17 = getMiddle1x3Vertical(mRgba);
                OpencvNative.FindFeatures(middleCJASSI17.getNativeObjAddr(),middleCJASSI17.getNativeObjAddr());
                Mat bottomCJASSI17 = getBottom1x3Vertical(mRgba);
                halfHsv(bottomCJASSI17);
                topCJASSI17.release();
                bottomCJASSI17.release();
                middleCJASSI17.release();
                break;
            case 133:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI18 = getMiddle1x3Vertical(mRgba);
                OpencvNative.ShowContour(topCJASSI18.getNativeObjAddr(),topCJASSI18.getNativeObjAddr(),1,seekbar_value);
                Mat bottomCJASSI18 = getBottom1x3Vertical(mRgba);
                pixelEffect(bottomCJASSI18);
                topCJASSI18.release();
                bottomCJASSI18.release();
                break;
            case 134:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI19 = getTop1x3Vertical(mRgba);
                Imgproc.cvtColor(topCJASSI19,firstMat,Imgproc.COLOR_BGR2GRAY);
                sobelEffect(topCJASSI19,firstMat);
                Mat middleCJASSI19 = getMiddle1x3Vertical(mRgba);
                posterEffect(middleCJASSI19);
                Mat bottomCJASSI19 = getBottom1x3Vertical(mRgba);
                cannyEffect(bottomCJASSI19);

                topCJASSI19.release();
                bottomCJASSI19.release();
                middleCJASSI19.release();
                break;
            case 135:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI20 = getTop1x3Vertical(mRgba);
                Imgproc.cvtColor(topCJASSI20,firstMat,Imgproc.COLOR_BGR2GRAY);
                laplaceEffect(topCJASSI20,firstMat);
                Mat middleCJASSI20 = getMiddle1x3Vertical(mRgba);
                bgrEffect(middleCJASSI20);
                Mat bottomCJASSI20 = getBottom1x3Vertical(mRgba);
                thresholdEffect(bottomCJASSI20,bottomCJASSI20);

                topCJASSI20.release();
                bottomCJASSI20.release();
                middleCJASSI20.release();
                break;
            case 136:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat leftCJASSI21 = getLeftInnerWindow(mRgba);
                thresholdEffect(leftCJASSI21,leftCJASSI21);
                Mat rightCJASSI21 = getRightInnerWindow(mRgba);
                bgrEffect(rightCJASSI21);
                thresholdEffect(rightCJASSI21,rightCJASSI21);
                leftCJASSI21.release();
                rightCJASSI21.release();
                break;
            case 137:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI22 = getTopInnerWindow(mRgba);
                thresholdEffect(topCJASSI22,topCJASSI22);
                Mat bottomCJASSI22 = getBottomInnerWindow(mRgba);
                bgrEffect(bottomCJASSI22);
                thresholdEffect(bottomCJASSI22,bottomCJASSI22);
                topCJASSI22.release();
                bottomCJASSI22.release();
                break;
            case 138:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat leftCJASSI23 = getLeftInnerWindow(mRgba);
                cannyEffect(leftCJASSI23);
                Mat rightCJASSI23 = getRightInnerWindow(mRgba);
                grayEffect(rightCJASSI23);
                thresholdEffect(rightCJASSI23,rightCJASSI23);
                leftCJASSI23.release();
                rightCJASSI23.release();
                break;
            case 139:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI24 = getTopInnerWindow(mRgba);
                cannyEffect(topCJASSI24);
                Mat bottomCJASSI24 = getBottomInnerWindow(mRgba);
                grayEffect(bottomCJASSI24);
                thresholdEffect(bottomCJASSI24,bottomCJASSI24);
                topCJASSI24.release();
                bottomCJASSI24.release();
                break;
            case 140:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat leftCJASSI25 = getLeftInnerWindow(mRgba);
                posterEffect(leftCJASSI25);
                Mat rightCJASSI25 = getRightInnerWindow(mRgba);
                Imgproc.cvtColor(rightCJASSI25,firstMat,Imgproc.COLOR_BGR2GRAY);
                laplaceEffect(rightCJASSI25,firstMat);
                leftCJASSI25.release();
                rightCJASSI25.release();
                break;
            case 141:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI26 = getTopInnerWindow(mRgba);
                posterEffect(topCJASSI26);
                Mat bottomCJASSI26 = getBottomInnerWindow(mRgba);
                Imgproc.cvtColor(bottomCJASSI26,firstMat,Imgproc.COLOR_BGR2GRAY);
                laplaceEffect(bottomCJASSI26,firstMat);
                topCJASSI26.release();
                bottomCJASSI26.release();
                break;
            case 142:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat leftCJASSI27 = getLeftInnerWindow(mRgba);
                Imgproc.cvtColor(leftCJASSI27,firstMat,Imgproc.COLOR_BGR2GRAY);
                sobelEffect(leftCJASSI27,firstMat);
                Mat rightCJASSI27 = getRightInnerWindow(mRgba);
                bgrEffect(rightCJASSI27);
                leftCJASSI27.release();
                rightCJASSI27.release();
                break;
            case 143:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI28 = getTopInnerWindow(mRgba);
                Imgproc.cvtColor(topCJASSI28,firstMat,Imgproc.COLOR_BGR2GRAY);
                sobelEffect(topCJASSI28,firstMat);
                Mat bottomCJASSI28 = getBottomInnerWindow(mRgba);
                bgrEffect(bottomCJASSI28);
                topCJASSI28.release();
                bottomCJASSI28.release();
                break;
            case 144:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat leftCJASSI29 = getLeftInnerWindow(mRgba);
                cannyREffect(leftCJASSI29);
                Mat rightCJASSI29 = getRightInnerWindow(mRgba);
                grayEffect(rightCJASSI29);
                leftCJASSI29.release();
                rightCJASSI29.release();
                break;
            case 145:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI30 = getTopInnerWindow(mRgba);
                cannyREffect(topCJASSI30);
                Mat bottomCJASSI30 = getBottomInnerWindow(mRgba);
                grayEffect(bottomCJASSI30);
                topCJASSI30.release();
                bottomCJASSI30.release();
                break;
            case 146:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat leftCJASSI31 = getLeftInnerWindow(mRgba);
                OpencvNative.ShowContour(leftCJASSI31.getNativeObjAddr(),leftCJASSI31.getNativeObjAddr(),0,seekbar_value);

                Mat rightCJASSI31 = getRightInnerWindow(mRgba);
                OpencvNative.FindFeatures(rightCJASSI31.getNativeObjAddr(),rightCJASSI31.getNativeObjAddr());
                leftCJASSI31.release();
                rightCJASSI31.release();
                break;
            case 147:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI32 = getTopInnerWindow(mRgba);
                OpencvNative.ShowContour(topCJASSI32.getNativeObjAddr(),topCJASSI32.getNativeObjAddr(),0,seekbar_value);

                Mat bottomCJASSI32 = getBottomInnerWindow(mRgba);
                OpencvNative.FindFeatures(bottomCJASSI32.getNativeObjAddr(),bottomCJASSI32.getNativeObjAddr());
                topCJASSI32.release();
                bottomCJASSI32.release();
                break;
            case 148:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat leftCJASSI33 = getLeftInnerWindow(mRgba);
                thresholdEffect(leftCJASSI33,leftCJASSI33);

                Mat rightCJASSI33 = getRightInnerWindow(mRgba);
                grayEffect(rightCJASSI33);
                thresholdEffect(rightCJASSI33,rightCJASSI33);
                leftCJASSI33.release();
                rightCJASSI33.release();
                break;
            case 149:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI34 = getTopInnerWindow(mRgba);
                thresholdEffect(topCJASSI34,topCJASSI34);

                Mat bottomCJASSI34 = getBottomInnerWindow(mRgba);
                grayEffect(bottomCJASSI34);
                thresholdEffect(bottomCJASSI34,bottomCJASSI34);
                topCJASSI34.release();
                bottomCJASSI34.release();
                break;
            case 150:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat leftCJASSI35 = getLeftInnerWindow(mRgba);
                bgrEffect(leftCJASSI35);
                thresholdEffect(leftCJASSI35,leftCJASSI35);

                Mat rightCJASSI35 = getRightInnerWindow(mRgba);
                grayEffect(rightCJASSI35);
                thresholdEffect(rightCJASSI35,rightCJASSI35);
                leftCJASSI35.release();
                rightCJASSI35.release();
                break;
            case 151:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI36 = getTopInnerWindow(mRgba);
                bgrEffect(topCJASSI36);
                thresholdEffect(topCJASSI36,topCJASSI36);

                Mat bottomCJASSI36 = getBottomInnerWindow(mRgba);
                grayEffect(bottomCJASSI36);
                thresholdEffect(bottomCJASSI36,bottomCJASSI36);
                topCJASSI36.release();
                bottomCJASSI36.release();
                break;
            case 152: mRgba = inputFrame.rgba();
                flipFrame();
                yellowH();
                break;
            case 153: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                yellowH();
                break;
            case 154: mRgba = inputFrame.rgba();
                flipFrame();
                mRgba.copyTo(firstMat);
                thresholdEffect(mRgba,mRgba);
                thumbnailBottomCorner(firstMat);
                break;
            case 155: mRgba = inputFrame.rgba();
                flipFrame();
                blueH();
                break;
            case 156: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                blueH();
                break;
            case 157: mRgba = inputFrame.rgba();
                flipFrame();
                mRgba.copyTo(firstMat);
                bgrEffect(mRgba);
                thresholdEffect(mRgba,mRgba);
                thumbnailBottomCorner(firstMat);
                break;
            case 158: mRgba = inputFrame.rgba();
                plus();
                copy2x2Logic(1);
                break;
            case 159: mRgba = inputFrame.rgba();
                flipFrame();
                Mat leftInnerWindow_Copy8 = getBottomLeftInnerWindow1x4(mRgba);
                bigCorner(leftInnerWindow_Copy8);
                leftInnerWindow_Copy8.release();
                break;
            case 160: mRgba = inputFrame.rgba();
                flipFrame();
                Mat right_InnerWindow_Copy8 = getTopRightInnerWindow1x4(mRgba);
                bigCorner(right_InnerWindow_Copy8);
                right_InnerWindow_Copy8.release();
                break;
            case 161: mRgba = inputFrame.rgba();
                flipFrame();
                Mat left_InnerWindow_Copy9 = getBottomRightInnerWindow1x4(mRgba);
                bigCorner(left_InnerWindow_Copy9);
                left_InnerWindow_Copy9.release();
                break;
            case 162: mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCorner_Copy6 = getTopLeftInnerWindow1x4(mRgba);
                bigCorner(topCorner_Copy6);
                topCorner_Copy6.release();
                deepLoopLogic(1);
                break;
            case 163: mRgba = inputFrame.rgba();
                flipFrame();
                Mat leftInnerWindow_Copy8_1 = getBottomLeftInnerWindow1x4(mRgba);
                bigCorner(leftInnerWindow_Copy8_1);
                leftInnerWindow_Copy8_1.release();
                deepLoopLogic(1);
                break;
            case 164: mRgba = inputFrame.rgba();
                flipFrame();
                Mat right_InnerWindow_Copy9_1 = getTopRightInnerWindow1x4(mRgba);
                bigCorner(right_InnerWindow_Copy9_1);
                right_InnerWindow_Copy9_1.release();
                deepLoopLogic(1);
                break;
            case 165: mRgba = inputFrame.rgba();
                flipFrame();
                Mat left_InnerWindow_Copy10_1 = getBottomRightInnerWindow1x4(mRgba);
                bigCorner(left_InnerWindow_Copy10_1);
                left_InnerWindow_Copy10_1.release();
                deepLoopLogic(1);
                break;
            case 166: mRgba = inputFrame.rgba();
                bottomZoom();
                deepLoopLogic(1);
                break;
            case 167: mRgba = inputFrame.rgba();
                bottomZoom();
                innerBlur(1);
                break;
            case 168: mRgba = inputFrame.rgba();
                leftDiagonal();
                deepLoopLogic(1);
                break;
            case 169: mRgba = inputFrame.rgba();
                rightDiagonal();
                deepLoopLogic(1);
                break;
            case 170: mRgba = inputFrame.rgba();
                xDiagonal();
                deepLoopLogic(1);
                break;
            case 171: mRgba = inputFrame.rgba();
                flipFrame();
                Mat topLeftCorner_Copy11 = getTopLeftInnerWindow1x4(mRgba);
                bigCorner(topLeftCorner_Copy11);
                topLeftCorner_Copy11.release();
                copy2x2Logic(1);
                break;
            case 172: mRgba = inputFrame.rgba();
                flipFrame();
                Mat leftBottomCorner_Copy11 = getBottomLeftInnerWindow1x4(mRgba);
                bigCorner(leftBottomCorner_Copy11);
                leftBottomCorner_Copy11.release();
                copy2x2Logic(1);
                break;
            case 173: mRgba = inputFrame.rgba();
                flipFrame();
                Mat rightTopCorner_Copy11 = getTopRightInnerWindow1x4(mRgba);
                bigCorner(rightTopCorner_Copy11);
                rightTopCorner_Copy11.release();
                copy2x2Logic(1);
                break;
            case 174: mRgba = inputFrame.rgba();
                flipFrame();
                Mat rightBottomCorner_Copy11 = getBottomRightInnerWindow1x4(mRgba);
                bigCorner(rightBottomCorner_Copy11);
                rightBottomCorner_Copy11.release();
                copy2x2Logic(1);
                break;
            case 175:
                mRgba = inputFrame.rgba();
                flipFrame();
                topLeftDiagonalOverlap();
                copy2x2Logic(1);
                break;
            case 176:
                mRgba = inputFrame.rgba();
                flipFrame();
                topRightDiagonalOverlap();
                copy2x2Logic(1);
                break;
            case 177:
                mRgba = inputFrame.rgba();
                flipFrame();
                bottomLeftDiagonalOverlap();
                copy2x2Logic(1);
                break;
            case 178:
                mRgba = inputFrame.rgba();
                flipFrame();
                bottomRightDiagonalOverlap();
                copy2x2Logic(1);
                break;
            case 179: mRgba = inputFrame.rgba();
                leftDiagonal();
                deepLoopLogic(1);
                copy2x2Logic(1);
                break;
            case 180: mRgba = inputFrame.rgba();
                rightDiagonal();
                deepLoopLogic(1);
                copy2x2Logic(1);
                break;
            case 181: mRgba = inputFrame.rgba();
                xDiagonal();
                deepLoopLogic(1);
                copy2x2Logic(1);
                break;
            case 182: mRgba = inputFrame.rgba();
                borderRequired = false;
                copy2x2Logic(1);
                deepLoopLogic(2);
                borderRequired = true;
                break;
            case 183: mRgba = inputFrame.rgba();
                borderRequired = false;
                copy3x3Logic(1);
                deepLoopLogic(2);
                borderRequired = true;
                break;
            case 184: mRgba = inputFrame.rgba();
                copy2x2Logic(1);
                deepLoopLogic(1);
                copy2x2Logic(1);
                break;
            case 185: mRgba = inputFrame.rgba();
                copy3x3Logic(1);
                deepLoopLogic(1);
                copy2x2Logic(1);
                break;
            case 186: mRgba = inputFrame.rgba();
                copy2x2Logic(1);
                deepLoopLogic(1);
                copy3x3Logic(1);
                break;
            case 187: mRgba = inputFrame.rgba();
                copy3x3Logic(1);
                deepLoopLogic(1);
                copy3x3Logic(1);
                break;
            case 188: mRgba = inputFrame.rgba();
                copy2x2Logic(1);
                deepLoopLogic(1);
                copy2x2Logic(1);
                deepLoopLogic(1);
                break;
            case 189: mRgba = inputFrame.rgba();
                copy3x3Logic(1);
                deepLoopLogic(1);
                copy2x2Logic(1);
                deepLoopLogic(1);
                break;
            case 190: mRgba = inputFrame.rgba();
                copy2x2Logic(1);
                deepLoopLogic(1);
                copy3x3Logic(1);
                deepLoopLogic(1);
                break;
            case 191: mRgba = inputFrame.rgba();
                copy3x3Logic(1);
                deepLoopLogic(1);
                copy3x3Logic(1);
                deepLoopLogic(1);
                break;
            case 192:
                mRgba = inputFrame.rgba();
                borderRequired = false;
                copy2x2Logic(1);
                deepLoopLogic(1);
                plus();
                borderRequired = true;
                break;
            case 193: mRgba = inputFrame.rgba();
                innerBlur(1);
                copy2x2Logic(1);
                break;
            case 194: mRgba = inputFrame.rgba();
                flipFrame();
                copy2x2Logic(1);
                deepLoopLogic(1);
                Mat corner_Mirror6_x4 = getTopLeftInnerWindow1x4(mRgba);
                bigCorner(corner_Mirror6_x4);
                corner_Mirror6_x4.release();
                break;
            case 195: mRgba = inputFrame.rgba();
                flipFrame();
                copy2x2Logic(1);
                deepLoopLogic(1);
                Mat corner_Mirror6_x5 = getTopLeftInnerWindow1x4(mRgba);
                bigCorner(corner_Mirror6_x5);
                corner_Mirror6_x5.release();
                deepLoopLogic(1);
                break;
            case 196:
                mRgba = inputFrame.rgba();
                Mat topConcat = getTop1x3Vertical(mRgba);
                Mat mMiddleConcat = getMiddle1x3Vertical(mRgba);
                Mat mBttmConcat = getBottom1x3Vertical(mRgba);
                // copyTo writes into the existing view only when the band already has the same
                // size and type as the middle band. Otherwise the band gets a fresh buffer and
                // that part of mRgba stays as it was.
                mMiddleConcat.copyTo(topConcat);
                mMiddleConcat.copyTo(mBttmConcat);
                topConcat.release();
                mMiddleConcat.release();
                mBttmConcat.release();
                break;
            case 197: mRgba = inputFrame.rgba();
                cannyEffect(mRgba);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case 198:
                mRgba = inputFrame.rgba();
                cannyEffect(mRgba);
                hsvEffect(mRgba);
                break;
            case 199:
                mRgba = inputFrame.rgba();
                cannyEffect(mRgba);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                hsvEffect(mRgba);
                break;
            case 200:
                mRgba = inputFrame.rgba();
                cannyEffect(mRgba);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case 201:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                laplaceEffect(mRgba,mGray);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case 202:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                sobelEffect(mRgba,mGray);
                hsvEffect(mRgba);
                break;
            case 203:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                // Worked example with seekbar_value 20: the threshold is 50 and the max is 250, so
                // gray pixels above 50 become 0 and the rest become 250. For 8-bit input the max
                // is clamped, so once seekbar_value passes 25 the bright value stays at 255. Once
                // the threshold reaches 255 (seekbar_value 225 and up), every pixel gets the
                // bright value.
                Imgproc.threshold(mGray,mIntermediateMat, (double) seekbar_value+30.0,(double)seekbar_value+230.0,Imgproc.THRESH_BINARY_INV);
                // Rebuilds a four-channel frame from the one-channel mask, so the camera colours
                // are dropped in this mode.
                Imgproc.cvtColor(mIntermediateMat,mRgba,Imgproc.COLOR_GRAY2BGRA,4);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case 204:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                // THRESH_BINARY reverses modes 203 and 205: pixels above seekbar_value+30 take the
                // bright value.
                Imgproc.threshold(mGray,mIntermediateMat, (double) seekbar_value+30.0,(double)seekbar_value+230.0,Imgproc.THRESH_BINARY);
                Imgproc.cvtColor(mIntermediateMat,mRgba,Imgproc.COLOR_GRAY2BGRA,4);
                hsvEffect(mRgba);
                break;
            case 205:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.threshold(mGray,mIntermediateMat, (double) seekbar_value+30.0,(double)seekbar_value+230.0,Imgproc.THRESH_BINARY_INV);
                Imgproc.cvtColor(mIntermediateMat,mRgba,Imgproc.COLOR_GRAY2BGRA,4);
                break;
            case 206:
                mRgba = inputFrame.rgba();
                cannyREffect(mRgba);
                hsvEffect(mRgba);
                break;
            case 207:
                mRgba = inputFrame.rgba();
                cannyREffect(mRgba);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case 208:
                mRgba = inputFrame.rgba();
                // Here the colour frame is thresholded directly. Each channel, alpha included, is
                // compared on its own and set to 0 or the max value.
                Imgproc.threshold(mRgba,mRgba,(double)seekbar_value+30.0,(double)seekbar_value+230.0,Imgproc.THRESH_BINARY_INV);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case 209:
                mRgba = inputFrame.rgba();
                Imgproc.threshold(mRgba,mRgba,(double)seekbar_value+30.0,(double)seekbar_value+230.0,Imgproc.THRESH_BINARY_INV);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case 210:
                mRgba = inputFrame.rgba();
                Imgproc.threshold(mRgba,mRgba,(double)seekbar_value+30.0,(double)seekbar_value+230.0,Imgproc.THRESH_BINARY_INV);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                hsvEffect(mRgba);
                break;
            case 215:
                mRgba = inputFrame.rgba();
                // ddepth -1 keeps the input depth. kernal must be a non-null Mat by the time mode
                // 215 or 234 is selected, because the binding reads its native object.
                Imgproc.filter2D(mRgba,mRgba,-1,kernal);
                break;
            case 216:
                mRgba = inputFrame.rgba();
                // ddepth -1 keeps 8-bit output, so negative derivatives are cut to 0 and strong
                // ones to 255. dx 0 with dy 1 takes the vertical derivative, which responds to
                // horizontal edges.
                Imgproc.Scharr(mRgba,mRgba,-1,0,1);
                break;
            case 219:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                // applyColorMap reads the one-channel gray plane and writes a three-channel colour
                // image, so mRgba leaves this step with three channels instead of four.
                Imgproc.applyColorMap(mGray,mRgba,0);
                break;
            case 220:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,1);
                break;
            case 221:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,8);
                break;
            case 222:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,11);
                break;
            case 223:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,2);
                break;
            case 224:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,5);
                break;
            case 225:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,12);
                break;
            case 226:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,10);
                break;
            case 228:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,7);
                break;
            case 229:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,6);
                break;
            case 230:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,3);
                break;
            case 232:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,8);
                Imgproc.Scharr(mRgba,mRgba,-1,0,1);
                break;
            case 234:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.Scharr(mRgba,mRgba,-1,0,1);
                // Scharr runs first, so the kernel filters the derivative image, not the camera
                // frame.
                Imgproc.filter2D(mRgba,mRgba,-1,kernal);
                break;
            case 235:
                mRgba = inputFrame.rgba();
                // All four channels are inverted, so an alpha of 255 becomes 0 as well.
                Core.bitwise_not(mRgba,mRgba);
                break;
            case 236:
                mRgba = inputFrame.rgba();
                Core.bitwise_not(mRgba,mRgba);
                bgrEffect(mRgba);
                break;
            case 239:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,8);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case 241:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,8);
                // Here the int sums are widened to double; the levels are the same as in modes 203
                // to 205.
                Imgproc.threshold(mRgba,mRgba,seekbar_value+30,seekbar_value+230,Imgproc.THRESH_BINARY_INV);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case 242:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,8);
                bgrEffect(mRgba);
                break;
            case 243:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,8);
                // This is the same non-round-trip HSV pair as mode 109, applied here to the
                // colour-mapped image.
                Imgproc.cvtColor(mRgba,mIntermediateMat,Imgproc.COLOR_RGB2HSV);
                Imgproc.cvtColor(mIntermediateMat,mRgba,Imgproc.COLOR_HSV2BGR_FULL,4);
                break;
            case 245:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,8);
                Imgproc.threshold(mRgba,mRgba,(double)seekbar_value+30.0,(double)seekbar_value+230.0,Imgproc.THRESH_BINARY_INV);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case 246:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,8);
                Imgproc.threshold(mRgba,mRgba,(double)seekbar_value+30.0,(double)seekbar_value+230.0,Imgproc.THRESH_BINARY_INV);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                hsvEffect(mRgba);
                break;
            case 247:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,8);
                hsvEffect(mRgba);
                // The max value seekbar_value+300 is at least 300 for any non-negative
                // seekbar_value, so for 8-bit data it is clamped to 255. Each channel above
                // seekbar_value+70 becomes 255 and the others become 0; with seekbar_value 0 the
                // cut is at 70.
                Imgproc.threshold(mRgba,mRgba,(double)seekbar_value+70.0,(double)seekbar_value+300.0,Imgproc.THRESH_BINARY);
                break;
            case 248:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,8);
                bgrEffect(mRgba);
                break;
            case 249:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,8);
                hsvEffect(mRgba);
                break;
            case 250:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,2);
                grayEffect(mRgba);
                break;
            case 251:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,11);
                Imgproc.cvtColor(mRgba,mIntermediateMat,Imgproc.COLOR_RGB2HSV);
                Imgproc.cvtColor(mIntermediateMat,mRgba,Imgproc.COLOR_HSV2BGR_FULL,4);
                break;
            case 252:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,11);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case 253:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,8);
                Imgproc.Scharr(mRgba,mRgba,-1,0,1);
                bgrEffect(mRgba);
                thresholdEffect(mRgba,mRgba);
                break;
            case 254:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,8);
                Imgproc.Scharr(mRgba,mRgba,-1,0,1);
                // Worked example with seekbar_value 40: channels above 40 become 0 and the rest
                // become 230.
                Imgproc.threshold(mRgba,mRgba,seekbar_value,seekbar_value+190,Imgproc.THRESH_BINARY_INV);
                break;
            case 255:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,8);
                Imgproc.Scharr(mRgba,mRgba,-1,0,1);
                Imgproc.threshold(mRgba,mRgba,seekbar_value,seekbar_value+190,Imgproc.THRESH_BINARY_INV);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case 256:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,8);
                Imgproc.Scharr(mRgba,mRgba,-1,0,1);
                // The copy is taken after the colour map and Scharr, so the mask brings back the
                // filtered image, not the raw camera frame.
                mRgba.copyTo(firstMat);
                mGray = inputFrame.gray();
                thresholdEffect(mRgba,mGray);
                firstMat.copyTo(mRgba,mRgba);
                break;
            case 257:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,8);
                Imgproc.Scharr(mRgba,mRgba,-1,0,1);
                Imgproc.cvtColor(mRgba,mIntermediateMat,Imgproc.COLOR_RGB2HSV);
                Imgproc.cvtColor(mIntermediateMat,mRgba,Imgproc.COLOR_HSV2BGR_FULL,4);
                break;
            default: break;
        }
        //If Front Camera is Active and I have not flipped , Flip the Frame
        if(frontCameraEnabled && !previouslyFliped)
            Core.flip(mRgba,mRgba,1);

        // The copy is taken after the front-camera flip (flip code 1 mirrors left to right), so
        // the stored image matches the returned frame. imageCaptureMat must already be a Mat here:
        // copyTo can allocate its pixels but cannot replace a null reference.
        mRgba.copyTo(imageCaptureMat);
        // The returned Mat is what the camera view displays for this frame.
        return mRgba;
    }
}
