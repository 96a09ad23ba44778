/*
 * Runs a live camera preview through OpenCV, rewrites each frame with the effect the user picked
 * from scrolling lists of labels, and saves the shown frame as a PNG on demand. A label tap goes
 * through changeFilter to setEffect, which stores an integer in mViewMode. onCameraFrame reads
 * that integer once per frame and chains the pixel helpers and the submat window getters, which
 * all work on the shared mRgba, mIntermediateMat and firstMat buffers and on rows and cols taken
 * from the current frame. Each finished frame is copied into imageCaptureMat, which the capture
 * button turns into a bitmap, rotates by the last orientation reading and hands to
 * SaveCapturedImageTask to write off the UI thread. Filter taps and captures also drive counters
 * that decide when an interstitial ad or the rating dialog appears, and OpenCV plus the native
 * library must be loaded through mLoaderCallback before the camera view is enabled.
 */
package app.talritra.armorking.canny;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.JavaCameraView;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Implements CvCameraViewListener2, so the camera view calls onCameraViewStarted once it has a
 * preview size, onCameraFrame for every preview frame, and onCameraViewStopped when it stops. The
 * frame callbacks read mViewMode, mColorMode, seekbar_value, borderNeeded and frontCameraEnabled,
 * which the UI handlers write, so a change in the UI shows from the next frame on.
 */
public class MainScreen extends AppCompatActivity implements CameraBridgeViewBase.CvCameraViewListener2 {

    private static final String TAG = "OCVSample::Activity";

    /**
     * View mode codes stored in mViewMode and used as case labels in onCameraFrame. Every code
     * used there must be distinct, because duplicate case labels do not compile, but the values
     * need not be contiguous or ordered.
     */
    private static final int VIEW_MODE_RGBA = 0;
    private static final int VIEW_MODE_CANNY = 1;
    private static final int VIEW_MODE_COLORFUL = 2;
    private static final int VIEW_MODE_BGR = 3;
    private static final int VIEW_MODE_HSV = 4;
    private static final int VIEW_MODE_LAB = 5;
    private static final int VIEW_MODE_LUV = 6;
    private static final int VIEW_MODE_ZOOM = 7;
    private static final int VIEW_MODE_PIXELATED = 8;
    private static final int VIEW_MODE_POSTER = 9;
    private static final int VIEW_MODE_SOBEL = 10;
    private static final int VIEW_MODE_GRAY = 11;
    private static final int VIEW_MODE_FEATURES = 12;
    private static final int VIEW_MODE_THRESHOLD = 13;
    private static final int VIEW_MODE_LAPLACE = 14;
    private static final int VIEW_MODE_HOUGHLINE = 15;
    private static final int VIEW_MODE_MULTI_F1 = 16;
    private static final int VIEW_MODE_COPY_3x3 = 18;
    private static final int VIEW_MODE_COPY_2x2 = 19;
    private static final int VIEW_MODE_DEEP_LOOP = 20;
    private static final int VIEW_MODE_BOTTOM_ZOOM = 21;
    private static final int VIEW_MODE_TOP_LEFT_DIAG_OV = 22;
    private static final int VIEW_MODE_TOP_RIGHT_DIAG_OV = 23;
    private static final int VIEW_MODE_BOTTOM_LEFT_DIAG_OV = 24;
    private static final int VIEW_MODE_BOTTOM_RIGHT_DIAG_OV = 25;
	private static final int VIEW_MODE_EROSION = 53;
    private static final int Mirror1 = 26;
    private static final int Mirror2 = 27;
    private static final int Mirror3 = 28;
    private static final int Mirror4 = 29;
    private static final int Mirror5 = 30;
    private static final int Mirror6 = 31;
    private static final int Mirror7 = 32;
    private static final int Mirror8 = 33;
    private static final int Mirror9 = 34;
    private static final int Mirror10 = 35;
    private static final int Mirror11 = 36;
    private static final int Mirror12 = 37;
    private static final int Mirror13 = 38;
    private static final int Mirror14 = 39;
    private static final int Mirror15 = 40;
    private static final int Mirror16 = 41;
    private static final int Mirror17 = 42;
    private static final int Mirror18 = 43;
    private static final int MultiF2 = 44;
    private static final int Blur1 = 45;
    private static final int Blur2 = 46;
    private static final int Plus = 47;
    private static final int BigTLCorner = 48;
	private static final int XDiagO = 49;
    private static final int LD = 50;
    private static final int RD = 51;
	private static final int XD = 52;
    private static final int CannyR = 54;
    private static final int Zoom2 = 56;
    private static final int White = 55;
	private static final int Neon = 57;
	private static final int CannyH = 58;
    private static final int BgrH = 59;
    private static final int Thron = 60;
    private static final int Thrive = 61;
    private static final int Bon = 62;
    private static final int CannyF = 63;
    private static final int BgrF = 64;
    private static final int LaplaceF = 65;
	private static final int LaplaceH = 66;
    private static final int ContourH = 67;
    private static final int ContourF = 68;
    private static final int SobelH = 69;
    private static final int SobelF = 70;
    private static final int RainbowBH = 71;
    private static final int RainbowBF = 72;
    private static final int GrayF = 73;
	private static final int BlurF = 74;
    private static final int HullH = 75;
    private static final int HullF = 76;
    private static final int PosterH = 77;
    private static final int PosterF = 78;
    private static final int PixelH = 79;
	private static final int PixelF = 80;
    private static final int FeatureH = 81;
	private static final int FeatureF = 82;
    private static final int ErosionH = 83;
    private static final int ErosionF = 84;
    private static final int MorphH = 85;
	private static final int MorphF = 86;
	private static final int BlurH = 87;
	private static final int GrayH = 88;
	private static final int HsvH = 89;
    private static final int ThresholdH = 90;
	private static final int ThresholdF = 91;
    private static final int HsvF = 92;
    private static final int CannyB = 93;
	private static final int BgrB = 94;
    private static final int SobelB = 97;
	private static final int LaplaceB = 96;
	private static final int RainB = 98;
	private static final int PosterB = 99;
	private static final int ErosionB = 100;
	private static final int HullB = 101;
    private static final int CannyRB = 102;
    private static final int PixelB = 104;
	private static final int FeatureB = 105;
	private static final int ThreshB = 107;
	private static final int BlurB = 108;
	private static final int Shroud = 109;
	private static final int Blur3 = 110;
	private static final int Blur4 = 111;
	private static final int Blue = 122;
	private static final int MixHBO1 = 116;
	private static final int MixHBO2 = 131;
    /**
     * Sub-modes read only when mViewMode is VIEW_MODE_COLORFUL. Each case in onCameraFrame passes
     * OpencvNative.ShowContour the literal number equal to its constant, from 0 for rainbow to 5
     * for ellipse, so these values and those literals must change together.
     */
    private static final int COLOR_MODE_RAINBOW = 0;
    private static final int COLOR_MODE_SHAPE = 1;
    private static final int COLOR_MODE_CIRCLE = 2;
    private static final int COLOR_MODE_SQUARE = 3;
    private static final int COLOR_MODE_MIX = 4;
    private static final int COLOR_MODE_ELLIPSE = 5;
    /**
     * More view mode codes, mostly colour-map and combined effects. Autumn and Fox share one case
     * body in onCameraFrame through fall-through.
     */
    private static final int Clumsy = 242;
    private static final int Sloth = 241;
    private static final int Parson = 239;
    private static final int Hatch = 240;
    private static final int Spring = 228;
    private static final int Parula = 225;
    private static final int Ocean = 224;
    private static final int Jet = 223;
    private static final int Hot = 222;
    private static final int Cool = 221;
    private static final int Bone = 220;
    private static final int Mirror19 = 196;
    private static final int ZoomB = 167;
    private static final int ZoomD = 166;
    private static final int BRC = 161;
    private static final int TRC = 160;
    private static final int BLC = 159;
    private static final int Plus4 = 158;
    private static final int BlueB = 157;
    private static final int BlueF = 156;
    private static final int BlueH = 155;
    private static final int YellowB = 154;
    private static final int YellowF = 153;
    private static final int YellowH = 152;
    private static final int MixBT1 = 150;
    private static final int MixBT2 = 151;
    private static final int MixYT1 = 148;
    private static final int MixYT2 = 149;
    private static final int MixCoF1 = 146;
    private static final int MixCoF2 = 147;
    private static final int MixCrG1 = 144;
    private static final int MixCrG2 = 145;
    private static final int MixSB1 = 142;
    private static final int MixSB2 = 143;
    private static final int MixPL1 = 140;
    private static final int MixPL2 = 141;
    private static final int MixCT1 = 138;
    private static final int MixCT2 = 139;
    private static final int MixYB1 = 136;
    private static final int MixYB2 = 137;
    private static final int MixLBT1 = 120;
    private static final int MixLBT2 = 135;
    private static final int MixCOG1 = 114;
    private static final int GrayColor2 = 113;
    private static final int GrayColor1 = 112;
    private static final int GrayB = 106;

    private static final int XDD = 170;
    private static final int BRDO4 = 178;
    private static final int TRDO4 = 176;
    private static final int BLDO4 = 177;
    private static final int TLDO4 = 175;
    private static final int BRC4 = 174;
    private static final int TRC4 = 173;
    private static final int BLC4 = 172;
    private static final int TLC4 = 171;
    private static final int BRCD = 165;
    private static final int TRCD = 164;
    private static final int BLCD = 163;
    private static final int TLCD = 162;
    private static final int LDD = 168;
    private static final int RDD = 169;
    private static final int XDD4 = 181;
    private static final int LDD4 = 179;
    private static final int RDD4 = 180;
    private static final int Thresh2 = 205;
    private static final int MultiF10 = 189;
    private static final int MultiF11 = 190;
    private static final int MultiF12 = 191;
    private static final int MultiF13 = 192;
    private static final int Blur5 = 193;
    private static final int MultiF14 = 194;
    private static final int MultiF15 = 195;
    private static final int MultiF9 = 188;
    private static final int MultiF8 = 187;
    private static final int MultiF7 = 186;
    private static final int MultiF6 = 185;
    private static final int MultiF5 = 184;
    private static final int MultiF4 = 183;
    private static final int MultiF3 = 182;
    private static final int Label = 257;
    private static final int Radio = 256;
    private static final int Caption = 255;
    private static final int Dialog = 254;
    private static final int Modal = 253;
    private static final int Night = 252;
    private static final int Hold = 251;
    private static final int Card = 250;
    private static final int Linger = 249;
    private static final int Cape = 248;
    private static final int Myth = 247;
    private static final int Echo = 246;

    private static final int Quack = 245;
    private static final int Wings = 244;
    private static final int Aglet = 243;
    private static final int Uzi = 232;
    private static final int Fox = 231;
    private static final int Winter = 230;
    private static final int Summer = 229;
    private static final int Pink = 226;
    private static final int Scarl = 234;
    private static final int Invert = 235;

    private static final int Nebula = 236;
    private static final int Autumn = 219;
    private static final int Classic = 124;
    private static final int Disco = 125;
    private static final int Disco1 = 126;
    private static final int MixBYO1 = 127;
    private static final int MixBYO2 = 128;
    private static final int MixCOG2 = 129;
    private static final int MixCoTP1 = 115;
    private static final int MixCoTP2 = 130;
    private static final int MixRFH1 = 117;
    private static final int MixRFH2 = 132;
    private static final int MixOHP1 = 118;
    private static final int MixOHP2 = 133;
    private static final int MixSPC1 = 119;
    private static final int MixSPC2 = 134;
    private static final int Yellow = 121;
    private static final int Filter2D = 215;
    private static final int rene = 200;
    private static final int flair = 207;
    private static final int arc = 208;
    private static final int rin = 209;
    private static final int sam = 210;
    private static final int chad = 206;
    private static final int hsth = 204;
    private static final int neth = 203;
    private static final int sohs = 202;
    private static final int sone = 201;
    private static final int cahs = 198;
    private static final int rehs = 199;
    private static final int cane = 197;
    private static final int Scharr = 216;
    /**
     * Set by flipFrame or flipGrayFrame when they mirror a front-camera frame early. Cleared at
     * the start of every frame and checked at its end, so a frame that was already mirrored for
     * layout is not mirrored a second time.
     */
    private boolean previouslyFliped = false;
    /**
     * Written by setEffect on the UI thread and copied into a local at the top of onCameraFrame,
     * so a change takes effect from the next frame. The Disco and Disco1 cases also rewrite it so
     * those two modes alternate frame by frame.
     */
    private int mViewMode = VIEW_MODE_RGBA;
    private int mColorMode = COLOR_MODE_RAINBOW;
    /**
     * Rotation codes run from 1 to 4 while rotation starts at 0, which matches none of them.
     * Captures taken before the orientation listener first reports are therefore saved unrotated,
     * and the first reading near the natural position sets ROTATION_0.
     */
    final int ROTATION_0 = 1;
    final int ROTATION_90 = 2, ROTATION_180 = 3, ROTATION_270 = 4;
    private int rotation = 0;
    OrientationEventListener mOrientationListener;
    private MediaPlayer captureSound;
    /**
     * Mirrors the torch state for the flash icon; checkFlashStatus resets it from what the camera
     * reports, and setFlashOff clears it.
     */
    private Boolean isFlashOn = false;
    /**
     * Starts true and is set false only when showAdWithDelay finds a loaded ad. So the first time
     * no ad is loaded, a delayed reload is scheduled even when no error has been reported yet.
     */
    private Boolean
            adLoadingError = true;
    private ImageView
            flashTab,
            imageFilter,
            imageCaptured;
    /**
     * Copy of the frame last returned to the view, refreshed at the end of every onCameraFrame;
     * the capture button converts it into a bitmap of cols by rows pixels.
     */
    private Mat
            imageCaptureMat;
    /**
     * A 3x3 box-blur kernel size used by cannyEffect and cannyH. mSize0 is an empty Size, which
     * makes Imgproc.resize in pixelEffect work out the output size from its 0.1 scale factors.
     */
    private Size
            size = new Size(3, 3),
            mSize0;
    /**
     * Working buffers allocated in onCameraViewStarted. mRgba and mGray are re-pointed at the
     * camera's frame Mats each frame. mIntermediateMat holds full-frame snapshots and intermediate
     * results for nearly every helper. firstMat keeps an unprocessed copy of the frame for the
     * thumbnail and mask modes and is also reused as a gray scratch buffer. rgbaInnerWindow is
     * overwritten by every window getter, and kernal is the filter for Filter2D and Scarl.
     */
    private Mat
            rgbaInnerWindow,
            mIntermediateMat,
            mRgba,
            firstMat,
            mGray,
			kernal;
    /**
     * Threshold parameter read by the Canny, threshold, poster and contour effects. The seek bar
     * listener updates it, and choosing an effect that reads it resets it to 80 or 70; other
     * effects leave it as it was.
     */
    private int
            seekbar_value = 70;
    /**
     * seekBarValue shows the number beside the bar. previousSelectedMainOptions is the highlighted
     * category tab and previousSelectedEffect the highlighted effect label; both are restyled when
     * the selection moves.
     */
    private TextView
            seekBarValue,
            previousSelectedMainOptions,
            previousSelectedEffect;
    /**
     * adBreakContainer is shown for two seconds before an interstitial. The five category lists
     * hold the effect labels, and selectedSubLayout is whichever list is visible, hidden again
     * when another category is chosen.
     */
    private LinearLayout
            adBreakBox,
            adBreakContainer,
            selectedSubLayout,
            copyList,
            effectList,
            mirrorList,
            mixList,
            patternList;
    private ScrollView
            filterScrollView;
    /**
     * borderBox holds the border toggle and is visible only while the Copy or Pattern category is
     * shown.
     */
    private ConstraintLayout
            borderBox;
    private SeekBar
            seekBar;
    /**
     * The OpenCV camera preview. Its enableView is called only from mLoaderCallback after the
     * libraries load, and onPause and onDestroy disable it.
     */
    private CameraBridgeViewBase
            mOpenCvCameraView;
    /**
     * borderNeeded is the user toggle flipped by toggleBorder, and borderRequired is copied from
     * it at the start of every frame; combined modes may switch borderRequired off for part of a
     * frame. savingCapturedImage blocks a second capture while one is being written, and
     * capturedImageSet enables the thumbnail's click handler.
     */
    private boolean
            borderRequired = true,
            borderNeeded = false,
            filterOptionsVisible = true,
            savingCapturedImage = false,
            frontCameraEnabled = false,
            capturedImageSet = false;
    /**
     * Size of the latest camera frame, set at the start of onCameraFrame. Every window getter and
     * layout helper computes its bounds from these, and both stay 0 until the first frame arrives,
     * which keeps the capture button inert until then.
     */
    private int
            cols,
            rows;
    /**
     * noOfCameras comes from Camera.getNumberOfCameras in onCreate; frontCamId is fixed at 1, the
     * index treated as the front camera when switching.
     */
    private static int
            noOfCameras,
            frontCamId;
    private TextView
            borderButton;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    /**
     * Repeat count for the copy and deep-loop modes, set by setEffect. copy2x2Logic with n repeats
     * yields 4 to the power n tiles and copy3x3Logic yields 9 to the power n.
     */
    private static int copySize = 1;
    /**
     * Camera index in use; the switch button toggles it between 0 and 1.
     */
    private int currentCameraId = 0;

    // for full screen add display
    private int captureClickCount = 0;
    /**
     * Counts ad load errors reported to the listener. Once it reaches 3, showAdWithDelay stops
     * scheduling delayed reloads. captureClickCount, just above, counts capture taps since the
     * last ad and is tested against captureAdCounter after each save.
     */
    private int fullScreenAdLoadFailCount = 0;
    /**
     * effectCount and the four child counts below are taken once in onCreate and reused by
     * rotateView and by the loops that attach click listeners.
     */
    private int effectCount;
    /**
     * Counts filter taps since the last ad; an ad is attempted each time the count is a multiple
     * of filterAdCounter.
     */
    private int filterChangeCount = 0;


    private ProgressBar mainScreenProgressBar;

    /**
     * Child counts of the copy, mix, pattern and mirror lists. Labels added to a list after
     * onCreate would get neither a click listener nor rotation.
     */
    private int copyListChildCount;
    private int mixListChildCount;
    private int patternListChildCount;
    private int mirrorListChildCount;

    /**
     * The last label of each list, given focus when its list is shown.
     */
    private TextView copyListLastChild;
    private TextView mirrorListLastChild;
    private TextView mixListLastChild;
    private TextView patternListLastChild;
    private TextView effectListLastChild;

    /**
     * Whether the rating dialog may still appear; read from preferences in onCreate and stored as
     * false once the user taps Rate App.
     */
    private boolean showRateAppPopup = true;
    /**
     * filterAdCounter starts at 20 and grows by 15 after each shown or failed ad until it reaches
     * 50 (20, 35, 50). captureAdCounter starts at 4 and grows by 3 until it reaches 10 (4, 7, 10).
     * rateAppCounter counts filter taps toward the rating dialog, which appears at 70.
     */
    private int filterAdCounter = 20;
    private int captureAdCounter = 4;
    private int rateAppCounter = 0;
    /**
     * Preferences private to this activity, from getPreferences; editor is created only when the
     * rating choice is stored.
     */
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;

    /**
     * Receives the OpenCV load result. Only on SUCCESS is the app's native library loaded and the
     * camera view enabled, so no frame reaches onCameraFrame and no OpencvNative method runs
     * before both libraries are present. Other statuses go to the base class handling.
     */
    private BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                case LoaderCallbackInterface.SUCCESS:
                {
                    Log.i(TAG, "OpenCV loaded successfully");
                    // Runs on every resume that loads successfully; Java ignores repeated
                    // loadLibrary calls for a library that is already loaded.
                    System.loadLibrary("native_code");
                    mOpenCvCameraView.enableView();
                } break;
                default:
                {
                    super.onManagerConnected(status);
                } break;
            }
        }
    };

    public MainScreen() {
        Log.i(TAG, "Instantiated new " + this.getClass());
    }

    /*
        to Set Margin of Container Containing Banner Ad so that it gets displayed neatly in the middle at the bottom
        irrespective of the device resolution, we are storing the width and height of the container get it
         half of their different as margin left.
    */
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState)
    {
        // Wires up every view and listener. The camera itself is not started here but in
        // mLoaderCallback, once onResume has loaded OpenCV.
        super.onCreate(savedInstanceState);

        //app WindowsManager next line forces screen to remain awake
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main_screen);
        // Activity-private preferences; the only key used is showRateAppPopup.
        sharedPref= getPreferences(Context.MODE_PRIVATE);

        LinearLayout bannerAdContainer = (LinearLayout) findViewById(R.id.bannerAdContainer);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerAdContainer.getLayoutParams();
        // During onCreate the container has not been laid out yet, so getWidth and getHeight
        // normally return 0 and the else branch with the 320 by 50 dp defaults runs.
        int bannerAdWidth = bannerAdContainer.getWidth();
        int bannerAdHeight = bannerAdContainer.getHeight();
        // Default banner size converted from dp to pixels. At a density of 2.0 this gives 640 by
        // 100 pixels and a left margin of -(320 - 50) = -270.
        int bannerAdWidthDefault = (int) (320 * getApplicationContext().getResources().getDisplayMetrics().density);
        int bannerAdHeightDefault = (int) (50 * getApplicationContext().getResources().getDisplayMetrics().density);
        // Uses the measured size only when both sides are non-zero, with the same margin formula
        // -(width / 2 - height / 2).
        if (bannerAdWidth != 0 && bannerAdHeight != 0) {
            layoutParams.setMargins(-(bannerAdWidth / 2 - bannerAdHeight / 2), 0, 0, 0);
            // setMarginStart exists only from API 17, so older devices get only the plain left
            // margin.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.setMarginStart(-(bannerAdWidth / 2 - bannerAdHeight / 2));
            }
        } else {
            layoutParams.setMargins(-(bannerAdWidthDefault / 2 - bannerAdHeightDefault / 2), 0, 0, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.setMarginStart(-(bannerAdWidthDefault / 2 - bannerAdHeightDefault / 2));
            }
        }
        // Layout parameters are edited in place and assigned back so the new margins are applied.
        bannerAdContainer.setLayoutParams(layoutParams);

        AudienceNetworkAds.initialize(this);
        // A 90 dp tall banner is requested on large and extra-large screens according to isTablet,
        // and a 50 dp one otherwise.
        bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", isTablet(this.getApplicationContext()) ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.bannerAd);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();


        //GET REFERENCE OF FULL SCREEN AD CONTAINER
        adBreakContainer = (LinearLayout) findViewById(R.id.adBreakContainer);

        //GET REFERENCE OF Layout BOX containing Full Screen Ad Surface
        adBreakBox = (LinearLayout) findViewById(R.id.adBreakBox);

        //PRELOAD FULL SCREEN AD BEFORE IT'S TIME TO SHOW
        prepareInterstitialAd();

       // The preview is only looked up here; it starts showing frames after mLoaderCallback
       // enables it.
       mOpenCvCameraView = (CameraBridgeViewBase) findViewById(R.id.camera_surface_view);

         // Setting Camera view Fixed Visibility
        mOpenCvCameraView.setVisibility(View.VISIBLE);
        //Setting listener so as to get callback on start and stop of camera view
        mOpenCvCameraView.setCvCameraViewListener(this);

        //Using SharedPreference read if App must show Rating popUp, if it is not stored
        // then keep default vale as true
        showRateAppPopup = sharedPref.getBoolean("showRateAppPopup", true);

        //Defining LinearLayout containing effect Filters
        effectList = (LinearLayout) findViewById(R.id.effect_list);

        //Defining LinearLayout containing copy  Filters
        copyList = (LinearLayout) findViewById(R.id.mainScreenCopyList);

        //Defining LinearLayout containing pattern Filters
        patternList= (LinearLayout) findViewById(R.id.mainScreenPatternList);
        //Defining LinearLayout containing mix Filters
        mixList = (LinearLayout) findViewById(R.id.mainScreenMixList);

        //Defining LinearLayout containing mirror Filters
        mirrorList = (LinearLayout) findViewById(R.id.mainScreenMirrorList);


        LinearLayout mainScreenMainOptions = (LinearLayout) findViewById(R.id.mainScreenMainOptions);

        //Defining integer variable contining number of child elements in each filter category
        effectCount = effectList.getChildCount();
        // Counts are read once; the loops below and rotateView depend on them.
        copyListChildCount = copyList.getChildCount();
        patternListChildCount = patternList.getChildCount();
        mixListChildCount = mixList.getChildCount();
        mirrorListChildCount = mirrorList.getChildCount();
        // Used only by the loop that attaches the category tab listeners.
        int mainOptionsCount = mainScreenMainOptions.getChildCount();




        // Defining last child of various Filter Categories
        copyListLastChild = (TextView) findViewById(R.id.mainScreenCopyListLastChild);
        // Focus targets used when a category list is shown.
        patternListLastChild = (TextView) findViewById(R.id.mainScreenPatternListLastChild);
        mixListLastChild = (TextView) findViewById(R.id.mainScreenMixListLastChild);
        effectListLastChild = (TextView) findViewById(R.id.lastEffect);
        mirrorListLastChild = (TextView) findViewById(R.id.mainScreenMirrorListLastChild);


        // Currently selected layout is to be effect
        //Hide all other list Options
        copyList.setVisibility(View.GONE);
        // Only the effect list starts visible, matching selectedSubLayout below.
        mixList.setVisibility(View.GONE);
        patternList.setVisibility(View.GONE);
        mirrorList.setVisibility(View.GONE);


        // Must point at the visible list, since showAndHideSubLayout hides whatever this field
        // holds when another category is chosen.
        selectedSubLayout = effectList;
        //Defining ImageViews representing captured Image
        imageCaptured  = (ImageView) findViewById(R.id.imageCaptured);

        //Defining ImageView representing options of switching camera
        ImageView switchCamera = (ImageView) findViewById(R.id.switch_camera);
        // Defining button toggling the border
        borderButton = (TextView) findViewById(R.id.borderRequired);
        // Shown only for the Copy and Pattern categories by showAndHideSubLayout.
        borderBox = (ConstraintLayout) findViewById(R.id.borderBox);

        //Defining ImageView representing Settings menu option
        ImageView mainScreenSetting = (ImageView) findViewById(R.id.settingTab);

        //Defining ImageView representing flash filter,
        flashTab = (ImageView) findViewById(R.id.flashTab);

        // Defining imageview representing Image Filter
        imageFilter = (ImageView) findViewById(R.id.imageFilter);



        //setting previously looked filter option to most recent Effect
        previousSelectedEffect = effectListLastChild;
        //Changing focus to most recent Effect
        previousSelectedEffect.requestFocus();

        // setting the initially selected main option
        previousSelectedMainOptions = (TextView) findViewById(R.id.selectedMainOption);
        // Shown while SaveCapturedImageTask writes a capture.
        mainScreenProgressBar = (ProgressBar) findViewById(R.id.mainScreenProgressBar);
        //Defining capture button
        ImageView captureButton = (ImageView) findViewById(R.id.captureButton);

        //Defining Layout Facilitating Vertical scrolling
        filterScrollView = (ScrollView) findViewById(R.id.filterScrollView);
        //Defining Id for front Camera as One
        frontCamId = 1;

        //Defining No of Cameras
        noOfCameras = Camera.getNumberOfCameras();


        // Shown only for effects that read seekbar_value, through setBaseSeekbarValue or
        // setColorSeekbarValue.
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBarValue = (TextView) findViewById(R.id.seekbarValue);


            //Show the seekBar progress and store it in seekbar_value
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                // Fires for user drags and, when the value changes, for setProgress calls from the
                // seek bar helpers, so seekbar_value always matches the bar.
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    seekBarValue.setText(progress+"");
                    seekbar_value = progress;
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            //Adding onClickListener to flashTab
            flashTab.setOnClickListener(new View.OnClickListener()
            {

                //turns flash on if it was off and vice versa
                public void onClick(View v) {
                    //Show Flash Off Icon and turn off torch if isFlashOn is true

                    // i.e. torch was originally on
                    if (isFlashOn) {
                        // isFlashOn is flipped after the torch call, but checkFlashStatus then
                        // overwrites both the flag and the icon with the state JavaCameraView
                        // reports, so the icon follows the camera rather than the tap.
                        turnOffTorch();
                        flashTab.setImageDrawable(getResources().getDrawable(R.drawable.flash_off));

                    }
                    //Show flash On Icon and turn on torch if isFlashOn is false i.e. torch was originally off
                    else {
                        turnOnTorch();
                        flashTab.setImageDrawable(getResources().getDrawable(R.drawable.flash_on));

                    }
                    //Change value of isFlashOn
                    isFlashOn = !isFlashOn;
                    checkFlashStatus();
                }
            });


            //Adding onClickListener to mainScreenSetting Image
            mainScreenSetting.setOnClickListener(new View.OnClickListener()
            {
                // setFlashOff only resets the icon and the flag; it makes no call to
                // JavaCameraView.
                public void onClick(View view) {
                    setFlashOff();
                    Intent intent = new Intent(MainScreen.this, setting.class);
                    startActivity(intent);
                }
            });

            // Adding onClickListener to switch Camera Icon,
            // switches to front camera if back camera was on and vice versa
            // if only one camera was present or switching failed a toast is shown
            switchCamera.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    // With two or more cameras the index flips by XOR (0 ^ 1 = 1, 1 ^ 1 = 0), and
                    // the view is disabled, pointed at the new index and enabled again. The flash
                    // icon is then shown only if JavaCameraView reports flash for the new camera.
                    if (noOfCameras > 1) {
                        try {
                            //Change value of currentCameraId from 1 to 0 or 0 to 1
                            currentCameraId = currentCameraId ^ 1;

                            // The view is disabled before setCameraIndex so it reopens on the new
                            // index when enabled again.
                            mOpenCvCameraView.disableView();

                            //setting camera index by currentCameraId
                            mOpenCvCameraView.setCameraIndex(currentCameraId);
                            //  Is front camera enabled changes to true, if new current camera id is id of front camera//
                            frontCameraEnabled = currentCameraId == frontCamId;

                            //re-enabling camera view
                              mOpenCvCameraView.enableView();
                            //Disabling flash tab  if current camera does not support flash
                            if (!JavaCameraView.falshAvailable()) {
                                flashTab.setVisibility(View.INVISIBLE);
                            } else {
                                flashTab.setVisibility(View.VISIBLE);
                            }
                            //check if torch was already on earlier before change in camera
                            checkFlashStatus();
                            // Returning skips the toast below. If any step throws, control falls
                            // through to the same toast as for a single camera.
                            return;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    Toast.makeText(MainScreen.this, "Sorry Only One Camera Present", Toast.LENGTH_SHORT).show();
                }
            });

            //Defining onClickListener to capture button
            //Hence now image will be captured on clicking capture button and saved
            captureButton.setOnClickListener(new View.OnClickListener()
            {
                // to save captured image Object
                public void onClick(View v) {
                    // Counts every tap, including ones ignored while a save is running or before
                    // the first frame; SaveCapturedImageTask tests this count against
                    // captureAdCounter.
                    captureClickCount++;
                    // Only one save runs at a time; the flag is cleared in onPostExecute or on the
                    // error paths below.
                    if (!savingCapturedImage )
                    {
                        // rows and cols stay 0 until onCameraFrame has run once, so taps before
                        // the first frame do nothing.
                        if (cols > 0 && rows > 0) {
                            //Say we have started saving our captured image
                            savingCapturedImage = true;
                            //creating Mediaplayer playing R.raw.capture so as to let it
                            //play whenever image is to be captured
                            captureSound = MediaPlayer.create(MainScreen.this, R.raw.capture);
                            //Starting the media player
                            captureSound.start();
                            // Each capture creates its own player, which releases itself when the
                            // sound ends; onPause and onDestroy release it early if it is still
                            // playing.
                            captureSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                //Once the sound has been played, release the player
                                public void onCompletion(MediaPlayer mp)
                                {
                                    //Resets the Media Player
                                    mp.reset();
                                    //Releases the Media Player
                                    mp.release();
                                    captureSound = null;
                                }
                            });
                            // Now declaring Bitmap object bitmap of column size and row  of rgba Image
                            Bitmap bitmap = Bitmap.createBitmap(cols, rows, Bitmap.Config.RGB_565);
                            //Filling pixel of bitmap by values of Mat rgba Image
                            Utils.matToBitmap(imageCaptureMat, bitmap);
                            // rotating the captured image according to the way we are holding mobile
                            switch (rotation) {
                                // ROTATION_90 saves the bitmap as it is; ROTATION_0 turns it 90
                                // degrees, ROTATION_270 turns it 180 and ROTATION_180 turns it
                                // -90. With rotation still 0 no case matches and the bitmap stays
                                // unrotated.
                                case ROTATION_90:
                                    break;
                                case ROTATION_0:
                                    bitmap = rotateBitmap(bitmap, 90);
                                    break;
                                case ROTATION_270:
                                    bitmap = rotateBitmap(bitmap, 180);
                                    break;
                                case ROTATION_180:
                                    bitmap = rotateBitmap(bitmap, -90);
                                    break;
                            }

                            //Now a folder named Canny will contain all the captured images
                            // Setting file object picDirectory pointing to picture folder

                                String storageState = Environment.getExternalStorageState();
                                //Do we have external Storage
                                if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                                    // Files go to Pictures/Canny as Canny_yyyyMMdd_HHmmss.png. The
                                    // names have one-second resolution, so a later capture within
                                    // the same second gets a numbered name instead.
                                    File picDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Canny");
                                    // Either test passing means the folder is usable; mkdirs runs
                                    // only if the folder is missing.
                                    if (picDirectory.exists() || picDirectory.mkdirs()) {
                                        //Declaring a file object Pic Name which will contain the path to final image File
                                        String picturePath = picDirectory.getPath() + File.separator + "Canny_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                                        // The name is built from the current second; the loop
                                        // below adds _1, _2 and so on until a free name is found.
                                        File PictureName = new File(picturePath + ".png");
                                        for (int n = 1; PictureName.exists(); n++) {
                                            PictureName = new File(picturePath + "_" + n + ".png");
                                        }
                                        //Declaring Async Task object so as to
                                        //save the bitmap onto the Picture Name
                                        SaveCapturedImageTask saveCapturedImage = new SaveCapturedImageTask(bitmap, PictureName);
                                        //executing the object that we have created
                                        saveCapturedImage.execute(null, null, null);

                                    } else {
                                        //If we couldn't create directory we have to throw exception
                                        try {
                                            // The exception is thrown and caught here only to log
                                            // a stack trace; the toast below tells the user.
                                            throw new IOException("Failed to create directory");
                                        } catch (IOException e) {
                                            // The bitmap is dropped here, and the flag is cleared
                                            // so the next tap can try again.
                                            e.printStackTrace();
                                        }
                                        savingCapturedImage = false;
                                        Toast.makeText(MainScreen.this, "Image Not Saved", Toast.LENGTH_SHORT).show();
                                    }
                                } else
                                {
                                    // Clears the flag so later captures are not blocked after a
                                    // failed storage check.
                                    savingCapturedImage = false;
                                    //Image could no be saved as no external storage present
                                    Toast.makeText(MainScreen.this, "No storage found", Toast.LENGTH_SHORT).show();


                            }
                        }
                    }

                }
            });

            //Defining onClickListener to imageFilter ImageView
            // so as to tap on Image Filter will open the image filter screen
            imageFilter.setOnClickListener(new View.OnClickListener()
            {
                 public void onClick(View v)
                 {
                    setFlashOff();
                    Intent intent = new Intent(MainScreen.this, ImageFilter.class);
                    startActivity(intent);
                 }
                 });


            //now adding onClickListener to main options opening the lists of sub Filters
            for (int i = 0;i < mainOptionsCount; i++) {
                // Every child of the options row must be a TextView, or this cast throws while
                // onCreate runs.
                final TextView selectedSubFilter = (TextView) mainScreenMainOptions.getChildAt(i);
                selectedSubFilter.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Three cases: a different tab switches lists and highlights it; the same
                        // tab hides the filter list if it is shown, or shows and re-highlights it
                        // if it is hidden.
                        if (previousSelectedMainOptions != selectedSubFilter) {
                            //Now if Filter Option List is not visible.
                            // Show the Filter Option list
                            if (!filterOptionsVisible) {
                                // Choosing another tab while the list is hidden shows the list
                                // again before switching.
                                filterScrollView.setVisibility(View.VISIBLE);
                                filterOptionsVisible = true;
                            }
                            // Previously selected option won't be highlighted any more
                            previousSelectedMainOptions.setTextColor(Color.parseColor("#ffffffff"));
                            previousSelectedMainOptions.setTextSize(12);
                            //Highlight the newly selected option and show its sub Layout
                            selectedSubFilter.setTextColor(Color.parseColor("#ff00ddff"));
                            selectedSubFilter.setTextSize(13);
                            // The tab's visible text selects the list, so it must match one of the
                            // case labels in showAndHideSubLayout exactly.
                            showAndHideSubLayout(selectedSubFilter.getText().toString());
                            //Remember the newly selected option
                            previousSelectedMainOptions = selectedSubFilter;

                        }
                        //Else user wants to show hide current filter, so check visibility
                        else if (filterOptionsVisible) {
                            //if view was earlier visible set it to invisible
                            filterScrollView.setVisibility(View.INVISIBLE);
                            // Only the scroll view is hidden; the selected list and the current
                            // effect stay as they are.
                            filterOptionsVisible = false;
                            //if list is invisible set filter name color to white
                            previousSelectedMainOptions.setTextColor(Color.parseColor("#ffffffff"));
                            previousSelectedMainOptions.setTextSize(12);
                        } else {
                            //filterOption list was not visible, set it visible now
                            filterScrollView.setVisibility(View.VISIBLE);
                            // Restores the highlight colour and size used for a selected tab.
                            filterOptionsVisible = true;
                            //if Filter Option List was invisible set Filter Name colour to ff00ddff
                            previousSelectedMainOptions.setTextColor(Color.parseColor("#ff00ddff"));
                            previousSelectedMainOptions.setTextSize(13);
                        }

                    }

                });
            }

            //Defining and implementing click Listener for each Effect filter child
            for (int i = 0; i < effectCount; i++) {
                // Each child of every filter list must be a TextView; the label text is what
                // setEffect matches.
                final TextView effectSelection = (TextView) effectList.getChildAt(i);
                effectSelection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    //  Calling method change Filter passing current effectSelection
                    public void onClick(View v) {
                        // All five list loops route taps to changeFilter, so the ad and rating
                        // counters see taps from every category.
                        changeFilter( effectSelection);
                    }
                });

            }

            //Defining and implementing click Listener for each Mix Option
            for (int i = 0; i < mixListChildCount; i++) {
                final TextView mixSelection = (TextView) mixList.getChildAt(i);
                mixSelection.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        changeFilter(mixSelection);
                    }
                });
            }
            //Defining and implementing click Listener for each Copy Option
            for (int i = 0;i < copyListChildCount; i++) {
                final TextView copySelection = (TextView) copyList.getChildAt(i);
                copySelection.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        changeFilter(copySelection);
                    }
                });
            }

            //Defining and implementing click Listener for each Pattern Option
            for (int i = 0;i < patternListChildCount; i++) {
                final TextView patternSelection = (TextView) patternList.getChildAt(i);
                patternSelection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeFilter(patternSelection);
                    }
                });
            }

            //Defining and implementing click Listener for each Mirror Option
            for (int i = 0 ;i < mirrorListChildCount; i++) {
                final TextView mirrorSelection = (TextView) mirrorList.getChildAt(i);
                mirrorSelection.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeFilter(mirrorSelection);
                    }
                });
            }

            // OrientationEventListener reports degrees from 0 to 359, or -1 when the device lies
            // flat; -1 falls outside 35 to 325 and so resets to ROTATION_0 unless rotation already
            // is ROTATION_0. Readings in the gaps between ranges, such as 130, keep the current
            // rotation, so values near a range edge do not switch it back and forth.
            mOrientationListener = new OrientationEventListener(this) {
                @Override
                public void onOrientationChanged(int orientation) {
                    //Near the natural orientation the views are turned by -90 degrees (rotation 1),
                    // otherwise the matching rotation is applied once when the range is entered
                    if (orientation >= 35 && orientation <= 325 || rotation == ROTATION_0) {
                        // Each branch fires only when the rotation actually changes. For example,
                        // a reading of 180 while at ROTATION_90 sets ROTATION_180 and turns the
                        // labels to 90 degrees; a later 130 changes nothing.
                        if (orientation > 145 && orientation < 215 && rotation != ROTATION_180) {
                            rotation = ROTATION_180;
                            rotateView(90, 300);
                        } else if (orientation > 55 && orientation < 125 && rotation != ROTATION_270) {
                            // Labels turn 180 degrees here, using a longer 500 ms animation than
                            // the other cases.
                            rotation = ROTATION_270;
                            rotateView(180, 500);
                        } else if (orientation > 235 && orientation < 305 && rotation != ROTATION_90) {
                            rotation = ROTATION_90;
                            rotateView(0, 300);
                        }
                    } else {
                        // Reached only for readings below 35, above 325 or -1 while rotation is
                        // not yet ROTATION_0.
                        rotation = ROTATION_0;
                        rotateView(-90, 300);
                    }
                }
            };

            // On devices without an orientation sensor the listener stays off, rotation stays 0
            // and captures are saved unrotated.
            if (mOrientationListener.canDetectOrientation()) {
                mOrientationListener.enable();
            } else {
                mOrientationListener.disable();
            }
        }

    /**
     * Masks the size bits of screenLayout and compares them with SCREENLAYOUT_SIZE_LARGE. The size
     * values rise from small 1 and normal 2 to large 3 and xlarge 4, so both large and extra-large
     * screens count.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Replaces interstitialAd with a fresh instance and starts loading it. It is called at
     * startup, after every shown ad, when a loaded ad has been invalidated, and 30 seconds after a
     * failed attempt; only onError changes any state.
     */
    private void prepareInterstitialAd()
    {
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd();

        //implementing methods of InterstitialAdListener for interstitial ad
        interstitialAd.setAdListener(new InterstitialAdListener()
        {

            //called when user taps on interstitial Ad
            public void onAdClicked(Ad ad)
            {

            }

            //implementing on ad loaded method
            public void onAdLoaded(Ad ad)
            {

            }

            //on ad is dismissed
            public void onInterstitialDismissed(Ad ad)
            {

            }

            //on current ad is successfully displayed
            public void onInterstitialDisplayed(Ad ad)
            {

            }

            // adLoadingError is a Boolean object that starts true and is set again on every error.
            // fullScreenAdLoadFailCount counts every error.
            public void onError(Ad ad, AdError adError)
            {
                fullScreenAdLoadFailCount++;
                adLoadingError = true;

            }

            //in case ad impression is logged
            public void onLoggingImpression(Ad ad)
            {

            }

        });

    }

    /**
     * Builds a dialog that cannot be dismissed by tapping outside it. Rate App stores
     * showRateAppPopup as false, so the dialog never returns even after a restart; Cancel only
     * closes it, so changeFilter shows it again after another 70 taps.
     */
    private void showRateAppPopup()
    {
        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Rate App \uD83D\uDE0A ");

        // setup the Alert Icon

        builder.setIcon(R.drawable.star);

        //Setting Message to be displayed on Alert Dialog
        builder.setMessage("If you liked our App please do support by Rating this App : ⭐⭐⭐⭐⭐  \uD83D\uDE0A \uD83D\uDE0A");


        // Defining  setPositive (Yes) button
        builder.setPositiveButton("Rate App", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {

                // User clicked Rate App button
                Intent i = new Intent(Intent.ACTION_VIEW);
               // ACTION_VIEW on this URI opens whichever installed app claims it; if none does,
               // startActivity throws ActivityNotFoundException.
               i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.canny"));
                startActivity(i);
                // Clearing the field stops changeFilter from counting toward the dialog during
                // this session; the preference below keeps it off later.
                showRateAppPopup = false;

                //storing the updated value of showRateApp Pop to same
                editor = sharedPref.edit();
                editor.putBoolean("showRateAppPopup", false);
                // apply writes the preference in the background without blocking the click
                // handler.
                editor.apply();


            }
        });

        //Defining Negative (No) button
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
        {


            // Cancel stores nothing, so rateAppCounter, already reset in changeFilter, counts up
            // again.
            public void onClick(DialogInterface dialog, int id)
            {

                //If User Clicked Cancel , dismiss the Dialog Box
                dialog.cancel();

            }

        });

        //Alert Dialog can not be dismissed by tapping outside of it.
        builder.setCancelable(false);



        // create the alert dialog and show it
        builder.show();


    }


    /**
     * Reads the real torch state from JavaCameraView and makes the icon and isFlashOn match it;
     * called after every toggle and after switching cameras.
     */
    public void checkFlashStatus()
    {
        if (JavaCameraView.isFlashOn())
        {
            flashTab.setImageDrawable(getResources().getDrawable(R.drawable.flash_on));
            isFlashOn = true;
        }
        else
        {
            flashTab.setImageDrawable(getResources().getDrawable(R.drawable.flash_off));
            isFlashOn = false;
        }

    }


    /**
     * Changes only the icon and isFlashOn before another screen opens.
     */
    public void setFlashOff()
    {
        flashTab.setImageDrawable(getResources().getDrawable(R.drawable.flash_off));
        isFlashOn = false;
    }

    /**
     * Delegates to JavaCameraView's static flash control; the caller updates the icon and
     * isFlashOn.
     */
    public void turnOnTorch()
    {

        JavaCameraView.flashOn();
    }


    /**
     * Delegates to JavaCameraView's static flash control; the caller updates the icon and
     * isFlashOn.
     */
    public void turnOffTorch()
    {

        JavaCameraView.flashOff();
    }



    /**
     * Flips borderNeeded; onCameraFrame copies it into borderRequired at the start of the next
     * frame, so the change shows from that frame on.
     */
    public void toggleBorder(View view)
    {

        borderNeeded = !borderNeeded;
        if (borderNeeded)
        {
            borderButton.setBackgroundResource(R.drawable.selected_round_button);
            borderButton.setTextColor(Color.parseColor("#ffffffff"));
        }
        else
        {
            borderButton.setBackgroundResource(R.drawable.roundedbutton);
            borderButton.setTextColor(Color.parseColor("#ff000000"));
        }

    }


    /**
     * The local names are swapped (rows holds the width), but createBitmap takes x, y, width,
     * height and receives them in that order. createBitmap with a rotation matrix returns a bitmap
     * sized to the rotated bounds, so 640x480 turned by 90 degrees comes back 480x640; an empty
     * bitmap is returned unchanged.
     */
    private static Bitmap rotateBitmap(Bitmap source, float angle) {
        // Width and height of source bitmap image
        int rows = source.getWidth();
        int cols = source.getHeight();
        if (rows > 0 && cols > 0) {
            Matrix matrix = new Matrix();
            //rotate by the given angle
            matrix.postRotate(angle);
            // Storing the rotated image in a new Bitmap
            source = Bitmap.createBitmap(source, 0, 0, rows, cols, matrix, true);
        }
        return source;
    }

    /**
     * Below API 24 fileUri is passed, and from 24 on contentUri is passed. The receiving app gets
     * read access to whichever is used.
     */
    private void openSavedImage(Uri contentUri, Uri fileUri)
    {
        // Only the flash icon and flag are reset before the viewer opens.
        setFlashOff();
        Intent gallery = new Intent(Intent.ACTION_VIEW);
        // Below API 24 the file URI is used and from 24 on the content URI; the read-permission
        // flag is what lets the viewer open a content URI from this app's provider.
        gallery.setDataAndType(Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? fileUri : contentUri, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(gallery);
    }

  /**
   * Matches the tapped tab's text, shows its list, hides the previous one and focuses the list's
   * last label. An unknown name changes nothing, not even selectedSubLayout.
   */
  public void showAndHideSubLayout(String layoutName) {

    switch (layoutName) {
      case "Effect":
        showHideView(effectList, selectedSubLayout);
        effectListLastChild.requestFocus();
        selectedSubLayout = effectList;
        // The border toggle box is visible only for Copy and Pattern; the other categories hide
        // it.
        borderBox.setVisibility(View.INVISIBLE);
        break;
      case "Copy":
        showHideView(copyList, selectedSubLayout);
        copyListLastChild.requestFocus();
        selectedSubLayout = copyList;
        borderBox.setVisibility(View.VISIBLE);
        break;
      case "Pattern":
        showHideView(patternList, selectedSubLayout);
        patternListLastChild.requestFocus();
        selectedSubLayout = patternList;
        borderBox.setVisibility(View.VISIBLE);
        break;
      case "Mix":
        showHideView(mixList, selectedSubLayout);
        mixListLastChild.requestFocus();
        selectedSubLayout = mixList;
        borderBox.setVisibility(View.INVISIBLE);
        break;
      case "Mirror":
        showHideView(mirrorList, selectedSubLayout);
        mirrorListLastChild.requestFocus();
        selectedSubLayout = mirrorList;
        borderBox.setVisibility(View.INVISIBLE);
        break;
      default:

        break;
    }
  }

  /**
   * Shows before it hides, so passing the same layout for both would leave it hidden.
   */
  private void showHideView(LinearLayout showLayout, LinearLayout hideLayout) {
    showLayout.setVisibility(View.VISIBLE);
    hideLayout.setVisibility(View.GONE);
  }

  /**
   * Animates every filter label and the gallery button, capture thumbnail and ad box to the given
   * absolute rotation. rotation() sets a target angle rather than adding to the current one, so
   * repeated calls with the same angle do not accumulate.
   */
  private void rotateView(int angle, int animationDuration) {
    for(int i=0; i<effectCount; i++) {
      ((TextView)effectList.getChildAt(i)).animate().rotation(angle).setDuration(
          animationDuration).start();
    }
    for(int i=0; i<copyListChildCount; i++) {
      ((TextView)copyList.getChildAt(i)).animate().rotation(angle).setDuration(
          animationDuration).start();
    }
    for(int i=0; i<patternListChildCount; i++) {
      ((TextView)patternList.getChildAt(i)).animate().rotation(angle).setDuration(
          animationDuration).start();
    }
    for(int i=0; i<mixListChildCount; i++) {
      ((TextView)mixList.getChildAt(i)).animate().rotation(angle).setDuration(
          animationDuration).start();
    }
    for(int i=0; i<mirrorListChildCount; i++) {
      ((TextView)mirrorList.getChildAt(i)).animate().rotation(angle).setDuration(
          animationDuration).start();
    }
    imageFilter.animate().rotation(angle).setDuration(animationDuration).start();
    imageCaptured.animate().rotation(angle).setDuration(animationDuration).start();
    adBreakBox.animate().rotation(angle).setDuration(animationDuration).start();
  }

  // Maps an effect name to its view mode and shows the matching seekbar where needed.
  public void setEffect(String effect) {
    // hideSeekbar runs first so only effects that read seekbar_value show the bar. An unknown
    // label falls to default, leaving mViewMode and seekbar_value unchanged but the bar hidden.
    hideSeekbar();
    switch(effect) {
      // setBaseSeekbarValue resets the value to 80 and setColorSeekbarValue to 70, so switching
      // effects discards a value the user dragged.
      case "Canny": mViewMode = VIEW_MODE_CANNY; setBaseSeekbarValue(); break;
      case "Parson": mViewMode = Parson; break;
      case "Hatch": mViewMode = Hatch; break;
      case "Sloth": mViewMode = Sloth; setBaseSeekbarValue(); break;
      case "Clumsy": mViewMode = Clumsy; break;
      case "Aglet": mViewMode = Aglet; break;
      case "Wings": mViewMode = Wings; break;
      case "Quack": mViewMode = Quack; setBaseSeekbarValue(); break;
      case "Echo": mViewMode = Echo; setBaseSeekbarValue(); break;
      case "Myth": mViewMode = Myth; setBaseSeekbarValue(); break;
      case "Cape": mViewMode = Cape; break;
      case "Linger": mViewMode = Linger; break;
      case "Card": mViewMode = Card; break;
      case "Hold": mViewMode = Hold; break;
      case "Night": mViewMode = Night; break;
      case "Modal": mViewMode = Modal; setBaseSeekbarValue(); break;
      case "Dialog": mViewMode = Dialog; setBaseSeekbarValue(); break;
      case "Caption": mViewMode = Caption; setBaseSeekbarValue(); break;
      case "Radio": mViewMode = Radio; setBaseSeekbarValue(); break;
      case "Label": mViewMode = Label; break;
      case "Neon": mViewMode = Neon; break;
      case "White": mViewMode = White; setColorSeekbarValue(); break;
      case "Canny R": mViewMode = CannyR; setColorSeekbarValue(); break;
      case "Erosion": mViewMode = VIEW_MODE_EROSION; break;
      case "Feature": mViewMode = VIEW_MODE_FEATURES; break;
      case "Original": mViewMode = VIEW_MODE_RGBA; break;
      // The contour-style effects share VIEW_MODE_COLORFUL and differ only in mColorMode, which
      // onCameraFrame turns into the shape argument of ShowContour.
      case "Rainbow": mViewMode = VIEW_MODE_COLORFUL; mColorMode = COLOR_MODE_RAINBOW; setColorSeekbarValue(); break;
      case "Hull": mViewMode = VIEW_MODE_COLORFUL; mColorMode = COLOR_MODE_SHAPE; setColorSeekbarValue(); break;
      case "Circle": mViewMode = VIEW_MODE_COLORFUL; mColorMode = COLOR_MODE_CIRCLE; setColorSeekbarValue(); break;
      case "Square": mViewMode = VIEW_MODE_COLORFUL; mColorMode = COLOR_MODE_SQUARE; setColorSeekbarValue(); break;
      case "Mix": mViewMode = VIEW_MODE_COLORFUL; mColorMode = COLOR_MODE_MIX; setColorSeekbarValue(); break;
      case "Ellipse": mViewMode = VIEW_MODE_COLORFUL; mColorMode = COLOR_MODE_ELLIPSE; setColorSeekbarValue(); break;
      case "Zoom 1": mViewMode = VIEW_MODE_ZOOM; break;
      case "Zoom 2": mViewMode = Zoom2; break;
      case "Pixel": mViewMode = VIEW_MODE_PIXELATED; break;
      case "Bgr": mViewMode = VIEW_MODE_BGR; break;
      case "Sobel": mViewMode = VIEW_MODE_SOBEL; break;
      case "Hsv": mViewMode = VIEW_MODE_HSV; break;
      case "Luv": mViewMode = VIEW_MODE_LUV; break;
      case "Lab": mViewMode = VIEW_MODE_LAB; break;
      case "Poster": mViewMode = VIEW_MODE_POSTER; setBaseSeekbarValue(); break;
      case "Gray": mViewMode = VIEW_MODE_GRAY; break;
      case "Thresh": mViewMode = VIEW_MODE_THRESHOLD; setBaseSeekbarValue(); break;
      case "Thresh 2": mViewMode = Thresh2; setBaseSeekbarValue(); break;
      case "Laplace": mViewMode = VIEW_MODE_LAPLACE; break;
      case "Hough": mViewMode = VIEW_MODE_HOUGHLINE; break;
      case "Thron": mViewMode = Thron; setBaseSeekbarValue(); break;
      case "Thrive": mViewMode = Thrive; setBaseSeekbarValue(); break;
      case "Bon": mViewMode = Bon; break;
      case "Shroud": mViewMode = Shroud; break;
      case "Yellow": mViewMode = Yellow; setBaseSeekbarValue(); break;
      case "Blue": mViewMode = Blue; setBaseSeekbarValue(); break;
      case "Disco": mViewMode = Disco; break;
      case "Chad": mViewMode = chad; setColorSeekbarValue(); break;
      case "Flair": mViewMode = flair; setColorSeekbarValue(); break;
      case "Fox": mViewMode = Fox; break;
      case "Uzi": mViewMode = Uzi; break;
      case "Invert": mViewMode = Invert; break;
      case "Nebula": mViewMode = Nebula; break;
      case "Scarl": mViewMode = Scarl; break;
      case "Classic": mViewMode = Classic; setBaseSeekbarValue(); break;
      case "Mix YB": mViewMode = MixYB1; break;
      case "Cane": mViewMode = cane; setBaseSeekbarValue(); break;
      case "Cahs": mViewMode = cahs; setBaseSeekbarValue(); break;
      case "Rehs": mViewMode = rehs; setBaseSeekbarValue(); break;
      case "Rene": mViewMode = rene; setBaseSeekbarValue(); break;
      case "Sone": mViewMode = sone; break;
      case "Sohs": mViewMode = sohs; break;
      case "Neth": mViewMode = neth; setBaseSeekbarValue(); break;
      case "Hsth": mViewMode = hsth; setBaseSeekbarValue(); break;
      case "Arc": mViewMode = arc; setBaseSeekbarValue(); break;
      case "Rin": mViewMode = rin; setBaseSeekbarValue(); break;
      case "Sam": mViewMode = sam; setBaseSeekbarValue(); break;
      case "Filter 2D": mViewMode = Filter2D; break;
      case "Scharr": mViewMode = Scharr; break;
      case "Bone": mViewMode = Bone; break;
      case "Cool": mViewMode = Cool; break;
      case "Hot": mViewMode = Hot; break;
      case "Jet": mViewMode = Jet; break;
      case "Ocean": mViewMode = Ocean; break;
      case "Parula": mViewMode = Parula; break;
      case "Pink": mViewMode = Pink; break;
      case "Spring": mViewMode = Spring; break;
      case "Winter": mViewMode = Winter; break;
      case "Summer": mViewMode = Summer; break;
      case "Canny H": mViewMode = CannyH; setBaseSeekbarValue(); break;
      case "Canny F": mViewMode = CannyF; setBaseSeekbarValue(); break;
      case "Bgr H": mViewMode = BgrH; break;
      case "Bgr F": mViewMode = BgrF; break;
      case "Lap H": mViewMode = LaplaceH; break;
      case "Lap F": mViewMode = LaplaceF; break;
      case "Sobel F": mViewMode = SobelF; break;
      case "Sobel H": mViewMode = SobelH; break;
      case "Rain F": mViewMode = ContourF; setColorSeekbarValue(); break;
      case "Rain H": mViewMode = ContourH; setColorSeekbarValue(); break;
      case "RainB F": mViewMode = RainbowBF; setColorSeekbarValue(); break;
      case "RainB H": mViewMode = RainbowBH; setColorSeekbarValue(); break;
      case "Poster F": mViewMode = PosterF; setBaseSeekbarValue(); break;
      case "Poster H": mViewMode = PosterH; setBaseSeekbarValue(); break;
      case "Hull F": mViewMode = HullF; setColorSeekbarValue(); break;
      case "Hull H": mViewMode = HullH; setColorSeekbarValue(); break;
      case "Feature F": mViewMode = FeatureF; break;
      case "Feature H": mViewMode = FeatureH; break;
      case "Erosion F": mViewMode = ErosionF; break;
      case "Erosion H": mViewMode = ErosionH; break;
      case "Morph F": mViewMode = MorphF; break;
      case "Morph H": mViewMode = MorphH; break;
      case "Pixel F": mViewMode = PixelF; break;
      case "Pixel H": mViewMode = PixelH; break;
      case "Blur H": mViewMode = BlurH; break;
      case "Blur F": mViewMode = BlurF; break;
      case "Gray H": mViewMode = GrayH; break;
      case "Gray F": mViewMode = GrayF; break;
      case "Thresh H": mViewMode = ThresholdH; setBaseSeekbarValue(); break;
      case "Thresh F": mViewMode = ThresholdF; setBaseSeekbarValue(); break;
      case "Hsv H": mViewMode = HsvH; break;
      case "Hsv F": mViewMode = HsvF; break;
      case "Yellow F": mViewMode = YellowF; setBaseSeekbarValue(); break;
      case "Yellow H": mViewMode = YellowH; setBaseSeekbarValue(); break;
      case "Yellow B": mViewMode = YellowB; setBaseSeekbarValue(); break;
      case "Blue F": mViewMode = BlueF; setBaseSeekbarValue(); break;
      case "Blue H": mViewMode = BlueH; setBaseSeekbarValue(); break;
      case "Blue B": mViewMode = BlueB; setBaseSeekbarValue(); break;
      case "Canny B": mViewMode = CannyB; setBaseSeekbarValue(); break;
      case "Bgr B": mViewMode = BgrB; break;
      case "Lap B": mViewMode = LaplaceB; break;
      case "Sobel B": mViewMode = SobelB; break;
      case "Feature B": mViewMode = FeatureB; break;
      case "Hull B": mViewMode = HullB; setColorSeekbarValue(); break;
      case "Poster B": mViewMode = PosterB; setBaseSeekbarValue(); break;
      case "Rain B": mViewMode = RainB; setColorSeekbarValue(); break;
      case "Pixel B": mViewMode = PixelB; break;
      case "Erosion B": mViewMode = ErosionB; break;
      case "RainB B": mViewMode = CannyRB; break;
      case "Gray B": mViewMode = GrayB; break;
      case "Thresh B": mViewMode = ThreshB; setBaseSeekbarValue(); break;
      case "Blur B": mViewMode = BlurB; break;
      case "Gray C1": mViewMode = GrayColor1; break;
      case "Gray C2": mViewMode = GrayColor2; break;
      case "Mix COG1": mViewMode = MixCOG1; setBaseSeekbarValue(); break;
      case "Mix COG2": mViewMode = MixCOG2; setBaseSeekbarValue(); break;
      case "Mix CoTP1": mViewMode = MixCoTP1; setBaseSeekbarValue(); break;
      case "Mix CoTP2": mViewMode = MixCoTP2; setBaseSeekbarValue(); break;
      case "Mix HBO1": mViewMode = MixHBO1; break;
      case "Mix HBO2": mViewMode = MixHBO2; break;
      case "Mix RFH1": mViewMode = MixRFH1; setColorSeekbarValue(); break;
      case "Mix RFH2": mViewMode = MixRFH2; setColorSeekbarValue(); break;
      case "Mix OHP1": mViewMode = MixOHP1; setColorSeekbarValue(); break;
      case "Mix OHP2": mViewMode = MixOHP2; setColorSeekbarValue(); break;
      case "Mix SPC1": mViewMode = MixSPC1; setBaseSeekbarValue(); break;
      case "Mix SPC2": mViewMode = MixSPC2; setBaseSeekbarValue(); break;
      case "Mix LBT1": mViewMode = MixLBT1; setBaseSeekbarValue(); break;
      case "Mix LBT2": mViewMode = MixLBT2; setBaseSeekbarValue(); break;
      case "Mix BYO1": mViewMode = MixBYO1; setBaseSeekbarValue(); break;
      case "Mix BYO2": mViewMode = MixBYO2; setBaseSeekbarValue(); break;
      case "Mix YB1": mViewMode = MixYB1; setBaseSeekbarValue(); break;
      case "Mix YB2": mViewMode = MixYB2; setBaseSeekbarValue(); break;
      case "Mix CT1": mViewMode = MixCT1; setBaseSeekbarValue(); break;
      case "Mix CT2": mViewMode = MixCT2; setBaseSeekbarValue(); break;
      case "Mix PL1": mViewMode = MixPL1; setBaseSeekbarValue(); break;
      case "Mix PL2": mViewMode = MixPL2; setBaseSeekbarValue(); break;
      case "Mix SB1": mViewMode = MixSB1; break;
      case "Mix SB2": mViewMode = MixSB2; break;
      case "Mix CrG1": mViewMode = MixCrG1; setColorSeekbarValue(); break;
      case "Mix CrG2": mViewMode = MixCrG2; setColorSeekbarValue(); break;
      case "Mix CoF1": mViewMode = MixCoF1; setColorSeekbarValue(); break;
      case "Mix CoF2": mViewMode = MixCoF2; setColorSeekbarValue(); break;
      case "Mix YT1": mViewMode = MixYT1; setBaseSeekbarValue(); break;
      case "Mix YT2": mViewMode = MixYT2; setBaseSeekbarValue(); break;
      case "Mix BT1": mViewMode = MixBT1; setBaseSeekbarValue(); break;
      case "Mix BT2": mViewMode = MixBT2; setBaseSeekbarValue(); break;
      // Copy labels name the tile count. 2x2 gives 4 to the power copySize (1 to 5 give 4, 16, 64,
      // 256, 1024) and 3x3 gives 9 to the power copySize (1 to 4 give 9, 81, 729, 6561).
      case "Copy 4": mViewMode = VIEW_MODE_COPY_2x2; copySize=1; break;
      case "Copy 9": mViewMode = VIEW_MODE_COPY_3x3; copySize=1; break;
      case "Copy 16": mViewMode = VIEW_MODE_COPY_2x2; copySize=2; break;
      case "Copy 64": mViewMode = VIEW_MODE_COPY_2x2; copySize=3; break;
      case "Copy 81": mViewMode = VIEW_MODE_COPY_3x3; copySize=2; break;
      case "Copy 256": mViewMode = VIEW_MODE_COPY_2x2; copySize=4; break;
      case "Copy 729": mViewMode = VIEW_MODE_COPY_3x3; copySize=3; break;
      case "Copy 1024": mViewMode = VIEW_MODE_COPY_2x2; copySize=5; break;
      case "Copy 6561": mViewMode = VIEW_MODE_COPY_3x3; copySize=4; break;
      // copySize 1 draws three nested inner frames with borders; any larger value draws nine
      // nested frames without borders.
      case "Deep 1": mViewMode = VIEW_MODE_DEEP_LOOP; copySize=1; break;
      case "Deep 2": mViewMode = VIEW_MODE_DEEP_LOOP; copySize=2; borderRequired=false; break;
      // Multi and corner modes combine the tiling, deep-loop and corner helpers in the orders
      // listed in onCameraFrame.
      case "Multi F1": mViewMode = VIEW_MODE_MULTI_F1; break;
      case "Multi F2": mViewMode = MultiF2; break;
      case "Multi F3": mViewMode = MultiF3; break;
      case "Multi F4": mViewMode = MultiF4; break;
      case "Multi F5": mViewMode = MultiF5; break;
      case "Multi F6": mViewMode = MultiF6; break;
      case "Multi F7": mViewMode = MultiF7; break;
      case "Multi F8": mViewMode = MultiF8; break;
      case "Multi F9": mViewMode = MultiF9; break;
      case "Multi F10": mViewMode = MultiF10; break;
      case "Multi F11": mViewMode = MultiF11; break;
      case "Multi F12": mViewMode = MultiF12; break;
      case "Multi F13": mViewMode = MultiF13; break;
      case "Multi F14": mViewMode = MultiF14; break;
      case "Multi F15": mViewMode = MultiF15; break;
      case "Blur 1": mViewMode = Blur1; break;
      case "Blur 2": mViewMode = Blur2; break;
      case "Blur 3": mViewMode = Blur3; break;
      case "Blur 4": mViewMode = Blur4; break;
      case "Blur 5": mViewMode = Blur5; break;
      case "Plus": mViewMode = Plus; break;
      case "Plus4": mViewMode = Plus4; break;
      case "Big TLC": mViewMode = BigTLCorner; break;
      case "TLC D": mViewMode = TLCD; break;
      case "Big BLC": mViewMode = BLC; break;
      case "BLC D": mViewMode = BLCD; break;
      case "Big TRC": mViewMode = TRC; break;
      case "TRC D": mViewMode = TRCD; break;
      case "Big BRC": mViewMode = BRC; break;
      case "BRC D": mViewMode = BRCD; break;
      case "Bottom Z": mViewMode = VIEW_MODE_BOTTOM_ZOOM; break;
      case "Zoom D": mViewMode = ZoomD; break;
      case "Zoom B": mViewMode = ZoomB; break;
      case "TLDO": mViewMode = VIEW_MODE_TOP_LEFT_DIAG_OV; break;
      case "TLDO 4": mViewMode = TLDO4; break;
      case "TRDO": mViewMode = VIEW_MODE_TOP_RIGHT_DIAG_OV; break;
      case "TRDO 4": mViewMode = TRDO4; break;
      case "BLDO": mViewMode = VIEW_MODE_BOTTOM_LEFT_DIAG_OV; break;
      case "BLDO 4": mViewMode = BLDO4; break;
      case "BRDO": mViewMode = VIEW_MODE_BOTTOM_RIGHT_DIAG_OV; break;
      case "BRDO 4": mViewMode = BRDO4; break;
      case "X DO": mViewMode = XDiagO; break;
      case "LD": mViewMode = LD; break;
      case "LD D": mViewMode = LDD; break;
      case "LD D4": mViewMode = LDD4; break;
      case "RD": mViewMode = RD; break;
      case "RD D": mViewMode = RDD; break;
      case "RD D4": mViewMode = RDD4; break;
      case "XD": mViewMode = XD; break;
      case "XD D": mViewMode = XDD; break;
      case "XD D4": mViewMode = XDD4; break;
      case "TLC 4": mViewMode = TLC4; break;
      case "BLC 4": mViewMode = BLC4; break;
      case "TRC 4": mViewMode = TRC4; break;
      case "BRC 4": mViewMode = BRC4; break;
      case "Mirror 1": mViewMode = Mirror1; break;
      case "Mirror 2": mViewMode = Mirror2; break;
      case "Mirror 3": mViewMode = Mirror3; break;
      case "Mirror 4": mViewMode = Mirror4; break;
      case "Mirror 5": mViewMode = Mirror5; break;
      case "Mirror 6": mViewMode = Mirror6; break;
      case "Mirror 7": mViewMode = Mirror7; break;
      case "Mirror 8": mViewMode = Mirror8; break;
      case "Mirror 9": mViewMode = Mirror9; break;
      case "Mirror 10": mViewMode = Mirror10; break;
      case "Mirror 11": mViewMode = Mirror11; break;
      case "Mirror 12": mViewMode = Mirror12; break;
      case "Mirror 13": mViewMode = Mirror13; break;
      case "Mirror 14": mViewMode = Mirror14; break;
      case "Mirror 15": mViewMode = Mirror15; break;
      case "Mirror 16": mViewMode = Mirror16; break;
      case "Mirror 17": mViewMode = Mirror17; break;
      case "Mirror 18": mViewMode = Mirror18; break;
      case "Mirror 19": mViewMode = Mirror19; break;
      default: break;
    }
  }

    /**
     * Counts the tap for the rating dialog and the ad, restyles the old and new labels, then sets
     * the view mode from the tapped label's text.
     */
    private void changeFilter(TextView currentSelectedEffect) {
        filterChangeCount++;

        // The rating counter advances only while the dialog is still allowed.
        if(showRateAppPopup) {
            rateAppCounter++;
            if (rateAppCounter == 70) {
                showRateAppPopup();
                rateAppCounter = 0;
                // Taking this tap back out of filterChangeCount keeps an ad from landing on the
                // same tap as the dialog; if this tap made the count 20, it drops to 19 and the
                // check below does not fire.
                filterChangeCount--;

            }
        }

        // With filterAdCounter at 20, the first ad is tried on the 20th tap; showAdWithDelay then
        // raises the threshold.
        if(filterChangeCount % filterAdCounter == 0) {
            showAdWithDelay();
        }

        // Restyles the old label before previousSelectedEffect is replaced below; tapping the same
        // label restyles it and then highlights it again.
        previousSelectedEffect.setBackgroundResource(R.drawable.roundedbutton);
        previousSelectedEffect.setTextColor(Color.parseColor("#000000"));

        String effect = currentSelectedEffect.getText().toString();
        previousSelectedEffect = currentSelectedEffect;
        currentSelectedEffect.setBackgroundResource(R.drawable.selected_round_button);
        currentSelectedEffect.setTextColor(Color.parseColor("#ffffff"));

        // The label text selects the mode; the change is picked up by onCameraFrame from its next
        // frame.
        setEffect(effect);

    }

    /**
     * Shows a loaded interstitial after a 2 second notice, or arranges a retry if none is ready.
     * In every branch both counters are changed, whichever of the two started the call.
     */
    private void showAdWithDelay() {
        if (interstitialAd.isAdLoaded()) {
            // A loaded ad clears the error flag, so a later not-loaded check only schedules a
            // reload if onError fires again.
            adLoadingError = false;


            // An invalidated ad is replaced, and both counters step back by one, so the next tap
            // or capture reaches the same multiple and tries again.
            if(interstitialAd.isAdInvalidated()) {
                prepareInterstitialAd();
                filterChangeCount--;
                captureClickCount--;
                return;
            }


            // The notice box shows for the 2 second delay and is hidden right after the ad is
            // shown.
            adBreakContainer.setVisibility(View.VISIBLE);

            // Created on the UI thread, since both callers run there, so the runnable also runs on
            // the UI thread.
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    interstitialAd.show();
                    adBreakContainer.setVisibility(View.GONE);
                    // Counts restart from 0 after an ad, and the thresholds grow, so ads come
                    // further apart: 20, 35 and then 50 taps, and 4, 7 and then 10 captures.
                    filterChangeCount = 0;
                    captureClickCount = 0;
                    prepareInterstitialAd();

                    if(filterAdCounter <50) {
                        filterAdCounter += 15;
                    }
                    if(captureAdCounter <10) {
                        captureAdCounter += 3;
                    }
                }
            };
            handler.postDelayed(runnable, 2000);
        }
        else {
            // While fewer than three errors have come in, a reload is scheduled in 30 seconds and
            // both counters are set to 1, which the lines below bring to 0, so the next try waits
            // a full cycle of the raised thresholds. After three errors, or with the flag clear,
            // the counters only step back by one, so the very next tap or capture checks again.
            if(adLoadingError && fullScreenAdLoadFailCount < 3) {
                final Handler handler = new Handler();
                final Runnable runnable = new Runnable() {

                    @Override
                    public void run() {
                        prepareInterstitialAd();
                    }
                };
                // The delayed reload replaces interstitialAd even if an ad has loaded in the
                // meantime.
                handler.postDelayed(runnable,30000);

                filterChangeCount = 1;
                captureClickCount = 1;

                if(filterAdCounter <50) {
                    filterAdCounter += 15;
                }
                if(captureAdCounter <10) {
                    captureAdCounter += 3;
                }
            }

            // Runs in both not-loaded cases: after the reset to 1 it leaves 0, otherwise it leaves
            // one below the multiple.
            filterChangeCount--;
            captureClickCount--;
        }
    }

    /**
     * Shows the bar and its number together; called only through the two value-reset helpers.
     */
    private void showSeekbar(){
        seekBar.setVisibility(SeekBar.VISIBLE);
        seekBarValue.setVisibility(SeekBar.VISIBLE);
    }

    /**
     * Hides both views; they keep their space since INVISIBLE, not GONE, is used.
     */
    private void hideSeekbar(){
        seekBar.setVisibility(SeekBar.INVISIBLE);
        seekBarValue.setVisibility(SeekBar.INVISIBLE);
    }

    /**
     * For effects whose thresholds start from a higher base; the value is set before setProgress
     * so the field is right even if the listener does not fire.
     */
    private void setBaseSeekbarValue(){
        showSeekbar();
        seekbar_value = 80;
        seekBar.setProgress(80);
    }

    /**
     * Same as setBaseSeekbarValue but with 70, used by the contour, rainbow and Canny R style
     * effects.
     */
    private void setColorSeekbarValue(){
        showSeekbar();
        seekbar_value = 70;
        seekBar.setProgress(70);
    }


    @Override
    public void onPause() {
        super.onPause();
        // The listener is switched on again in onResume.
        mOrientationListener.disable();
        // Releases a capture sound that is still playing; the completion listener would otherwise
        // release it later.
        if (null != captureSound) {
            captureSound.release();
            captureSound=null;
        }
        // Stopping the view makes it call onCameraViewStopped, which frees the working buffers.
        if (mOpenCvCameraView != null) {
            mOpenCvCameraView.disableView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mOrientationListener.enable();
        // initDebug tries the OpenCV library bundled in the app; if it is missing, initAsync asks
        // the separate OpenCV Manager and calls mLoaderCallback later.
        if (!OpenCVLoader.initDebug()) {
            Log.d("OCVSample::Activity", "Internal OpenCV library not found. Using OpenCV Manager for initialization");
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_0_0, this, mLoaderCallback);
        } else {
            Log.d("OCVSample::Activity", "OpenCV library found inside package. Using it!");
            // With the bundled library already loaded, the callback is called directly with
            // SUCCESS so the same native load and enableView path runs.
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mOrientationListener.disable();
        if (null != captureSound) {
            captureSound.release();
            captureSound=null;
        }
        // Releases the ad objects along with the activity.
        if (bannerAd != null)
            bannerAd.destroy();

        if(interstitialAd != null)
            interstitialAd.destroy();

        if (mOpenCvCameraView != null) {
            mOpenCvCameraView.disableView();
        }
    }

    /**
     * Allocates the buffers at the preview size whenever the camera view starts, including after
     * each resume or camera switch.
     */
    @Override
    public void onCameraViewStarted(int width, int height) {
        mRgba = new Mat(height, width, CvType.CV_8UC4);
        imageCaptureMat = new Mat(height, width, CvType.CV_8UC4);
        mIntermediateMat = new Mat(height, width, CvType.CV_8UC4);
        rgbaInnerWindow = new Mat(height, width, CvType.CV_8UC4);
        firstMat = new Mat(height, width, CvType.CV_8UC4);
        // mGray is single-channel; onCameraFrame later re-points it at the frame's own gray Mat in
        // the modes that need luminance.
        mGray = new Mat(height, width, CvType.CV_8UC1);
        // An empty Size, so resize calls given it compute the size from their scale factors.
        mSize0 = new Size();
        kernal = Mat.ones(2, 2, CvType.CV_32F);
        // Scale every channel after the first by 1/4
        for (int i = 0; i < kernal.rows(); i++) {
            for (int j = 0; j < kernal.cols(); j++) {
                double[] values = kernal.get(i, j);
                for (int k = 1; k < values.length; k++)
                    values[k] /= 4;
                kernal.put(i, j, values);
            }

        }
    }

    @Override
    public void onCameraViewStopped() {
        // Releases the buffers allocated when the view started; by this point mRgba and mGray
        // refer to the last frame Mats they were pointed at.
        mRgba.release();
        mGray.release();
        mIntermediateMat.release();
        rgbaInnerWindow.release();
        firstMat.release();
        imageCaptureMat.release();
    }

    @Override
    public Mat onCameraFrame(CameraBridgeViewBase.CvCameraViewFrame inputFrame) {
        // The size is read from the frame itself so rows and cols, and so every window getter,
        // match this frame even if the preview size changed.
        Size s = inputFrame.rgba().size();
        rows = (int) s.height;
        cols = (int) s.width;
        // A local copy so the branch cannot change partway through a frame.
        int viewMode = mViewMode;
        int colorMode = mColorMode;
        // Cleared here so each frame decides afresh whether it was mirrored early.
        previouslyFliped = false;
        // Re-taken from the user toggle every frame, which also undoes any temporary change a
        // combined mode made in the previous frame.
        borderRequired = borderNeeded;

        // Most cases start with mRgba = inputFrame.rgba(), so effects draw into the frame the view
        // will display; cases that need luminance also take inputFrame.gray(). Cases that place
        // tiles or halves call flipFrame first so the mirrored front-camera frame is laid out as
        // displayed; otherwise the end-of-frame flip would move the tiles to the other side.
        switch(viewMode) {
            case VIEW_MODE_RGBA:
                mRgba = inputFrame.rgba();
                break;
            case VIEW_MODE_CANNY: mRgba = inputFrame.rgba();
                cannyEffect(mRgba);
                break;
            case VIEW_MODE_COLORFUL:
                // The colour mode selects the native contour variant
                switch (colorMode) {
                    case COLOR_MODE_RAINBOW:
                        mRgba = inputFrame.rgba();
                        mGray = inputFrame.gray();
                        // Arguments are gray input, colour output, shape number and threshold; the
                        // native code reads the gray Mat and draws on the colour one.
                        OpencvNative.ShowContour(mGray.getNativeObjAddr(),mRgba.getNativeObjAddr(),0,seekbar_value);
                        break;
                    case COLOR_MODE_SHAPE:
                        mRgba = inputFrame.rgba();
                        mGray = inputFrame.gray();
                        OpencvNative.ShowContour(mGray.getNativeObjAddr(),mRgba.getNativeObjAddr(),1,seekbar_value);
                        break;
                    case COLOR_MODE_CIRCLE:
                        mRgba = inputFrame.rgba();
                        mGray = inputFrame.gray();
                        OpencvNative.ShowContour(mGray.getNativeObjAddr(),mRgba.getNativeObjAddr(),2,seekbar_value);
                        break;
                    case COLOR_MODE_SQUARE:
                        mRgba = inputFrame.rgba();
                        mGray = inputFrame.gray();

                        OpencvNative.ShowContour(mGray.getNativeObjAddr(),mRgba.getNativeObjAddr(),3,seekbar_value);
                        break;
                    case COLOR_MODE_MIX:
                        mRgba = inputFrame.rgba();
                        mGray = inputFrame.gray();
                        OpencvNative.ShowContour(mGray.getNativeObjAddr(),mRgba.getNativeObjAddr(),4,seekbar_value);
                        break;
                    case COLOR_MODE_ELLIPSE:
                        mRgba = inputFrame.rgba();
                        mGray = inputFrame.gray();
                        OpencvNative.ShowContour(mGray.getNativeObjAddr(),mRgba.getNativeObjAddr(),5,seekbar_value);
                        break;
                }

                break;
            case VIEW_MODE_BGR: mRgba = inputFrame.rgba();
                bgrEffect(mRgba);
                break;
            case VIEW_MODE_HSV:
                mRgba = inputFrame.rgba();
                hsvEffect(mRgba);
                break;
            case VIEW_MODE_LAB:
                mRgba = inputFrame.rgba();
                // The three-channel Lab result replaces mRgba and is displayed as if it were RGB.
                Imgproc.cvtColor(mRgba, mRgba, Imgproc.COLOR_RGB2Lab);
                break;
            case VIEW_MODE_LUV:
                mRgba = inputFrame.rgba();
                Imgproc.cvtColor(mRgba, mRgba, Imgproc.COLOR_RGB2Luv);
                break;
            case VIEW_MODE_ZOOM:
                mRgba = inputFrame.rgba();

                // Flipped first so the zoom window lands top-left as seen on screen.
                flipFrame();

                // With a 640x480 frame this target is rows 0 to 192 and columns 0 to 256 (half of
                // each side minus a tenth).
                Mat mirrorMat = mRgba.submat(0,rows/2-rows/10,0,cols/2-cols/10);
                // The centre region spans 9% of each side either way of the middle; at 640x480
                // that is rows 197 to 283 and columns 263 to 377.
                Mat mirrorRef = mRgba.submat(rows/2-rows*9/100,rows/2+rows*9/100,cols/2-cols*9/100,cols/2+cols*9/100);
                // The source is resized before its border is drawn, so the magnified copy carries
                // no border lines.
                Imgproc.resize(mirrorRef, mirrorMat, mirrorMat.size(), 0, 0, Imgproc.INTER_LINEAR_EXACT);
                // The border marks the zoomed area in the live frame.
                drawBorder(mirrorRef,2);

                mirrorMat.release();
                mirrorRef.release();

                break;
            case VIEW_MODE_PIXELATED:
                mRgba = inputFrame.rgba();
                pixelEffect(mRgba);
                break;
            case VIEW_MODE_POSTER:
                mRgba = inputFrame.rgba();
                posterEffect(mRgba);
                break;
            case VIEW_MODE_SOBEL:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                sobelEffect(mRgba,mGray);
                break;
            case VIEW_MODE_GRAY:
                mRgba = inputFrame.rgba();
                grayEffect(mRgba);
                break;
            case VIEW_MODE_FEATURES:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                findFeatureEffect(mRgba,mGray);
                break;
            case VIEW_MODE_THRESHOLD: mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                thresholdEffect(mRgba,mGray);
                break;
            case VIEW_MODE_LAPLACE:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                laplaceEffect(mRgba,mGray);
                break;
            case VIEW_MODE_HOUGHLINE:
                mRgba = inputFrame.rgba();
                houghLineEffect(mRgba);
                break;
            case VIEW_MODE_MULTI_F1:
                // Tiles into a 3x3 grid and then nests three shrunken copies in the middle.
                mRgba = inputFrame.rgba();
                copy3x3Logic(1);
                deepLoopLogic(1);
                break;
            case VIEW_MODE_COPY_3x3:
                mRgba = inputFrame.rgba();
                copy3x3Logic(copySize);
                break;
            case VIEW_MODE_COPY_2x2:
                mRgba = inputFrame.rgba();
                copy2x2Logic(copySize);
                break;
            case VIEW_MODE_DEEP_LOOP:
                mRgba = inputFrame.rgba();
                deepLoopLogic(copySize);
                break;
            case VIEW_MODE_BOTTOM_ZOOM:
                mRgba = inputFrame.rgba();
                bottomZoom();
                break;
            case VIEW_MODE_TOP_LEFT_DIAG_OV: mRgba = inputFrame.rgba();
                flipFrame();
                topLeftDiagonalOverlap();
                break;
            case VIEW_MODE_TOP_RIGHT_DIAG_OV: mRgba = inputFrame.rgba();
                flipFrame();
                topRightDiagonalOverlap();
                break;
            case VIEW_MODE_BOTTOM_LEFT_DIAG_OV: mRgba = inputFrame.rgba();
                flipFrame();
                bottomLeftDiagonalOverlap();
                break;
            case VIEW_MODE_BOTTOM_RIGHT_DIAG_OV: mRgba = inputFrame.rgba();
                flipFrame();
                bottomRightDiagonalOverlap();
                break;
            // mirrorTB(0) copies the top half into the bottom half and flips it upside down,
            // giving a reflection about the middle line.
            case Mirror1: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorTB(0);
                break;
            case Mirror2: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorLR(1);
                break;
            case Mirror3: mRgba = inputFrame.rgba();
                flipFrame();
                // Flip codes 0, 1, 0 reflect the top-left quarter into the other three quarters
                // like a kaleidoscope.
                mirror2x2(0,1,0);
                break;
            case Mirror4: mRgba = inputFrame.rgba();
                flipFrame();
                // mirrorL4half(1) mirrors the second quarter of columns into the first, then
                // mirrors the left half into the right.
                mirrorL4half(1);
                break;
            case Mirror5: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorT4half(0);
                break;
            case Mirror6: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorTB(0);
                // Borders are turned off only for the inner blur step; the next frame re-reads the
                // user toggle anyway.
                borderRequired = false;
                innerBlur(1);
                borderRequired = true;
                break;
            case Mirror7: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorTB(0);
                borderRequired = false;
                innerBlur(2);
                borderRequired = true;
                break;
            case Mirror8: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorLR(1);
                borderRequired = false;
                copy2x2Logic(1);
                borderRequired = true;
                break;
            case Mirror9: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorTB(0);
                borderRequired = false;
                copy2x2Logic(1);
                borderRequired = true;
                break;
            case Mirror10: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorLR(1);
                borderRequired = false;
                copy3x3Logic(1);
                borderRequired = true;
                break;
            case Mirror11: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorTB(0);
                borderRequired = false;
                copy3x3Logic(1);
                borderRequired = true;
                break;
            case Mirror12: mRgba = inputFrame.rgba();
                flipFrame();
                mirror2x2(0,1,0);
                borderRequired = false;
                deepLoopLogic(1);
                borderRequired = true;
                break;
            case Mirror13: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorTB(0);
                borderRequired = false;
                copy3x3Logic(1);
                deepLoopLogic(1);
                borderRequired = true;
                break;
            case Mirror14: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorTB(0);
                borderRequired = false;
                topLeftDiagonalOverlap();
                borderRequired = true;
                break;
            case Mirror15: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorLR(0);
                break;
            case Mirror16: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorTB(1);
                break;
            case Mirror17: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorTB(-1);
                break;
            case Mirror18: mRgba = inputFrame.rgba();
                flipFrame();
                mirrorLR(-1);
                break;
            case MultiF2:
                mRgba = inputFrame.rgba();
                copy2x2Logic(1);
                deepLoopLogic(1);
                break;
            case Blur1: mRgba = inputFrame.rgba();
                innerBlur(1);
                break;
            case Blur2: mRgba = inputFrame.rgba();
                innerBlur(2);
                break;
            case Plus: mRgba = inputFrame.rgba();
                plus();
                break;
            case BigTLCorner: mRgba = inputFrame.rgba();
                flipFrame();
                // The top-left two-thirds window is passed in; bigCorner tiles the frame 3x3 and
                // then fills this window with the full frame.
                Mat topCornerLine = getTopLeftInnerWindow1x4(mRgba);
                bigCorner(topCornerLine);
                topCornerLine.release();
                break;
            case XDiagO: mRgba = inputFrame.rgba();
                flipFrame();
                // xDiagonalOverlap builds its composite in firstMat, which other modes leave
                // smaller or gray, so it is given the frame's size and type first.
                mRgba.copyTo(firstMat);
                xDiagonalOverlap();
                break;
            case LD: mRgba = inputFrame.rgba();
                leftDiagonal();
                break;
            case RD: mRgba = inputFrame.rgba();
                rightDiagonal();
                break;
            case XD: mRgba = inputFrame.rgba();
                xDiagonal();
                break;
            case VIEW_MODE_EROSION: mRgba = inputFrame.rgba();
                erosionEffect(mRgba);
                break;
            case CannyR: mRgba = inputFrame.rgba();
                cannyREffect(mRgba);
                break;
            case White: mRgba = inputFrame.rgba();
                whiteEffect(mRgba);
                break;
            case Zoom2: mRgba = inputFrame.rgba();
                flipFrame();
                Mat zoomMat = mRgba.submat(0,rows/2-rows/10,0,cols/2-cols/10);
                Mat reference = mRgba.submat(rows/2-rows*5/100,rows/2+rows*5/100,cols/2-cols*5/100,cols/2+cols*5/100);
                Imgproc.resize(reference, zoomMat, zoomMat.size(), 0, 0, Imgproc.INTER_LINEAR_EXACT);
                drawBorder(reference,2);
                zoomMat.release();
                reference.release();
                break;
            case Neon: mRgba = inputFrame.rgba();
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case CannyH: mRgba = inputFrame.rgba();
                flipFrame();
                cannyH();
                break;
            case BgrH: mRgba = inputFrame.rgba();
                flipFrame();
                bgrH();
                break;
            case Thron: mRgba = inputFrame.rgba();
                // Keeps the colour frame in firstMat before the threshold replaces mRgba.
                mRgba.copyTo(firstMat);
                mGray = inputFrame.gray();
                thresholdEffect(mRgba,mGray);
                // thresholdEffect has written the binary result into mRgba, which then serves as
                // the mask, so only pixels that passed the threshold take the saved colours.
                firstMat.copyTo(mRgba,mRgba);
                break;
            case Thrive:
                mRgba = inputFrame.rgba();
                // Same idea as Thron but with Canny edges as the mask, so only edge pixels keep
                // their colours.
                mRgba.copyTo(firstMat);
                cannyEffect(mRgba);
                firstMat.copyTo(mRgba,mRgba);
                break;
            case Bon: mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                bgrEffect(mRgba);
                // Contours are drawn on top of the red/blue swapped frame, using the frame's own
                // gray Mat.
                OpencvNative.ShowContour(mGray.getNativeObjAddr(),mRgba.getNativeObjAddr(),0,seekbar_value);
                break;
            case CannyF: mRgba = inputFrame.rgba();
                flipFrame();
                // The F variants copy the right half over the left before the half effect, so the
                // same right half is shown plain on the left and processed on the right.
                copyRightToLeft();
                cannyH();
                break;
            case BgrF: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                bgrH();
                break;
            case LaplaceF: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                laplaceH();
                break;
            case LaplaceH: mRgba = inputFrame.rgba();
                flipFrame();
                laplaceH();
                break;
            case ContourH: mRgba = inputFrame.rgba();
                flipFrame();
                contourH();
                break;
            case ContourF: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                contourH();
                break;
            case SobelH:
                mRgba = inputFrame.rgba();
                flipFrame();
                sobelH();
                break;
            case SobelF:
                mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                sobelH();
                break;
            case RainbowBH: mRgba = inputFrame.rgba();
                flipFrame();
                rainbowBH();
                break;
            case RainbowBF: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                rainbowBH();
                break;
            case GrayF: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                grayH();
                break;
            case BlurF: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                blurH();
                break;
            case HullH: mRgba = inputFrame.rgba();
                flipFrame();
                hullH();
                break;
            case HullF: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                hullH();
                break;
            case PosterH:
                mRgba = inputFrame.rgba();
                flipFrame();
                posterH();
                break;
            case PosterF:
                mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                posterH();
                break;
            case PixelH:
                mRgba = inputFrame.rgba();
                flipFrame();
                pixelH();
                break;
            case PixelF:
                mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                pixelH();
                break;
            case FeatureH:
                mRgba = inputFrame.rgba();
                flipFrame();
                featureH();
                break;
            case FeatureF:
                mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                featureH();
                break;
            case ErosionH: mRgba = inputFrame.rgba();
                flipFrame();
                erosionH();
                break;
            case ErosionF: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                erosionH();
                break;
            case MorphH: mRgba = inputFrame.rgba();
                flipFrame();
                morphH();
                break;
            case MorphF: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                morphH();
                break;
            case BlurH: mRgba = inputFrame.rgba();
                flipFrame();
                blurH();
                break;
            case GrayH: mRgba = inputFrame.rgba();
                flipFrame();
                grayH();
                break;
            case HsvH: mRgba = inputFrame.rgba();
                flipFrame();
                hsvH();
                break;
            case ThresholdH: mRgba = inputFrame.rgba();
                flipFrame();
                thresholdH();
                break;
            case ThresholdF: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                thresholdH();
                break;
            case HsvF: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                hsvH();
                break;
            case CannyB: mRgba = inputFrame.rgba();
                flipFrame();
                // The B variants save the flipped frame in firstMat, process the whole frame, then
                // shrink the saved frame into the bottom-right ninth as a preview of the input.
                mRgba.copyTo(firstMat);
                cannyEffect(mRgba);
                thumbnailBottomCorner(firstMat);
                break;
            case BgrB: mRgba = inputFrame.rgba();
                flipFrame();
                mRgba.copyTo(firstMat);
                bgrEffect(mRgba);
                thumbnailBottomCorner(firstMat);
                break;
            case RainB:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                flipFrame();
                // The gray Mat is mirrored too so contours found in it line up with the mirrored
                // colour frame.
                flipGrayFrame();
                mRgba.copyTo(firstMat);
                OpencvNative.ShowContour(mGray.getNativeObjAddr(),mRgba.getNativeObjAddr(),0,seekbar_value);
                thumbnailBottomCorner(firstMat);
                break;
            case LaplaceB:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                flipFrame();
                flipGrayFrame();
                mRgba.copyTo(firstMat);
                laplaceEffect(mRgba,mGray);
                thumbnailBottomCorner(firstMat);
                break;
            case SobelB:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                flipFrame();
                flipGrayFrame();
                mRgba.copyTo(firstMat);
                sobelEffect(mRgba,mGray);
                thumbnailBottomCorner(firstMat);
                break;
            case PosterB:
                mRgba = inputFrame.rgba();
                flipFrame();
                mRgba.copyTo(firstMat);
                posterEffect(mRgba);
                thumbnailBottomCorner(firstMat);
                break;
            case ErosionB:
                mRgba = inputFrame.rgba();
                flipFrame();
                mRgba.copyTo(firstMat);
                OpencvNative.Erosion(mRgba.getNativeObjAddr());
                thumbnailBottomCorner(firstMat);
                break;
            case HullB:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                flipFrame();
                flipGrayFrame();
                mRgba.copyTo(firstMat);
                OpencvNative.ShowContour(mGray.getNativeObjAddr(),mRgba.getNativeObjAddr(),1,seekbar_value);
                thumbnailBottomCorner(firstMat);
                break;
            case CannyRB:
                mRgba = inputFrame.rgba();
                flipFrame();
                mRgba.copyTo(firstMat);
                cannyREffect(mRgba);
                thumbnailBottomCorner(firstMat);
                break;
            case PixelB:
                mRgba = inputFrame.rgba();
                flipFrame();
                mRgba.copyTo(firstMat);
                pixelEffect(mRgba);
                thumbnailBottomCorner(firstMat);
                break;
            case FeatureB:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                flipFrame();
                flipGrayFrame();
                mRgba.copyTo(firstMat);
                OpencvNative.FindFeatures(mGray.getNativeObjAddr(),mRgba.getNativeObjAddr());
                thumbnailBottomCorner(firstMat);
                break;
            case GrayB:
                mRgba = inputFrame.rgba();
                flipFrame();
                mRgba.copyTo(firstMat);
                grayEffect(mRgba);
                thumbnailBottomCorner(firstMat);
                break;
            case ThreshB:
                mRgba = inputFrame.rgba();
                flipFrame();
                mRgba.copyTo(firstMat);
                // Gray is converted first so the threshold works on equal channel values and
                // produces black and white.
                grayEffect(mRgba);
                thresholdEffect(mRgba,mRgba);
                thumbnailBottomCorner(firstMat);
                break;
            case BlurB:
                mRgba = inputFrame.rgba();
                flipFrame();
                mRgba.copyTo(firstMat);
                // A 20x20 box blur, heavier than the 3x3 used before Canny.
                Imgproc.blur(mRgba,mRgba,new Size(20,20));
                thumbnailBottomCorner(firstMat);
                break;
            case Shroud:
                mRgba = inputFrame.rgba();
                // RGB2HSV yields hue from 0 to 180, but HSV2BGR_FULL reads hue on a 0 to 255
                // scale, so hues are compressed; a hue of 90, which is 180 degrees, is read back
                // as about 127 degrees. The output is also BGR shown as RGB, so red and blue swap.
                Imgproc.cvtColor(mRgba,mIntermediateMat,Imgproc.COLOR_RGB2HSV);
                Imgproc.cvtColor(mIntermediateMat,mRgba,Imgproc.COLOR_HSV2BGR_FULL,4);
                break;
            case Blur3:
                mRgba = inputFrame.rgba();
                // Only the top and bottom thirds of the rows are blurred; the middle third stays
                // sharp.
                Mat quadTopR = getTop1x3Vertical(mRgba);
                blurEffect(quadTopR);
                Mat quadBottomL = getBottom1x3Vertical(mRgba);
                blurEffect(quadBottomL);
                quadTopR.release();
                quadBottomL.release();
                break;
            case Blur4:
                mRgba = inputFrame.rgba();
                // These getters return the left and right thirds of the columns at full height, so
                // here the side strips are blurred and the middle column stays sharp.
                Mat leftCode22 = getTop1x3Horizontal(mRgba);
                blurEffect(leftCode22);
                Mat rightCode22 = getBottom1x3Horizontal(mRgba);
                blurEffect(rightCode22);
                leftCode22.release();
                rightCode22.release();
                break;
            case GrayColor1:
                mRgba = inputFrame.rgba();
                Mat leftCode22_1 = getTop1x3Horizontal(mRgba);
                Mat rightCode22_1 = getBottom1x3Horizontal(mRgba);
                grayEffect(leftCode22_1);
                grayEffect(rightCode22_1);
                leftCode22_1.release();
                rightCode22_1.release();
                break;
            case GrayColor2:
                mRgba = inputFrame.rgba();
                Mat quadTopR_1 = getTop1x3Vertical(mRgba);
                Mat quadBottomL_1 = getBottom1x3Vertical(mRgba);
                grayEffect(quadTopR_1);
                grayEffect(quadBottomL_1);
                quadTopR_1.release();
                quadBottomL_1.release();
                break;
            case MixCOG1:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat leftCJASSI = getTop1x3Horizontal(mRgba);
                cannyEffect(leftCJASSI);
                Mat rightCJASSI = getBottom1x3Horizontal(mRgba);
                grayEffect(rightCJASSI);
                leftCJASSI.release();
                rightCJASSI.release();
                break;
            case MixCoTP1:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI1 = getTop1x3Horizontal(mRgba);
                // Passes the same strip as both input and output of the native contour call.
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
            case MixHBO1:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI2 = getTop1x3Horizontal(mRgba);
                halfHsv(topCJASSI2);
                Mat middleCJASSI2 = getMiddle1x3Horizontal(mRgba);
                bgrEffect(middleCJASSI2);
                topCJASSI2.release();
                middleCJASSI2.release();
                break;
            case MixRFH1:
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
            case MixOHP1:
                mRgba = inputFrame.rgba();
                flipFrame();
                // Despite its variable name this is the middle column strip; the left strip is
                // left untouched.
                Mat topCJASSI4 = getMiddle1x3Horizontal(mRgba);
                OpencvNative.ShowContour(topCJASSI4.getNativeObjAddr(),topCJASSI4.getNativeObjAddr(),1,seekbar_value);
                Mat bottomCJASSI4 = getBottom1x3Horizontal(mRgba);
                pixelEffect(bottomCJASSI4);
                topCJASSI4.release();
                bottomCJASSI4.release();
                break;
            case MixSPC1:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI5 = getTop1x3Horizontal(mRgba);
                // The left strip's gray version goes into firstMat, which is resized to that strip
                // as a single-channel Mat, and sobelEffect then writes the edge image back into
                // the strip.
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
            case MixLBT1:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI6 = getTop1x3Horizontal(mRgba);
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
            case Yellow:
                mRgba = inputFrame.rgba();
                thresholdEffect(mRgba,mRgba);
                break;
            case Blue:
                mRgba = inputFrame.rgba();
                bgrEffect(mRgba);
                thresholdEffect(mRgba,mRgba);
                break;
            case Classic:
                mRgba = inputFrame.rgba();
                hsvEffect(mRgba);
                thresholdEffect(mRgba,mRgba);
                break;
            case Disco:
                mRgba = inputFrame.rgba();
                bgrEffect(mRgba);
                thresholdEffect(mRgba,mRgba);
                // Alternates with mode 126 on every frame
                mViewMode = Disco1;
                // Disco swaps red and blue before thresholding, while Disco1 below does not, so
                // the output alternates every frame.
                break;
            case Disco1:
                mRgba = inputFrame.rgba();
                thresholdEffect(mRgba,mRgba);
                // Hands the next frame back to Disco.
                mViewMode = Disco;
                break;
            case MixBYO1:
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
            case MixBYO2:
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
            case MixCOG2:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat top1x3CJASSI14 = getTop1x3Vertical(mRgba);
                cannyEffect(top1x3CJASSI14);
                Mat bottom1x3CJASSI14 = getBottom1x3Vertical(mRgba);
                grayEffect(bottom1x3CJASSI14);
                top1x3CJASSI14.release();
                bottom1x3CJASSI14.release();
                break;
            case MixCoTP2:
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
            case MixHBO2:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI16 = getTop1x3Vertical(mRgba);
                halfHsv(topCJASSI16);
                Mat middleCJASSI16 = getMiddle1x3Vertical(mRgba);
                bgrEffect(middleCJASSI16);
                topCJASSI16.release();
                middleCJASSI16.release();
                break;
            case MixRFH2:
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
            case MixOHP2:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI18 = getMiddle1x3Vertical(mRgba);
                OpencvNative.ShowContour(topCJASSI18.getNativeObjAddr(),topCJASSI18.getNativeObjAddr(),1,seekbar_value);
                Mat bottomCJASSI18 = getBottom1x3Vertical(mRgba);
                pixelEffect(bottomCJASSI18);
                topCJASSI18.release();
                bottomCJASSI18.release();
                break;
            case MixSPC2:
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
            case MixLBT2:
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
            case MixYB1:
                mRgba = inputFrame.rgba();
                flipFrame();
                // The Mix modes from here on split the frame into left and right halves
                // (LeftInnerWindow and RightInnerWindow) or top and bottom halves, each with its
                // own effect chain.
                Mat leftCJASSI21 = getLeftInnerWindow(mRgba);
                thresholdEffect(leftCJASSI21,leftCJASSI21);
                Mat rightCJASSI21 = getRightInnerWindow(mRgba);
                bgrEffect(rightCJASSI21);
                thresholdEffect(rightCJASSI21,rightCJASSI21);
                leftCJASSI21.release();
                rightCJASSI21.release();
                break;
            case MixYB2:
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
            case MixCT1:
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
            case MixCT2:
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
            case MixPL1:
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
            case MixPL2:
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
            case MixSB1:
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
            case MixSB2:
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
            case MixCrG1:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat leftCJASSI29 = getLeftInnerWindow(mRgba);
                cannyREffect(leftCJASSI29);
                Mat rightCJASSI29 = getRightInnerWindow(mRgba);
                grayEffect(rightCJASSI29);
                leftCJASSI29.release();
                rightCJASSI29.release();
                break;
            case MixCrG2:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI30 = getTopInnerWindow(mRgba);
                cannyREffect(topCJASSI30);
                Mat bottomCJASSI30 = getBottomInnerWindow(mRgba);
                grayEffect(bottomCJASSI30);
                topCJASSI30.release();
                bottomCJASSI30.release();
                break;
            case MixCoF1:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat leftCJASSI31 = getLeftInnerWindow(mRgba);
                OpencvNative.ShowContour(leftCJASSI31.getNativeObjAddr(),leftCJASSI31.getNativeObjAddr(),0,seekbar_value);

                Mat rightCJASSI31 = getRightInnerWindow(mRgba);
                OpencvNative.FindFeatures(rightCJASSI31.getNativeObjAddr(),rightCJASSI31.getNativeObjAddr());
                leftCJASSI31.release();
                rightCJASSI31.release();
                break;
            case MixCoF2:
                mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCJASSI32 = getTopInnerWindow(mRgba);
                OpencvNative.ShowContour(topCJASSI32.getNativeObjAddr(),topCJASSI32.getNativeObjAddr(),0,seekbar_value);

                Mat bottomCJASSI32 = getBottomInnerWindow(mRgba);
                OpencvNative.FindFeatures(bottomCJASSI32.getNativeObjAddr(),bottomCJASSI32.getNativeObjAddr());
                topCJASSI32.release();
                bottomCJASSI32.release();
                break;
            case MixYT1:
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
            case MixYT2:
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
            case MixBT1:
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
            case MixBT2:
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
            case YellowH: mRgba = inputFrame.rgba();
                flipFrame();
                yellowH();
                break;
            case YellowF: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                yellowH();
                break;
            case YellowB: mRgba = inputFrame.rgba();
                flipFrame();
                mRgba.copyTo(firstMat);
                thresholdEffect(mRgba,mRgba);
                thumbnailBottomCorner(firstMat);
                break;
            case BlueH: mRgba = inputFrame.rgba();
                flipFrame();
                blueH();
                break;
            case BlueF: mRgba = inputFrame.rgba();
                flipFrame();
                copyRightToLeft();
                blueH();
                break;
            case BlueB: mRgba = inputFrame.rgba();
                flipFrame();
                mRgba.copyTo(firstMat);
                bgrEffect(mRgba);
                thresholdEffect(mRgba,mRgba);
                thumbnailBottomCorner(firstMat);
                break;
            case Plus4: mRgba = inputFrame.rgba();
                plus();
                copy2x2Logic(1);
                break;
            case BLC: mRgba = inputFrame.rgba();
                flipFrame();
                Mat leftInnerWindow_Copy8 = getBottomLeftInnerWindow1x4(mRgba);
                bigCorner(leftInnerWindow_Copy8);
                leftInnerWindow_Copy8.release();
                break;
            case TRC: mRgba = inputFrame.rgba();
                flipFrame();
                Mat right_InnerWindow_Copy8 = getTopRightInnerWindow1x4(mRgba);
                bigCorner(right_InnerWindow_Copy8);
                right_InnerWindow_Copy8.release();
                break;
            case BRC: mRgba = inputFrame.rgba();
                flipFrame();
                Mat left_InnerWindow_Copy9 = getBottomRightInnerWindow1x4(mRgba);
                bigCorner(left_InnerWindow_Copy9);
                left_InnerWindow_Copy9.release();
                break;
            case TLCD: mRgba = inputFrame.rgba();
                flipFrame();
                Mat topCorner_Copy6 = getTopLeftInnerWindow1x4(mRgba);
                bigCorner(topCorner_Copy6);
                topCorner_Copy6.release();
                deepLoopLogic(1);
                break;
            case BLCD: mRgba = inputFrame.rgba();
                flipFrame();
                Mat leftInnerWindow_Copy8_1 = getBottomLeftInnerWindow1x4(mRgba);
                bigCorner(leftInnerWindow_Copy8_1);
                leftInnerWindow_Copy8_1.release();
                deepLoopLogic(1);
                break;
            case TRCD: mRgba = inputFrame.rgba();
                flipFrame();
                Mat right_InnerWindow_Copy9_1 = getTopRightInnerWindow1x4(mRgba);
                bigCorner(right_InnerWindow_Copy9_1);
                right_InnerWindow_Copy9_1.release();
                deepLoopLogic(1);
                break;
            case BRCD: mRgba = inputFrame.rgba();
                flipFrame();
                Mat left_InnerWindow_Copy10_1 = getBottomRightInnerWindow1x4(mRgba);
                bigCorner(left_InnerWindow_Copy10_1);
                left_InnerWindow_Copy10_1.release();
                deepLoopLogic(1);
                break;
            case ZoomD: mRgba = inputFrame.rgba();
                bottomZoom();
                deepLoopLogic(1);
                break;
            case ZoomB: mRgba = inputFrame.rgba();
                bottomZoom();
                innerBlur(1);
                break;
            case LDD: mRgba = inputFrame.rgba();
                leftDiagonal();
                deepLoopLogic(1);
                break;
            case RDD: mRgba = inputFrame.rgba();
                rightDiagonal();
                deepLoopLogic(1);
                break;
            case XDD: mRgba = inputFrame.rgba();
                xDiagonal();
                deepLoopLogic(1);
                break;
            case TLC4: mRgba = inputFrame.rgba();
                flipFrame();
                Mat topLeftCorner_Copy11 = getTopLeftInnerWindow1x4(mRgba);
                bigCorner(topLeftCorner_Copy11);
                topLeftCorner_Copy11.release();
                copy2x2Logic(1);
                break;
            case BLC4: mRgba = inputFrame.rgba();
                flipFrame();
                Mat leftBottomCorner_Copy11 = getBottomLeftInnerWindow1x4(mRgba);
                bigCorner(leftBottomCorner_Copy11);
                leftBottomCorner_Copy11.release();
                copy2x2Logic(1);
                break;
            case TRC4: mRgba = inputFrame.rgba();
                flipFrame();
                Mat rightTopCorner_Copy11 = getTopRightInnerWindow1x4(mRgba);
                bigCorner(rightTopCorner_Copy11);
                rightTopCorner_Copy11.release();
                copy2x2Logic(1);
                break;
            case BRC4: mRgba = inputFrame.rgba();
                flipFrame();
                Mat rightBottomCorner_Copy11 = getBottomRightInnerWindow1x4(mRgba);
                bigCorner(rightBottomCorner_Copy11);
                rightBottomCorner_Copy11.release();
                copy2x2Logic(1);
                break;
            case TLDO4:
                mRgba = inputFrame.rgba();
                flipFrame();
                topLeftDiagonalOverlap();
                copy2x2Logic(1);
                break;
            case TRDO4:
                mRgba = inputFrame.rgba();
                flipFrame();
                topRightDiagonalOverlap();
                copy2x2Logic(1);
                break;
            case BLDO4:
                mRgba = inputFrame.rgba();
                flipFrame();
                bottomLeftDiagonalOverlap();
                copy2x2Logic(1);
                break;
            case BRDO4:
                mRgba = inputFrame.rgba();
                flipFrame();
                bottomRightDiagonalOverlap();
                copy2x2Logic(1);
                break;
            case LDD4: mRgba = inputFrame.rgba();
                leftDiagonal();
                deepLoopLogic(1);
                copy2x2Logic(1);
                break;
            case RDD4: mRgba = inputFrame.rgba();
                rightDiagonal();
                deepLoopLogic(1);
                copy2x2Logic(1);
                break;
            case XDD4: mRgba = inputFrame.rgba();
                xDiagonal();
                deepLoopLogic(1);
                copy2x2Logic(1);
                break;
            case MultiF3: mRgba = inputFrame.rgba();
                borderRequired = false;
                copy2x2Logic(1);
                deepLoopLogic(2);
                borderRequired = true;
                break;
            case MultiF4: mRgba = inputFrame.rgba();
                borderRequired = false;
                copy3x3Logic(1);
                deepLoopLogic(2);
                borderRequired = true;
                break;
            case MultiF5: mRgba = inputFrame.rgba();
                copy2x2Logic(1);
                deepLoopLogic(1);
                copy2x2Logic(1);
                break;
            case MultiF6: mRgba = inputFrame.rgba();
                copy3x3Logic(1);
                deepLoopLogic(1);
                copy2x2Logic(1);
                break;
            case MultiF7: mRgba = inputFrame.rgba();
                copy2x2Logic(1);
                deepLoopLogic(1);
                copy3x3Logic(1);
                break;
            case MultiF8: mRgba = inputFrame.rgba();
                copy3x3Logic(1);
                deepLoopLogic(1);
                copy3x3Logic(1);
                break;
            case MultiF9: mRgba = inputFrame.rgba();
                copy2x2Logic(1);
                deepLoopLogic(1);
                copy2x2Logic(1);
                deepLoopLogic(1);
                break;
            case MultiF10: mRgba = inputFrame.rgba();
                copy3x3Logic(1);
                deepLoopLogic(1);
                copy2x2Logic(1);
                deepLoopLogic(1);
                break;
            case MultiF11: mRgba = inputFrame.rgba();
                copy2x2Logic(1);
                deepLoopLogic(1);
                copy3x3Logic(1);
                deepLoopLogic(1);
                break;
            case MultiF12: mRgba = inputFrame.rgba();
                copy3x3Logic(1);
                deepLoopLogic(1);
                copy3x3Logic(1);
                deepLoopLogic(1);
                break;
            case MultiF13:
                mRgba = inputFrame.rgba();
                borderRequired = false;
                copy2x2Logic(1);
                deepLoopLogic(1);
                plus();
                borderRequired = true;
                break;
            case Blur5: mRgba = inputFrame.rgba();
                innerBlur(1);
                copy2x2Logic(1);
                break;
            case MultiF14: mRgba = inputFrame.rgba();
                flipFrame();
                copy2x2Logic(1);
                deepLoopLogic(1);
                Mat corner_Mirror6_x4 = getTopLeftInnerWindow1x4(mRgba);
                bigCorner(corner_Mirror6_x4);
                corner_Mirror6_x4.release();
                break;
            case MultiF15: mRgba = inputFrame.rgba();
                flipFrame();
                copy2x2Logic(1);
                deepLoopLogic(1);
                Mat corner_Mirror6_x5 = getTopLeftInnerWindow1x4(mRgba);
                bigCorner(corner_Mirror6_x5);
                corner_Mirror6_x5.release();
                deepLoopLogic(1);
                break;
            case Mirror19:
                mRgba = inputFrame.rgba();
                Mat topConcat = getTop1x3Vertical(mRgba);
                Mat mMiddleConcat = getMiddle1x3Vertical(mRgba);
                Mat mBttmConcat = getBottom1x3Vertical(mRgba);
                // The middle third of the rows is copied over the top and bottom thirds. At 480
                // rows all thirds are 160 rows tall, so copyTo writes into the shared pixels.
                mMiddleConcat.copyTo(topConcat);
                mMiddleConcat.copyTo(mBttmConcat);
                topConcat.release();
                mMiddleConcat.release();
                mBttmConcat.release();
                break;
            case cane: mRgba = inputFrame.rgba();
                cannyEffect(mRgba);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case cahs:
                mRgba = inputFrame.rgba();
                cannyEffect(mRgba);
                hsvEffect(mRgba);
                break;
            case rehs:
                mRgba = inputFrame.rgba();
                cannyEffect(mRgba);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                hsvEffect(mRgba);
                break;
            case rene:
                mRgba = inputFrame.rgba();
                cannyEffect(mRgba);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case sone:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                laplaceEffect(mRgba,mGray);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case sohs:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                sobelEffect(mRgba,mGray);
                hsvEffect(mRgba);
                break;
            case neth:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                // Gray values at or below seekbar_value + 30 become white and the rest black; with
                // 80 the threshold is 110, and the maximum 310 saturates to 255 on 8-bit data.
                Imgproc.threshold(mGray,mIntermediateMat, (double) seekbar_value+30.0,(double)seekbar_value+230.0,Imgproc.THRESH_BINARY_INV);
                Imgproc.cvtColor(mIntermediateMat,mRgba,Imgproc.COLOR_GRAY2BGRA,4);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case hsth:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.threshold(mGray,mIntermediateMat, (double) seekbar_value+30.0,(double)seekbar_value+230.0,Imgproc.THRESH_BINARY);
                Imgproc.cvtColor(mIntermediateMat,mRgba,Imgproc.COLOR_GRAY2BGRA,4);
                hsvEffect(mRgba);
                break;
            case Thresh2:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.threshold(mGray,mIntermediateMat, (double) seekbar_value+30.0,(double)seekbar_value+230.0,Imgproc.THRESH_BINARY_INV);
                Imgproc.cvtColor(mIntermediateMat,mRgba,Imgproc.COLOR_GRAY2BGRA,4);
                break;
            case chad:
                mRgba = inputFrame.rgba();
                cannyREffect(mRgba);
                hsvEffect(mRgba);
                break;
            case flair:
                mRgba = inputFrame.rgba();
                cannyREffect(mRgba);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case arc:
                mRgba = inputFrame.rgba();
                // Applied to each colour channel of the frame separately, so channels below the
                // threshold turn bright and above it turn 0, giving posterized colours.
                Imgproc.threshold(mRgba,mRgba,(double)seekbar_value+30.0,(double)seekbar_value+230.0,Imgproc.THRESH_BINARY_INV);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case rin:
                mRgba = inputFrame.rgba();
                Imgproc.threshold(mRgba,mRgba,(double)seekbar_value+30.0,(double)seekbar_value+230.0,Imgproc.THRESH_BINARY_INV);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case sam:
                mRgba = inputFrame.rgba();
                Imgproc.threshold(mRgba,mRgba,(double)seekbar_value+30.0,(double)seekbar_value+230.0,Imgproc.THRESH_BINARY_INV);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                hsvEffect(mRgba);
                break;
            case Filter2D:
                mRgba = inputFrame.rgba();
                // ddepth -1 keeps 8-bit output, so filtered values above 255 saturate; kernal is
                // applied to every channel.
                Imgproc.filter2D(mRgba,mRgba,-1,kernal);
                break;
            case Scharr:
                mRgba = inputFrame.rgba();
                // First derivative in y only (dx 0, dy 1), so horizontal edges show; negative
                // responses clip to 0 in the 8-bit output.
                Imgproc.Scharr(mRgba,mRgba,-1,0,1);
                break;
            // Both labels run the same autumn colour map.
            case Autumn:
            case Fox:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                // applyColorMap writes a three-channel BGR image from the gray frame into mRgba,
                // and the view then treats it as RGB.
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_AUTUMN);
                break;
            case Bone:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_BONE);
                break;
            case Cool:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_COOL);
                break;
            case Hot:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_HOT);
                break;
            case Jet:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_JET);
                break;
            case Ocean:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_OCEAN);
                break;
            case Parula:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_PARULA);
                break;
            case Pink:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_PINK);
                break;
            case Spring:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_SPRING);
                break;
            case Summer:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_SUMMER);
                break;
            case Winter:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_WINTER);
                break;
            case Uzi:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_COOL);
                Imgproc.Scharr(mRgba,mRgba,-1,0,1);
                break;
            case Scarl:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.Scharr(mRgba,mRgba,-1,0,1);
                Imgproc.filter2D(mRgba,mRgba,-1,kernal);
                break;
            case Invert:
                mRgba = inputFrame.rgba();
                // Every channel is inverted in place: 200 becomes 55.
                Core.bitwise_not(mRgba,mRgba);
                break;
            case Nebula:
                mRgba = inputFrame.rgba();
                Core.bitwise_not(mRgba,mRgba);
                bgrEffect(mRgba);
                break;
            case Parson:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_COOL);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case Hatch:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_COOL);
                // The native morphology call works in place on the colour-mapped frame.
                OpencvNative.Morph(mRgba.getNativeObjAddr());
                break;
            case Sloth:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_COOL);
                // Integer seekbar_value + 30 and + 230 are widened to double in the call; the
                // effect matches the other threshold modes.
                Imgproc.threshold(mRgba,mRgba,seekbar_value+30,seekbar_value+230,Imgproc.THRESH_BINARY_INV);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case Clumsy:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_COOL);
                bgrEffect(mRgba);
                break;
            case Aglet:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_COOL);
                Imgproc.cvtColor(mRgba,mIntermediateMat,Imgproc.COLOR_RGB2HSV);
                Imgproc.cvtColor(mIntermediateMat,mRgba,Imgproc.COLOR_HSV2BGR_FULL,4);
                break;
            case Wings:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_JET);
                OpencvNative.Morph(mRgba.getNativeObjAddr());
                break;
            case Quack:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_COOL);
                Imgproc.threshold(mRgba,mRgba,(double)seekbar_value+30.0,(double)seekbar_value+230.0,Imgproc.THRESH_BINARY_INV);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case Echo:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_COOL);
                Imgproc.threshold(mRgba,mRgba,(double)seekbar_value+30.0,(double)seekbar_value+230.0,Imgproc.THRESH_BINARY_INV);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                hsvEffect(mRgba);
                break;
            case Myth:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_COOL);
                hsvEffect(mRgba);
                // Uses its own offsets: with 80 the threshold is 150 and the maximum 380 saturates
                // to 255.
                Imgproc.threshold(mRgba,mRgba,(double)seekbar_value+70.0,(double)seekbar_value+300.0,Imgproc.THRESH_BINARY);
                break;
            case Cape:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_COOL);
                bgrEffect(mRgba);
                break;
            case Linger:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_COOL);
                hsvEffect(mRgba);
                break;
            case Card:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_JET);
                grayEffect(mRgba);
                break;
            case Hold:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_HOT);
                Imgproc.cvtColor(mRgba,mIntermediateMat,Imgproc.COLOR_RGB2HSV);
                Imgproc.cvtColor(mIntermediateMat,mRgba,Imgproc.COLOR_HSV2BGR_FULL,4);
                break;
            case Night:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_HOT);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case Modal:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_COOL);
                Imgproc.Scharr(mRgba,mRgba,-1,0,1);
                bgrEffect(mRgba);
                thresholdEffect(mRgba,mRgba);
                break;
            case Dialog:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_COOL);
                Imgproc.Scharr(mRgba,mRgba,-1,0,1);
                // Threshold starts at seekbar_value itself rather than + 30; channels at or below
                // it become bright.
                Imgproc.threshold(mRgba,mRgba,seekbar_value,seekbar_value+190,Imgproc.THRESH_BINARY_INV);
                break;
            case Caption:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_COOL);
                Imgproc.Scharr(mRgba,mRgba,-1,0,1);
                Imgproc.threshold(mRgba,mRgba,seekbar_value,seekbar_value+190,Imgproc.THRESH_BINARY_INV);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                hsvEffect(mRgba);
                bgrEffect(mRgba);
                break;
            case Radio:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_COOL);
                Imgproc.Scharr(mRgba,mRgba,-1,0,1);
                // As in Thron, the Scharr image is saved and then shown only where the gray
                // threshold passes.
                mRgba.copyTo(firstMat);
                mGray = inputFrame.gray();
                thresholdEffect(mRgba,mGray);
                // The binary threshold result in mRgba is used as the mask for copying the saved
                // Scharr image.
                firstMat.copyTo(mRgba,mRgba);
                break;
            case Label:
                mRgba = inputFrame.rgba();
                mGray = inputFrame.gray();
                Imgproc.applyColorMap(mGray,mRgba,Imgproc.COLORMAP_COOL);
                Imgproc.Scharr(mRgba,mRgba,-1,0,1);
                Imgproc.cvtColor(mRgba,mIntermediateMat,Imgproc.COLOR_RGB2HSV);
                Imgproc.cvtColor(mIntermediateMat,mRgba,Imgproc.COLOR_HSV2BGR_FULL,4);
                break;
            default: break;
        }
        //If Front Camera is Active and I have not flipped , Flip the Frame
        if(frontCameraEnabled && !previouslyFliped)
            Core.flip(mRgba,mRgba,1);

        // Taken after the final flip so the saved capture matches exactly what is on screen.
        mRgba.copyTo(imageCaptureMat);
        return mRgba;
    }

    /**
     * Resizes the given Mat, usually firstMat holding the frame before the effect, into the
     * bottom-right ninth of mRgba.
     */
    private void thumbnailBottomCorner(Mat thumbnail){
        Mat topHalfInnerWindow = getBottomRightInnerWindow3x3(mRgba);
        resizeMat(thumbnail,topHalfInnerWindow);
        topHalfInnerWindow.release();
    }

    /**
     * Resizes the right half into the left. With an even width the halves are the same size and
     * this is a plain copy; with 641 columns the 321-column right half is squeezed into 320
     * columns.
     */
    private void copyRightToLeft(){
        Mat  lefthalfInnerWindow = getLeftInnerWindow(mRgba);
        Mat  righthalfInnerWindow = getRightInnerWindow(mRgba);
        // The left window shares pixels with mRgba, so resizing into it changes the displayed
        // frame.
        resizeMat(righthalfInnerWindow, lefthalfInnerWindow);

        lefthalfInnerWindow.release();
        righthalfInnerWindow.release();
    }

    /**
     * The H helpers each take the right half of mRgba as a shared window, apply one effect to it
     * and release the window, leaving the left half untouched.
     */
    private void hsvH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        halfHsv(righthalfInnerWindow);

        righthalfInnerWindow.release();
    }

    /**
     * Converts to HSV into the scratch buffer and back with HSV2BGR_FULL into the same Mat,
     * shifting hues as described for Shroud.
     */
    private void halfHsv(Mat mat){
        Imgproc.cvtColor(mat, mIntermediateMat, Imgproc.COLOR_RGB2HSV);
        // dcn 4 keeps four channels so the result fits the window's type and is written into the
        // shared pixels instead of a new buffer.
        Imgproc.cvtColor(mIntermediateMat, mat, Imgproc.COLOR_HSV2BGR_FULL, 4);
    }

    /**
     * Gray first so the threshold yields plain black and white in the right half.
     */
    private void thresholdH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        grayEffect(righthalfInnerWindow);
        thresholdEffect(righthalfInnerWindow, righthalfInnerWindow);

        righthalfInnerWindow.release();
    }

    /**
     * A 20x20 box blur applied in place to the right half.
     */
    private void blurH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        Imgproc.blur(righthalfInnerWindow,righthalfInnerWindow,new Size(20,20));

        righthalfInnerWindow.release();
    }

    private void grayH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        // Goes through one gray channel in the scratch buffer.
        Imgproc.cvtColor(righthalfInnerWindow, mIntermediateMat, Imgproc.COLOR_RGBA2GRAY);
        // Converting back with four channels keeps the window's type, so the result lands in the
        // frame's pixels.
        Imgproc.cvtColor(mIntermediateMat, righthalfInnerWindow, Imgproc.COLOR_GRAY2RGBA,4);

        righthalfInnerWindow.release();
    }

    /**
     * Thresholds each channel of the right half separately, leaving saturated colours.
     */
    private void yellowH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        thresholdEffect(righthalfInnerWindow,righthalfInnerWindow);

        righthalfInnerWindow.release();
    }

    /**
     * Swaps red and blue before the threshold, so the result differs from yellowH in colour.
     */
    private void blueH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        bgrEffect(righthalfInnerWindow);
        thresholdEffect(righthalfInnerWindow, righthalfInnerWindow);

        righthalfInnerWindow.release();
    }

    /**
     * Runs the Canny rainbow effect on the right half.
     */
    private void rainbowBH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        cannyREffect(righthalfInnerWindow);

        righthalfInnerWindow.release();
    }

    private void morphH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        // The native call receives the window's address and changes the right half in place.
        OpencvNative.Morph(righthalfInnerWindow.getNativeObjAddr());

        righthalfInnerWindow.release();
    }

    /**
     * The native erosion works in place on the right half.
     */
    private void erosionH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        OpencvNative.Erosion(righthalfInnerWindow.getNativeObjAddr());

        righthalfInnerWindow.release();
    }

    /**
     * The same Mat is passed as gray input and colour output of the native feature finder.
     */
    private void featureH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        OpencvNative.FindFeatures(righthalfInnerWindow.getNativeObjAddr(),righthalfInnerWindow.getNativeObjAddr());

        righthalfInnerWindow.release();
    }

    /**
     * Pixelates the right half at one tenth resolution.
     */
    private void pixelH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        pixelEffect(righthalfInnerWindow);

        righthalfInnerWindow.release();
    }

    /**
     * Posterizes the right half, with Canny edges blacked out first.
     */
    private void posterH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        posterEffect(righthalfInnerWindow);

        righthalfInnerWindow.release();
    }

    /**
     * Shape number 1 selects the hull variant of the native contour drawing.
     */
    private void hullH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        OpencvNative.ShowContour(righthalfInnerWindow.getNativeObjAddr(),righthalfInnerWindow.getNativeObjAddr(),1,seekbar_value);

        righthalfInnerWindow.release();
    }

    /**
     * Shape number 0 selects the plain rainbow contour drawing.
     */
    private void contourH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        OpencvNative.ShowContour(righthalfInnerWindow.getNativeObjAddr(),righthalfInnerWindow.getNativeObjAddr(),0,seekbar_value);

        righthalfInnerWindow.release();
    }

    /**
     * A Canny variant for the right half that skips the gray step of cannyEffect; Canny itself
     * accepts the colour window.
     */
    private void cannyH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        // Blurs with the 3x3 size field to reduce noise before edge detection.
        Imgproc.blur(righthalfInnerWindow,righthalfInnerWindow,size);
        // Thresholds are seekbar_value and 20 above it; with 80 that is 80 and 100.
        Imgproc.Canny(righthalfInnerWindow, mIntermediateMat, seekbar_value,  (seekbar_value+20));
        // Writes white edges on black back into the right half with four channels.
        Imgproc.cvtColor(mIntermediateMat, righthalfInnerWindow, Imgproc.COLOR_GRAY2RGBA,4);

        righthalfInnerWindow.release();
    }

    /**
     * Swaps red and blue in the right half.
     */
    private void bgrH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        bgrEffect(righthalfInnerWindow);

        righthalfInnerWindow.release();
    }

    /**
     * firstMat is resized to a single-channel half-frame here, which is why XDiagO copies a full
     * frame into it before use.
     */
    private void laplaceH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        // The gray version of the right half is the input that laplaceEffect reads.
        Imgproc.cvtColor(righthalfInnerWindow, firstMat, Imgproc.COLOR_BGR2GRAY);
        laplaceEffect(righthalfInnerWindow,firstMat);

        righthalfInnerWindow.release();
    }

    /**
     * Same pattern as laplaceH but with the Sobel derivative.
     */
    private void sobelH(){
        Mat righthalfInnerWindow = getRightInnerWindow(mRgba);
        Imgproc.cvtColor(righthalfInnerWindow, firstMat, Imgproc.COLOR_BGR2GRAY);
        sobelEffect(righthalfInnerWindow,firstMat);

        righthalfInnerWindow.release();
    }

    //----------------------------------------------------------------
    // Matrix manipulation
    private void blurEffect(Mat image){
        // A 20x20 box blur in place; each output pixel averages 400 neighbours.
        Imgproc.blur(image, image,new Size(20,20));
    }
    /**
     * Edges with L2 gradient and thresholds of seekbar_value + 50 and twice that (70 gives 120 and
     * 240), passed to the native contour routine.
     */
    private void whiteEffect(Mat image){
        Imgproc.blur(image, image,new Size(3,3));
        Imgproc.Canny(image, mIntermediateMat, (seekbar_value+50), ((seekbar_value+50)*2), 3, true);
        OpencvNative.CannyContour(mIntermediateMat.getNativeObjAddr());
        // image receives the single-channel result from the native call.
        mIntermediateMat.copyTo(image);
    }

    /**
     * Same Canny settings as whiteEffect; the native call colours the edges into the four-channel
     * image.
     */
    private void cannyREffect(Mat image){
        Imgproc.blur(image, image,new Size(3,3));
        Imgproc.Canny(image, mIntermediateMat, (seekbar_value+50), ((seekbar_value+50)*2), 3, true);
        // The edge map is first written into image as white on black so the native routine has a
        // four-channel target.
        Imgproc.cvtColor(mIntermediateMat, image, Imgproc.COLOR_GRAY2RGBA,4);
        OpencvNative.CannyRainbow(mIntermediateMat.getNativeObjAddr(), image.getNativeObjAddr());
    }
    /**
     * The native erosion works in place on the given Mat.
     */
    private void erosionEffect(Mat image){
        OpencvNative.Erosion(image.getNativeObjAddr());
    }

    /**
     * The first parameter receives the result and the second is the input. Channels above
     * seekbar_value + 30 become seekbar_value + 230, which saturates to 255 on 8-bit data, and the
     * rest become 0; with 80, a value of 111 turns to 255 and 110 to 0.
     */
    private void thresholdEffect(Mat mGray, Mat image){
        Imgproc.threshold(image, mGray, (double)seekbar_value + 30, (seekbar_value+230), Imgproc.THRESH_BINARY);
    }

    /**
     * Laplacian of the gray input with a 3x3 aperture, into 8-bit depth.
     */
    private void laplaceEffect(Mat image, Mat mGray){
        Imgproc.Laplacian(mGray, mIntermediateMat, 0, 3, 1, 0, Core.BORDER_DEFAULT);
        // Scaling by 10 makes weak responses visible: a response of 12 becomes 120.
        Core.convertScaleAbs(mIntermediateMat, mIntermediateMat, 10, 0);
        // Written back as four-channel gray into image.
        Imgproc.cvtColor(mIntermediateMat, image, Imgproc.COLOR_GRAY2RGBA,4);
    }

    /**
     * The native Hough routine draws lines in place.
     */
    private void houghLineEffect(Mat image){
        OpencvNative.HoughLine(image.getNativeObjAddr());
    }

    /**
     * Canny with thresholds seekbar_value and 10 above it; edge pixels are set to opaque black.
     */
    private void posterEffect(Mat image){
        Imgproc.Canny(image, mIntermediateMat, seekbar_value, seekbar_value+10);
        image.setTo(new Scalar(0,0,0,255), mIntermediateMat);
        // Dividing by 16, rounding and multiplying by 16 leaves at most 17 levels per channel; 203
        // becomes 12.7, rounds to 13 and comes back as 208.
        Core.convertScaleAbs(image, mIntermediateMat, 1./16, 0);
        Core.convertScaleAbs(mIntermediateMat, image, 16, 0);
    }

    /**
     * First derivative in y of the gray input (dx 0, dy 1), so horizontal edges show.
     */
    private void sobelEffect(Mat image, Mat mGray){
        // ddepth 0 keeps 8-bit output, so negative responses clip to 0.
        Imgproc.Sobel(mGray, mIntermediateMat, 0, 1, 1);
        Core.convertScaleAbs(mIntermediateMat, mIntermediateMat, 10, 0);
        Imgproc.cvtColor(mIntermediateMat, image, Imgproc.COLOR_GRAY2RGBA,4);
    }

    /**
     * The native routine reads the gray Mat and marks features on the colour one.
     */
    private void findFeatureEffect(Mat image, Mat mGray){
        OpencvNative.FindFeatures(mGray.getNativeObjAddr(),image.getNativeObjAddr());
    }

    /**
     * Gray, 3x3 blur, then Canny with seekbar_value and 20 above it, leaving white edges on black.
     */
    private void cannyEffect(Mat image){
        grayEffect(image);
        // Blurs in place with the 3x3 size field.
        Imgproc.blur(image, image,size);
        Imgproc.Canny(image, mIntermediateMat, seekbar_value, seekbar_value+20);
        Imgproc.cvtColor(mIntermediateMat, image, Imgproc.COLOR_GRAY2RGBA,4);
    }

    /**
     * Converts in place to three-channel HSV, dropping alpha, and the values are shown as if they
     * were RGB.
     */
    private void hsvEffect(Mat image){
        Imgproc.cvtColor(image, image, Imgproc.COLOR_RGB2HSV);

    }

    /**
     * Swaps red and blue and restores an alpha channel; a pixel of R 200, G 50, B 10 is shown as R
     * 10, G 50, B 200.
     */
    private void bgrEffect(Mat image){
        Imgproc.cvtColor(image, mIntermediateMat, Imgproc.COLOR_RGBA2BGR);
        Imgproc.cvtColor(mIntermediateMat, image, Imgproc.COLOR_BGR2BGRA,4);
    }

    /**
     * Gray through the scratch buffer, then back to four channels so the result fits the original
     * Mat, or the submat, in place.
     */
    private void grayEffect(Mat image){
        Imgproc.cvtColor(image, mIntermediateMat, Imgproc.COLOR_RGBA2GRAY);
        Imgproc.cvtColor(mIntermediateMat, image, Imgproc.COLOR_GRAY2RGBA,4);
    }

    /**
     * Shrinks to one tenth with nearest-neighbour sampling and enlarges back, so each output block
     * repeats one pixel; 640x480 goes through 64x48 and gives 10x10 blocks.
     */
    private void pixelEffect(Mat image){
        Imgproc.resize(image,mIntermediateMat, mSize0, 0.1, 0.1, Imgproc.INTER_NEAREST);
        Imgproc.resize(mIntermediateMat,image, image.size(), 0., 0., Imgproc.INTER_NEAREST);
    }

    /**
     * Mirrors the colour frame around the vertical axis only when the front camera is active, and
     * records that so the end-of-frame flip is skipped.
     */
    private void flipFrame(){
        if(frontCameraEnabled) {
            Core.flip(mRgba, mRgba, 1);
            previouslyFliped = true;
        }
    }

    /**
     * Mirrors the gray frame so it stays aligned with the already mirrored colour frame.
     */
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
        Core.flip(bottomLeftInnerWindow, bottomLeftInnerWindow, 1);

        middleRightInnerWindow.copyTo(topRightInnerWindow);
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
    /**
     * Each argument is a Core.flip code: 0 flips top to bottom, 1 flips left to right and -1 does
     * both. The bottom-right quarter is copied from the already flipped top-right quarter, so its
     * final orientation combines the second and third codes.
     */
    private void mirror2x2(int LebXAxis,int RtbXAxis,int RbbXAxis){
        Mat topLeftInnerWindow = getTopLeftInnerWindow2x2(mRgba);
        Mat topRightInnerWindow = getTopRightInnerWindow2x2(mRgba);
        Mat bottomLeftInnerWindow = getBottomLeftInnerWindow2x2(mRgba);
        Mat bottomRightInnerWindow = getBottomRightInnerWindow2x2(mRgba);

        // The top-left quarter is the source for the other three.
        topLeftInnerWindow.copyTo(bottomLeftInnerWindow);
        Core.flip(bottomLeftInnerWindow, bottomLeftInnerWindow, LebXAxis);

        topLeftInnerWindow.copyTo(topRightInnerWindow);
        Core.flip(topRightInnerWindow, topRightInnerWindow, RtbXAxis);

        // Taken from the top-right quarter after its flip, not from the top-left.
        topRightInnerWindow.copyTo(bottomRightInnerWindow);
        Core.flip(bottomRightInnerWindow, bottomRightInnerWindow, RbbXAxis);

        topLeftInnerWindow.release();
        topRightInnerWindow.release();
        bottomLeftInnerWindow.release();
        bottomRightInnerWindow.release();
    }

    /**
     * Copies the top half into the bottom half and flips it with the given code: 0 gives a
     * reflection about the middle line, 1 a left-right flip and -1 both.
     */
    private void mirrorTB(int TbxAxis){

        Mat bottomHalfInnerWindow = getBottomInnerWindow(mRgba);
        Mat topHalfInnerWindow = getTopInnerWindow(mRgba);

        topHalfInnerWindow.copyTo(bottomHalfInnerWindow);
        // Flipping in place inside the submat changes only the bottom half of the frame.
        Core.flip(bottomHalfInnerWindow, bottomHalfInnerWindow, TbxAxis);

        bottomHalfInnerWindow.release();
        topHalfInnerWindow.release();
    }

    /**
     * Copies the left half into the right and flips it with the given code, so 1 gives a
     * reflection about the vertical centre line.
     */
    private void mirrorLR(int LbxAxis){

        Mat leftHalfInnerWindow = getLeftInnerWindow(mRgba);
        Mat rightHalfInnerWindow = getRightInnerWindow(mRgba);

        leftHalfInnerWindow.copyTo(rightHalfInnerWindow);
        Core.flip(rightHalfInnerWindow, rightHalfInnerWindow, LbxAxis);

        rightHalfInnerWindow.release();
        leftHalfInnerWindow.release();
    }

    /**
     * With 640 columns, columns 0 to 160 receive columns 160 to 320 flipped, then the whole left
     * half is flipped into the right, giving four mirrored strips.
     */
    private void mirrorL4half(int LbxAxis){

        // These two quarter windows are taken with explicit submat calls rather than the window
        // getters.
        Mat topQHalfInnerWindow = mRgba.submat(0,rows,0,cols/4);
        Mat secondQHalfInnerWindow = mRgba.submat(0,rows,cols/4,cols/2);

        secondQHalfInnerWindow.copyTo(topQHalfInnerWindow);
        Core.flip(topQHalfInnerWindow, topQHalfInnerWindow, LbxAxis);

        Mat leftHalfInnerWindow = getLeftInnerWindow(mRgba);
        Mat rightHalfInnerWindow = getRightInnerWindow(mRgba);

        // Uses the left half after its first quarter was replaced, so the right half reflects the
        // new left half.
        leftHalfInnerWindow.copyTo(rightHalfInnerWindow);
        Core.flip(rightHalfInnerWindow, rightHalfInnerWindow, LbxAxis);

        topQHalfInnerWindow.release();
        secondQHalfInnerWindow.release();
        leftHalfInnerWindow.release();
        rightHalfInnerWindow.release();
    }

    /**
     * The row version of mirrorL4half: the second quarter of the rows is mirrored into the first,
     * then the top half into the bottom.
     */
    private void mirrorT4half(int TbxAxis){

        // Full-width bands, each a quarter of the rows tall.
        Mat topQHalfInnerWindow = mRgba.submat(0,rows/4,0,cols);
        Mat secondQHalfInnerWindow = mRgba.submat(rows/4,rows/2,0,cols);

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

    /**
     * Places three shrunken copies of the whole frame across its lower half. At 640x480 the centre
     * copy covers rows 280 to 440 and columns 213 to 426, and the side copies cover rows 320 to
     * 400 and columns 53 to 159 and 477 to 583.
     */
    private void bottomZoom(){
        // The snapshot is taken before any window is written, so every copy shows the unaltered
        // frame.
        mRgba.copyTo(mIntermediateMat);
        //bottom zoom
        int topLeftHorizontal = rows / 2 + rows / 12;
        // The integer division happens before the multiply, so 640 / 3 * 2 is 426.
        int topLeftVertical = cols / 3;

        int bottomRightHorizontal = rows / 2 + rows / 12 + rows/3;
        int bottomRightVertical = cols / 3*2;
        // The window shares pixels with mRgba, so resizing into it draws the copy into the frame.
        Mat bottomZoomWindow = mRgba.submat(topLeftHorizontal,bottomRightHorizontal,topLeftVertical,bottomRightVertical);
        resizeMat(mIntermediateMat,bottomZoomWindow);
        //bottom left
        topLeftHorizontal = rows / 2 + rows / 6;
        topLeftVertical = cols/12;

        bottomRightHorizontal = rows/2 + rows / 6 * 2;
        bottomRightVertical = cols/12+cols/6;
        // rows / 6 * 2 uses integer steps: 480 gives 80 * 2 = 160 rows down from the middle.
        Mat bottomLeftWindow = mRgba.submat(topLeftHorizontal,bottomRightHorizontal,topLeftVertical,bottomRightVertical);
        resizeMat(mIntermediateMat,bottomLeftWindow);
        //bottom right
        topLeftHorizontal = rows / 2 + rows / 6;
        // 640 / 12 * 11 = 583, minus 640 / 6 = 106, gives a start column of 477.
        topLeftVertical = cols/12*11-cols/6;

        bottomRightHorizontal = rows/2 + rows / 6 * 2;
        bottomRightVertical = cols/12*11;
        Mat bottomRightWindow = mRgba.submat(topLeftHorizontal,bottomRightHorizontal,topLeftVertical,bottomRightVertical);
        resizeMat(mIntermediateMat,bottomRightWindow);

        // Frames the three copies and the whole frame.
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

    /**
     * Draws four shrinking copies of the whole frame anchored at the top-left corner, largest
     * first so each smaller one lands on top. At 640x480 they are 530x400, 426x320, 320x240 and
     * 213x160.
     */
    private void topLeftDiagonalOverlap(){
        // All four copies come from this single snapshot, so none of them contains the others.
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

    /**
     * The top-right version of topLeftDiagonalOverlap, with the same four sizes.
     */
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

    /**
     * The bottom-left version of topLeftDiagonalOverlap, with the same four sizes.
     */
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

    /**
     * Puts a copy of the whole frame into the top-left, centre and bottom-right ninths, forming a
     * diagonal.
     */
    private void leftDiagonal() {
        mRgba.copyTo(mIntermediateMat); // first in order to get continuous memory

        // Every cell is filled from the untouched snapshot, so the copies do not contain each
        // other.
        Mat topLeftInnerWindow3x3 = getTopLeftInnerWindow3x3(mRgba);
        resizeMat(mIntermediateMat, topLeftInnerWindow3x3);
        Mat middleMiddleInnerWindow3x3 = getMiddleMiddleInnerWindow3x3(mRgba);
        resizeMat(mIntermediateMat, middleMiddleInnerWindow3x3);
        Mat bottomRightInnerWindow3x3 = getBottomRightInnerWindow3x3(mRgba);
        resizeMat(mIntermediateMat, bottomRightInnerWindow3x3);

        if (borderRequired) {
            drawBorder(topLeftInnerWindow3x3, 2);
            drawBorder(middleMiddleInnerWindow3x3, 2);
            drawBorder(bottomRightInnerWindow3x3, 2);
        }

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
     * Adds the other diagonal's two corner cells to leftDiagonal's three, giving five cells in an
     * X.
     */
    private void xDiagonal() {
        // leftDiagonal leaves the untouched frame in mIntermediateMat, and the two cells below are
        // filled from it too.
        leftDiagonal();

        // The centre cell is already filled by leftDiagonal, so only the two remaining corners are
        // added.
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

    /**
     * Tiles the frame 2x2 and then covers the centre half of the frame, rows 120 to 360 and
     * columns 160 to 480 at 640x480, with a copy of the untiled frame.
     */
    private void plus() {
        mRgba.copyTo(mIntermediateMat); // first in order to get continuous memory

        // copy2x2Logic takes its own snapshot of the same untiled frame, so mIntermediateMat still
        // holds it afterwards.
        copy2x2Logic(1);

        // A local submat; the rgbaInnerWindow field is not touched here.
        Mat rgbaInnerWindow = mRgba.submat(rows / 4, rows / 4 * 3, cols / 4, cols / 4 * 3);
        resizeMat(mIntermediateMat, rgbaInnerWindow);

        if (borderRequired) {
            drawBorder(rgbaInnerWindow, 4);
        }

        rgbaInnerWindow.release();
    }

    /**
     * Tiles the frame 3x3, then fills the given corner window, two-thirds of each side, with the
     * untiled frame.
     */
    private void bigCorner(Mat corner) {
        mRgba.copyTo(mIntermediateMat); // first in order to get continuous memory

        // The corner Mat was taken from mRgba before this call; as a view it sees the tiling and
        // is then overwritten.
        copy3x3Logic(1);

        // mIntermediateMat holds the frame from before tiling, because copy3x3Logic snapshots
        // before it writes.
        resizeMat(mIntermediateMat, corner);

        if (borderRequired) {
            drawBorder(corner, 2);
            drawBorder(mRgba, 4);
        }
    }

    /**
     * The bottom-right version of topLeftDiagonalOverlap, with the same four sizes.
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
     * Runs the four corner overlaps on mRgba one after another. After each, the running result is
     * snapshotted into the matching quarter of firstMat, so every quarter shows the frame with one
     * more corner pattern added. firstMat must already be a full-size four-channel frame, which
     * the XDiagO case ensures.
     */
    private void xDiagonalOverlap() {
        // top left overlapping windows
        topLeftDiagonalOverlap();

        // top left 2x2
        mRgba.copyTo(mIntermediateMat);
        // Written into firstMat, not mRgba, so later overlap passes on mRgba do not disturb
        // finished quarters.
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

        // The assembled four quarters replace the displayed frame.
        firstMat.copyTo(mRgba);

        firstTopLeftInnerWindow2x2.release();
        firstTopRightInnerWindow2x2.release();
        firstBottomLeftInnerWindow2x2.release();
        firstBottomRightInnerWindow2x2.release();
    }

    /**
     * Each pass blurs the whole frame and then puts the sharp pre-blur frame into the centre
     * five-sevenths; at 640x480 that is rows 68 to 408 and columns 91 to 546. A second pass blurs
     * that result and nests it again.
     */
    private void innerBlur(int times) {
        for (int i = 0; i < times; i++) {
            // The snapshot is taken before the blur, so the centre copy stays sharp.
            mRgba.copyTo(mIntermediateMat); // first in order to get continuous memory

            Imgproc.blur(mRgba, mRgba, new Size(16, 16));

            // A local submat that shadows the rgbaInnerWindow field.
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
     * Shrinks the frame into the top-left quarter and copies that quarter into the other three.
     * Each further pass starts from the previous tiled result, so n passes give 4 to the power n
     * tiles.
     */
    private void copy2x2Logic(int times) {
        for (int i = 0; i < times; i++) {
            // The snapshot is the source for the first quarter, so the resize never reads pixels
            // it has already overwritten.
            mRgba.copyTo(mIntermediateMat); // first in order to get continuous memory

            Mat topLeft = getTopLeftInnerWindow2x2(mRgba);
            resizeMat(mIntermediateMat, topLeft);

            Mat topRight = getTopRightInnerWindow2x2(mRgba);
            // Reads the freshly filled top-left quarter; the quarters are the same size, so for
            // even dimensions this is a plain copy.
            resizeMat(topLeft, topRight);

            Mat bottomLeft = getBottomLeftInnerWindow2x2(mRgba);
            resizeMat(topLeft, bottomLeft);

            Mat bottomRight = getBottomRightInnerWindow2x2(mRgba);
            resizeMat(topLeft, bottomRight);

            // Borders are drawn only in the first pass; later passes shrink them into the smaller
            // tiles.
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
     * The 3x3 version of copy2x2Logic: the frame is shrunk into the top-left ninth and copied into
     * the other eight, so n passes give 9 to the power n tiles. The last row and column of cells
     * absorb the remainder, so at 640 columns the right column is 214 wide against 213.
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
     * Nests shrinking copies of the full frame, each inset by a seventh on every side of the
     * previous one, so each level is 5/7 of its parent. At 480 rows the levels are 340, 240 and
     * 170 rows tall; with times above 1 they continue to 120, 85, 60, 40, 25 and 15.
     */
    private void deepLoopLogic(int times) {
        mRgba.copyTo(mIntermediateMat); // first in order to get continuous memory

        // A local submat; each deeper window is a submat of the previous one, so all share mRgba's
        // pixels.
        Mat firstInnerWindow = mRgba.submat(rows / 7, rows / 7 * 6,
                cols / 7, cols / 7 * 6);
        resizeMat(mIntermediateMat, firstInnerWindow);

        Size tempSize = firstInnerWindow.size();
        int tempRows = (int) tempSize.height;
        int tempCols = (int) tempSize.width;

        // Bounds are relative to the parent window, so the level sits inside the previous one.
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

        // Any value above 1 gives the nine-level version without borders; 1 or less gives three
        // levels with borders.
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
            firstInnerWindow.release();
            secondInnerWindow.release();
            thirdInnerWindow.release();
        } else {
            // Borders for the three levels and the outer frame.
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
     * Draws a white opaque rectangle from (1, 1) to (width - 2, height - 2), so the outline sits
     * just inside the Mat's edge; on a submat it draws on the shared frame pixels.
     */
    private void drawBorder(Mat mat, int thickness) {
        Size size = mat.size();
        Imgproc.rectangle(mat, new Point(1.0, 1.0), new Point(size.width - 2.0, size.height - 2.0),
                new Scalar(255.0, 255.0, 255.0, 255.0), thickness);
    }

    /**
     * Resizes source to exactly destination's size. Because the size and type already match,
     * OpenCV writes into the destination's existing pixels, which is how resizing into a submat
     * changes the frame; the source must have the destination's type for this to hold.
     */
    private void resizeMat(Mat source, Mat destination) {
        Imgproc.resize(source
                , destination
                , destination.size()
                , 0.0
                , 0.0
                , Imgproc.INTER_LINEAR_EXACT
        );
    }

    /**
     * Each getter stores its submat in rgbaInnerWindow and returns it. The submat shares pixels
     * with source, and the caller releases it. Bounds come from the current rows and cols, which
     * must belong to source; at 640 columns this one is columns 0 to 320.
     */
    private Mat getLeftInnerWindow(Mat source) {
        rgbaInnerWindow = source.submat(0, rows, 0, cols / 2);
        return rgbaInnerWindow;
    }

    /**
     * Right half, columns cols / 2 to cols; with an odd width it is one column wider than the left
     * half.
     */
    private Mat getRightInnerWindow(Mat source) {
        rgbaInnerWindow = source.submat(0, rows, cols / 2, cols);
        return rgbaInnerWindow;
    }

    /**
     * Top half of the rows, full width.
     */
    private Mat getTopInnerWindow(Mat source) {
        rgbaInnerWindow = source.submat(0, rows / 2, 0, cols);
        return rgbaInnerWindow;
    }

    private Mat getBottomInnerWindow(Mat source) {
        rgbaInnerWindow = source.submat(rows / 2, rows, 0, cols);
        return rgbaInnerWindow;
    }

    /**
     * The 2x2 quarters split at rows / 2 and cols / 2; the bottom and right quarters take any odd
     * remainder.
     */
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

    /**
     * The 3x3 cells split at rows / 3 and rows / 3 * 2, with integer division first: at 480x640
     * the splits are rows 160 and 320 and columns 213 and 426.
     */
    private Mat getTopLeftInnerWindow3x3(Mat source) {
        rgbaInnerWindow = source.submat(0, rows / 3, 0, cols / 3);
        return rgbaInnerWindow;
    }

    private Mat getTopMiddleInnerWindow3x3(Mat source) {
        rgbaInnerWindow = source.submat(0, rows / 3, cols / 3, cols / 3 * 2);
        return rgbaInnerWindow;
    }

    /**
     * Starts at cols / 3 * 2 and runs to the edge, so this column takes any remainder.
     */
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

    /**
     * Bottom-right ninth, also the target of thumbnailBottomCorner.
     */
    private Mat getBottomRightInnerWindow3x3(Mat source) {
        rgbaInnerWindow = source.submat(rows / 3 * 2, rows, cols / 3 * 2, cols);
        return rgbaInnerWindow;
    }

    // big top left
    private Mat getTopLeftInnerWindow1x4(Mat source) {
        // The 1x4 windows cover two-thirds of each side from one corner: rows 0 to 320 and columns
        // 0 to 426 at 480x640.
        rgbaInnerWindow = source.submat(0, rows / 3 * 2, 0, cols / 3 * 2);
        return rgbaInnerWindow;
    }

    // big top right
    private Mat getTopRightInnerWindow1x4(Mat source) {
        // Starts at cols / 3, so it spans the right two-thirds of the columns.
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
        // The 1x4Big windows cover five-sixths of each side: 480 / 6 * 5 = 400 rows and 640 / 6 *
        // 5 = 530 columns.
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

    /**
     * The 1x3Vertical windows are full-width bands, each a third of the rows tall.
     */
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
     * The 1x3Horizontal windows are full-height strips, each a third of the columns wide; this one
     * is the left strip.
     */
    private Mat getTop1x3Horizontal(Mat source) {
        rgbaInnerWindow = source.submat(0, rows, 0, cols / 3);
        return rgbaInnerWindow;
    }

    /**
     * Middle column strip, from cols / 3 to cols / 3 * 2.
     */
    private Mat getMiddle1x3Horizontal(Mat source) {
        rgbaInnerWindow = source.submat(0, rows, cols / 3, cols / 3 * 2);
        return rgbaInnerWindow;
    }

    // Last third of the columns, full height.
    private Mat getBottom1x3Horizontal(Mat source){
        // Integer division sets the start column; with cols = 10 the window is columns 6 to 9. The
        // submat shares pixels with source.
        rgbaInnerWindow = source.submat(0,rows,cols/3 * 2,cols);
        return rgbaInnerWindow;
    }

    /**
     * Writes one capture to disk. AsyncTask runs onPreExecute and onPostExecute on the UI thread
     * and doInBackground on a worker thread, so only the file writing runs off the UI thread.
     */
    private class SaveCapturedImageTask extends AsyncTask<Void,Void,Void>{

        /**
         * The bitmap is kept after saving so onPostExecute can show it as the thumbnail.
         */
        private Bitmap image;
        private File mediaFile;

        /**
         * Both values come from the capture handler; mediaFile is a name that did not exist when
         * it was chosen.
         */
        SaveCapturedImageTask(Bitmap image, File mediaFile){
            this.image = image;
            this.mediaFile = mediaFile;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Stays null if the file cannot be opened, which ends the task early below.
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(mediaFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // If the file can't be opened nothing is written, and onPostExecute reports failure.
            if (fileOutputStream == null) {
                return null;
            }

            // PNG is lossless, so the quality value of 100 does not change the output; compress
            // returns false if writing fails.
            boolean saved = image.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            try {
                // A failure while flushing or closing also counts as not saved.
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (IOException e) {
                saved = false;
                e.printStackTrace();
            }
            // A partly written file is removed, so onPostExecute reports failure.
            if (!saved) {
                // Deleting the file is what onPostExecute checks, since it reports success by
                // whether the file exists.
                mediaFile.delete();
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            // The flag is already true from the capture handler; setting it again keeps it set for
            // the whole task.
            super.onPreExecute();
            // The progress bar is shown before the background work starts.
            savingCapturedImage = true;
            mainScreenProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);

            // The flag is cleared first so a later capture is possible however the result turns
            // out.
            savingCapturedImage = false;
            mainScreenProgressBar.setVisibility(View.INVISIBLE);

            // Existence of the file is the only success signal, since doInBackground returns null
            // either way.
            if(mediaFile.exists()) {
                final Uri contentUri, fileUri;
                // From API 24 a content URI from FileProvider is used; the authority string must
                // match the provider declared for the app, or getUriForFile throws
                // IllegalArgumentException.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    contentUri = FileProvider.getUriForFile(MainScreen.this, "app.talritra.armorking.canny.fileprovider", mediaFile);
                    fileUri = null;
                } else {
                    contentUri = null;
                    fileUri = Uri.fromFile(mediaFile);
                }

                // Make the saved image visible in the gallery
                Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // From API 24 MediaScannerConnection scans the file directly; older versions get
                // the scan broadcast with the file URI.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{mediaFile.getAbsolutePath()}, null, null);
                }
                else{
                    scanFileIntent.setData(fileUri);
                    sendBroadcast(scanFileIntent);
                }

                // The thumbnail shows the bitmap in memory, already rotated, not a reload of the
                // file.
                imageCaptured.setImageBitmap(image);
                capturedImageSet = true;
                // Each save replaces the listener, so the thumbnail opens the most recent saved
                // image with its own URIs.
                imageCaptured.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(capturedImageSet) {
                            openSavedImage(contentUri, fileUri);
                        }
                    }
                });
            }else{
                // Shown centred when the file is missing after the task, whether opening, writing
                // or closing failed.
                Toast toast = Toast.makeText(MainScreen.this,"Image Not Saved",Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }

            // Runs after every save attempt, successful or not; with captureAdCounter at 4 the
            // first ad is tried on the fourth counted tap.
            if(captureClickCount % captureAdCounter == 0){
                showAdWithDelay();
            }

            // Cleared again after the ad check, leaving captures unblocked.
            savingCapturedImage = false;
        }
    }
}
