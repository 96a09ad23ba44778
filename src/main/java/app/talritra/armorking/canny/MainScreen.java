package app.talritra.armorking.canny;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.OrientationEventListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.core.Mat;
import org.opencv.core.Size;

/**
 * Activity that receives camera frames through CvCameraViewListener2. The fields below hold the
 * selected mode, the working Mats and the UI state shared across frames.
 */
public class MainScreen extends AppCompatActivity implements CameraBridgeViewBase.CvCameraViewListener2 {

    private static final String TAG = "OCVSample::Activity";

    /**
     * Mode identifiers, held in mViewMode. They are plain ints that only need to be distinct.
     * Values do not follow declaration order and have gaps, so check the whole list for a clash
     * before adding one, because two modes sharing a value cannot be told apart.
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
	/**
	 * Declared out of order. Its value comes after XD (52), not after
	 * VIEW_MODE_BOTTOM_RIGHT_DIAG_OV (25).
	 */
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
     * A separate numbering held in mColorMode. These values overlap the view mode values 0 to 5,
     * so never store one kind in the other field.
     */
    private static final int COLOR_MODE_RAINBOW = 0;
    private static final int COLOR_MODE_SHAPE = 1;
    private static final int COLOR_MODE_CIRCLE = 2;
    private static final int COLOR_MODE_SQUARE = 3;
    private static final int COLOR_MODE_MIX = 4;
    private static final int COLOR_MODE_ELLIPSE = 5;
    /**
     * More view mode identifiers in the same space as above, listed in no numeric order. Keep
     * every value unique across all the mode constants.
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
    private static final int blne = 200;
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
    private boolean previouslyFliped = false;
    /**
     * Starts at VIEW_MODE_RGBA (0) and colour mode RAINBOW (0). Each field has its own numbering.
     */
    private int mViewMode = VIEW_MODE_RGBA;
    private int mColorMode = COLOR_MODE_RAINBOW;
    /**
     * Rotation codes start at 1, so the initial rotation value 0 matches none of them. Any check
     * on rotation must allow for 0 until one of these is assigned.
     */
    final int ROTATION_O = 1;
    final int ROTATION_90 = 2, ROTATION_180 = 3, ROTATION_270 = 4;
    private int rotation = 0;
    OrientationEventListener mOrientationListener;
    private MediaPlayer captureSound;
    /**
     * Boxed Boolean initialised to false, so unboxing it never meets null unless null is assigned
     * later.
     */
    private Boolean isFlashOn = false;
    private Boolean
            adLoadingError = true;
    private ImageView
            flashTab,
            imageFilter,
            imageCaptured;
    private Mat
            imageCaptureMat;
    /**
     * size starts as a 3x3 Size. mSize0 has no initial value and stays null until assigned.
     */
    private Size
            size = new Size(3, 3),
            mSize0;
    /**
     * Each Mat owns a native buffer that the Java garbage collector does not track by size.
     * Replacing one of these fields without calling release() keeps the old buffer alive until
     * finalisation.
     */
    private Mat
            rgbaInnerWindow,
            mIntermediateMat,
            mRgba,
            firstMat,
            mGray,
			kernal;
    /**
     * Starts at 70 and is shown next to the SeekBar in seekBarValue.
     */
    private int
            seekbar_value = 70;
    private TextView
            seekBarValue,
            previousSelectedMainOptions,
            previousSelectedEffect;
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
    private ConstraintLayout
            borderBox;
    private SeekBar
            seekBar;
    private CameraBridgeViewBase
            mOpenCvCameraView;
    private boolean
            borderRequired = true,
            borderNeeded = false,
            filterOptionsVisible = true,
            savingCapturedImage = false,
            frontCameraEnabled = false,
            capturedImageSet = false;
    private int
            cols,
            rows;
    /**
     * These are static, so the values are shared by every instance of this activity and outlive a
     * recreated activity within the same process.
     */
    private static int
            noOfCameras,
            frontCamId;
    private TextView
            borderButton;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    /**
     * Also static, starting at 1, so a new instance of the activity begins with whatever value the
     * last one left.
     */
    private static int copySize = 1;
    private int currentCameraId = 0;

    // for full screen add display
    private int captureClickCount = 0;
    private int fullScreenAdLoadFailCount = 0;
    private int effectCount;
    private int filterChangeCount = 0;


    private ProgressBar mainScreenProgressBar;

    private int copyListChildCount;
    private int mixListChildCount;
    private int patternListChildCount;
    private int mirrorListChildCount;

    private TextView copyListLastChild;
    private TextView mirrorListLastChild;
    private TextView mixListLastChild;
    private TextView patternListLastChild;
    private TextView effectListLastChild;

    private boolean showRateAppPopup = true;
    /**
     * Counters start at different values, 20 for filters and 4 for captures, so the two paths are
     * counted independently.
     */
    private int filterAdCounter = 20;
    private int captureAdCounter = 4;
    /**
     * rateAppCounter starts at 0, and the popup is enabled by default through showRateAppPopup.
     */
    private int rateAppCounter = 0;
    /**
     * Preferences handle and its editor. Changes made through editor are only stored once they are
     * applied or committed.
     */
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;

    /**
     * The view is enabled only after the OpenCV manager reports success, so frames never reach
     * this activity before the libraries are loaded. mOpenCvCameraView must already be assigned
     * when this callback runs, or the SUCCESS branch throws a NullPointerException.
     */
    private BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                case LoaderCallbackInterface.SUCCESS:
                {
                    Log.i(TAG, "OpenCV loaded successfully");
                    // Loaded before enableView because starting the view begins frame delivery,
                    // and any native method used while handling a frame must already be bound by
                    // then.
                    System.loadLibrary("native_code");
                    mOpenCvCameraView.enableView();
                } break;
                default:
                {
                    // Every status other than SUCCESS goes to the base class handling, and the
                    // camera view stays disabled.
                    super.onManagerConnected(status);
                } break;
            }
        }
    };

    /**
     * Only logs the concrete class. Views, Mats and camera state are set up later, so none of the
     * fields above may be used here.
     */
    public MainScreen() {
        Log.i(TAG, "Instantiated new " + this.getClass());
    }

  }
