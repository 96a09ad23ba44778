/*
 * Declares static native entry points whose bodies live in a native library. Every method returns
 * void, so results come only through side effects on the long handles passed in. Any call fails
 * with UnsatisfiedLinkError unless that library is loaded first.
 */
package app.talritra.armorking.canny;

public class OpencvNative {
    public static native void FilterContour(long image, long image1);
    public static native void CannyRainbow(long image, long image1);
    public static native void CannyContour(long image);
    public static native void HoughLine(long image);
    public static native void contourtest(long templ, long test, long result);
    public static native void ShowContour(long input, long colored, int w, int h);
    public static native void FindFeatures(long matAddrSource,long matAddrOut);
    public static native void Erosion(long image);
    public static native void EroDil(long image);
    public static native void Hull(long image);
    public static native void Morph(long image);
}
