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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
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
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.JavaCameraView;
import org.opencv.android.Utils;
import org.opencv.core.Mat;

/**
 * Camera screen: shows the OpenCV preview with filter lists, capture, flash, camera switch and
 * ads. It receives preview callbacks as the CvCameraViewListener2 registered on the camera view in
 * onCreate.
 */
public class MainScreen extends AppCompatActivity implements CameraBridgeViewBase.CvCameraViewListener2 {

    //Defining SharedPreference to store and access app user data
    SharedPreferences sharedPref ;

    //Defining SharedPreference.Editor to enable to write to preference
    SharedPreferences.Editor editor;

    private LinearLayout adBreakContainer, adBreakBox;

    private ConstraintLayout borderBox;

    private LinearLayout mixList, copyList, patternList, mirrorList;
    private LinearLayout effectList;

    private TextView borderButton;

    //Defining no of rows and columns of Mat which will contain the processed RGB image
    private int cols;
    private int rows;

    private int rotation ;

    // Text view for various filter options
    private TextView  previousSelectedEffect, previousSelectedMainOptions;

    //OpenCV camera view
    private CameraBridgeViewBase mOpenCvCameraView;

    // Layout containing various sub-categories of filters
    private LinearLayout selectedSubLayout;

    //Layout Enabling vertical scrolling
    private ScrollView filterScrollView;

    //SeekBar (Slider) whose value is kept in seekbar_value
    private SeekBar seekBar;

    // last child of various sub-categories of Filters
    private TextView effectListLastChild,
            copyListLastChild, patternListLastChild, mixListLastChild, mirrorListLastChild;



    // Integer variables containing number of child elements of various effect filters
    private int effectCount, patternListChildCount, mixListChildCount,
            mirrorListChildCount, copyListChildCount;



    //TextView which will show value of seekBar
    private TextView seekBarValue;



    //ImageView representing captured Image and the flash toggle
    private ImageView  imageCaptured, flashTab;

    //Mat object to contain capturedImage
    private Mat imageCaptureMat ;

    //ImageView opening the image filter screen
    private ImageView imageFilter;

    private MediaPlayer captureSound;
    //Integer variable holding the current value of the seekBar
    private int seekbar_value;
    // Number of taps on the capture button
    private int captureClickCount;

    private int fullScreenAdLoadFailCount;

    private boolean  borderNeeded, filterOptionsVisible, borderRequired;
    //Boolean variables representing is a captured image being saved and is front camera enabled
    private boolean savingCapturedImage, frontCameraEnabled;

    //Counter Variable representing current camera Id
    private  int currentCameraId ;

    //Static integer variable containing id of front camera and number of total cameras present
    private static int frontCamId, noOfCameras;

    //Is Flash on ?
    private Boolean isFlashOn, adLoadingError;

    //OrientationEventListener: Event Listener triggering events on mobile rotation
    OrientationEventListener mOrientationListener;

    //should we show rate app  pop up
    private boolean showRateAppPopup;

    private ProgressBar mainScreenProgressBar;

    //---------------------LOGIC FOR SHOWING BANNER AD ---------------------------------------------------//

    private InterstitialAd interstitialAd;

    private AdView bannerAd;

    /*
        to Set Margin of Container Containing Banner Ad so that it gets displayed neatly in the middle at the bottom
        irrespective of the device resolution, we are storing the width and height of the container get it
         half of their different as margin left.
    */
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //app WindowsManager next line forces screen to remain awake
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main_screen);
        // getPreferences stores data in a file named after this activity class, so renaming the
        // class loses the saved showRateAppPopup flag.
        sharedPref= getPreferences(Context.MODE_PRIVATE);

        LinearLayout bannerAdContainer = (LinearLayout) findViewById(R.id.bannerAdContainer);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerAdContainer.getLayoutParams();
        int bannerAdWidth = bannerAdContainer.getWidth();
        int bannerAdHeight = bannerAdContainer.getHeight();
        int bannerAdWidthDefault = (int) (320 * getApplicationContext().getResources().getDisplayMetrics().density);
        int bannerAdHeightDefault = (int) (50 * getApplicationContext().getResources().getDisplayMetrics().density);
        // In onCreate the container has not been laid out yet, so getWidth and getHeight normally
        // return 0 and the 320 by 50 dp fallback is the one used.
        if (bannerAdWidth != 0 && bannerAdHeight != 0) {
            // Worked example with the fallback at density 2.0: 640 by 100 px gives a left margin
            // of -(320 - 50) = -270 px. Integer halving truncates, so an odd size loses up to one
            // pixel.
            layoutParams.setMargins(-(bannerAdWidth / 2 - bannerAdHeight / 2), 0, 0, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // On API 17 and above the start margin is set as well, because a start margin
                // takes precedence over the left margin once the layout direction is resolved.
                layoutParams.setMarginStart(-(bannerAdWidth / 2 - bannerAdHeight / 2));
            }
        } else {
            layoutParams.setMargins(-(bannerAdWidthDefault / 2 - bannerAdHeightDefault / 2), 0, 0, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.setMarginStart(-(bannerAdWidthDefault / 2 - bannerAdHeightDefault / 2));
            }
        }
        bannerAdContainer.setLayoutParams(layoutParams);

        // Audience Network is initialised before any ad view or interstitial is created.
        AudienceNetworkAds.initialize(this);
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
        copyListChildCount = copyList.getChildCount();
        patternListChildCount = patternList.getChildCount();
        mixListChildCount = mixList.getChildCount();
        mirrorListChildCount = mirrorList.getChildCount();
        int mainOptionsCount = mainScreenMainOptions.getChildCount();




        // Defining last child of various Filter Categories
        copyListLastChild = (TextView) findViewById(R.id.mainScreenCopyListLastChild);
        patternListLastChild = (TextView) findViewById(R.id.mainScreenPatternListLastChild);
        mixListLastChild = (TextView) findViewById(R.id.mainScreenMixListLastChild);
        effectListLastChild = (TextView) findViewById(R.id.lastEffect);
        mirrorListLastChild = (TextView) findViewById(R.id.mainScreenMirrorListLastChild);


        // Currently selected layout is to be effect
        //Hide all other list Options
        copyList.setVisibility(View.GONE);
        mixList.setVisibility(View.GONE);
        patternList.setVisibility(View.GONE);
        mirrorList.setVisibility(View.GONE);


        // selectedSubLayout starts as effectList, the only filter list left visible above.
        selectedSubLayout = effectList;
        //Defining ImageViews representing captured Image
        imageCaptured  = (ImageView) findViewById(R.id.imageCaptured);

        //Defining ImageView representing options of switching camera
        ImageView switchCamera = (ImageView) findViewById(R.id.switch_camera);
        // Defining button toggling the border
        borderButton = (TextView) findViewById(R.id.borderRequired);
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
        mainScreenProgressBar = (ProgressBar) findViewById(R.id.mainScreenProgressBar);
        //Defining capture button
        ImageView captureButton = (ImageView) findViewById(R.id.captureButton);

        //Defining Layout Facilitating Vertical scrolling
        filterScrollView = (ScrollView) findViewById(R.id.filterScrollView);
        //Defining Id for front Camera as One
        frontCamId = 1;

        //Defining No of Cameras
        noOfCameras = Camera.getNumberOfCameras();


        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBarValue = (TextView) findViewById(R.id.seekbarValue);


            //Show the seekBar progress and store it in seekbar_value
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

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
                    // checkFlashStatus reads the torch state back from the camera. The icon and
                    // isFlashOn therefore match the camera even if the toggle above did not take
                    // effect.
                    checkFlashStatus();
                }
            });


            //Adding onClickListener to mainScreenSetting Image
            mainScreenSetting.setOnClickListener(new View.OnClickListener()
            {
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
                    if (noOfCameras > 1) {
                        try {
                            //Change value of currentCameraId from 1 to 0 or 0 to 1
                            currentCameraId = currentCameraId ^ 1;

                            // The new index is only used when the view connects again, so the view
                            // is disabled before setCameraIndex and re-enabled after it.
                            mOpenCvCameraView.disableView();

                            //setting camera index by currentCameraId
                            mOpenCvCameraView.setCameraIndex(currentCameraId);
                            //  Is front camera enabled changes to true, if new current camera id is id of front camera//
                            frontCameraEnabled = currentCameraId == frontCamId;

                            //re-enabling camera view
                              mOpenCvCameraView.enableView();
                            //Disabling flash tab  if current camera does not support flash
                            if (!JavaCameraView.falshAvailable()) {
                                // INVISIBLE keeps the tab's space in the layout, so the other
                                // controls do not shift when the camera has no flash.
                                flashTab.setVisibility(View.INVISIBLE);
                            } else {
                                flashTab.setVisibility(View.VISIBLE);
                            }
                            //check if torch was already on earlier before change in camera
                            checkFlashStatus();
                            // Returning here skips the toast below. An exception during the switch
                            // falls through to that toast.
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
                    captureClickCount++;
                    // While savingCapturedImage is true, further taps are ignored.
                    // captureClickCount is incremented before this check, so ignored taps are
                    // counted too.
                    if (!savingCapturedImage )
                    {
                        // cols and rows stay 0 until they are set elsewhere. A tap before then
                        // does nothing and leaves savingCapturedImage false.
                        if (cols > 0 && rows > 0) {
                            //Say we have started saving our captured image
                            savingCapturedImage = true;
                            //creating Mediaplayer playing R.raw.capture so as to let it
                            //play whenever image is to be captured
                            captureSound = MediaPlayer.create(MainScreen.this, R.raw.capture);
                            //Starting the media player
                            captureSound.start();
                            // A released player cannot be reused, so a new MediaPlayer is created
                            // for each capture and captureSound is cleared once the sound has
                            // played.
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
                                case 2:
                                    break;
                                case 1:
                                    bitmap = rotateBitmap(bitmap, 90);
                                    break;
                                case 4:
                                    bitmap = rotateBitmap(bitmap, 180);
                                    break;
                                case 3:
                                    bitmap = rotateBitmap(bitmap, -90);
                                    break;
                            }

                            //Now a folder named Canny will contain all the captured images
                            // Setting file object picDirectory pointing to picture folder

                                String storageState = Environment.getExternalStorageState();
                                //Do we have external Storage
                                if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                                    // Files go to Pictures/Canny as Canny_yyyyMMdd_HHmmss.png. The
                                    // names have one-second resolution, so two captures within the
                                    // same second map to the same path.
                                    File picDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Canny");
                                    // mkdirs returns false when the folder already exists, so
                                    // exists is tested first. False from both means the folder
                                    // could not be made.
                                    if (picDirectory.exists() || picDirectory.mkdirs()) {
                                        //Declaring a file object Pic Name which will contain the path to final image File
                                        File PictureName = new File(picDirectory.getPath() + File.separator + "Canny_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".png");
                                        //Declaring Async Task object so as to
                                        //save the bitmap onto the Picture Name
                                        SaveCapturedImageTask saveCapturedImage = new SaveCapturedImageTask(bitmap, PictureName);
                                        //executing the object that we have created
                                        saveCapturedImage.execute(null, null, null);

                                    } else {
                                        //If we couldn't create directory we have to throw exception
                                        try {
                                            // The exception is thrown and caught here only to log
                                            // a stack trace. Unlike the missing-storage case, no
                                            // message reaches the user.
                                            throw new IOException("Failed to create directory");
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else
                                {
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
                // Every child of mainScreenMainOptions must be a TextView, or this cast throws.
                // The same holds for the children of each filter list below.
                final TextView selectedSubFilter = (TextView) mainScreenMainOptions.getChildAt(i);
                selectedSubFilter.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Tapping a different main option always shows the list and moves the
                        // highlight to it. Tapping the selected option toggles the list, and its
                        // label follows that visibility: cyan at size 13 when shown, white at size
                        // 12 when hidden.
                        if (previousSelectedMainOptions != selectedSubFilter) {
                            //Now if Filter Option List is not visible.
                            // Show the Filter Option list
                            if (!filterOptionsVisible) {
                                filterScrollView.setVisibility(View.VISIBLE);
                                filterOptionsVisible = true;
                            }
                            // Previously selected option won't be highlighted any more
                            previousSelectedMainOptions.setTextColor(Color.parseColor("#ffffffff"));
                            previousSelectedMainOptions.setTextSize(12);
                            //Highlight the newly selected option and show its sub Layout
                            selectedSubFilter.setTextColor(Color.parseColor("#ff00ddff"));
                            selectedSubFilter.setTextSize(13);
                            // The sub-layout is chosen from the option's label text, so that text
                            // acts as the key.
                            showAndHideSubLayout(selectedSubFilter.getText().toString());
                            //Remember the newly selected option
                            previousSelectedMainOptions = selectedSubFilter;

                        }
                        //Else user wants to show hide current filter, so check visibility
                        else if (filterOptionsVisible) {
                            //if view was earlier visible set it to invisible
                            filterScrollView.setVisibility(View.INVISIBLE);
                            filterOptionsVisible = false;
                            //if list is invisible set filter name color to white
                            previousSelectedMainOptions.setTextColor(Color.parseColor("#ffffffff"));
                            previousSelectedMainOptions.setTextSize(12);
                        } else {
                            //filterOption list was not visible, set it visible now
                            filterScrollView.setVisibility(View.VISIBLE);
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
                // Each listener captures its own final TextView, so a click passes the tapped view
                // to changeFilter.
                final TextView effectSelection = (TextView) effectList.getChildAt(i);
                effectSelection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    //  Calling method change Filter passing current effectSelection
                    public void onClick(View v) {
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

            // Orientation arrives in degrees from 0 to 359, or -1 when the device lies flat. Both
            // -1 and angles within 35 degrees of 0 select rotation 1, unless rotation is already
            // 1.
            mOrientationListener = new OrientationEventListener(this) {
                @Override
                public void onOrientationChanged(int orientation) {
                    //Near the natural orientation the views are turned by -90 degrees (rotation 1),
                    // otherwise the matching rotation is applied once when the range is entered
                    if (orientation >= 35 && orientation <= 325 || rotation == 1) {
                        // Once rotation is 1 the outer test always passes, so the else branch
                        // cannot fire again until another range has been entered. Angles between
                        // the ranges, such as 130 or 220, keep the current rotation, which stops
                        // the views flipping back and forth at a boundary. Example: orientation
                        // 100 sets rotation 4 and calls rotateView(180, 500) once, and later
                        // readings from 56 to 124 do nothing.
                        if (orientation > 145 && orientation < 215 && rotation != 3) {
                            rotation = 3;
                            rotateView(90, 300);
                        } else if (orientation > 55 && orientation < 125 && rotation != 4) {
                            rotation = 4;
                            rotateView(180, 500);
                        } else if (orientation > 235 && orientation < 305 && rotation != 2) {
                            rotation = 2;
                            rotateView(0, 300);
                        }
                    } else {
                        rotation = 1;
                        rotateView(-90, 300);
                    }
                }
            };

            // If orientation cannot be detected the listener stays disabled and rotation stays 0,
            // so captures are never rotated.
            if (mOrientationListener.canDetectOrientation()) {
                mOrientationListener.enable();
            } else {
                mOrientationListener.disable();
            }
        }

    /**
     * Screen size classes are ordered small, normal, large, xlarge, so both large and xlarge count
     * as tablets and get the 90 dp banner.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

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

            // adLoadingError is a Boolean object and stays null until the first error.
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
               i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.canny"));
                startActivity(i);
                // Only "Rate App" clears the flag and stores it; Cancel leaves it true. apply
                // updates the in-memory value at once and writes to disk in the background.
                showRateAppPopup = false;

                //storing the updated value of showRateApp Pop to same
                editor = sharedPref.edit();
                editor.putBoolean("showRateAppPopup", false);
                editor.apply();


            }
        });

        //Defining Negative (No) button
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
        {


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
     * Syncs the icon and isFlashOn with the torch state reported by JavaCameraView.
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
     * Changes only the icon and isFlashOn; the torch itself is not switched off here. This screen
     * calls it before starting any other activity.
     */
    public void setFlashOff()
    {
        flashTab.setImageDrawable(getResources().getDrawable(R.drawable.flash_off));
        isFlashOn = false;
    }

    public void turnOnTorch()
    {

        JavaCameraView.flashOn();
    }


    public void turnOffTorch()
    {

        JavaCameraView.flashOff();
    }



    /**
     * Each call flips borderNeeded. On shows white text on the selected background, and off shows
     * black text on the plain rounded one. The View argument is unused.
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
     * Here rows holds the width and cols the height. A zero-sized source is returned unchanged.
     * Turning 640 by 480 by 90 or -90 degrees gives 480 by 640, while 180 keeps 640 by 480.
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
     * Below API 24 contentLink is passed, and from 24 on link is passed. The receiving app gets
     * read access to whichever is used.
     */
    private void openSavedImage(Uri link, Uri contentLink)
    {
        setFlashOff();
        Intent gallery = new Intent(Intent.ACTION_VIEW);
        gallery.setDataAndType(Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? contentLink : link, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(gallery);
    }

}
