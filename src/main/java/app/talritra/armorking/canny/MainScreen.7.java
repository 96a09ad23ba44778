package app.talritra.armorking.canny;

import android.support.v7.app.AppCompatActivity;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Camera frame listener whose effects draw scaled-down copies of the current frame into regions of
 * that same frame. Every window is a submat view, so writing into it writes straight into mRgba.
 */
@SuppressWarnings("FieldCanBeLocal")
public class MainScreen
        extends AppCompatActivity
        implements CameraBridgeViewBase.CvCameraViewListener2 {

    /**
     * Snapshot of the frame taken before any region is overwritten. Resizes read from it so that
     * each window shows the frame as it was, not a partly tiled one.
     */
    private Mat mIntermediateMat;

    /**
     * Holds whichever window the last getter returned. Each getter overwrites it, so callers keep
     * their own reference and release it themselves.
     */
    private Mat rgbaInnerWindow;
    private Mat mRgba;
    private Mat firstMat;

    /**
     * The getters slice with these, so they must equal the size of the Mat passed in, or submat
     * will go out of range.
     */
    private int cols;
    private int rows;

    private boolean borderRequired;

    /**
     * Shrinks the whole frame into the three 3x3 cells on the top-left to bottom-right diagonal.
     * The cells do not overlap, so their order does not matter.
     */
    private void leftDiagonal() {
        mRgba.copyTo(mIntermediateMat); // first in order to get continuous memory

        // Every cell is filled from the same snapshot, so all three show the unmodified frame.
        Mat topLeftInnerWindow3x3 = getTopLeftInnerWindow3x3(mRgba);
        resizeMat(mIntermediateMat, topLeftInnerWindow3x3);
        Mat middleMiddleInnerWindow3x3 = getMiddleMiddleInnerWindow3x3(mRgba);
        resizeMat(mIntermediateMat, middleMiddleInnerWindow3x3);
        Mat bottomRightInnerWindow3x3 = getBottomRightInnerWindow3x3(mRgba);
        resizeMat(mIntermediateMat, bottomRightInnerWindow3x3);

        // Borders are drawn after all resizes, so no later resize can paint over them.
        if (borderRequired) {
            drawBorder(topLeftInnerWindow3x3, 2);
            drawBorder(middleMiddleInnerWindow3x3, 2);
            drawBorder(bottomRightInnerWindow3x3, 2);
        }

        // Releasing a view drops only its own reference, and mRgba still holds the pixels.
        topLeftInnerWindow3x3.release();
        middleMiddleInnerWindow3x3.release();
        bottomRightInnerWindow3x3.release();
    }

    private void rightDiagonal() {
        mRgba.copyTo(mIntermediateMat); // first in order to get continuous memory

        Mat topRightInnerWindow3x3 = getTopRightInnerWindow3x3(mRgba);
        resizeMat(mIntermediateMat, topRightInnerWindow3x3);
        Mat middleMiddleInnerWindow3x3 = getMiddleMiddleInnerWindow3x3(mRgba);
        resizeMat(mIntermediateMat, middleMiddleInnerWindow3x3);
        Mat bottomLeftInnerWindow3x3 = getBottomLeftInnerWindow3x3(mRgba);
        resizeMat(mIntermediateMat, bottomLeftInnerWindow3x3);

        if (borderRequired) {
            drawBorder(topRightInnerWindow3x3, 2);
            drawBorder(middleMiddleInnerWindow3x3, 2);
            drawBorder(bottomLeftInnerWindow3x3, 2);
        }

        topRightInnerWindow3x3.release();
        middleMiddleInnerWindow3x3.release();
        bottomLeftInnerWindow3x3.release();
    }

    /**
     * Adds the other two corners to leftDiagonal's three cells, forming an X.
     */
    private void xDiagonal() {
        leftDiagonal();

        // mIntermediateMat still holds the snapshot taken inside leftDiagonal, which is the frame
        // before any tiling, so these two cells match the first three.
        Mat topRightInnerWindow3x3 = getTopRightInnerWindow3x3(mRgba);
        resizeMat(mIntermediateMat, topRightInnerWindow3x3);
        Mat bottomLeftInnerWindow3x3 = getBottomLeftInnerWindow3x3(mRgba);
        resizeMat(mIntermediateMat, bottomLeftInnerWindow3x3);

        if (borderRequired) {
            drawBorder(topRightInnerWindow3x3, 2);
            drawBorder(bottomLeftInnerWindow3x3, 2);
        }

        topRightInnerWindow3x3.release();
        bottomLeftInnerWindow3x3.release();
    }

    private void plus() {
        mRgba.copyTo(mIntermediateMat); // first in order to get continuous memory

        // Tiles the frame into quarters first. The centre window drawn next covers the inner
        // corners of all four.
        copy2x2Logic(1);

        // Central half in each dimension, for example rows 120..360 and cols 160..480 for a
        // 480x640 frame.
        Mat rgbaInnerWindow = mRgba.submat(rows / 4, rows / 4 * 3, cols / 4, cols / 4 * 3);
        resizeMat(mIntermediateMat, rgbaInnerWindow);

        if (borderRequired) {
            drawBorder(rgbaInnerWindow, 4);
        }

        rgbaInnerWindow.release();
    }

    /**
     * The caller supplies corner, which must be a view of mRgba, and keeps ownership of it: it is
     * not released here.
     */
    private void bigCorner(Mat corner) {
        mRgba.copyTo(mIntermediateMat); // first in order to get continuous memory

        // copy3x3Logic snapshots the frame before tiling, so corner is filled from the untiled
        // frame.
        copy3x3Logic(1);

        resizeMat(mIntermediateMat, corner);

        if (borderRequired) {
            drawBorder(corner, 2);
            drawBorder(mRgba, 4);
        }
    }

    /**
     * Nested windows anchored at the bottom right, drawn from largest to smallest so each smaller
     * one stays on top. They start at 1/6, 1/3, 1/2 and 2/3 of the frame. For 480 rows that is
     * rows 80, 160, 240 and 320.
     */
    private void bottomRightDiagonalOverlap() {
        mRgba.copyTo(mIntermediateMat); // first in order to get continuous memory

        // largest 3x1 //

        Mat bottomRightInnerWindow1x4Big = getBottomRightInnerWindow1x4Big(mRgba);
        resizeMat(mIntermediateMat, bottomRightInnerWindow1x4Big);

        // 4-square + X //

        Mat bottomRightInnerWindow1x4 = getBottomRightInnerWindow1x4(mRgba);
        resizeMat(mIntermediateMat, bottomRightInnerWindow1x4);

        // 2x2 //

        Mat bottomRightInnerWindow2x2 = getBottomRightInnerWindow2x2(mRgba);
        resizeMat(mIntermediateMat, bottomRightInnerWindow2x2);

        // smallest Square //

        Mat bottomRightInnerWindow3x3 = getBottomRightInnerWindow3x3(mRgba);
        resizeMat(mIntermediateMat, bottomRightInnerWindow3x3);

        if (borderRequired) {
            drawBorder(bottomRightInnerWindow1x4Big, 2);
            drawBorder(bottomRightInnerWindow1x4, 2);
            drawBorder(bottomRightInnerWindow2x2, 2);
            drawBorder(bottomRightInnerWindow3x3, 2);
            drawBorder(mRgba, 2);
        }

        bottomRightInnerWindow1x4Big.release();
        bottomRightInnerWindow1x4.release();
        bottomRightInnerWindow2x2.release();
        bottomRightInnerWindow3x3.release();
    }

    /**
     * Builds a composite in firstMat, one quadrant per overlap step, then copies it back into
     * mRgba. firstMat must be rows x cols for the 2x2 getters. mRgba is not restored between
     * steps, so each step starts from the frame as the previous step left it.
     */
    private void xDiagonalOverlap() {
        // top left overlapping windows
        topLeftDiagonalOverlap();

        // top left 2x2
        mRgba.copyTo(mIntermediateMat);
        Mat firstTopLeftInnerWindow2x2 = getTopLeftInnerWindow2x2(firstMat);
        resizeMat(mIntermediateMat, firstTopLeftInnerWindow2x2);

        // top right overlapping windows
        topRightDiagonalOverlap();

        // top right 2x2
        mRgba.copyTo(mIntermediateMat);
        Mat firstTopRightInnerWindow2x2 = getTopRightInnerWindow2x2(firstMat);
        resizeMat(mIntermediateMat, firstTopRightInnerWindow2x2);

        // bottom left overlapping windows
        bottomLeftDiagonalOverlap();

        // bottom left 2x2
        mRgba.copyTo(mIntermediateMat);
        Mat firstBottomLeftInnerWindow2x2 = getBottomLeftInnerWindow2x2(firstMat);
        resizeMat(mIntermediateMat, firstBottomLeftInnerWindow2x2);

        // bottom right overlapping windows
        bottomRightDiagonalOverlap();

        // bottom right 2x2
        mRgba.copyTo(mIntermediateMat);
        Mat firstBottomRightInnerWindow2x2 = getBottomRightInnerWindow2x2(firstMat);
        resizeMat(mIntermediateMat, firstBottomRightInnerWindow2x2);

        // borders
        drawBorder(firstMat, 2);
        drawBorder(firstTopLeftInnerWindow2x2, 2);
        drawBorder(firstTopRightInnerWindow2x2, 2);
        drawBorder(firstBottomLeftInnerWindow2x2, 2);
        drawBorder(firstBottomRightInnerWindow2x2, 2);

        // The composite becomes the output frame.
        firstMat.copyTo(mRgba);

        firstTopLeftInnerWindow2x2.release();
        firstTopRightInnerWindow2x2.release();
        firstBottomLeftInnerWindow2x2.release();
        firstBottomRightInnerWindow2x2.release();
    }

    /**
     * Each pass keeps a sharp copy of the centre over a blurred surround. From the second pass on,
     * the snapshot already contains the earlier passes, so the sharp windows nest.
     */
    private void innerBlur(int times) {
        for (int i = 0; i < times; i++) {
            // The snapshot must come before the blur, or the centre would show the blurred frame.
            mRgba.copyTo(mIntermediateMat); // first in order to get continuous memory

            // In-place box blur over the whole frame, including the region about to be
            // overwritten.
            Imgproc.blur(mRgba, mRgba, new Size(16, 16));

            // Inner 5/7 of each side, truncated. For 480x640 this is rows 68..408 and cols
            // 91..546.
            Mat rgbaInnerWindow = mRgba.submat(rows / 7, rows / 7 * 6,
                    cols / 7, cols / 7 * 6);
            resizeMat(mIntermediateMat, rgbaInnerWindow);

            if (borderRequired) {
                drawBorder(rgbaInnerWindow, 2);
                // border
                drawBorder(mRgba, 2);
            }

            rgbaInnerWindow.release();
        }
    }

    /**
     * Only the top-left quarter is resized from the snapshot. The other three copy that already
     * shrunk quarter, which is cheaper and gives the same picture.
     */
    private void copy2x2Logic(int times) {
        for (int i = 0; i < times; i++) {
            mRgba.copyTo(mIntermediateMat); // first in order to get continuous memory

            Mat topLeft = getTopLeftInnerWindow2x2(mRgba);
            resizeMat(mIntermediateMat, topLeft);

            Mat topRight = getTopRightInnerWindow2x2(mRgba);
            resizeMat(topLeft, topRight);

            Mat bottomLeft = getBottomLeftInnerWindow2x2(mRgba);
            resizeMat(topLeft, bottomLeft);

            Mat bottomRight = getBottomRightInnerWindow2x2(mRgba);
            resizeMat(topLeft, bottomRight);

            // Borders are drawn only on the first pass. Later passes shrink the bordered frame, so
            // the borders repeat at each smaller scale.
            if (i == 0)
                if (borderRequired) {
                    drawBorder(topLeft, 2);
                    drawBorder(topRight, 2);
                    drawBorder(bottomLeft, 2);
                    drawBorder(bottomRight, 2);
                }

            topLeft.release();
            topRight.release();
            bottomLeft.release();
            bottomRight.release();
        }
    }

    /**
     * Same scheme as copy2x2Logic, but with a 3x3 grid seeded from the top-left cell.
     */
    private void copy3x3Logic(int times) {
        for (int i = 0; i < times; i++) {
            mRgba.copyTo(mIntermediateMat); // first in order to get continuous memory

            Mat topLeft = getTopLeftInnerWindow3x3(mRgba);
            resizeMat(mIntermediateMat, topLeft);

            Mat topMiddle = getTopMiddleInnerWindow3x3(mRgba);
            resizeMat(topLeft, topMiddle);

            Mat topRight = getTopRightInnerWindow3x3(mRgba);
            resizeMat(topLeft, topRight);

            Mat middleLeft = getMiddleLeftInnerWindow3x3(mRgba);
            resizeMat(topLeft, middleLeft);

            Mat middleMiddle = getMiddleMiddleInnerWindow3x3(mRgba);
            resizeMat(topLeft, middleMiddle);

            Mat middleRight = getMiddleRightInnerWindow3x3(mRgba);
            resizeMat(topLeft, middleRight);

            Mat bottomLeft = getBottomLeftInnerWindow3x3(mRgba);
            resizeMat(topLeft, bottomLeft);

            Mat bottomMiddle = getBottomMiddleInnerWindow3x3(mRgba);
            resizeMat(topLeft, bottomMiddle);

            Mat bottomRight = getBottomRightInnerWindow3x3(mRgba);
            resizeMat(topLeft, bottomRight);

            if (i == 0) {
                if (borderRequired) {
                    drawBorder(topLeft, 2);
                    drawBorder(topMiddle, 2);
                    drawBorder(topRight, 2);
                    drawBorder(middleLeft, 2);
                    drawBorder(middleMiddle, 2);
                    drawBorder(middleRight, 2);
                    drawBorder(bottomLeft, 2);
                    drawBorder(bottomMiddle, 2);
                    drawBorder(bottomRight, 2);
                }
            }

            topLeft.release();
            topMiddle.release();
            topRight.release();
            middleLeft.release();
            middleMiddle.release();
            middleRight.release();
            bottomLeft.release();
            bottomMiddle.release();
            bottomRight.release();
        }
    }

    /**
     * Nests windows, each covering the inner 5/7 of the previous one and filled with the whole
     * snapshot, so outer windows must be written before inner ones. With times > 1 there are nine
     * levels and no borders. Otherwise there are three levels with optional borders.
     */
    private void deepLoopLogic(int times) {
        mRgba.copyTo(mIntermediateMat); // first in order to get continuous memory

        Mat firstInnerWindow = mRgba.submat(rows / 7, rows / 7 * 6,
                cols / 7, cols / 7 * 6);
        resizeMat(mIntermediateMat, firstInnerWindow);

        // Nested offsets are computed from the parent view's own size, not from rows and cols. For
        // 480 rows the heights go 340, 240, 170.
        Size tempSize = firstInnerWindow.size();
        int tempRows = (int) tempSize.height;
        int tempCols = (int) tempSize.width;

        Mat secondInnerWindow = firstInnerWindow.submat(
                tempRows / 7, tempRows / 7 * 6,
                tempCols / 7, tempCols / 7 * 6) ;
        resizeMat(mIntermediateMat, secondInnerWindow);

        tempSize = secondInnerWindow.size();
        tempRows = (int) tempSize.height;
        tempCols = (int) tempSize.width;

        Mat thirdInnerWindow = secondInnerWindow.submat(
                tempRows / 7, tempRows / 7 * 6,
                tempCols / 7, tempCols / 7 * 6) ;
        resizeMat(mIntermediateMat, thirdInnerWindow);

        tempSize = thirdInnerWindow.size();

        if (times > 1) {
            tempRows = (int) tempSize.height;
            tempCols = (int) tempSize.width;

            Mat innerWindow4 = thirdInnerWindow.submat(
                    tempRows / 7, tempRows / 7 * 6,
                    tempCols / 7, tempCols / 7 * 6);
            resizeMat(mIntermediateMat, innerWindow4);

            tempSize = innerWindow4.size();
            tempRows = (int) tempSize.height;
            tempCols = (int) tempSize.width;

            Mat innerWindow5 = innerWindow4.submat(
                    tempRows / 7, tempRows / 7 * 6,
                    tempCols / 7, tempCols / 7 * 6);
            resizeMat(mIntermediateMat, innerWindow5);

            tempSize = innerWindow5.size();
            tempRows = (int) tempSize.height;
            tempCols = (int) tempSize.width;

            Mat innerWindow6 = innerWindow5.submat(
                    tempRows / 7, tempRows / 7 * 6,
                    tempCols / 7, tempCols / 7 * 6);
            resizeMat(mIntermediateMat, innerWindow6);

            tempSize = innerWindow6.size();
            tempRows = (int) tempSize.height;
            tempCols = (int) tempSize.width;

            Mat innerWindow7 = innerWindow6.submat(
                    tempRows / 7, tempRows / 7 * 6,
                    tempCols / 7, tempCols / 7 * 6);
            resizeMat(mIntermediateMat, innerWindow7);

            tempSize = innerWindow7.size();
            tempRows = (int) tempSize.height;
            tempCols = (int) tempSize.width;

            Mat innerWindow8 = innerWindow7.submat(
                    tempRows / 7, tempRows / 7 * 6,
                    tempCols / 7, tempCols / 7 * 6);
            resizeMat(mIntermediateMat, innerWindow8);

            tempSize = innerWindow8.size();
            tempRows = (int) tempSize.height;
            tempCols = (int) tempSize.width;

            Mat innerWindow9 = innerWindow8.submat(
                    tempRows / 7, tempRows / 7 * 6,
                    tempCols / 7, tempCols / 7 * 6);
            resizeMat(mIntermediateMat, innerWindow9);

            innerWindow4.release();
            innerWindow5.release();
            innerWindow6.release();
            innerWindow7.release();
            innerWindow8.release();
            innerWindow9.release();
        } else {
            if (borderRequired) {
                drawBorder(firstInnerWindow, 2);
                drawBorder(secondInnerWindow, 2);
                drawBorder(thirdInnerWindow, 2);
                drawBorder(mRgba, 2);
            }

            firstInnerWindow.release();
            secondInnerWindow.release();
            thirdInnerWindow.release();
        }
    }

    /**
     * Inset by one pixel so the line is not clipped at the window edge. White with full alpha on
     * all four channels.
     */
    private void drawBorder(Mat mat, int thickness) {
        Size size = mat.size();
        Imgproc.rectangle(mat, new Point(1.0, 1.0), new Point(size.width - 2.0, size.height - 2.0),
                new Scalar(255.0, 255.0, 255.0, 255.0), thickness);
    }

    /**
     * Writes into destination in place: it already has the requested size and must share the type
     * of source, so resize fills the existing view and does not allocate.
     */
    private void resizeMat(Mat source, Mat destination) {
        Imgproc.resize(source
                , destination
                , destination.size()
                , 0.0
                , 0.0
                , 5 // interpolation flag 5: bit-exact bilinear
        );
    }

    private Mat getLeftInnerWindow(Mat source) {
        rgbaInnerWindow = source.submat(0, rows, 0, cols / 2);
        return rgbaInnerWindow;
    }

    private Mat getRightInnerWindow(Mat source) {
        rgbaInnerWindow = source.submat(0, rows, cols / 2, cols);
        return rgbaInnerWindow;
    }

    private Mat getTopInnerWindow(Mat source) {
        rgbaInnerWindow = source.submat(0, rows / 2, 0, cols);
        return rgbaInnerWindow;
    }

    private Mat getBottomInnerWindow(Mat source) {
        rgbaInnerWindow = source.submat(rows / 2, rows, 0, cols);
        return rgbaInnerWindow;
    }

    private Mat getTopLeftInnerWindow2x2(Mat source) {
        rgbaInnerWindow = source.submat(0, rows / 2, 0, cols / 2);
        return rgbaInnerWindow;
    }

    private Mat getTopRightInnerWindow2x2(Mat source) {
        rgbaInnerWindow = source.submat(0, rows / 2, cols / 2, cols);
        return rgbaInnerWindow;
    }

    private Mat getBottomLeftInnerWindow2x2(Mat source) {
        rgbaInnerWindow = source.submat(rows / 2, rows, 0, cols / 2);
        return rgbaInnerWindow;
    }

    private Mat getBottomRightInnerWindow2x2(Mat source) {
        rgbaInnerWindow = source.submat(rows / 2, rows, cols / 2, cols);
        return rgbaInnerWindow;
    }

    private Mat getTopLeftInnerWindow3x3(Mat source) {
        // Integer division truncates before multiplying, so the last row or column of cells takes
        // the remainder. For 640 cols the cells span 0..213, 213..426 and 426..640.
        rgbaInnerWindow = source.submat(0, rows / 3, 0, cols / 3);
        return rgbaInnerWindow;
    }

    private Mat getTopMiddleInnerWindow3x3(Mat source) {
        rgbaInnerWindow = source.submat(0, rows / 3, cols / 3, cols / 3 * 2);
        return rgbaInnerWindow;
    }

    private Mat getTopRightInnerWindow3x3(Mat source) {
        rgbaInnerWindow = source.submat(0, rows / 3, cols / 3 * 2, cols);
        return rgbaInnerWindow;
    }

    private Mat getMiddleLeftInnerWindow3x3(Mat source) {
        rgbaInnerWindow = source.submat(rows / 3, rows / 3 * 2, 0, cols / 3);
        return rgbaInnerWindow;
    }

    private Mat getMiddleMiddleInnerWindow3x3(Mat source) {
        rgbaInnerWindow = source.submat(rows / 3, rows / 3 * 2, cols / 3, cols / 3 * 2);
        return rgbaInnerWindow;
    }

    private Mat getMiddleRightInnerWindow3x3(Mat source) {
        rgbaInnerWindow = source.submat(rows / 3, rows / 3 * 2, cols / 3 * 2, cols);
        return rgbaInnerWindow;
    }

    // smallest square
    private Mat getBottomLeftInnerWindow3x3(Mat source) {
        rgbaInnerWindow = source.submat(rows / 3 * 2, rows, 0, cols / 3);
        return rgbaInnerWindow;
    }

    private Mat getBottomMiddleInnerWindow3x3(Mat source) {
        rgbaInnerWindow = source.submat(rows / 3 * 2, rows, cols / 3, cols / 3 * 2);
        return rgbaInnerWindow;
    }

    private Mat getBottomRightInnerWindow3x3(Mat source) {
        rgbaInnerWindow = source.submat(rows / 3 * 2, rows, cols / 3 * 2, cols);
        return rgbaInnerWindow;
    }

    // big top left
    private Mat getTopLeftInnerWindow1x4(Mat source) {
        // Two thirds of each side, anchored top-left, so it covers four 3x3 cells.
        rgbaInnerWindow = source.submat(0, rows / 3 * 2, 0, cols / 3 * 2);
        return rgbaInnerWindow;
    }

    // big top right
    private Mat getTopRightInnerWindow1x4(Mat source) {
        rgbaInnerWindow = source.submat(0, rows / 3 * 2, cols / 3, cols);
        return rgbaInnerWindow;
    }

    // big bottom left
    private Mat getBottomLeftInnerWindow1x4(Mat source) {
        rgbaInnerWindow = source.submat(rows / 3, rows, 0, cols / 3 * 2);
        return rgbaInnerWindow;
    }

    // big bottom right
    private Mat getBottomRightInnerWindow1x4(Mat source) {
        rgbaInnerWindow = source.submat(rows / 3, rows, cols / 3, cols);
        return rgbaInnerWindow;
    }

    // largest top left
    private Mat getTopLeftInnerWindow1x4Big(Mat source) {
        // Five sixths of each side. For 480x640 this is rows 0..400 and cols 0..530.
        rgbaInnerWindow = source.submat(0, rows / 6 * 5, 0, cols / 6 * 5);
        return rgbaInnerWindow;
    }

    // largest top right
    private Mat getTopRightInnerWindow1x4Big(Mat source) {
        rgbaInnerWindow = source.submat(0, rows / 6 * 5, cols / 6, cols);
        return rgbaInnerWindow;
    }

    // largest bottom left
    private Mat getBottomLeftInnerWindow1x4Big(Mat source) {
        rgbaInnerWindow = source.submat(rows / 6, rows, 0, cols / 6 * 5);
        return rgbaInnerWindow;
    }

    // largest bottom right
    private Mat getBottomRightInnerWindow1x4Big(Mat source) {
        rgbaInnerWindow = source.submat(rows / 6, rows, cols / 6, cols);
        return rgbaInnerWindow;
    }

    private Mat getTop1x3Vertical(Mat source) {
        rgbaInnerWindow = source.submat(0, rows / 3, 0, cols);
        return rgbaInnerWindow;
    }

    private Mat getMiddle1x3Vertical(Mat source) {
        rgbaInnerWindow = source.submat(rows / 3, rows / 3 * 2, 0, cols);
        return rgbaInnerWindow;
    }

    private Mat getBottom1x3Vertical(Mat source) {
        rgbaInnerWindow = source.submat(rows / 3 * 2, rows, 0, cols);
        return rgbaInnerWindow;
    }

    /**
     * Despite the name, this is a full-height column one third wide.
     */
    private Mat getTop1x3Horizontal(Mat source) {
        rgbaInnerWindow = source.submat(0, rows, 0, cols / 3);
        return rgbaInnerWindow;
    }

    private Mat getMiddle1x3Horizontal(Mat source) {
        rgbaInnerWindow = source.submat(0, rows, cols / 3, cols / 3 * 2);
        return rgbaInnerWindow;
    }
}
