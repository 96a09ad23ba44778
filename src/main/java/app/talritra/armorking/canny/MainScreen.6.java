package app.talritra.armorking.canny;

import android.support.v7.app.AppCompatActivity;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * mIntermediateMat is scratch shared by every effect, and each effect overwrites it, so no caller
 * may rely on its contents across calls. rows and cols feed submat ranges and must not exceed
 * mRgba's size, or submat rejects the range.
 */
public class MainScreen extends AppCompatActivity implements CameraBridgeViewBase.CvCameraViewListener2{

    private Mat mRgba;
    private Mat mIntermediateMat;
    private Mat mGray;

    private int rows;
    private int cols;

    private boolean frontCameraEnabled;
    private boolean previouslyFliped;
    private boolean borderRequired;
    private Size size;
    private Size mSize0;
    private Mat firstMat;

    private int seekbar_value;

    private void thumbnailBottomCorner(Mat thumbnail){
        Mat topHalfInnerWindow = getBottomRightInnerWindow3x3(mRgba);
        // thumbnail is the source and the bottom-right 3x3 cell is the destination.
        resizeMat(thumbnail,topHalfInnerWindow);
        topHalfInnerWindow.release();
    }

    private void copyRightToLeft(){
        Mat  lefthalfInnerWindow = getLeftInnerWindow(mRgba);
        Mat  righthalfInnerWindow = getRightInnerWindow(mRgba);
        // The right half is the source and the left half the destination.
        resizeMat(righthalfInnerWindow, lefthalfInnerWindow);

        lefthalfInnerWindow.release();
        righthalfInnerWindow.release();
    }

    private void hsvH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        halfHsv(righthalfInnerWindow);

        righthalfInnerWindow.release();
    }

    private void halfHsv(Mat mat){
        Imgproc.cvtColor(mat, mIntermediateMat, 41);
        // The trailing 4 keeps the window at four channels, matching mRgba.
        Imgproc.cvtColor(mIntermediateMat, mat, 70, 4);
    }

    private void thresholdH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        grayEffect(righthalfInnerWindow);
        // grayEffect runs first, so the threshold applies to gray values spread over four
        // channels.
        thresholdEffect(righthalfInnerWindow, righthalfInnerWindow);

        righthalfInnerWindow.release();
    }

    private void blurH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        // A 20x20 box kernel gives a strong blur; cannyH instead uses the configurable size field.
        Imgproc.blur(righthalfInnerWindow,righthalfInnerWindow,new Size(20,20));

        righthalfInnerWindow.release();
    }

    private void grayH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        Imgproc.cvtColor(righthalfInnerWindow, mIntermediateMat, Imgproc.COLOR_RGBA2GRAY);
        // The round trip through mIntermediateMat converts back to four channels so the result
        // fits the RGBA window.
        Imgproc.cvtColor(mIntermediateMat, righthalfInnerWindow, Imgproc.COLOR_GRAY2RGBA,4);

        righthalfInnerWindow.release();
    }

    private void yellowH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        thresholdEffect(righthalfInnerWindow,righthalfInnerWindow);

        righthalfInnerWindow.release();
    }

    private void blueH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        bgrEffect(righthalfInnerWindow);
        thresholdEffect(righthalfInnerWindow, righthalfInnerWindow);

        righthalfInnerWindow.release();
    }

    private void rainbowBH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        cannyREffect(righthalfInnerWindow);

        righthalfInnerWindow.release();
    }

    private void morphH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        OpencvNative.Morph(righthalfInnerWindow.getNativeObjAddr());

        righthalfInnerWindow.release();
    }

    private void erosionH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        OpencvNative.Erosion(righthalfInnerWindow.getNativeObjAddr());

        righthalfInnerWindow.release();
    }

    private void featureH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        // The same matrix is passed as source and destination, so the result is written onto the
        // right half itself.
        OpencvNative.FindFeatures(righthalfInnerWindow.getNativeObjAddr(),righthalfInnerWindow.getNativeObjAddr());

        righthalfInnerWindow.release();
    }

    private void pixelH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        pixelEffect(righthalfInnerWindow);

        righthalfInnerWindow.release();
    }

    private void posterH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        posterEffect(righthalfInnerWindow);

        righthalfInnerWindow.release();
    }

    private void hullH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        // The third argument is the only difference from contourH: 1 here, 0 there.
        OpencvNative.ShowContour(righthalfInnerWindow.getNativeObjAddr(),righthalfInnerWindow.getNativeObjAddr(),1,seekbar_value);

        righthalfInnerWindow.release();
    }

    private void contourH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        OpencvNative.ShowContour(righthalfInnerWindow.getNativeObjAddr(),righthalfInnerWindow.getNativeObjAddr(),0,seekbar_value);

        righthalfInnerWindow.release();
    }

    private void cannyH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        Imgproc.blur(righthalfInnerWindow,righthalfInnerWindow,size);
        // The high threshold is always 20 above the low one; a seekbar_value of 50 gives 50 and
        // 70.
        Imgproc.Canny(righthalfInnerWindow, mIntermediateMat, seekbar_value,  (seekbar_value+20));
        Imgproc.cvtColor(mIntermediateMat, righthalfInnerWindow, Imgproc.COLOR_GRAY2RGBA,4);

        righthalfInnerWindow.release();
    }

    private void bgrH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        bgrEffect(righthalfInnerWindow);

        righthalfInnerWindow.release();
    }

    private void laplaceH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        // firstMat is overwritten here and then used as the gray source for laplaceEffect; it
        // keeps no content between frames.
        Imgproc.cvtColor(righthalfInnerWindow, firstMat, 6);
        laplaceEffect(righthalfInnerWindow,firstMat);

        righthalfInnerWindow.release();
    }

    private void sobelH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        Imgproc.cvtColor(righthalfInnerWindow, firstMat, 6);
        sobelEffect(righthalfInnerWindow,firstMat);

        righthalfInnerWindow.release();
    }

    //----------------------------------------------------------------
    // Matrix manipulation
    private void blurEffect(Mat image){
        Imgproc.blur(image, image,new Size(20,20));
    }
    private void whiteEffect(Mat image){
        Imgproc.blur(image, image,new Size(3,3));
        Imgproc.Canny(image, mIntermediateMat, (seekbar_value+50), ((seekbar_value+50)*2), 3, true);
        OpencvNative.CannyContour(mIntermediateMat.getNativeObjAddr());
        mIntermediateMat.copyTo(image);
    }

    private void cannyREffect(Mat image){
        Imgproc.blur(image, image,new Size(3,3));
        // Thresholds are seekbar_value+50 and twice that, so 10 gives 60 and 120. The final true
        // selects the L2 gradient norm.
        Imgproc.Canny(image, mIntermediateMat, (seekbar_value+50), ((seekbar_value+50)*2), 3, true);
        Imgproc.cvtColor(mIntermediateMat, image, Imgproc.COLOR_GRAY2RGBA,4);
        // The edge map is converted into image first, so the native call sees both the
        // single-channel edges and the four-channel window.
        OpencvNative.CannyRainbow(mIntermediateMat.getNativeObjAddr(), image.getNativeObjAddr());
    }
    private void erosionEffect(Mat image){
        OpencvNative.Erosion(image.getNativeObjAddr());
    }

    /**
     * The parameter named mGray shadows the field and is the destination; image is the source.
     * With seekbar_value at 20, the threshold is 50 and the max value is 250.
     */
    private void thresholdEffect(Mat mGray, Mat image){
        Imgproc.threshold(image, mGray, (double)seekbar_value + 30, (seekbar_value+230), Imgproc.THRESH_BINARY);
    }

    /**
     * Here mGray is the parameter, not the field. It is the single-channel source, and image only
     * receives the result.
     */
    private void laplaceEffect(Mat image, Mat mGray){
        Imgproc.Laplacian(mGray, mIntermediateMat, 0, 3, 1, 0, Core.BORDER_DEFAULT);
        // Scaling by 10 amplifies weak responses: 12 becomes 120, and anything from 26 up
        // saturates at 255.
        Core.convertScaleAbs(mIntermediateMat, mIntermediateMat, 10, 0);
        Imgproc.cvtColor(mIntermediateMat, image, Imgproc.COLOR_GRAY2RGBA,4);
    }

    private void houghLineEffect(Mat image){
        OpencvNative.HoughLine(image.getNativeObjAddr());
    }

    private void posterEffect(Mat image){
        Imgproc.Canny(image, mIntermediateMat, seekbar_value, seekbar_value+10);
        // The Canny output is used as a mask, so only edge pixels are painted opaque black before
        // the quantizing below.
        image.setTo(new Scalar(0,0,0,255), mIntermediateMat);
        // Dividing by 16 and multiplying back snaps each channel to a multiple of 16. For example,
        // 205 becomes 12.8, rounds to 13, then returns as 208; 255 becomes 256 and saturates at
        // 255.
        Core.convertScaleAbs(image, mIntermediateMat, 1./16, 0);
        Core.convertScaleAbs(mIntermediateMat, image, 16, 0);
    }

    private void sobelEffect(Mat image, Mat mGray){
        // With dx and dy both 1 this is a mixed derivative, so it responds to changes in both
        // directions at once.
        Imgproc.Sobel(mGray, mIntermediateMat, 0, 1, 1);
        Core.convertScaleAbs(mIntermediateMat, mIntermediateMat, 10, 0);
        Imgproc.cvtColor(mIntermediateMat, image, Imgproc.COLOR_GRAY2RGBA,4);
    }

    private void findFeatureEffect(Mat image, Mat mGray){
        OpencvNative.FindFeatures(mGray.getNativeObjAddr(),image.getNativeObjAddr());
    }

    private void cannyEffect(Mat image){
        grayEffect(image);
        Imgproc.blur(image, image,size);
        Imgproc.Canny(image, mIntermediateMat, seekbar_value, seekbar_value+20);
        // Canny yields one channel, so this converts back to four channels to match the window.
        Imgproc.cvtColor(mIntermediateMat, image, Imgproc.COLOR_GRAY2RGBA,4);
    }

    private void hsvEffect(Mat image){
        Imgproc.cvtColor(image, image, 41);

    }

    private void bgrEffect(Mat image){
        Imgproc.cvtColor(image, mIntermediateMat, 3);
        Imgproc.cvtColor(mIntermediateMat, image, 0,4);
    }

    private void grayEffect(Mat image){
        Imgproc.cvtColor(image, mIntermediateMat, Imgproc.COLOR_RGBA2GRAY);
        Imgproc.cvtColor(mIntermediateMat, image, Imgproc.COLOR_GRAY2RGBA,4);
    }

    private void pixelEffect(Mat image){
        // The 0.1 factors apply only when mSize0 has zero area, in which case a 640x480 frame
        // shrinks to 64x48. The next resize ignores its zero factors because image.size() is
        // given, so the frame returns to full size as blocks.
        Imgproc.resize(image,mIntermediateMat, mSize0, 0.1, 0.1, 0);
        Imgproc.resize(mIntermediateMat,image, image.size(), 0., 0., 0);
    }

    private void flipFrame(){
        // Flip code 1 mirrors left to right, and only frames from the front camera are flipped.
        if(frontCameraEnabled) {
            Core.flip(mRgba, mRgba, 1);
            previouslyFliped = true;
        }
    }

    private void flipGrayFrame(){
        if(frontCameraEnabled) {
            Core.flip(mGray, mGray, 1);
            previouslyFliped = true;
        }
    }

    private void mirror3x3(){
        Mat bottomLeftInnerWindow = getBottomLeftInnerWindow3x3(mRgba);
        Mat bottomMiddleInnerWindow = getBottomMiddleInnerWindow3x3(mRgba);
        Mat topRightInnerWindow = getTopRightInnerWindow3x3(mRgba);
        Mat middleRightInnerWindow = getMiddleRightInnerWindow3x3(mRgba);

        bottomMiddleInnerWindow.copyTo(bottomLeftInnerWindow);
        // The window is filled first and then flipped in place, so it shows a left-right mirror of
        // the bottom-middle cell.
        Core.flip(bottomLeftInnerWindow, bottomLeftInnerWindow, 1);

        middleRightInnerWindow.copyTo(topRightInnerWindow);
        // Code 0 flips vertically, giving an upside-down copy of the middle-right cell.
        Core.flip(topRightInnerWindow, topRightInnerWindow, 0);

        bottomLeftInnerWindow.release();
        bottomMiddleInnerWindow.release();
        topRightInnerWindow.release();
        middleRightInnerWindow.release();
    }

    private void mirrorBH2x2(){
        Mat bottomLeftInnerWindow = getBottomLeftInnerWindow2x2(mRgba);
        Mat bottomRightInnerWindow = getBottomRightInnerWindow2x2(mRgba);

        bottomLeftInnerWindow.copyTo(bottomRightInnerWindow);
        Core.flip(bottomRightInnerWindow, bottomRightInnerWindow, 1);

        bottomLeftInnerWindow.release();
        bottomRightInnerWindow.release();
    }
    private void mirror2x2(int LebXAxis,int RtbXAxis,int RbbXAxis){
        Mat topLeftInnerWindow = getTopLeftInnerWindow2x2(mRgba);
        Mat topRightInnerWindow = getTopRightInnerWindow2x2(mRgba);
        Mat bottomLeftInnerWindow = getBottomLeftInnerWindow2x2(mRgba);
        Mat bottomRightInnerWindow = getBottomRightInnerWindow2x2(mRgba);

        topLeftInnerWindow.copyTo(bottomLeftInnerWindow);
        Core.flip(bottomLeftInnerWindow, bottomLeftInnerWindow, LebXAxis);

        topLeftInnerWindow.copyTo(topRightInnerWindow);
        Core.flip(topRightInnerWindow, topRightInnerWindow, RtbXAxis);

        // This reads the top-right window after it was overwritten above. The bottom-right
        // therefore gets the top-left content with both the RtbXAxis and RbbXAxis flips applied.
        // Moving this copy earlier would change the result.
        topRightInnerWindow.copyTo(bottomRightInnerWindow);
        Core.flip(bottomRightInnerWindow, bottomRightInnerWindow, RbbXAxis);

        topLeftInnerWindow.release();
        topRightInnerWindow.release();
        bottomLeftInnerWindow.release();
        bottomRightInnerWindow.release();
    }

    private void mirrorTB(int TbxAxis){

        Mat bottomHalfInnerWindow = getBottomInnerWindow(mRgba);
        Mat topHalfInnerWindow = getTopInnerWindow(mRgba);

        topHalfInnerWindow.copyTo(bottomHalfInnerWindow);
        Core.flip(bottomHalfInnerWindow, bottomHalfInnerWindow, TbxAxis);

        bottomHalfInnerWindow.release();
        topHalfInnerWindow.release();
    }

    private void mirrorLR(int LbxAxis){

        Mat leftHalfInnerWindow = getLeftInnerWindow(mRgba);
        Mat rightHalfInnerWindow = getRightInnerWindow(mRgba);

        leftHalfInnerWindow.copyTo(rightHalfInnerWindow);
        Core.flip(rightHalfInnerWindow, rightHalfInnerWindow, LbxAxis);

        rightHalfInnerWindow.release();
        leftHalfInnerWindow.release();
    }

    private void mirrorL4half(int LbxAxis){

        Mat topQHalfInnerWindow = mRgba.submat(0,rows,0,cols/4);
        Mat secondQHalfInnerWindow = mRgba.submat(0,rows,cols/4,cols/2);

        // The quarter copy runs before the half copy, so the flipped quarter is carried into the
        // right half as well.
        secondQHalfInnerWindow.copyTo(topQHalfInnerWindow);
        Core.flip(topQHalfInnerWindow, topQHalfInnerWindow, LbxAxis);

        Mat leftHalfInnerWindow = getLeftInnerWindow(mRgba);
        Mat rightHalfInnerWindow = getRightInnerWindow(mRgba);

        leftHalfInnerWindow.copyTo(rightHalfInnerWindow);
        Core.flip(rightHalfInnerWindow, rightHalfInnerWindow, LbxAxis);

        topQHalfInnerWindow.release();
        secondQHalfInnerWindow.release();
        leftHalfInnerWindow.release();
        rightHalfInnerWindow.release();
    }

    private void mirrorT4half(int TbxAxis){

        Mat topQHalfInnerWindow = mRgba.submat(0,rows/4,0,cols);
        Mat secondQHalfInnerWindow = mRgba.submat(rows/4,rows/2,0,cols);

        // The quarter copy runs before the half copy, so the flipped top quarter is carried into
        // the bottom half too.
        secondQHalfInnerWindow.copyTo(topQHalfInnerWindow);
        Core.flip(topQHalfInnerWindow, topQHalfInnerWindow, TbxAxis);

        Mat topHalfInnerWindow = getTopInnerWindow(mRgba);
        Mat bottomHalfInnerWindow = getBottomInnerWindow(mRgba);

        topHalfInnerWindow.copyTo(bottomHalfInnerWindow);
        Core.flip(bottomHalfInnerWindow, bottomHalfInnerWindow, TbxAxis);

        topQHalfInnerWindow.release();
        secondQHalfInnerWindow.release();
        topHalfInnerWindow.release();
        bottomHalfInnerWindow.release();
    }

    private void bottomZoom(){
        // Snapshot the frame before any window is written, so each thumbnail is scaled from the
        // original frame rather than from one already holding earlier thumbnails.
        mRgba.copyTo(mIntermediateMat);
        //bottom zoom
        int topLeftHorizontal = rows / 2 + rows / 12;
        int topLeftVertical = cols / 3;

        int bottomRightHorizontal = rows / 2 + rows / 12 + rows/3;
        int bottomRightVertical = cols / 3*2;
        // With 480 rows and 640 cols this spans rows 280 to 440 and cols 213 to 426; cols / 3*2 is
        // (cols/3)*2.
        Mat bottomZoomWindow = mRgba.submat(topLeftHorizontal,bottomRightHorizontal,topLeftVertical,bottomRightVertical);
        resizeMat(mIntermediateMat,bottomZoomWindow);
        //bottom left
        topLeftHorizontal = rows / 2 + rows / 6;
        topLeftVertical = cols/12;

        bottomRightHorizontal = rows/2 + rows / 6 * 2;
        bottomRightVertical = cols/12+cols/6;
        // With 480x640 this spans rows 320 to 400 and cols 53 to 159.
        Mat bottomLeftWindow = mRgba.submat(topLeftHorizontal,bottomRightHorizontal,topLeftVertical,bottomRightVertical);
        resizeMat(mIntermediateMat,bottomLeftWindow);
        //bottom right
        topLeftHorizontal = rows / 2 + rows / 6;
        topLeftVertical = cols/12*11-cols/6;

        bottomRightHorizontal = rows/2 + rows / 6 * 2;
        bottomRightVertical = cols/12*11;
        // With 480x640 this spans rows 320 to 400 and cols 477 to 583, mirroring the bottom-left
        // window.
        Mat bottomRightWindow = mRgba.submat(topLeftHorizontal,bottomRightHorizontal,topLeftVertical,bottomRightVertical);
        resizeMat(mIntermediateMat,bottomRightWindow);

        if(borderRequired){
            int thickness = 2;
            drawBorder(bottomZoomWindow,thickness);
            drawBorder(bottomLeftWindow,thickness);
            drawBorder(bottomRightWindow,thickness);
            drawBorder(mRgba,thickness);
        }
        bottomZoomWindow.release();
        bottomLeftWindow.release();
        bottomRightWindow.release();
    }

    private void topLeftDiagonalOverlap(){
        // Same snapshot rule as bottomZoom. Windows are written in order, so where they overlap
        // the later ones cover the earlier ones.
        mRgba.copyTo(mIntermediateMat);
        Mat topLeftInnerWindow1x4Big = getTopLeftInnerWindow1x4Big(mRgba);
        resizeMat(mIntermediateMat,topLeftInnerWindow1x4Big);

        Mat topLeftInnerWindow1x4 = getTopLeftInnerWindow1x4(mRgba);
        resizeMat(mIntermediateMat,topLeftInnerWindow1x4);

        Mat topLeftInnerWindow2x2 = getTopLeftInnerWindow2x2(mRgba);
        resizeMat(mIntermediateMat,topLeftInnerWindow2x2);

        Mat topLeftInnerWindow3x3 = getTopLeftInnerWindow3x3(mRgba);
        resizeMat(mIntermediateMat,topLeftInnerWindow3x3);

        if(borderRequired) {
            drawBorder(topLeftInnerWindow1x4Big,2);
            drawBorder(topLeftInnerWindow1x4,2);
            drawBorder(topLeftInnerWindow2x2,2);
            drawBorder(topLeftInnerWindow3x3,2);
            drawBorder(mRgba,2);
        }
        topLeftInnerWindow1x4Big.release();
        topLeftInnerWindow1x4.release();
        topLeftInnerWindow2x2.release();
        topLeftInnerWindow3x3.release();
    }

    private void topRightDiagonalOverlap(){
        mRgba.copyTo(mIntermediateMat);
        Mat topRightInnerWindow1x4Big = getTopRightInnerWindow1x4Big(mRgba);
        resizeMat(mIntermediateMat,topRightInnerWindow1x4Big);

        Mat topRightInnerWindow1x4 = getTopRightInnerWindow1x4(mRgba);
        resizeMat(mIntermediateMat,topRightInnerWindow1x4);

        Mat topRightInnerWindow2x2 = getTopRightInnerWindow2x2(mRgba);
        resizeMat(mIntermediateMat,topRightInnerWindow2x2);

        Mat topRightInnerWindow3x3 = getTopRightInnerWindow3x3(mRgba);
        resizeMat(mIntermediateMat,topRightInnerWindow3x3);

        if(borderRequired) {
            drawBorder(topRightInnerWindow1x4Big,2);
            drawBorder(topRightInnerWindow1x4,2);
            drawBorder(topRightInnerWindow2x2,2);
            drawBorder(topRightInnerWindow3x3,2);
            drawBorder(mRgba,2);
        }
        topRightInnerWindow1x4Big.release();
        topRightInnerWindow1x4.release();
        topRightInnerWindow2x2.release();
        topRightInnerWindow3x3.release();
    }

    private void bottomLeftDiagonalOverlap(){
        mRgba.copyTo(mIntermediateMat);
        Mat bottomLeftInnerWindow1x4Big = getBottomLeftInnerWindow1x4Big(mRgba);
        resizeMat(mIntermediateMat,bottomLeftInnerWindow1x4Big);

        Mat bottomLeftInnerWindow1x4 = getBottomLeftInnerWindow1x4(mRgba);
        resizeMat(mIntermediateMat,bottomLeftInnerWindow1x4);

        Mat bottomLeftInnerWindow2x2 = getBottomLeftInnerWindow2x2(mRgba);
        resizeMat(mIntermediateMat,bottomLeftInnerWindow2x2);

        Mat bottomLeftInnerWindow3x3 = getBottomLeftInnerWindow3x3(mRgba);
        resizeMat(mIntermediateMat,bottomLeftInnerWindow3x3);

        if(borderRequired) {
            drawBorder(bottomLeftInnerWindow1x4Big,2);
            drawBorder(bottomLeftInnerWindow1x4,2);
            drawBorder(bottomLeftInnerWindow2x2,2);
            drawBorder(bottomLeftInnerWindow3x3,2);
            drawBorder(mRgba,2);
        }
        bottomLeftInnerWindow1x4Big.release();
        bottomLeftInnerWindow1x4.release();
        bottomLeftInnerWindow2x2.release();
        bottomLeftInnerWindow3x3.release();
    }

}
