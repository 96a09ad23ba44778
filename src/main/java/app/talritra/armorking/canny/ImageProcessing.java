/*
 * Renders one Android bitmap in many stylized ways with OpenCV. The constructor decodes the bitmap
 * once into an RGBA Mat and a gray copy. Public methods rebuild the working Mat out from these
 * sources (or from a tint computed from them) and edit it whole or through submat views: halves,
 * grid tiles, nested frames and mirrored strips. Every public method ends by converting out into a
 * new RGB_565 bitmap of the original size. Views share out's buffer, so an edit reaches the result
 * only while it keeps the view's size and type. Calls on one instance must not overlap, since they
 * share every scratch field.
 */
package app.talritra.armorking.canny;

import android.graphics.Bitmap;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

class ImageProcessing {

    /**
     * out is the working image that each public method rebuilds. intermediate is scratch that most
     * filters overwrite. tempMat holds the tintFilter result and is also scratch for
     * laplaceFilter, sobelFilter and replaceHalfMat. mRgbaInnerWindow is the view returned by the
     * most recent window getter.
     */
    private Mat mRgba,mGray,out,intermediate,tempMat, mRgbaInnerWindow;
    /**
     * Serves two roles. When true, the tiling helpers draw white separators, and the Canny-based
     * filters pass it as the L2gradient flag. It starts true. The mirror methods set it false
     * around a helper call and then set it back, so later calls see true again.
     */
    private boolean sep;
    /**
     * Both pairs come from mRgba's size, so cols equals imageWidth and rows equals imageHeight.
     * Window bounds use integer division, so the last strip or tile of a grid takes the remainder.
     * For example, rows=1000 split in thirds gives 333, 333 and 334 rows.
     */
    private int cols,imageWidth,imageHeight,rows;

    /**
     * Utils.bitmapToMat yields a four-channel 8-bit RGBA Mat, and its size fixes the size of every
     * bitmap this object returns. No method releases mRgba or mGray, so both sources stay
     * available for every later call.
     */
    ImageProcessing(Bitmap img){
        mRgba = new Mat();
        mGray = new Mat();
        out = new Mat();
        intermediate = new Mat();
        tempMat = new Mat();
        mRgbaInnerWindow = new Mat();
        Utils.bitmapToMat(img, mRgba);
        imageWidth = mRgba.width();
        imageHeight = mRgba.height();
        sep=true;
        Size sizeRgba = mRgba.size();
        // These single-channel zero Mats are only placeholders. The first copyTo into out or
        // tempMat reallocates them to the source's size and type, because copyTo does that
        // whenever they differ.
        out = Mat.zeros(imageHeight,imageWidth, CvType.CV_8UC1);
        tempMat = Mat.zeros(imageHeight,imageWidth, CvType.CV_8UC1);

        // This conversion code accepts the four-channel input and drops the fourth channel. It
        // gives the one-channel 8-bit image that the gray, colormap, tint and native contour and
        // feature methods start from.
        Imgproc.cvtColor(mRgba, mGray, Imgproc.COLOR_BGR2GRAY);

        rows = (int) sizeRgba.height;
        cols = (int) sizeRgba.width;
    }

    /**
     * Returns the decoded image unchanged, re-encoded as RGB_565.
     */
    Bitmap original(){
        mRgba.copyTo(out);
        return saveMatToBitmap();
    }

    /**
     * Shows the original colours only on the Canny edges of the gray image, on black. mGray.copyTo
     * makes out one-channel. cannyCFilter then copies mRgba through the edge mask, which
     * reallocates out as a zeroed four-channel Mat.
     */
    Bitmap cannyC(){
        mGray.copyTo(out);
        cannyCFilter(out);
        return saveMatToBitmap();
    }

    /**
     * tintFilter leaves its result only in tempMat, so the result is copied into out before
     * encoding.
     */
    Bitmap tint(){
        tintFilter();
        tempMat.copyTo(out);
        return saveMatToBitmap();
    }

    /**
     * Produces the tint on the left and the original on the right. After the tint reaches out,
     * replaceHalfMat with direction 1 overwrites tempMat with the original and copies its right
     * half into the right-half view of out. Both halves split at cols/2, so their sizes match and
     * the copy writes through to out.
     */
    Bitmap tintLH(){
        tintFilter();
        tempMat.copyTo(out);
        getRightInnerWindow(out);
        replaceHalfMat(mRgbaInnerWindow,1);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Mirrors tintLH: direction 0 puts the original's left half into the left view, so the tint
     * stays on the right. tintTH uses the bottom view with direction 3, and tintBH uses the top
     * view with direction 2, so the tint stays on the top and bottom respectively.
     */
    Bitmap tintRH(){
        tintFilter();
        tempMat.copyTo(out);
        getLeftInnerWindow(out);
        replaceHalfMat(mRgbaInnerWindow,0);
        return saveMatToBitmapAndRelease();
    }

    Bitmap tintTH(){
        tintFilter();
        tempMat.copyTo(out);
        getBottomInnerWindow(out);
        replaceHalfMat(mRgbaInnerWindow,3);
        return saveMatToBitmapAndRelease();
    }

    Bitmap tintBH(){
        tintFilter();
        tempMat.copyTo(out);
        getTopInnerWindow(out);
        replaceHalfMat(mRgbaInnerWindow,2);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Blurs the image, takes Canny edges, and passes the edge map and the image to the native
     * CannyRainbow step. The half variants below pass a half view of out instead, so the other
     * half keeps the copied original pixels.
     */
    Bitmap cannyRainbow(){
        mRgba.copyTo(out);
        cannyRainbowFilter(out);
        return saveMatToBitmap();
    }

    Bitmap rainBRH(){

        mRgba.copyTo(out);
        getRightInnerWindow(out);
        cannyRainbowFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap rainBLH(){

        mRgba.copyTo(out);
        getLeftInnerWindow(out);
        cannyRainbowFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap rainBTH(){

        mRgba.copyTo(out);
        getTopInnerWindow(out);
        cannyRainbowFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap rainBBH(){

        mRgba.copyTo(out);
        getBottomInnerWindow(out);
        cannyRainbowFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    /**
     * grayFilter keeps four channels with equal colour values, so the per-channel threshold at 80
     * yields pure black or white. For example, gray 100 becomes white and gray 60 becomes black,
     * while alpha 255 stays 255.
     */
    Bitmap threshold(){
        mRgba.copyTo(out);
        grayFilter(out);
        thresholdFilter(out);
        return saveMatToBitmap();
    }

    /**
     * The inverted threshold reverses that result: gray 100 becomes 0 and gray 60 becomes 255.
     */
    Bitmap threshold2(){
        mRgba.copyTo(out);
        grayFilter(out);
        Imgproc.threshold(out, out, 80, 255, Imgproc.THRESH_BINARY_INV);
        return saveMatToBitmap();
    }

    /**
     * Gives white Canny edges on black, written back as four channels so the result fits a
     * full-image or half-image view.
     */
    Bitmap canny(){
        mRgba.copyTo(out);
        cannyFilter(out);
        return saveMatToBitmap();
    }

    /**
     * Only the left view is turned into edges. cannyFilter writes a four-channel Mat of the view's
     * size, so the result lands in out and the right half keeps the original.
     */
    Bitmap cannyLH(){
        mRgba.copyTo(out);
        getLeftInnerWindow(out);
        cannyFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap cannyRH(){
        mRgba.copyTo(out);
        getRightInnerWindow(out);
        cannyFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap cannyTH(){
        mRgba.copyTo(out);
        getTopInnerWindow(out);
        cannyFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap cannyBH(){
        mRgba.copyTo(out);
        getBottomInnerWindow(out);
        cannyFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    /**
     * The native Morph receives the address of out; the half variants pass the address of a view
     * instead, so only that region is handed over.
     */
    Bitmap morph(){
        mRgba.copyTo(out);
        OpencvNative.Morph(out.getNativeObjAddr());
        return saveMatToBitmap();
    }

    Bitmap morphLH(){
        mRgba.copyTo(out);
        getLeftInnerWindow(out);
        OpencvNative.Morph(mRgbaInnerWindow.getNativeObjAddr());
        return saveMatToBitmapAndRelease();
    }

    Bitmap morphRH(){
        mRgba.copyTo(out);
        getRightInnerWindow(out);
        OpencvNative.Morph(mRgbaInnerWindow.getNativeObjAddr());
        return saveMatToBitmapAndRelease();
    }

    Bitmap morphTH(){
        mRgba.copyTo(out);
        getTopInnerWindow(out);
        OpencvNative.Morph(mRgbaInnerWindow.getNativeObjAddr());
        return saveMatToBitmapAndRelease();
    }

    Bitmap morphBH(){
        mRgba.copyTo(out);
        getBottomInnerWindow(out);
        OpencvNative.Morph(mRgbaInnerWindow.getNativeObjAddr());
        return saveMatToBitmapAndRelease();
    }

    Bitmap erosion(){
        mRgba.copyTo(out);
        OpencvNative.Erosion(out.getNativeObjAddr());
        return saveMatToBitmap();
    }

    /**
     * whiteFilter replaces out with the edge map as the native step leaves it, so out may change
     * type here. saveMatToBitmapAndRelease accepts one-, three- or four-channel 8-bit data.
     */
    Bitmap white(){
        mRgba.copyTo(out);
        whiteFilter(out);
        return saveMatToBitmapAndRelease();
    }

    /**
     * contourFilter gives the native FilterContour both the Canny edge map and the blurred image
     * it should draw into.
     */
    Bitmap contour(){
        mRgba.copyTo(out);
        contourFilter(out);
        return saveMatToBitmap();
    }

    Bitmap contourRH(){
        mRgba.copyTo(out);
        getRightInnerWindow(out);
        contourFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap contourLH(){
        mRgba.copyTo(out);
        getLeftInnerWindow(out);
        contourFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap contourTH(){
        mRgba.copyTo(out);
        getTopInnerWindow(out);
        contourFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap contourBH(){
        mRgba.copyTo(out);
        getBottomInnerWindow(out);
        contourFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Posterizes colours and blacks out Canny edges; see posterFilter for the worked arithmetic.
     */
    Bitmap poster(){
        mRgba.copyTo(out);
        posterFilter(out);
        return saveMatToBitmap();
    }

    Bitmap posterLH(){
        mRgba.copyTo(out);
        getLeftInnerWindow(out);
        posterFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap posterRH(){
        mRgba.copyTo(out);
        getRightInnerWindow(out);
        posterFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap posterTH(){
        mRgba.copyTo(out);
        getTopInnerWindow(out);
        posterFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap posterBH(){
        mRgba.copyTo(out);
        getBottomInnerWindow(out);
        posterFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Thresholds the left half per channel. The right half gets the red/blue swap before the same
     * threshold, so the two halves differ in which original channel drives each output channel.
     */
    Bitmap mixYB1(){
        mRgba.copyTo(out);
        getLeftInnerWindow(out);
        yellowFilter(mRgbaInnerWindow);
        getRightInnerWindow(out);
        blueFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap mixYB2(){
        mRgba.copyTo(out);
        getTopInnerWindow(out);
        blueFilter(mRgbaInnerWindow);
        getBottomInnerWindow(out);
        yellowFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Turns both halves gray, but only the left half is then thresholded to black and white.
     */
    Bitmap mixTG(){
        mRgba.copyTo(out);
        getLeftInnerWindow(out);
        grayFilter(mRgbaInnerWindow);
        thresholdFilter(mRgbaInnerWindow);
        getRightInnerWindow(out);
        grayFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Swaps red and blue in the left half only; the right half stays the copied original.
     */
    Bitmap mixBO(){
        mRgba.copyTo(out);
        getLeftInnerWindow(out);
        bgrFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap mixRC(){
        mRgba.copyTo(out);
        getLeftInnerWindow(out);
        cannyRainbowFilter(mRgbaInnerWindow);
        getRightInnerWindow(out);
        contourFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap mixMP(){
        mRgba.copyTo(out);
        getTopInnerWindow(out);
        OpencvNative.Morph(mRgbaInnerWindow.getNativeObjAddr());
        getBottomInnerWindow(out);
        posterFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Puts edges in the left half and the tint in the right. tintFilter reads only mGray and
     * mRgba, so the left-half edits do not affect it. Its full-image result in tempMat is sliced
     * at cols/2 like the view. For example, cols=1001 gives 501 columns in both, so copyTo writes
     * into out.
     */
    Bitmap mixCT(){
        mRgba.copyTo(out);
        getLeftInnerWindow(out);
        cannyFilter(mRgbaInnerWindow);
        tintFilter();
        getRightInnerWindow(out);
        Mat mat = tempMat.submat(0,rows,cols/2,cols);
        mat.copyTo(mRgbaInnerWindow);
        mat.release();
        return saveMatToBitmapAndRelease();
    }

    /**
     * Applies rainbow edges to the top half and the Laplacian to the bottom. laplaceFilter uses
     * tempMat as scratch, which is harmless here because nothing in tempMat is needed afterwards.
     */
    Bitmap mixCRL(){
        mRgba.copyTo(out);
        getTopInnerWindow(out);
        cannyRainbowFilter(mRgbaInnerWindow);
        getBottomInnerWindow(out);
        laplaceFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap mixPC(){
        mRgba.copyTo(out);
        getLeftInnerWindow(out);
        posterFilter(mRgbaInnerWindow);
        getRightInnerWindow(out);
        contourFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Like mixCT but vertical: contours on top, and the bottom half of the full-image tint copied
     * into the bottom view. The slice and the view both start at rows/2.
     */
    Bitmap mixCoT(){
        mRgba.copyTo(out);
        getTopInnerWindow(out);
        contourFilter(mRgbaInnerWindow);
        tintFilter();
        getBottomInnerWindow(out);
        Mat mat = tempMat.submat(rows/2,rows,0,cols);
        mat.copyTo(mRgbaInnerWindow);
        mat.release();
        return saveMatToBitmapAndRelease();
    }

    Bitmap mixSM(){
        mRgba.copyTo(out);
        getLeftInnerWindow(out);
        sobelFilter(mRgbaInnerWindow);
        getRightInnerWindow(out);
        OpencvNative.Morph(mRgbaInnerWindow.getNativeObjAddr());
        return saveMatToBitmapAndRelease();
    }

    Bitmap mixPS(){
        mRgba.copyTo(out);
        getTopInnerWindow(out);
        posterFilter(mRgbaInnerWindow);
        getBottomInnerWindow(out);
        sobelFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap mixPoC(){
        mRgba.copyTo(out);
        getLeftInnerWindow(out);
        posterFilter(mRgbaInnerWindow);
        getRightInnerWindow(out);
        cannyFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap mixLC(){
        mRgba.copyTo(out);
        getTopInnerWindow(out);
        laplaceFilter(mRgbaInnerWindow);
        getBottomInnerWindow(out);
        contourFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap mixCS(){
        mRgba.copyTo(out);
        getLeftInnerWindow(out);
        cannyRainbowFilter(mRgbaInnerWindow);
        getRightInnerWindow(out);
        sobelFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap mixCC(){
        mRgba.copyTo(out);
        getTopInnerWindow(out);
        contourFilter(mRgbaInnerWindow);
        getBottomInnerWindow(out);
        cannyFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Runs the native Morph on the left half. The right half then receives the right half of the
     * tint, which is computed from the untouched sources.
     */
    Bitmap mixMT(){
        mRgba.copyTo(out);
        getLeftInnerWindow(out);
        OpencvNative.Morph(mRgbaInnerWindow.getNativeObjAddr());
        tintFilter();
        getRightInnerWindow(out);
        Mat mat = tempMat.submat(0,rows,cols/2,cols);
        mat.copyTo(mRgbaInnerWindow);
        mat.release();
        return saveMatToBitmapAndRelease();
    }

    Bitmap mixSL(){
        mRgba.copyTo(out);
        getTopInnerWindow(out);
        sobelFilter(mRgbaInnerWindow);
        getBottomInnerWindow(out);
        laplaceFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    /**
     * The corner is the bottom-left cell: rows 2*(rows/3) to rows, columns 0 to cols/3. For
     * example, rows=900 and cols=600 give rows 600 to 900 and columns 0 to 200. After the effect
     * runs on all of out, createCornerFrameAndSave shrinks the original into that cell. Being a
     * view, the inset shows only if out still uses the buffer the view came from.
     */
    Bitmap frameMorph(){
        mRgba.copyTo(out);
        Mat corner = out.submat(rows/3+rows/3,rows,0,cols/3);
        OpencvNative.Morph(out.getNativeObjAddr());
       return createCornerFrameAndSave(corner);
    }

    /**
     * tempMat.copyTo(out) keeps out's buffer, and with it the corner view taken earlier, only when
     * tempMat matches out in size and type.
     */
    Bitmap frameTint(){
        mRgba.copyTo(out);
        Mat corner = out.submat(rows/3+rows/3,rows,0,cols/3);
        tintFilter();
        tempMat.copyTo(out);
        return createCornerFrameAndSave(corner);
    }

    Bitmap frameCanny(){
        mRgba.copyTo(out);
        Mat corner = out.submat(rows/3+rows/3,rows,0,cols/3);
        cannyFilter(out);
        return createCornerFrameAndSave(corner);
    }

    Bitmap frameColor(){
        mRgba.copyTo(out);
        Mat corner = out.submat(rows/3+rows/3,rows,0,cols/3);
        contourFilter(out);
        return createCornerFrameAndSave(corner);
    }
    
    Bitmap frameCannyRainbow(){
        mRgba.copyTo(out);
        Mat corner = out.submat(rows/3+rows/3,rows,0,cols/3);
        cannyRainbowFilter(out);
        return createCornerFrameAndSave(corner);
    }

    Bitmap framePoster(){
        mRgba.copyTo(out);
        Mat corner = out.submat(rows/3+rows/3,rows,0,cols/3);
        posterFilter(out);
        return createCornerFrameAndSave(corner);
    }

    /**
     * From here on the corner is taken after the filter, from whatever buffer out has by then. The
     * inset therefore goes into the image that is encoded, even if the filter reallocated out.
     */
    Bitmap frameYellow(){
        mRgba.copyTo(out);
        yellowFilter(out);
        Mat corner = out.submat(rows/3+rows/3,rows,0,cols/3);
        return createCornerFrameAndSave(corner);
    }

    Bitmap frameBlue(){
        mRgba.copyTo(out);
        blueFilter(out);
        Mat corner = out.submat(rows/3+rows/3,rows,0,cols/3);
        return createCornerFrameAndSave(corner);
    }

    Bitmap frameThresh(){
        mRgba.copyTo(out);
        grayFilter(out);
        thresholdFilter(out);
        Mat corner = out.submat(rows/3+rows/3,rows,0,cols/3);
        return createCornerFrameAndSave(corner);
    }

    /**
     * cannyCFilter turns out from one channel into four by reallocating it, so the corner must be
     * taken after it, as here.
     */
    Bitmap frameCannyC(){
        mGray.copyTo(out);
        cannyCFilter(out);
        Mat corner = out.submat(rows/3+rows/3,rows,0,cols/3);
        return createCornerFrameAndSave(corner);
    }

    Bitmap frameBgr(){
        mRgba.copyTo(out);
        bgrFilter(out);
        Mat corner = out.submat(rows/3+rows/3,rows,0,cols/3);
        return createCornerFrameAndSave(corner);
    }

    Bitmap frameHsv(){
        mRgba.copyTo(out);
        hsvFilter(out);
        Mat corner = out.submat(rows/3+rows/3,rows,0,cols/3);
        return createCornerFrameAndSave(corner);
    }

    Bitmap frameHull(){
        mRgba.copyTo(out);
        hullFilter(out);
        Mat corner = out.submat(rows/3+rows/3,rows,0,cols/3);
        return createCornerFrameAndSave(corner);
    }

    Bitmap frameLaplace(){
        mRgba.copyTo(out);
        laplaceFilter(out);
        Mat corner = out.submat(rows/3+rows/3,rows,0,cols/3);
        return createCornerFrameAndSave(corner);
    }

    Bitmap frameSobel(){
        mRgba.copyTo(out);
        sobelFilter(out);
        Mat corner = out.submat(rows/3+rows/3,rows,0,cols/3);
        return createCornerFrameAndSave(corner);
    }

    Bitmap frameClassic(){
        mRgba.copyTo(out);
        hsvFilter(out);
        thresholdFilter(out);
        Mat corner = out.submat(rows/3+rows/3,rows,0,cols/3);
        return createCornerFrameAndSave(corner);
    }

    Bitmap frameNeon(){
        mRgba.copyTo(out);
        hsvFilter(out);
        bgrFilter(out);
        Mat corner = out.submat(rows/3+rows/3,rows,0,cols/3);
        return createCornerFrameAndSave(corner);
    }

    Bitmap frameGray(){
        mRgba.copyTo(out);
        grayFilter(out);
        Mat corner = out.submat(rows/3+rows/3,rows,0,cols/3);
        return createCornerFrameAndSave(corner);
    }

    /**
     * intermediate holds the gray image and out holds the colour one. The native FindFeatures
     * receives both addresses, and the inset is placed over its output.
     */
    Bitmap frameFeature(){
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        OpencvNative.FindFeatures(intermediate.getNativeObjAddr(),out.getNativeObjAddr());
        Mat corner = out.submat(rows/3+rows/3,rows,0,cols/3);
        return createCornerFrameAndSave(corner);
    }

    /**
     * frameCircle, frameSquare and frameEllipse differ only in the third argument passed to
     * ShowContour: 2, 3 and 5.
     */
    Bitmap frameCircle(){
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        OpencvNative.ShowContour(intermediate.getNativeObjAddr(), out.getNativeObjAddr(),2,70);
        Mat corner = out.submat(rows/3+rows/3,rows,0,cols/3);
        return createCornerFrameAndSave(corner);
    }

    Bitmap frameSquare(){
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        OpencvNative.ShowContour(intermediate.getNativeObjAddr(), out.getNativeObjAddr(),3,70);
        Mat corner = out.submat(rows/3+rows/3,rows,0,cols/3);
        return createCornerFrameAndSave(corner);
    }

    Bitmap frameEllipse(){
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        OpencvNative.ShowContour(intermediate.getNativeObjAddr(), out.getNativeObjAddr(),5,70);
        Mat corner = out.submat(rows/3+rows/3,rows,0,cols/3);
        return createCornerFrameAndSave(corner);
    }

    /**
     * out becomes the one-channel gray Mat, which matToBitmap accepts directly.
     */
    Bitmap gray(){
        mGray.copyTo(out);
        return saveMatToBitmap();
    }

    Bitmap houghline(){
        mRgba.copyTo(out);
        OpencvNative.HoughLine(out.getNativeObjAddr());
        return saveMatToBitmap();
    }

    Bitmap bgr(){
        mRgba.copyTo(out);
        bgrFilter(out);
        return saveMatToBitmap();
    }

    Bitmap hsv(){
        mRgba.copyTo(out);
        hsvFilter(out);
        return saveMatToBitmap();
    }

    Bitmap hull(){
        mRgba.copyTo(out);
        hullFilter(out);
        return saveMatToBitmap();
    }

    Bitmap laplace(){
        mRgba.copyTo(out);
        laplaceFilter(out);
        return saveMatToBitmap();
    }

    Bitmap laplaceLH(){
        mRgba.copyTo(out);
        getLeftInnerWindow(out);
        laplaceFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap laplaceRH(){
        mRgba.copyTo(out);
        getRightInnerWindow(out);
        laplaceFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap laplaceTH(){
        mRgba.copyTo(out);
        getTopInnerWindow(out);
        laplaceFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap laplaceBH(){
        mRgba.copyTo(out);
        getBottomInnerWindow(out);
        laplaceFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap sobel(){
        mRgba.copyTo(out);
        sobelFilter(out);
        return saveMatToBitmap();
    }

    Bitmap sobelLH(){
        mRgba.copyTo(out);
        getLeftInnerWindow(out);
        sobelFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap sobelRH(){
        mRgba.copyTo(out);
        getRightInnerWindow(out);
        sobelFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap sobelTH(){
        mRgba.copyTo(out);
        getTopInnerWindow(out);
        sobelFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap sobelBH(){
        mRgba.copyTo(out);
        getBottomInnerWindow(out);
        sobelFilter(mRgbaInnerWindow);
        return saveMatToBitmapAndRelease();
    }

    Bitmap pixel(){
        mRgba.copyTo(out);
        pixelFilter(out);
        return saveMatToBitmap();
    }

    Bitmap chad(){
        mRgba.copyTo(out);
        cannyRainbowFilter(out);
        hsvFilter(out);
        return saveMatToBitmap();
    }

    Bitmap flair(){
        mRgba.copyTo(out);
        cannyRainbowFilter(out);
        hsvFilter(out);
        bgrFilter(out);
        return saveMatToBitmap();
    }

    /**
     * Shrinks the whole original into each quadrant view, then applies that quadrant's filter and
     * a 2-pixel border. The 4-pixel outer frame is drawn last so it lies over the tile edges. Each
     * getter also stores its view in mRgbaInnerWindow, so the local value and the field are the
     * same Mat.
     */
    Bitmap mix1_2x2(){

        mRgba.copyTo(out);
        mRgbaInnerWindow = getTopLeftInnerWindow2x2(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        yellowFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getTopRightInnerWindow2x2(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        bgrFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getBottomLeftInnerWindow2x2(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        OpencvNative.Erosion(mRgbaInnerWindow.getNativeObjAddr());
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getBottomRightInnerWindow2x2(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        blueFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        // The frame runs from (1,1) to (cols-2, rows-2) with thickness 4, so it covers the
        // outermost few pixels on every side.
        Imgproc.rectangle(out, new Point(1, 1),
                new Point(cols-2, rows-2), new Scalar(255, 255, 255, 255), 4);
        return saveMatToBitmapAndRelease();
    }

    Bitmap mix2_2x2(){

        mRgba.copyTo(out);
        mRgbaInnerWindow = getTopLeftInnerWindow2x2(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        contourFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getTopRightInnerWindow2x2(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        OpencvNative.Morph(mRgbaInnerWindow.getNativeObjAddr());
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getBottomLeftInnerWindow2x2(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        laplaceFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getBottomRightInnerWindow2x2(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        posterFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        Imgproc.rectangle(out, new Point(1, 1),
                new Point(cols-2, rows-2), new Scalar(255, 255, 255, 255), 4);
        return saveMatToBitmapAndRelease();
    }

    /**
     * The top-right tile is the shrunk original with no filter. The bottom-right tile shrinks the
     * full-image tint from tempMat. That tint is computed from the sources, not from out, so it
     * ignores the edits already made to the other quadrants.
     */
    Bitmap mix3_2x2(){
        mRgba.copyTo(out);

        mRgbaInnerWindow = getTopLeftInnerWindow2x2(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        hullFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getTopRightInnerWindow2x2(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getBottomLeftInnerWindow2x2(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        OpencvNative.Erosion(mRgbaInnerWindow.getNativeObjAddr());
        drawBorder(mRgbaInnerWindow);

        tintFilter();
        mRgbaInnerWindow = getBottomRightInnerWindow2x2(out);
        resizeMat(tempMat, mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        Imgproc.rectangle(out, new Point(1, 1),
                new Point(cols-2, rows-2), new Scalar(255, 255, 255, 255), 4);
        return saveMatToBitmapAndRelease();
    }

    Bitmap mix4_2x2(){
        mRgba.copyTo(out);

        mRgbaInnerWindow = getTopLeftInnerWindow2x2(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        cannyFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getTopRightInnerWindow2x2(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        cannyRainbowFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        tintFilter();
        mRgbaInnerWindow = getBottomLeftInnerWindow2x2(out);
        resizeMat(tempMat, mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getBottomRightInnerWindow2x2(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        OpencvNative.Morph(mRgbaInnerWindow.getNativeObjAddr());
        drawBorder(mRgbaInnerWindow);
        Imgproc.rectangle(out, new Point(1, 1),
                new Point(cols-2, rows-2), new Scalar(255, 255, 255, 255), 4);
        return saveMatToBitmapAndRelease();
    }

    Bitmap mix5_2x2(){


        mRgba.copyTo(out);
        mRgbaInnerWindow = getTopLeftInnerWindow2x2(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        grayFilter(mRgbaInnerWindow);
        thresholdFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getTopRightInnerWindow2x2(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        blueFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getBottomLeftInnerWindow2x2(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        posterFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getBottomRightInnerWindow2x2(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        grayFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        Imgproc.rectangle(out, new Point(1, 1),
                new Point(cols-2, rows-2), new Scalar(255, 255, 255, 255), 4);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Follows the same pattern on a 3x3 grid whose last row and column take the remainder. The
     * centre tile comes from the tint in tempMat, and the bottom-left tile is the plain shrunk
     * original.
     */
    Bitmap mix1_3x3(){
        mRgba.copyTo(out);
        mRgbaInnerWindow = getTopLeftInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        cannyFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getTopMiddleInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        OpencvNative.Morph(mRgbaInnerWindow.getNativeObjAddr());
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getTopRightInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        OpencvNative.Erosion(mRgbaInnerWindow.getNativeObjAddr());
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getMiddleLeftInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        posterFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        tintFilter();
        mRgbaInnerWindow = getMiddleMiddleInnerWindow3x3(out);
        resizeMat(tempMat, mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getMiddleRightInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        cannyRainbowFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getBottomLeftInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getBottomMiddleInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        contourFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getBottomRightInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        sobelFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        Imgproc.rectangle(out, new Point(1, 1),
                new Point(cols-2, rows-2), new Scalar(255, 255, 255, 255), 4);
        return saveMatToBitmapAndRelease();
    }

    Bitmap mix2_3x3(){
        mRgba.copyTo(out);
        mRgbaInnerWindow = getTopLeftInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        hullFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getTopMiddleInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        posterFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getTopRightInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        laplaceFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getMiddleLeftInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        OpencvNative.Morph(mRgbaInnerWindow.getNativeObjAddr());
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getMiddleMiddleInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        cannyRainbowFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getMiddleRightInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        contourFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getBottomLeftInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        cannyFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getBottomMiddleInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        tintFilter();
        mRgbaInnerWindow = getBottomRightInnerWindow3x3(out);
        resizeMat(tempMat, mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        Imgproc.rectangle(out, new Point(1, 1),
                new Point(cols-2, rows-2), new Scalar(255, 255, 255, 255), 4);
        return saveMatToBitmapAndRelease();
    }

    Bitmap mix3_3x3(){
        mRgba.copyTo(out);
        mRgbaInnerWindow = getTopLeftInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        blueFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getTopMiddleInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        posterFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getTopRightInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        laplaceFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getMiddleLeftInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        OpencvNative.Morph(mRgbaInnerWindow.getNativeObjAddr());
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getMiddleMiddleInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        cannyRainbowFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getMiddleRightInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        contourFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getBottomLeftInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        yellowFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getBottomMiddleInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        tintFilter();
        mRgbaInnerWindow = getBottomRightInnerWindow3x3(out);
        resizeMat(tempMat, mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        Imgproc.rectangle(out, new Point(1, 1),
                new Point(cols-2, rows-2), new Scalar(255, 255, 255, 255), 4);
        return saveMatToBitmapAndRelease();
    }

    Bitmap mix4_3x3(){
        mRgba.copyTo(out);
        mRgbaInnerWindow = getTopLeftInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        bgrFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getTopMiddleInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        OpencvNative.Morph(mRgbaInnerWindow.getNativeObjAddr());
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getTopRightInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        OpencvNative.Erosion(mRgbaInnerWindow.getNativeObjAddr());
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getMiddleLeftInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        grayFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        tintFilter();
        mRgbaInnerWindow = getMiddleMiddleInnerWindow3x3(out);
        resizeMat(tempMat, mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getMiddleRightInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        cannyRainbowFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getBottomLeftInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);

        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getBottomMiddleInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        contourFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = getBottomRightInnerWindow3x3(out);
        resizeMat(mRgba, mRgbaInnerWindow);
        blueFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        Imgproc.rectangle(out, new Point(1, 1),
                new Point(cols-2, rows-2), new Scalar(255, 255, 255, 255), 4);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Builds a 4x4 grid by hand. Every chunk is rows/4 by cols/4, except the last row and column,
     * which reach rows and cols. For example, rows=1001 and cols=801 give row bands of 250 rows
     * with a last band of 251, and column bands of 200 with a last band of 201.
     */
    Bitmap mix_4x4(){

        mRgba.copyTo(out);
        int row_chunk = rows/4;
        int col_chunk = cols/4;

        mRgbaInnerWindow = out.submat(0, row_chunk, 0, col_chunk);
        resizeMat(mRgba, mRgbaInnerWindow);
        cannyRainbowFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = out.submat(0, row_chunk, col_chunk, col_chunk*2);
        resizeMat(mRgba, mRgbaInnerWindow);
        posterFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = out.submat(0, row_chunk, col_chunk*2, col_chunk*3);
        resizeMat(mRgba, mRgbaInnerWindow);
        OpencvNative.Erosion(mRgbaInnerWindow.getNativeObjAddr());
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = out.submat(0, row_chunk, col_chunk*3, cols);
        resizeMat(mRgba, mRgbaInnerWindow);
        laplaceFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = out.submat(row_chunk, row_chunk*2, 0, col_chunk);
        resizeMat(mRgba, mRgbaInnerWindow);
        contourFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        // The tint is computed only now, after the earlier tiles, and is shrunk from tempMat into
        // the second tile of row two before any later laplaceFilter or sobelFilter reuses tempMat
        // as scratch.
        tintFilter();
        mRgbaInnerWindow = out.submat(row_chunk, row_chunk*2, col_chunk, col_chunk*2);
        resizeMat(tempMat, mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = out.submat(row_chunk, row_chunk*2, col_chunk*2, col_chunk*3);
        resizeMat(mRgba, mRgbaInnerWindow);
        cannyFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = out.submat(row_chunk, row_chunk*2, col_chunk*3, cols);
        resizeMat(mRgba, mRgbaInnerWindow);
        OpencvNative.Morph(mRgbaInnerWindow.getNativeObjAddr());
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = out.submat(row_chunk*2, row_chunk*3, 0, col_chunk);
        resizeMat(mRgba, mRgbaInnerWindow);
        yellowFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = out.submat(row_chunk*2, row_chunk*3, col_chunk, col_chunk*2);
        resizeMat(mRgba, mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = out.submat(row_chunk*2, row_chunk*3, col_chunk*2, col_chunk*3);
        resizeMat(mRgba, mRgbaInnerWindow);
        blueFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = out.submat(row_chunk*2, row_chunk*3, col_chunk*3, cols);
        resizeMat(mRgba, mRgbaInnerWindow);
        sobelFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = out.submat(row_chunk*3, rows, 0, col_chunk);
        resizeMat(mRgba, mRgbaInnerWindow);
        bgrFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = out.submat(row_chunk*3, rows, col_chunk, col_chunk*2);
        resizeMat(mRgba, mRgbaInnerWindow);
        hullFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = out.submat(row_chunk*3, rows, col_chunk*2, col_chunk*3);
        resizeMat(mRgba, mRgbaInnerWindow);
        grayFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        mRgbaInnerWindow = out.submat(row_chunk*3, rows, col_chunk*3, cols);
        resizeMat(mRgba, mRgbaInnerWindow);
        bgrFilter(mRgbaInnerWindow);
        thresholdFilter(mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        Imgproc.rectangle(out, new Point(1, 1),
                new Point(cols-2, rows-2), new Scalar(255, 255, 255, 255), 4);
        return saveMatToBitmapAndRelease();
    }




    /**
     * Runs x rounds of copy2x2Logic, and each round multiplies the copies by four. For example,
     * x=2 gives 16 copies, while x=0 leaves the original with only the outer frame.
     */
    Bitmap copy2x2(int x){

        mRgba.copyTo(out);
        copy2x2Logic(x);
        Imgproc.rectangle(out, new Point(1, 1),
                new Point(cols-2, rows-2), new Scalar(255, 255, 255, 255), 4);
        return saveMatToBitmapAndRelease();
    }

    Bitmap copy3x3(int x){

        mRgba.copyTo(out);
        copy3x3Logic(x);
        Imgproc.rectangle(out, new Point(1, 1),
                new Point(cols-2, rows-2), new Scalar(255, 255, 255, 255), 4);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Draws the nested-frame effect. Any x above 1 draws eight levels without borders; other
     * values draw three levels, with borders when sep is true.
     */
    Bitmap deepLoop(int x){

        mRgba.copyTo(out);
        deepLoopLogic(x);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Tiles the image into nine copies first, so deepLoopLogic's nested frames each show that
     * whole grid rather than the plain photo.
     */
    Bitmap multiF1() {

        mRgba.copyTo(out);
        copy3x3Logic(1);
        deepLoopLogic(1);
        return saveMatToBitmapAndRelease();
    }

    Bitmap multiF2() {

        mRgba.copyTo(out);
        copy2x2Logic(1);
        deepLoopLogic(1);
        return saveMatToBitmapAndRelease();
    }

    /**
     * With 2, deepLoopLogic draws eight nested frames and no borders, so the grid's own separators
     * are the only white lines.
     */
    Bitmap multiF3() {

        mRgba.copyTo(out);
        copy3x3Logic(1);
        deepLoopLogic(2);
        return saveMatToBitmapAndRelease();
    }

    Bitmap multiF4() {

        mRgba.copyTo(out);
        copy2x2Logic(1);
        deepLoopLogic(2);
        return saveMatToBitmapAndRelease();
    }

    /**
     * The second copy3x3Logic shrinks the grid-inside-frames image again into nine tiles, so the
     * nested frames repeat in every cell.
     */
    Bitmap multiF5() {

        mRgba.copyTo(out);
        copy3x3Logic(1);
        deepLoopLogic(1);
        copy3x3Logic(1);
        return saveMatToBitmapAndRelease();
    }

    Bitmap multiF6() {

        mRgba.copyTo(out);
        copy3x3Logic(1);
        deepLoopLogic(1);
        copy2x2Logic(1);
        return saveMatToBitmapAndRelease();
    }

    Bitmap multiF7() {

        mRgba.copyTo(out);
        copy2x2Logic(1);
        deepLoopLogic(1);
        copy2x2Logic(1);
        return saveMatToBitmapAndRelease();
    }

    Bitmap multiF8() {

        mRgba.copyTo(out);
        copy2x2Logic(1);
        deepLoopLogic(1);
        copy3x3Logic(1);
        return saveMatToBitmapAndRelease();
    }

    /**
     * The steps alternate, and each one snapshots out before drawing, so every step tiles or
     * frames the full result of the one before.
     */
    Bitmap multiF9() {

        mRgba.copyTo(out);
        copy2x2Logic(1);
        deepLoopLogic(1);
        copy3x3Logic(1);
        deepLoopLogic(1);
        return saveMatToBitmapAndRelease();
    }

    Bitmap multiF10() {

        mRgba.copyTo(out);
        copy2x2Logic(1);
        deepLoopLogic(1);
        copy2x2Logic(1);
        deepLoopLogic(1);
        return saveMatToBitmapAndRelease();
    }

    Bitmap multiF11() {

        mRgba.copyTo(out);
        copy3x3Logic(1);
        deepLoopLogic(1);
        copy2x2Logic(1);
        deepLoopLogic(1);
        return saveMatToBitmapAndRelease();
    }

    Bitmap multiF12() {

        mRgba.copyTo(out);
        copy3x3Logic(1);
        deepLoopLogic(1);
        copy3x3Logic(1);
        deepLoopLogic(1);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Places three shrunk copies of the original on the top-left to bottom-right diagonal of the
     * 3x3 grid; the six other cells keep the original pixels.
     */
    Bitmap ld() {

        mRgba.copyTo(out);
        leftDiagonal();
        return saveMatToBitmapAndRelease();
    }

    Bitmap rd() {

        mRgba.copyTo(out);
        rightDiagonal();
        return saveMatToBitmapAndRelease();
    }

    /**
     * Extends leftDiagonal with the two remaining corner cells, forming an X of five copies.
     */
    Bitmap xd() {

        mRgba.copyTo(out);
        xDiagonal();
        return saveMatToBitmapAndRelease();
    }

    /**
     * The nested frames shrink the diagonal image, so its tiles repeat at every level.
     */
    Bitmap ldD() {

        mRgba.copyTo(out);
        leftDiagonal();
        deepLoopLogic(1);
        return saveMatToBitmapAndRelease();
    }

    Bitmap rdD() {

        mRgba.copyTo(out);
        rightDiagonal();
        deepLoopLogic(1);
        return saveMatToBitmapAndRelease();
    }

    Bitmap xdD() {

        mRgba.copyTo(out);
        xDiagonal();
        deepLoopLogic(1);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Tiles the diagonal image nine times; since sep is true, copy3x3Logic adds grid borders on
     * top of the diagonal's own borders.
     */
    Bitmap ld9() {

        mRgba.copyTo(out);
        leftDiagonal();
        copy3x3Logic(1);
        return saveMatToBitmapAndRelease();
    }

    Bitmap rd9() {

        mRgba.copyTo(out);
        rightDiagonal();
        copy3x3Logic(1);
        return saveMatToBitmapAndRelease();
    }

    Bitmap ld4() {

        mRgba.copyTo(out);
        leftDiagonal();
        copy2x2Logic(1);
        return saveMatToBitmapAndRelease();
    }

    Bitmap rd4() {

        mRgba.copyTo(out);
        rightDiagonal();
        copy2x2Logic(1);
        return saveMatToBitmap();
    }

    Bitmap rdD9() {

        mRgba.copyTo(out);
        rightDiagonal();
        deepLoopLogic(1);
        copy3x3Logic(1);
        return saveMatToBitmapAndRelease();
    }

    Bitmap ldD9() {

        mRgba.copyTo(out);
        leftDiagonal();
        deepLoopLogic(1);
        copy3x3Logic(1);
        return saveMatToBitmapAndRelease();
    }

    Bitmap rdD4() {

        mRgba.copyTo(out);
        rightDiagonal();
        deepLoopLogic(1);
        copy2x2Logic(1);
        return saveMatToBitmapAndRelease();
    }

    Bitmap ldD4() {

        mRgba.copyTo(out);
        leftDiagonal();
        deepLoopLogic(1);
        copy2x2Logic(1);
        return saveMatToBitmapAndRelease();
    }

    /**
     * One round leaves a sharp, shrunk copy in the centre with a blurred frame around it.
     */
    Bitmap blur1() {

        mRgba.copyTo(out);
        innerBlur(1);
        return saveMatToBitmapAndRelease();
    }

    Bitmap blur2() {

        mRgba.copyTo(out);
        innerBlur(2);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Two blur rounds, then four tiles of the result.
     */
    Bitmap blur3() {

        mRgba.copyTo(out);
        innerBlur(2);
        copy2x2Logic(1);
        return saveMatToBitmap();
    }

    Bitmap blur4() {

        mRgba.copyTo(out);
        innerBlur(2);
        copy3x3Logic(1);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Four tiles, then the untiled original shrunk over the centre half of the image, with a
     * 4-pixel border. For example, rows=800 and cols=1200 give rows 200 to 600 and columns 300 to
     * 900.
     */
    Bitmap plus() {

        mRgba.copyTo(out);
        copy2x2Logic(1);
        Mat innerCropWindow = out.submat(rows / 4, (rows / 4) * 3, cols / 4, (cols / 4) * 3);
        resizeMat(mRgba, innerCropWindow);
        drawBorderCustom(innerCropWindow, 4);
        return saveMatToBitmapAndRelease();
    }

    /**
     * The second copy2x2Logic shrinks the finished plus image into four tiles, drawing borders
     * again because sep is true.
     */
    Bitmap plus4() {

        mRgba.copyTo(out);
        copy2x2Logic(1);
        Mat innerCropWindow = out.submat(rows / 4, (rows / 4) * 3, cols / 4, (cols / 4) * 3);
        resizeMat(mRgba, innerCropWindow);
        drawBorderCustom(innerCropWindow, 4);
        copy2x2Logic(1);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Cascades shrinking copies from the top-left corner, then frames the whole image.
     */
    Bitmap tldo(){

        mRgba.copyTo(out);
        topLeftDiagonalOverlap();
        drawBorder(out);
        return saveMatToBitmapAndRelease();
    }

    Bitmap trdo(){

        mRgba.copyTo(out);
        topRightDiagonalOverlap();
        drawBorder(out);
        return saveMatToBitmapAndRelease();
    }

    Bitmap bldo(){

        mRgba.copyTo(out);
        bottomLeftDiagonalOverlap();
        drawBorder(out);
        return saveMatToBitmapAndRelease();
    }

    Bitmap brdo(){

        mRgba.copyTo(out);
        bottomRightDiagonalOverlap();
        drawBorder(out);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Assembles four quadrants in tempMat, each holding one corner cascade. Every pass rebuilds
     * out from the original, runs one overlap helper on it, and shrinks the result into its
     * quadrant of tempMat.
     */
    Bitmap mixO() {

        mRgba.copyTo(out);
        // tempMat is the assembly canvas. The overlap helpers write only out and intermediate, so
        // tempMat survives all four passes.
        mRgba.copyTo(tempMat);
        topLeftDiagonalOverlap();
        mRgbaInnerWindow = getTopLeftInnerWindow2x2(tempMat);
        resizeMat(out, mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);

        // out is reset before each corner, because each overlap helper snapshots out; without the
        // reset, every cascade would nest the previous one.
        mRgba.copyTo(out);
        topRightDiagonalOverlap();
        mRgbaInnerWindow = getTopRightInnerWindow2x2(tempMat);
        resizeMat(out, mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);

        mRgba.copyTo(out);
        bottomLeftDiagonalOverlap();
        mRgbaInnerWindow = getBottomLeftInnerWindow2x2(tempMat);
        resizeMat(out, mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);

        mRgba.copyTo(out);
        bottomRightDiagonalOverlap();
        mRgbaInnerWindow = getBottomRightInnerWindow2x2(tempMat);
        resizeMat(out, mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);

        // The finished canvas is framed and copied back into out, since only out is encoded.
        drawBorder(tempMat);
        tempMat.copyTo(out);
        return saveMatToBitmapAndRelease();
    }

    Bitmap tldo9(){

        mRgba.copyTo(out);
        topLeftDiagonalOverlap();
        copy3x3Logic(1);
        drawBorder(out);
        return saveMatToBitmapAndRelease();
    }

    Bitmap trdo9(){

        mRgba.copyTo(out);
        topRightDiagonalOverlap();
        copy3x3Logic(1);
        drawBorder(out);
        return saveMatToBitmapAndRelease();
    }

    Bitmap tldo4(){

        mRgba.copyTo(out);
        topLeftDiagonalOverlap();
        copy2x2Logic(1);
        drawBorder(out);
        return saveMatToBitmapAndRelease();
    }

    Bitmap trdo4(){

        mRgba.copyTo(out);
        topRightDiagonalOverlap();
        copy2x2Logic(1);
        drawBorder(out);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Same assembly as mixO, followed by nested frames of the four-quadrant image.
     */
    Bitmap mixOD() {

        mRgba.copyTo(out);
        mRgba.copyTo(tempMat);
        topLeftDiagonalOverlap();
        mRgbaInnerWindow = getTopLeftInnerWindow2x2(tempMat);
        resizeMat(out, mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);

        mRgba.copyTo(out);
        topRightDiagonalOverlap();
        mRgbaInnerWindow = getTopRightInnerWindow2x2(tempMat);
        resizeMat(out, mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);

        mRgba.copyTo(out);
        bottomLeftDiagonalOverlap();
        mRgbaInnerWindow = getBottomLeftInnerWindow2x2(tempMat);
        resizeMat(out, mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);

        mRgba.copyTo(out);
        bottomRightDiagonalOverlap();
        mRgbaInnerWindow = getBottomRightInnerWindow2x2(tempMat);
        resizeMat(out, mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);

        drawBorder(tempMat);
        tempMat.copyTo(out);
        deepLoopLogic(1);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Adds three shrunk copies of the original in the lower half of the photo; see bottomZoom for
     * their positions.
     */
    Bitmap bottomZ() {

        mRgba.copyTo(out);
        bottomZoom();
        return saveMatToBitmapAndRelease();
    }

    Bitmap bottomZD() {

        mRgba.copyTo(out);
        bottomZoom();
        deepLoopLogic(1);
        return saveMatToBitmapAndRelease();
    }

    Bitmap bottomZB() {

        mRgba.copyTo(out);
        bottomZoom();
        innerBlur(1);
        return saveMatToBitmapAndRelease();
    }

    Bitmap bottomZ4() {

        mRgba.copyTo(out);
        bottomZoom();
        copy2x2Logic(1);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Nine tiles first, then the original shrunk into the top-left two-thirds region, covering
     * four of the tiles, with a 4-pixel outer frame last.
     */
    Bitmap tlc(){

        mRgba.copyTo(out);
        copy3x3Logic(1);
        mRgbaInnerWindow = getTopLeftInnerWindow1x4(out);
        resizeMat(mRgba,mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        drawBorderCustom(out,4);
        return saveMatToBitmapAndRelease();
    }

    Bitmap trc(){

        mRgba.copyTo(out);
        copy3x3Logic(1);
        mRgbaInnerWindow = getTopRightInnerWindow1x4(out);
        resizeMat(mRgba,mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        drawBorderCustom(out,4);
        return saveMatToBitmapAndRelease();
    }

    Bitmap blc(){

        mRgba.copyTo(out);
        copy3x3Logic(1);
        mRgbaInnerWindow = getBottomLeftInnerWindow1x4(out);
        resizeMat(mRgba,mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        drawBorderCustom(out,4);
        return saveMatToBitmapAndRelease();
    }

    Bitmap brc(){

        mRgba.copyTo(out);
        copy3x3Logic(1);
        mRgbaInnerWindow = getBottomRightInnerWindow1x4(out);
        resizeMat(mRgba,mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        drawBorderCustom(out,4);
        return saveMatToBitmapAndRelease();
    }

    /**
     * The nested frames are added after the large inset, so they show the tiles together with the
     * inset.
     */
    Bitmap brcD(){

        mRgba.copyTo(out);
        copy3x3Logic(1);
        mRgbaInnerWindow = getBottomRightInnerWindow1x4(out);
        resizeMat(mRgba,mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        deepLoopLogic(1);
        drawBorderCustom(out,4);
        return saveMatToBitmapAndRelease();
    }

    Bitmap tlcD(){

        mRgba.copyTo(out);
        copy3x3Logic(1);
        mRgbaInnerWindow = getTopLeftInnerWindow1x4(out);
        resizeMat(mRgba,mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        deepLoopLogic(1);
        drawBorderCustom(out,4);
        return saveMatToBitmapAndRelease();
    }

    Bitmap trcD(){

        mRgba.copyTo(out);
        copy3x3Logic(1);
        mRgbaInnerWindow = getTopRightInnerWindow1x4(out);
        resizeMat(mRgba,mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        deepLoopLogic(1);
        drawBorderCustom(out,4);
        return saveMatToBitmapAndRelease();
    }

    Bitmap blcD(){

        mRgba.copyTo(out);
        copy3x3Logic(1);
        mRgbaInnerWindow = getBottomLeftInnerWindow1x4(out);
        resizeMat(mRgba,mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        deepLoopLogic(1);
        drawBorderCustom(out,4);
        return saveMatToBitmapAndRelease();
    }

    /**
     * The final copy2x2Logic shrinks the tiled image with its inset into four quadrants before the
     * outer frame is drawn.
     */
    Bitmap brc4(){

        mRgba.copyTo(out);
        copy3x3Logic(1);
        mRgbaInnerWindow = getBottomRightInnerWindow1x4(out);
        resizeMat(mRgba,mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        copy2x2Logic(1);
        drawBorderCustom(out,4);
        return saveMatToBitmapAndRelease();
    }

    Bitmap tlc4(){

        mRgba.copyTo(out);
        copy3x3Logic(1);
        mRgbaInnerWindow = getTopLeftInnerWindow1x4(out);
        resizeMat(mRgba,mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        copy2x2Logic(1);
        drawBorderCustom(out,4);
        return saveMatToBitmapAndRelease();
    }

    Bitmap trc4(){

        mRgba.copyTo(out);
        copy3x3Logic(1);
        mRgbaInnerWindow = getTopRightInnerWindow1x4(out);
        resizeMat(mRgba,mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        copy2x2Logic(1);
        drawBorderCustom(out,4);
        return saveMatToBitmapAndRelease();
    }

    Bitmap blc4(){

        mRgba.copyTo(out);
        copy3x3Logic(1);
        mRgbaInnerWindow = getBottomLeftInnerWindow1x4(out);
        resizeMat(mRgba,mRgbaInnerWindow);
        drawBorder(mRgbaInnerWindow);
        copy2x2Logic(1);
        drawBorderCustom(out,4);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Thresholds each colour channel of the original directly at 80, with no gray step. For
     * example, (200, 60, 90, 255) becomes (255, 0, 255, 255).
     */
    Bitmap yellow(){
        mRgba.copyTo(out);
        thresholdFilter(out);
        return saveMatToBitmap();
    }

    /**
     * bitwise_not also turns alpha 255 into 0, but RGB_565 stores no alpha, so only the inverted
     * colours show.
     */
    Bitmap invert() {
        mRgba.copyTo(out);
        Core.bitwise_not(out,out);
        return saveMatToBitmap();
    }

    /**
     * Inverts the colours, then swaps red and blue and resets alpha to 255.
     */
    Bitmap nebula() {
        mRgba.copyTo(out);
        Core.bitwise_not(out,out);
        bgrFilter(out);
        return saveMatToBitmap();
    }

    Bitmap blue() {
        mRgba.copyTo(out);
        blueFilter(out);
        return saveMatToBitmap();
    }

    /**
     * hsvFilter makes out three-channel HSV; bgrFilter then treats those three channels as colour
     * data, so hue, saturation and value appear as false colours.
     */
    Bitmap cane() {
        mRgba.copyTo(out);
        cannyFilter(out);
        hsvFilter(out);
        bgrFilter(out);
        return saveMatToBitmap();
    }

    Bitmap cahs() {
        mRgba.copyTo(out);
        cannyFilter(out);
        hsvFilter(out);
        return saveMatToBitmap();
    }

    Bitmap rehs() {
        mRgba.copyTo(out);
        cannyFilter(out);
        hsvFilter(out);
        bgrFilter(out);
        hsvFilter(out);
        return saveMatToBitmap();
    }

    Bitmap rene() {
        mRgba.copyTo(out);
        cannyFilter(out);
        hsvFilter(out);
        bgrFilter(out);
        hsvFilter(out);
        bgrFilter(out);
        return saveMatToBitmap();
    }

    Bitmap sone() {
        mRgba.copyTo(out);
        laplaceFilter(out);
        hsvFilter(out);
        bgrFilter(out);
        return saveMatToBitmap();
    }

    /**
     * Applies an inverted per-channel threshold to the colour image, giving each channel 255 when
     * its value is at most 80 and 0 otherwise.
     */
    Bitmap arc() {
        mRgba.copyTo(out);
        Imgproc.threshold(out, out, 80, 255, Imgproc.THRESH_BINARY_INV);
        hsvFilter(out);
        bgrFilter(out);
        return saveMatToBitmap();
    }

    Bitmap rin() {
        mRgba.copyTo(out);
        Imgproc.threshold(out, out, 80, 255, Imgproc.THRESH_BINARY_INV);
        hsvFilter(out);
        bgrFilter(out);
        hsvFilter(out);
        bgrFilter(out);
        return saveMatToBitmap();
    }

    Bitmap sam() {
        mRgba.copyTo(out);
        Imgproc.threshold(out, out, 80, 255, Imgproc.THRESH_BINARY_INV);
        hsvFilter(out);
        bgrFilter(out);
        hsvFilter(out);
        return saveMatToBitmap();
    }

    Bitmap neth() {
        mRgba.copyTo(out);
        thresholdFilter(out);
        hsvFilter(out);
        bgrFilter(out);
        return saveMatToBitmap();
    }

    Bitmap hsth() {
        mRgba.copyTo(out);
        thresholdFilter(out);
        hsvFilter(out);
        return saveMatToBitmap();
    }

    /**
     * With dx=0 and dy=1, the derivative is taken down the image. Depth -1 keeps 8 bits, so
     * negative responses saturate to 0 and only edges that brighten downward show.
     */
    Bitmap scharr() {
        mRgba.copyTo(out);
        Imgproc.Scharr(out,out,-1,0,1);
        return saveMatToBitmap();
    }

    /**
     * applyColorMap builds a three-channel colour Mat from the gray image and writes it into out
     * before the vertical Scharr step.
     */
    Bitmap uzi() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_COOL);
        Imgproc.Scharr(out,out,-1,0,1);
        return saveMatToBitmap();
    }

    Bitmap modal() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_COOL);
        Imgproc.Scharr(out,out,-1,0,1);
        bgrFilter(out);
        thresholdFilter(out);
        return saveMatToBitmap();
    }

    /**
     * Takes the vertical Scharr of the colour-mapped image, makes it gray, then applies an
     * inverted threshold at 50, so weak edges become white and strong edges black.
     */
    Bitmap dialog() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_COOL);
        Imgproc.Scharr(out,out,-1,0,1);
        grayFilter(out);
        Imgproc.threshold(out, out, 50, 255, Imgproc.THRESH_BINARY_INV);
        return saveMatToBitmap();
    }

    /**
     * For 8-bit data, threshold clamps the maximum value 300 to 255, so pixels at most 80 become
     * 255 in that channel before the HSV and channel-swap chain.
     */
    Bitmap caption() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_COOL);
        Imgproc.Scharr(out,out,-1,0,1);
        Imgproc.threshold(out, out, 80, 300, Imgproc.THRESH_BINARY_INV);
        hsvFilter(out);
        bgrFilter(out);
        hsvFilter(out);
        bgrFilter(out);
        return saveMatToBitmap();
    }

    /**
     * The last steps decide the result. The gray image thresholded at 100 becomes a one-channel
     * mask in out, and tempMat.copyTo(out, out) reads that mask before reallocating out as zeroed
     * four-channel data. Pixels brighter than 100 keep their original colour; the rest turn black.
     */
    Bitmap radio() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_COOL);
        Imgproc.Scharr(out,out,-1,0,1);
        mRgba.copyTo(tempMat);
        mGray.copyTo(intermediate);
        Imgproc.threshold(intermediate, out, 100, 300, Imgproc.THRESH_BINARY);
        tempMat.copyTo(out,out);
        return saveMatToBitmap();
    }

    /**
     * The RGB2HSV step stores hue halved (0 to 179), but HSV2BGR_FULL reads hue on a 0 to 255
     * scale, so hues are compressed. For example, pure green gives H=60, which the full conversion
     * reads as about 84 degrees instead of 120.
     */
    Bitmap label() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_COOL);
        Imgproc.Scharr(out,out,-1,0,1);
        Imgproc.cvtColor(out, intermediate, Imgproc.COLOR_RGB2HSV);
        Imgproc.cvtColor(intermediate, out, Imgproc.COLOR_HSV2BGR_FULL, 4);
        return saveMatToBitmap();
    }

    /**
     * Applies the same vertical Scharr as scharr() and then softens it with a 2x2 average.
     */
    Bitmap scarl() {
        mRgba.copyTo(out);
        Imgproc.Scharr(out,out,-1,0,1);
        Mat kernel = Mat.ones(2, 2, CvType.CV_32F);
        // kernel.get on a one-channel float Mat returns one value per cell, so each of the four
        // ones becomes 0.25. The weights sum to 1, so overall brightness is kept.
        for(int i=0; i<kernel.rows(); i++){
            for(int j=0; j<kernel.cols(); j++){
                double[] m = kernel.get(i, j);
                for(int k=0; k<m.length; k++){
                    m[k] = m[k] / 4d;
                }
                kernel.put(i, j, m);
            }
        }
        // ddepth -1 keeps out's type; the kernel averages the 2x2 neighbourhood.
        Imgproc.filter2D(out,out,-1,kernel);
        kernel.release();
        return saveMatToBitmap();
    }

    /**
     * Blurs the original lightly with the same averaging kernel as scarl, without the derivative
     * step.
     */
    Bitmap filter2D() {
        mRgba.copyTo(out);
        Mat kernel = Mat.ones(2, 2, CvType.CV_32F);
        for(int i=0; i<kernel.rows(); i++){
            for(int j=0; j<kernel.cols(); j++){
                double[] m = kernel.get(i, j);
                for(int k=0; k<m.length; k++){
                    m[k] = m[k] / 4d;
                }
                kernel.put(i, j, m);
            }
        }
        Imgproc.filter2D(out,out,-1,kernel);
        kernel.release();
        return saveMatToBitmap();
    }

    /**
     * These colormap methods replace out with a three-channel palette image built from the gray
     * image; the preceding copy of mRgba only sets out's size.
     */
    Bitmap bone() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_BONE);
        return saveMatToBitmap();
    }

    Bitmap cool() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_COOL);
        return saveMatToBitmap();
    }

    Bitmap cape() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_COOL);
        bgrFilter(out);
        return saveMatToBitmap();
    }

    Bitmap linger() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_COOL);
        hsvFilter(out);
        return saveMatToBitmap();
    }

    Bitmap myth() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_COOL);
        hsvFilter(out);
        thresholdFilter(out);
        return saveMatToBitmap();
    }

    Bitmap echo() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_COOL);
        Imgproc.threshold(out, out, 80, 255, Imgproc.THRESH_BINARY_INV);
        hsvFilter(out);
        bgrFilter(out);
        hsvFilter(out);
        return saveMatToBitmap();
    }

    Bitmap quack() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_COOL);
        Imgproc.threshold(out, out, 80, 255, Imgproc.THRESH_BINARY_INV);
        hsvFilter(out);
        bgrFilter(out);
        hsvFilter(out);
        bgrFilter(out);
        return saveMatToBitmap();
    }

    Bitmap aglet() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_COOL);
        Imgproc.cvtColor(out, intermediate, Imgproc.COLOR_RGB2HSV);
        Imgproc.cvtColor(intermediate, out, Imgproc.COLOR_HSV2BGR_FULL, 4);
        return saveMatToBitmap();
    }

    Bitmap clumsy() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_COOL);
        bgrFilter(out);
        return saveMatToBitmap();
    }

    Bitmap sloth() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_COOL);
        Imgproc.threshold(out, out, 80, 255, Imgproc.THRESH_BINARY_INV);
        hsvFilter(out);
        bgrFilter(out);
        return saveMatToBitmap();
    }

    Bitmap hatch() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_COOL);
        OpencvNative.Morph(out.getNativeObjAddr());
        return saveMatToBitmap();
    }

    Bitmap parson() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_COOL);
        hsvFilter(out);
        bgrFilter(out);
        return saveMatToBitmap();
    }

    Bitmap hot() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_HOT);
        return saveMatToBitmap();
    }

    Bitmap night() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_HOT);
        hsvFilter(out);
        bgrFilter(out);
        return saveMatToBitmap();
    }

    Bitmap hold() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_HOT);
        Imgproc.cvtColor(out, intermediate, Imgproc.COLOR_RGB2HSV);
        Imgproc.cvtColor(intermediate, out, Imgproc.COLOR_HSV2BGR_FULL, 4);
        return saveMatToBitmap();
    }

    Bitmap jet() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_JET);
        return saveMatToBitmap();
    }

    Bitmap wings() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_JET);
        OpencvNative.Morph(out.getNativeObjAddr());
        return saveMatToBitmap();
    }

    /**
     * Takes the JET palette image back to gray and expands it to four equal channels, so only the
     * palette's brightness profile remains.
     */
    Bitmap card() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_JET);
        Imgproc.cvtColor(out, intermediate, Imgproc.COLOR_RGBA2GRAY);
        Imgproc.cvtColor(intermediate, out, Imgproc.COLOR_GRAY2RGBA, 4);
        return saveMatToBitmap();
    }

    Bitmap ocean() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_OCEAN);
        return saveMatToBitmap();
    }

    Bitmap parula() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_PARULA);
        return saveMatToBitmap();
    }

    Bitmap pink() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_PINK);
        return saveMatToBitmap();
    }

    Bitmap spring() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_SPRING);
        return saveMatToBitmap();
    }

    Bitmap winter() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_WINTER);
        return saveMatToBitmap();
    }

    Bitmap summer() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        Imgproc.applyColorMap(intermediate,out,Imgproc.COLORMAP_SUMMER);
        return saveMatToBitmap();
    }

    Bitmap classic() {
        mRgba.copyTo(out);
        hsvFilter(out);
        thresholdFilter(out);
        return saveMatToBitmap();
    }

    /**
     * Gives the native ShowContour the gray image to analyse and the colour image to draw on.
     * circle, square and ellipse pass 2, 3 and 5 as the third argument, and bon passes 0.
     */
    Bitmap circle(){
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        OpencvNative.ShowContour(intermediate.getNativeObjAddr(), out.getNativeObjAddr(),2,70);
        return saveMatToBitmap();
    }

    Bitmap square(){
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        OpencvNative.ShowContour(intermediate.getNativeObjAddr(), out.getNativeObjAddr(),3,70);
        return saveMatToBitmap();
    }

    Bitmap ellipse(){
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        OpencvNative.ShowContour(intermediate.getNativeObjAddr(), out.getNativeObjAddr(),5,70);
        return saveMatToBitmap();
    }

    Bitmap neon() {
        mRgba.copyTo(out);
        hsvFilter(out);
        bgrFilter(out);
        return saveMatToBitmap();
    }

    /**
     * Makes a four-channel binary mask from the gray image at 80, then copies the original through
     * it channel by channel. For example, a pixel with gray 120 keeps its colour and one with gray
     * 50 stays black.
     */
    Bitmap thron() {
        mRgba.copyTo(out);
        mRgba.copyTo(tempMat);
        grayFilter(out);
        thresholdFilter(out);
        tempMat.copyTo(out,out);
        return saveMatToBitmap();
    }

    /**
     * Swaps red and blue before the native contour drawing, so the shapes are drawn over the
     * swapped colours.
     */
    Bitmap bon() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        bgrFilter(out);
        OpencvNative.ShowContour(intermediate.getNativeObjAddr(), out.getNativeObjAddr(),0,70);
        return saveMatToBitmap();
    }

    Bitmap feature() {
        mRgba.copyTo(out);
        mGray.copyTo(intermediate);
        OpencvNative.FindFeatures(intermediate.getNativeObjAddr(), out.getNativeObjAddr());
        return saveMatToBitmap();
    }

    /**
     * Runs the same hue compression as label, applied to the original colours.
     */
    Bitmap shroud() {
        mRgba.copyTo(out);
        Imgproc.cvtColor(out, intermediate, Imgproc.COLOR_RGB2HSV);
        Imgproc.cvtColor(intermediate, out, Imgproc.COLOR_HSV2BGR_FULL, 4);
        return saveMatToBitmap();
    }

    /**
     * The bottom half becomes the top half flipped upside down, giving a reflection across the
     * middle.
     */
    Bitmap mirror1() {

        mRgba.copyTo(out);
        mirrorTB(0);
        return saveMatToBitmapAndRelease();
    }

    /**
     * The right half becomes the left half flipped left to right.
     */
    Bitmap mirror2() {

        mRgba.copyTo(out);
        mirrorLR(1);
        return saveMatToBitmapAndRelease();
    }

    Bitmap mirror3() {

        mRgba.copyTo(out);
        // With codes (0,1,0), the bottom-left quadrant is the top-left flipped upside down and the
        // top-right is it flipped sideways. The bottom-right is that sideways copy flipped again
        // upside down, producing a four-way reflection.
        mirror2x2(0,1,0);
        return saveMatToBitmapAndRelease();
    }

    Bitmap mirror4() {

        mRgba.copyTo(out);
        // Reflects the second quarter-column strip into the first, then mirrors the whole left
        // half onto the right.
        mirrorL4half(1);
        return saveMatToBitmapAndRelease();
    }

    Bitmap mirror5() {

        mRgba.copyTo(out);
        mirrorT4half(0);
        return saveMatToBitmapAndRelease();
    }

    Bitmap mirror6() {

        mRgba.copyTo(out);
        mirrorTB(0);
        innerBlur(1);
        return saveMatToBitmapAndRelease();
    }

    Bitmap mirror7() {

        mRgba.copyTo(out);
        mirrorTB(0);
        innerBlur(2);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Clearing sep removes the tile borders so the mirrored copies join without lines. It is
     * restored right after, because the next call relies on it being true.
     */
    Bitmap mirror8() {

        mRgba.copyTo(out);
        mirrorLR(1);
        sep = false;
        copy2x2Logic(1);
        sep = true;
        return saveMatToBitmapAndRelease();
    }

    Bitmap mirror9() {

        mRgba.copyTo(out);
        mirrorTB(0);
        sep = false;
        copy2x2Logic(1);
        sep = true;
        return saveMatToBitmapAndRelease();
    }

    Bitmap mirror10() {

        mRgba.copyTo(out);
        mirrorLR(1);
        sep = false;
        copy3x3Logic(1);
        sep = true;
        return saveMatToBitmapAndRelease();
    }

    Bitmap mirror11() {

        mRgba.copyTo(out);
        mirrorTB(0);
        sep = false;
        copy3x3Logic(1);
        sep = true;
        return saveMatToBitmapAndRelease();
    }

    Bitmap mirror12() {

        mRgba.copyTo(out);
        mirror2x2(0,1,0);
        sep = false;
        deepLoopLogic(1);
        sep = true;
        return saveMatToBitmapAndRelease();
    }

    Bitmap mirror13() {

        mRgba.copyTo(out);
        mirrorTB(0);
        sep = false;
        copy3x3Logic(1);
        deepLoopLogic(1);
        sep = true;
        return saveMatToBitmapAndRelease();
    }

    /**
     * With sep false, topLeftDiagonalOverlap skips its borders, so the cascade blends into the
     * mirrored image.
     */
    Bitmap mirror14() {

        mRgba.copyTo(out);
        mirrorTB(0);
        sep = false;
        topLeftDiagonalOverlap();
        sep = true;
        return saveMatToBitmapAndRelease();
    }

    /**
     * Flip code 0 on the left-half copy makes the right half the left half upside down rather than
     * a side mirror.
     */
    Bitmap mirror15() {

        mRgba.copyTo(out);
        mirrorLR(0);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Flip code 1 makes the bottom half the top half turned left to right, not reflected
     * vertically.
     */
    Bitmap mirror16() {

        mRgba.copyTo(out);
        mirrorTB(1);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Flip code -1 rotates the copied top half by 180 degrees in the bottom half.
     */
    Bitmap mirror17() {

        mRgba.copyTo(out);
        mirrorTB(-1);
        return saveMatToBitmapAndRelease();
    }

    /**
     * Flip code -1 makes the right half the left half rotated by 180 degrees.
     */
    Bitmap mirror18() {

        mRgba.copyTo(out);
        mirrorLR(-1);
        return saveMatToBitmapAndRelease();
    }

    /**
     * The middle column strip is copied over the left and right strips. For example, cols=1000
     * gives widths 333, 333 and 334, so the right strip gets the middle one stretched to its width.
     */
    Bitmap mirror19() {

        mRgba.copyTo(out);
        Mat mat1 = getTop1x3Horizontal(out);
        Mat mat2 = getMiddle1x3Horizontal(out);
        Mat mat3 = getBottom1x3Horizontal(out);
        // copyTo writes into out only when the strips have equal size; resizeMat fills the wider
        // one.
        mat2.copyTo(mat1);
        resizeMat(mat2, mat3);
        mat1.release();
        mat2.release();
        mat3.release();

        return saveMatToBitmapAndRelease();
    }

    /**
     * The middle row strip is copied over the top strip, whose height matches (rows/3), and
     * stretched over the bottom strip, which takes any remainder.
     */
    Bitmap mirror20() {

        mRgba.copyTo(out);
        Mat mat1 = getTop1x3Vertical(out);
        Mat mat2 = getMiddle1x3Vertical(out);
        Mat mat3 = getBottom1x3Vertical(out);
        mat2.copyTo(mat1);
        resizeMat(mat2, mat3);
        mat1.release();
        mat2.release();
        mat3.release();

        return saveMatToBitmapAndRelease();
    }

    /* **************** Inner Logic ******************** */

    private void mirror2x2(int A,int B,int C){

        // Fills the other quadrants from the top-left one, flipping each copy. Flip code 0 flips
        // upside down, 1 left-right, and -1 both. C is applied to the already flipped top-right
        // copy. resizeMat writes through to out, stretching a copy by a pixel where odd dimensions
        // make the quadrants differ in size.
        Mat mat1 = getTopLeftInnerWindow2x2(out);
        Mat mat2 = getTopRightInnerWindow2x2(out);
        Mat mat3 = getBottomLeftInnerWindow2x2(out);
        Mat mat4 = getBottomRightInnerWindow2x2(out);
        // The bottom-left is filled first from the unflipped top-left, so it does not inherit flip
        // B.
        resizeMat(mat1, mat3);
        Core.flip(mat3, mat3, A);
        resizeMat(mat1, mat2);
        Core.flip(mat2, mat2, B);
        // mat4 copies mat2 after mat2's flip, so C is applied on top of B.
        resizeMat(mat2, mat4);
        Core.flip(mat4, mat4, C);
        mat1.release();
        mat2.release();
        mat3.release();
        mat4.release();
    }

    /**
     * The bottom half becomes the top half flipped with code a. For example, rows=1001 gives 500
     * and 501, and resizeMat stretches the top half to fill the bottom one in out.
     */
    private void mirrorTB(int a){

        Mat mat1 = getBottomInnerWindowMirror(out);
        Mat mat2 = getTopInnerWindowMirror(out);
        // The top half is the source and does not overlap the bottom view, so it is read
        // unchanged.
        resizeMat(mat2, mat1);
        Core.flip(mat1, mat1, a);
        mat1.release();
        mat2.release();
    }

    /**
     * Copies the left half over the right half, then flips the copy with code a: 1 mirrors it
     * sideways, 0 turns it upside down, and -1 does both.
     */
    private void mirrorLR(int a){

        Mat mat1 = getLeftInnerWindowMirror(out);
        Mat mat2 = getRightInnerWindowMirror(out);

        resizeMat(mat1, mat2);
        Core.flip(mat2, mat2, a);
        mat2.release();
        mat1.release();
    }

    private void mirrorL4half(int a){

        // First quarter-column strip, columns 0 to cols/4. For example, cols=1000 gives 0 to 250,
        // and the next strip is 250 to 500.
        Mat mat1 = out.submat(0,rows,0,cols/4);
        Mat mat2 = out.submat(0,rows,cols/4,cols/2);
        resizeMat(mat2, mat1);
        Core.flip(mat1, mat1, a);

        // Runs only after the quarter step, so the right half mirrors the left half that already
        // holds the reflected quarter.
        Mat mat3 = getLeftInnerWindowMirror(out);
        Mat mat4 = getRightInnerWindowMirror(out);
        resizeMat(mat3, mat4);
        Core.flip(mat4, mat4, a);
        mat1.release();
        mat2.release();
        mat3.release();
        mat4.release();
    }

    private void mirrorT4half(int a){

        // Repeats mirrorL4half vertically: the second quarter-row strip is reflected into the
        // first, then the top half is copied into the bottom with flip code a.
        Mat mat1 = out.submat(0,rows/4,0,cols);
        Mat mat2 = out.submat(rows/4,rows/2,0,cols);
        resizeMat(mat2, mat1);
        Core.flip(mat1, mat1, a);

        Mat mat3 = getTopInnerWindowMirror(out);
        Mat mat4 = getBottomInnerWindowMirror(out);
        resizeMat(mat3, mat4);
        Core.flip(mat4, mat4, a);
        mat1.release();
        mat2.release();
        mat3.release();
        mat4.release();

    }

    private void bottomZoom(){

        // Each inset shrinks the untouched original, not out. For example, rows=cols=1200 gives
        // this middle inset rows 700 to 1100 and columns 400 to 800. The side insets cover rows
        // 800 to 1000 at columns 100 to 300 and 900 to 1100.
        Mat mat1 = out.submat(rows/2+rows/12,rows/2+rows/12+rows/3,cols/3,(cols/3)*2);
        resizeMat(mRgba,mat1);
        drawBorder(mat1);

        Mat mat2 = out.submat(rows/2 +rows/6,rows/2+(rows/6)*2,cols/12,cols/12+cols/6);
        resizeMat(mRgba,mat2);
        drawBorder(mat2);

        // cols/12*11 evaluates as (cols/12)*11, so the right inset mirrors the left one's distance
        // from the edge.
        Mat mat3 = out.submat(rows/2+rows/6,rows/2+(rows/6)*2,cols/12*11-cols/6,cols/12*11);
        resizeMat(mRgba,mat3);
        drawBorder(mat3);
        drawBorder(out);

    }

    private void topLeftDiagonalOverlap(){

        // All four regions lie inside out, so resizing from out into them would read pixels
        // already overwritten. The snapshot keeps the source intact, and every region shows the
        // image as it was before any inset.
        out.copyTo(intermediate);
        // Regions are drawn from largest to smallest (five-sixths, two-thirds, half, one-third),
        // so each smaller copy lies on top of the larger one.
        Mat mat4= getTopLeftInnerWindow1x4Big(out);
        resizeMat(intermediate, mat4);
        Mat mat5 =  getTopLeftInnerWindow1x4(out);
        resizeMat(intermediate, mat5);
        Mat mat1= getTopLeftInnerWindow2x2(out);
        resizeMat(intermediate, mat1);
        Mat mat3=getTopLeftInnerWindow3x3(out);
        resizeMat(intermediate, mat3);
        // Only this corner checks sep; the other three corner helpers always draw borders.
        // mirror14 relies on that difference.
        if (sep) {
            drawBorder(mat4);
            drawBorder(mat5);
            drawBorder(mat1);
            drawBorder(mat3);
        }
    }

    private void topRightDiagonalOverlap(){

        out.copyTo(intermediate);
        // Regions are anchored at the top-right corner. For example, cols=1200 gives columns 200,
        // 400, 600 and 800 through to 1200 for the four sizes.
        Mat mat4= getTopRightInnerWindow1x4Big(out);
        resizeMat(intermediate, mat4);
        drawBorder(mat4);
        Mat mat5 = getTopRightInnerWindow1x4(out);
        resizeMat(intermediate, mat5);
        drawBorder(mat5);
        Mat mat1=getTopRightInnerWindow2x2(out);
        resizeMat(intermediate, mat1);
        drawBorder(mat1);
        Mat mat3=getTopRightInnerWindow3x3(out);
        resizeMat(intermediate, mat3);
        drawBorder(mat3);
    }

    private void bottomLeftDiagonalOverlap(){

        out.copyTo(intermediate);
        Mat mat4 = getBottomLeftInnerWindow1x4Big(out);
        resizeMat(intermediate, mat4);
        drawBorder(mat4);
        Mat mat5 = getBottomLeftInnerWindow1x4(out);
        resizeMat(intermediate, mat5);
        drawBorder(mat5);
        Mat mat1 = getBottomLeftInnerWindow2x2(out);
        resizeMat(intermediate, mat1);
        drawBorder(mat1);
        Mat mat3 = getBottomLeftInnerWindow3x3(out);
        resizeMat(intermediate, mat3);
        drawBorder(mat3);
    }

    private void bottomRightDiagonalOverlap(){

        out.copyTo(intermediate);
        Mat mat4 = getBottomRightInnerWindow1x4Big(out);
        resizeMat(intermediate, mat4);
        drawBorder(mat4);
        Mat mat5 = getBottomRightInnerWindow1x4(out);
        resizeMat(intermediate, mat5);
        drawBorder(mat5);
        Mat mat1 = getBottomRightInnerWindow2x2(out);
        resizeMat(intermediate, mat1);
        drawBorder(mat1);
        Mat mat3 = getBottomRightInnerWindow3x3(out);
        resizeMat(intermediate, mat3);
        drawBorder(mat3);
    }

    private void innerBlur(int x){


        // Each round snapshots out, blurs all of out with a 16x16 box, then puts the sharp
        // snapshot back shrunk into the centre. A second round therefore blurs the first centre
        // copy and nests a new sharp one inside.
        for (int i=0;i<x;i++){
            out.copyTo(intermediate);
            Imgproc.blur(out, out, new Size(16, 16));
            // Centre window from one-seventh to six-sevenths of each axis. For example, rows=700
            // and cols=1400 give rows 100 to 600 and columns 200 to 1200.
            Mat innerCropWindow = out.submat(rows/7,(rows/7)*6,cols/7,(cols/7)*6);
            resizeMat(intermediate,innerCropWindow);
            innerCropWindow.release();
        }
    }

        private void xDiagonal() {

        leftDiagonal();
        Mat thisMat = getTopRightInnerWindow3x3(out);
        // intermediate still holds leftDiagonal's snapshot, taken before any diagonal tile was
        // drawn, so all five cells show the same image. No helper may write intermediate between
        // the two steps.
        resizeMat(intermediate, thisMat);
        Mat mat1 = getBottomLeftInnerWindow3x3(out);
        resizeMat(intermediate, mat1);
        drawBorder(thisMat);
        drawBorder(mat1);
        thisMat.release();
        mat1.release();

    }

    private void rightDiagonal() {

        out.copyTo(intermediate);
        Mat thisMat = getTopRightInnerWindow3x3(out);
        resizeMat(intermediate, thisMat);
        Mat mat1 = getMiddleMiddleInnerWindow3x3(out);
        resizeMat(intermediate, mat1);
        Mat mat2 = getBottomLeftInnerWindow3x3(out);
        resizeMat(intermediate, mat2);
        drawBorder(thisMat);
        drawBorder(mat1);
        drawBorder(mat2);
        thisMat.release();
        mat1.release();
        mat2.release();

    }

    /**
     * Borders are drawn here regardless of sep.
     */
    private void leftDiagonal() {

        out.copyTo(intermediate);
        Mat thisMat = getTopLeftInnerWindow3x3(out);
        resizeMat(intermediate, thisMat);
        Mat mat1 = getMiddleMiddleInnerWindow3x3(out);
        resizeMat(intermediate, mat1);
        Mat mat2 = getBottomRightInnerWindow3x3(out);
        resizeMat(intermediate, mat2);
        drawBorder(thisMat);
        drawBorder(mat1);
        drawBorder(mat2);
        thisMat.release();
        mat1.release();
        mat2.release();

    }

    private void copy2x2Logic(int x){

        for (int i=0;i<x;i++) {

            out.copyTo(intermediate);
            Mat mat1 = getTopLeftInnerWindow2x2(out);
            // The top-left quadrant receives the whole snapshot shrunk. The others copy from that
            // view, so all four show the same image, and resize stretches it by a pixel where an
            // odd size makes a quadrant larger. For example, rows=1001 gives 500 rows on top and
            // 501 below.
            resizeMat(intermediate, mat1);
            Mat mat2 = getTopRightInnerWindow2x2(out);
            resizeMat(mat1, mat2);
            Mat mat3 = getBottomLeftInnerWindow2x2(out);
            resizeMat(mat1, mat3);
            Mat mat4 = getBottomRightInnerWindow2x2(out);
            resizeMat(mat1, mat4);
            // Borders are drawn only in the first round; later rounds shrink those lines into the
            // tiles instead of adding new full-size ones.
            if (i == 0) {
                if (sep) {
                    drawBorder(mat1);
                    drawBorder(mat2);
                    drawBorder(mat3);
                    drawBorder(mat4);
                }
            }
            mat1.release();
            mat2.release();
            mat3.release();
            mat4.release();

        }
    }

    private void copy3x3Logic(int x){

        for (int i=0;i<x;i++) {

            // Same scheme as copy2x2Logic on a 3x3 grid. Each round multiplies the copies by nine,
            // so x=2 gives 81.
            out.copyTo(intermediate);
            Mat mat1 = getTopLeftInnerWindow3x3(out);
            resizeMat(intermediate, mat1);
            Mat mat2 = getTopMiddleInnerWindow3x3(out);
            resizeMat(mat1, mat2);
            Mat mat3 = getTopRightInnerWindow3x3(out);
            resizeMat(mat1, mat3);
            Mat mat4 = getMiddleLeftInnerWindow3x3(out);
            resizeMat(mat1, mat4);
            Mat mat5 = getMiddleMiddleInnerWindow3x3(out);
            resizeMat(mat1, mat5);
            Mat mat6 = getMiddleRightInnerWindow3x3(out);
            resizeMat(mat1, mat6);
            Mat mat7 = getBottomLeftInnerWindow3x3(out);
            resizeMat(mat1, mat7);
            Mat mat8 = getBottomMiddleInnerWindow3x3(out);
            resizeMat(mat1, mat8);
            Mat mat9 = getBottomRightInnerWindow3x3(out);
            resizeMat(mat1, mat9);
            if (i == 0) {
                if (sep) {
                    drawBorder(mat1);
                    drawBorder(mat2);
                    drawBorder(mat3);
                    drawBorder(mat4);
                    drawBorder(mat5);
                    drawBorder(mat6);
                    drawBorder(mat7);
                    drawBorder(mat8);
                    drawBorder(mat9);
                }
            }
            mat1.release();
            mat2.release();
            mat3.release();
            mat4.release();
            mat5.release();
            mat6.release();
            mat7.release();
            mat8.release();
            mat9.release();
        }
    }

    private void deepLoopLogic(int x){

        out.copyTo(intermediate);
        // Each level is the inner five-sevenths of the one before, and each shrinks the full
        // snapshot rather than the previous level. For example, rows=700 gives level heights 500,
        // 355 and 250.
        Mat mat1 = out.submat(rows / 7, (rows / 7) * 6, cols / 7, (cols / 7) * 6);
        resizeMat(intermediate, mat1);

        Size size = mat1.size();
        Mat mat2 = mat1.submat((int) size.height / 7, ((int) size.height / 7) * 6, (int) size.width / 7, ((int) size.width / 7) * 6);
        resizeMat(intermediate, mat2);

        size = mat2.size();
        Mat mat3 = mat2.submat((int) size.height / 7, ((int) size.height / 7) * 6, (int) size.width / 7, ((int) size.width / 7) * 6);
        resizeMat(intermediate, mat3);

        size = mat3.size();
        // Only x greater than 1 adds the five deeper levels; 2 and 10 behave the same, and 0
        // behaves like 1.
        if (x>1){
            Mat mat4 = mat3.submat((int)size.height/7,((int)size.height/7)*6,(int)size.width/7,((int)size.width/7)*6);
            resizeMat(intermediate,mat4);

            size = mat4.size();
            Mat mat5 = mat4.submat((int)size.height/7,((int)size.height/7)*6,(int)size.width/7,((int)size.width/7)*6);
            resizeMat(intermediate,mat5);

            size = mat5.size();
            Mat mat6 = mat5.submat((int)size.height/7,((int)size.height/7)*6,(int)size.width/7,((int)size.width/7)*6);
            resizeMat(intermediate,mat6);

            size = mat6.size();
            Mat mat7 = mat6.submat((int)size.height/7,((int)size.height/7)*6,(int)size.width/7,((int)size.width/7)*6);
            resizeMat(intermediate,mat7);

            size = mat7.size();
            Mat mat8 = mat7.submat((int)size.height/7,((int)size.height/7)*6,(int)size.width/7,((int)size.width/7)*6);
            resizeMat(intermediate,mat8);

            mat4.release();
            mat5.release();
            mat6.release();
            mat7.release();
            mat8.release();
            mat1.release();
            mat2.release();
            mat3.release();

        } else{

            // Borders are drawn on the three levels and on the whole image only in the shallow
            // case, and only when sep is true.
            if (sep) {
                drawBorder(mat1);
                drawBorder(mat2);
                drawBorder(mat3);
                drawBorder(out);
            }
            mat1.release();
            mat2.release();
            mat3.release();
        }
    }

    private void cannyRainbowFilter(Mat input){

        Imgproc.blur(input, input, new Size(3, 3));
        // Uses thresholds 120 and 170 with aperture 3; sep supplies the L2gradient flag.
        Imgproc.Canny(input, intermediate, 120, 170, 3, sep);
        // The edges become a white-on-black four-channel image in input before the native call.
        // When input is a four-channel view, the size and type match, so the result is written
        // into out.
        Imgproc.cvtColor(intermediate, input, Imgproc.COLOR_GRAY2RGBA, 4);
        OpencvNative.CannyRainbow(intermediate.getNativeObjAddr(), input.getNativeObjAddr());
    }

    private void laplaceFilter(Mat input){

        // tempMat is overwritten here, so any tint still held there is lost; the callers finish
        // with the tint before calling this.
        Imgproc.cvtColor(input,tempMat,Imgproc.COLOR_BGR2GRAY);
        // Depth 0 is 8-bit unsigned, so negative Laplacian responses saturate to 0 before scaling.
        Imgproc.Laplacian(tempMat, intermediate, 0, 3, 1, 0, Core.BORDER_DEFAULT);
        // Scales by 10 with saturation. For example, a response of 12 becomes 120, and anything
        // from 26 upward becomes 255.
        Core.convertScaleAbs(intermediate, intermediate, 10, 0);
        Imgproc.cvtColor(intermediate, input, Imgproc.COLOR_GRAY2RGBA, 4);
    }

    private void sobelFilter(Mat input){

        Imgproc.cvtColor(input,tempMat,Imgproc.COLOR_BGR2GRAY);
        // dx=1 and dy=1 with the default 3x3 kernel give the mixed derivative. Depth 0 drops
        // negative values, as in laplaceFilter.
        Imgproc.Sobel(tempMat,intermediate,0,1,1);
        Core.convertScaleAbs(intermediate, intermediate, 10, 0);
        Imgproc.cvtColor(intermediate,input,Imgproc.COLOR_GRAY2RGBA,4);
    }

    private void bgrFilter(Mat input){

        // Reordering to BGR and adding alpha back swaps the first and third channels and sets
        // alpha to 255. For example, (10, 20, 30, 40) becomes (30, 20, 10, 255); the size and type
        // are unchanged, so a view is written in place.
        Imgproc.cvtColor(input, intermediate, Imgproc.COLOR_RGBA2BGR);
        Imgproc.cvtColor(intermediate, input, Imgproc.COLOR_BGR2BGRA, 4);
    }

    private void hsvFilter(Mat input){

        // The output has three channels, so input is reallocated. The shown callers pass only out,
        // which matToBitmap accepts as three channels.
        Imgproc.cvtColor(input, input, Imgproc.COLOR_RGB2HSV);
    }

    private void yellowFilter(Mat input){

        thresholdFilter(input);
    }

    private void blueFilter(Mat input){

        bgrFilter(input);
        thresholdFilter(input);
    }

    private void pixelFilter(Mat input){

        // Shrinks to a tenth with nearest-neighbour sampling, then enlarges back. For example,
        // 1000x800 becomes 100x80, and each sampled pixel fills a 10x10 block.
        Imgproc.resize(input,intermediate, new Size(),0.1,0.1,Imgproc.INTER_NEAREST);
        Imgproc.resize(intermediate,input,input.size(),0,0,Imgproc.INTER_NEAREST);
    }

    private void grayFilter(Mat input){

        // Gray back to RGBA gives equal colour channels and alpha 255 in the original four-channel
        // layout.
        Imgproc.cvtColor(input,intermediate,Imgproc.COLOR_RGBA2GRAY);
        Imgproc.cvtColor(intermediate,input,Imgproc.COLOR_GRAY2RGBA,4);
    }

    private void hullFilter(Mat input){

        OpencvNative.Hull(input.getNativeObjAddr());
    }

    private void cannyFilter(Mat input){

        // The blur changes input itself before Canny, using thresholds 70 and 90. The edge result
        // then replaces input as white on black.
        Imgproc.blur(input, input, new Size(3, 3));
        Imgproc.Canny(input, intermediate, 70, 90, 3, sep);
        Imgproc.cvtColor(intermediate,input,Imgproc.COLOR_GRAY2RGBA,4);
    }

    private void contourFilter(Mat input){

        Imgproc.blur(input, input, new Size(3, 3));
        Imgproc.Canny(input, intermediate, 120, 170, 3, sep);
        OpencvNative.FilterContour(intermediate.getNativeObjAddr(), input.getNativeObjAddr());
    }

    private void whiteFilter(Mat input){

        Imgproc.blur(input, input, new Size(3, 3));
        Imgproc.Canny(input, intermediate, 120, 170, 3, sep);
        OpencvNative.CannyContour(intermediate.getNativeObjAddr());
        intermediate.copyTo(input);
    }
    private void thresholdFilter(Mat input){

        // Applies the threshold per channel, alpha included: values above 80 become 255 and the
        // rest become 0.
        Imgproc.threshold(input, input, 80, 255, Imgproc.THRESH_BINARY);
    }

    private void posterFilter(Mat input){

        // Canny edges are painted opaque black before quantizing.
        Imgproc.Canny(input,intermediate,80,90);
        input.setTo(new Scalar(0,0,0,255),intermediate);
        // The two passes map v to 5*round(v/5+5)+5. For example, 123 becomes 30 and then 155, 0
        // becomes 30, and 255 saturates to 255, so colours brighten and snap to steps of 5.
        Core.convertScaleAbs(input, intermediate, 1./5, 5);
        Core.convertScaleAbs(intermediate, input, 5, 5);
    }

    private void cannyCFilter(Mat input){

        // Blurs into intermediate, not input, so input stays unblurred. It must hold the gray
        // image: its one channel makes the masked copy reallocate it as zeroed four-channel data,
        // and only edge pixels receive mRgba's colours.
        Imgproc.blur(input, intermediate, new Size(3, 3));
        Imgproc.Canny(intermediate, intermediate, 40, 90, 3, sep);
        mRgba.copyTo(input, intermediate);
    }

    /**
     * The result lives only in tempMat. Callers must copy or resize it into out before any later
     * laplaceFilter, sobelFilter or replaceHalfMat call overwrites tempMat.
     */
    private void tintFilter(){

        mGray.copyTo(tempMat);
        cannyCFilter(tempMat);
        OpencvNative.Morph(tempMat.getNativeObjAddr());
    }


    /**
     * Draws a 2-pixel white rectangle just inside the edges of input. When input is a view, the
     * lines land in out at that tile's edges.
     */
    private void drawBorder(Mat input){

        Size sizeRgba = input.size();
        Imgproc.rectangle(input, new Point(1, 1),
                new Point(sizeRgba.width-2, sizeRgba.height-2), new Scalar(255, 255, 255, 255), 2);
    }

    private void drawBorderCustom(Mat input,int thickness){

        Size sizeRgba = input.size();
        Imgproc.rectangle(input, new Point(1, 1),
                new Point(sizeRgba.width-2, sizeRgba.height-2), new Scalar(255, 255, 255, 255), thickness);
    }

    /**
     * The parameter named out shadows the field; inside this method it is only the destination.
     * The destination keeps its own size, so a whole image can be shrunk into a tile of any shape.
     * The destination must already have the source's type, so
     * that resize writes into the shared buffer of a submat instead of allocating a detached one.
     */
    private void resizeMat(Mat in, Mat out){

        // The destination keeps its size, and INTER_LINEAR_EXACT gives bit-exact bilinear results.
        Imgproc.resize(in, out, out.size(), 0, 0, Imgproc.INTER_LINEAR_EXACT);
    }

    /**
     * Direction 0 selects the left half, 1 the right, 2 the top and 3 the bottom. The selected
     * half of the original is copied into in, which must be a view of the same size and type for
     * the copy to reach out.
     */
    private void replaceHalfMat(Mat in, int direction){

        Mat thisMat = new Mat();
        // Loads the original into tempMat and overwrites whatever tint it held, so callers copy
        // the tint into out first.
        mRgba.copyTo(tempMat);

        switch (direction){

            case 0:
                thisMat = tempMat.submat(0,rows,0,cols/2);
                break;
            case 1:
                thisMat = tempMat.submat(0,rows,cols/2,cols);
                break;
            case 2:
                thisMat = tempMat.submat( 0,rows/2,0,cols);
                break;
            case 3:
                thisMat = tempMat.submat( rows/2,rows,0,cols);
                break;
        }

        thisMat.copyTo(in);
        thisMat.release();

    }

    private Bitmap saveMatToBitmap(){

        // out must still be imageWidth by imageHeight with one, three or four 8-bit channels for
        // matToBitmap. RGB_565 drops alpha.
        Bitmap saved = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.RGB_565);
        Utils.matToBitmap(out, saved);
        return saved;
    }

    private Bitmap saveMatToBitmapAndRelease(){

        Bitmap saved = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.RGB_565);
        Utils.matToBitmap(out, saved);
        // Releasing the view drops only this header's reference; out keeps its pixels, and the
        // next getter assigns a new view.
        mRgbaInnerWindow.release();
        return saved;
    }

    private Bitmap createCornerFrameAndSave(Mat in){

        // Shrinks the original into the corner view, frames it, encodes out, then releases the
        // view.
        Imgproc.resize(mRgba, in, in.size(), 0, 0, Imgproc.INTER_LINEAR_EXACT);
        drawBorder(in);
        Bitmap saved =  saveMatToBitmap();
        in.release();
        return saved;
    }

    private void getLeftInnerWindow(Mat in){

        // These four store the view only in mRgbaInnerWindow; their callers read the field
        // afterwards.
        mRgbaInnerWindow = in.submat(0, rows, 0, cols/2);
    }

    private void getRightInnerWindow(Mat in){

        mRgbaInnerWindow = in.submat(0, rows, cols/2, cols);
    }

    private void getTopInnerWindow(Mat in){

        mRgbaInnerWindow = in.submat( 0,rows/2,0,cols);
    }

    private void getBottomInnerWindow(Mat in){

        mRgbaInnerWindow = in.submat( rows/2,rows,0,cols);
    }

    private Mat getLeftInnerWindowMirror(Mat in){

        // These variants store the view in the field and also return it, so callers holding two
        // views see the field end up as the last one requested.
        mRgbaInnerWindow = in.submat(0, rows, 0, cols/2);
        return mRgbaInnerWindow;
    }

    private Mat getRightInnerWindowMirror(Mat in){

        mRgbaInnerWindow = in.submat(0, rows, cols/2, cols);
        return mRgbaInnerWindow;
    }

    private Mat getTopInnerWindowMirror(Mat in){

        mRgbaInnerWindow = in.submat( 0,rows/2,0,cols);
        return mRgbaInnerWindow;
    }

    private Mat getBottomInnerWindowMirror(Mat in){

        mRgbaInnerWindow = in.submat( rows/2,rows,0,cols);
        return mRgbaInnerWindow;
    }

    private Mat getTopLeftInnerWindow2x2(Mat in){

        mRgbaInnerWindow = in.submat( 0,rows/2,0,cols/2);
        return mRgbaInnerWindow;
    }

    private Mat getTopRightInnerWindow2x2(Mat in){

        mRgbaInnerWindow = in.submat( 0,rows/2,cols/2,cols);
        return mRgbaInnerWindow;
    }

    private Mat getBottomLeftInnerWindow2x2(Mat in){

        mRgbaInnerWindow = in.submat( rows/2,rows,0,cols/2);
        return mRgbaInnerWindow;
    }

    private Mat getBottomRightInnerWindow2x2(Mat in){

        mRgbaInnerWindow = in.submat( rows/2,rows,cols/2,cols);
        return mRgbaInnerWindow;
    }

    private Mat getTopLeftInnerWindow3x3(Mat in){

        // Third-cells split at rows/3 and cols/3. For example, cols=1000 gives columns 0 to 333,
        // 333 to 666 and 666 to 1000.
        mRgbaInnerWindow = in.submat( 0,rows/3,0,cols/3);
        return mRgbaInnerWindow;
    }

    private Mat getTopMiddleInnerWindow3x3(Mat in){

        mRgbaInnerWindow = in.submat( 0,rows/3,cols/3,(cols/3)*2);
        return mRgbaInnerWindow;
    }

    private Mat getTopRightInnerWindow3x3(Mat in){

        mRgbaInnerWindow = in.submat( 0,rows/3,(cols/3)*2,cols);
        return mRgbaInnerWindow;
    }

    private Mat getMiddleLeftInnerWindow3x3(Mat in){

        mRgbaInnerWindow = in.submat( rows/3,(rows/3)*2,0,cols/3);
        return mRgbaInnerWindow;
    }

    private Mat getMiddleMiddleInnerWindow3x3(Mat in){

        mRgbaInnerWindow = in.submat( rows/3,(rows/3)*2,cols/3,(cols/3)*2);
        return mRgbaInnerWindow;
    }

    private Mat getMiddleRightInnerWindow3x3(Mat in){

        mRgbaInnerWindow = in.submat( rows/3,(rows/3)*2,(cols/3)*2,cols);
        return mRgbaInnerWindow;
    }

    private Mat getBottomLeftInnerWindow3x3(Mat in){

        mRgbaInnerWindow = in.submat( (rows/3)*2,rows,0,cols/3);
        return mRgbaInnerWindow;
    }

    private Mat getBottomMiddleInnerWindow3x3(Mat in){

        mRgbaInnerWindow = in.submat( (rows/3)*2,rows,cols/3,(cols/3)*2);
        return mRgbaInnerWindow;
    }

    private Mat getBottomRightInnerWindow3x3(Mat in){

        mRgbaInnerWindow = in.submat( (rows/3)*2,rows,(cols/3)*2,cols);
        return mRgbaInnerWindow;
    }

    private Mat getTopLeftInnerWindow1x4(Mat in){

        // Two-thirds regions anchored at a corner. For example, rows=900 and cols=1200 give rows 0
        // to 600 and columns 0 to 800.
        mRgbaInnerWindow = in.submat( 0,(rows/3)*2,0,(cols/3)*2);
        return mRgbaInnerWindow;
    }

    private Mat getTopRightInnerWindow1x4(Mat in){

        // The right-anchored variant starts at cols/3 and runs to cols, so with cols=1000 it is
        // 667 columns wide, against 666 for the left-anchored one.
        mRgbaInnerWindow = in.submat( 0,(rows/3)*2,(cols/3),cols);
        return mRgbaInnerWindow;
    }

    private Mat getBottomLeftInnerWindow1x4(Mat in){

        mRgbaInnerWindow = in.submat( (rows/3),rows,0,(cols/3)*2);
        return mRgbaInnerWindow;
    }

    private Mat getBottomRightInnerWindow1x4(Mat in){

        mRgbaInnerWindow = in.submat( (rows/3),rows,cols/3,cols);
        return mRgbaInnerWindow;
    }

    private Mat getTopLeftInnerWindow1x4Big(Mat in){

        // Five-sixths regions. For example, rows=900 and cols=1200 give rows 0 to 750 and columns
        // 0 to 1000.
        mRgbaInnerWindow = in.submat( 0,(rows/6)*5,0,(cols/6)*5);
        return mRgbaInnerWindow;
    }

    private Mat getTopRightInnerWindow1x4Big(Mat in){

        mRgbaInnerWindow = in.submat( 0,(rows/6)*5,cols/6,cols);
        return mRgbaInnerWindow;
    }

    private Mat getBottomLeftInnerWindow1x4Big(Mat in){

        mRgbaInnerWindow = in.submat( (rows/6),rows,0,(cols/6)*5);
        return mRgbaInnerWindow;
    }

    private Mat getBottomRightInnerWindow1x4Big(Mat in){

        mRgbaInnerWindow = in.submat( (rows/6),rows,cols/6,cols);
        return mRgbaInnerWindow;
    }

    private Mat getTop1x3Vertical(Mat in){

        // These three split out into full-width row strips at rows/3 and 2*(rows/3); the last
        // strip takes the remainder.
        mRgbaInnerWindow = in.submat( 0,rows/3,0,cols);
        return mRgbaInnerWindow;
    }

    private Mat getMiddle1x3Vertical(Mat in){

        mRgbaInnerWindow = in.submat( rows/3,(rows/3)*2,0,cols);
        return mRgbaInnerWindow;
    }

    private Mat getBottom1x3Vertical(Mat in){

        mRgbaInnerWindow = in.submat( (rows/3)*2,rows,0,cols);
        return mRgbaInnerWindow;
    }

    private Mat getTop1x3Horizontal(Mat in){

        // These three split out into full-height column strips at cols/3 and 2*(cols/3); the right
        // strip takes the remainder.
        mRgbaInnerWindow = in.submat( 0,rows,0,cols/3);
        return mRgbaInnerWindow;
    }

    private Mat getMiddle1x3Horizontal(Mat in){

        mRgbaInnerWindow = in.submat( 0,rows,cols/3,(cols/3)*2);
        return mRgbaInnerWindow;
    }

    private Mat getBottom1x3Horizontal(Mat in){

        mRgbaInnerWindow = in.submat( 0,rows,(cols/3)*2,cols);
        return mRgbaInnerWindow;
    }

}
