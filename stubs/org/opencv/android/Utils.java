/*
 * Stand-in for OpenCV's Android Utils: the Bitmap and Mat conversions, done in Java. A Mat holds
 * RGBA bytes; 1- and 3-channel Mats and submat views convert too.
 */
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

/**
 * Unlike OpenCV's, it checks no bitmap config and has no premultiplied-alpha overloads, since
 * pixels pass through getPixels and setPixels.
 */
public class Utils {

    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        int width = bmp.getWidth(), height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] data = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            data[4 * i] = (byte) (color >> 16);
            data[4 * i + 1] = (byte) (color >> 8);
            data[4 * i + 2] = (byte) color;
            data[4 * i + 3] = (byte) (color >>> 24);
        }
        mat.create(height, width, CvType.CV_8UC4);
        mat.put(0, 0, data);
    }

    public static void matToBitmap(Mat mat, Bitmap bmp) {
        int width = mat.cols(), height = mat.rows(), channels = mat.channels();
        if (width != bmp.getWidth() || height != bmp.getHeight() || mat.depth() != CvType.CV_8U
                || channels == 2) {
            throw new IllegalArgumentException("Mat " + mat + " does not fit the bitmap");
        }
        byte[] data = new byte[width * height * channels];
        (mat.isContinuous() ? mat : mat.clone()).get(0, 0, data);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int at = i * channels;
            int r = data[at] & 0xff;
            int g = channels == 1 ? r : data[at + 1] & 0xff;
            int b = channels == 1 ? r : data[at + 2] & 0xff;
            int a = channels == 4 ? data[at + 3] & 0xff : 0xff;
            pixels[i] = a << 24 | r << 16 | g << 8 | b;
        }
        bmp.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
