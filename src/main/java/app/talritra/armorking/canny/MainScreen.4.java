package app.talritra.armorking.canny;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;

/**
 * Camera screen that applies the selected OpenCV effect to each frame and shows interstitial ads
 * after counted filter changes and captures.
 */
public class MainScreen extends AppCompatActivity implements CameraBridgeViewBase.CvCameraViewListener2 {
    private Boolean adLoadingError;
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    private int filterChangeCount, captureClickCount;
    private int filterAdCounter, captureAdCounter, rateAppCounter;
    private int fullScreenAdLoadFailCount;
    private int seekbar_value;
    private MediaPlayer captureSound;
    private SeekBar seekBar;
    private TextView seekBarValue;
    private boolean showRateAppPopup;
    private LinearLayout adBreakContainer;
    private Mat mRgba, mIntermediateMat, rgbaInnerWindow, firstMat, kernal, imageCaptureMat;
    private Mat mGray;
    private TextView previousSelectedEffect;
    private CameraBridgeViewBase mOpenCvCameraView;
    private Size mSize0;
    OrientationEventListener mOrientationListener;
    private BaseLoaderCallback mLoaderCallback;

    /**
     * Counts the change for ads and the rate popup, then moves the highlight from the old effect
     * button to this one.
     */
    private void changeFilter(TextView currentSelectedEffect) {
        filterChangeCount++;

        if(showRateAppPopup) {
            rateAppCounter++;
            // The rate popup appears on every 70th change while enabled.
            if (rateAppCounter == 70) {
                showRateAppPopup();
                rateAppCounter = 0;
                // Undoes this change's count, so a change that opened the rate popup never also
                // triggers an ad.
                filterChangeCount--;

            }
        }

        // filterAdCounter must stay nonzero, or this modulo throws ArithmeticException.
        if(filterChangeCount % filterAdCounter == 0) {
            showAdWithDelay();
        }

        previousSelectedEffect.setBackgroundResource(R.drawable.roundedbutton);
        previousSelectedEffect.setTextColor(Color.parseColor("#000000"));

        String effect = currentSelectedEffect.getText().toString();
        previousSelectedEffect = currentSelectedEffect;
        currentSelectedEffect.setBackgroundResource(R.drawable.selected_round_button);
        currentSelectedEffect.setTextColor(Color.parseColor("#ffffff"));

        setEffect(effect);

    }

    private void showAdWithDelay() {
        if (interstitialAd.isAdLoaded()) {
            adLoadingError = false;


            // An invalidated ad is not shown. Reload it and undo the count so the next action
            // retries.
            if(interstitialAd.isAdInvalidated()) {
                prepareInterstitialAd();
                filterChangeCount--;
                captureClickCount--;
                return;
            }


            // The break screen stays visible for the 2000 ms before the ad opens and is hidden in
            // the same step.
            adBreakContainer.setVisibility(View.VISIBLE);

            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    interstitialAd.show();
                    adBreakContainer.setVisibility(View.GONE);
                    filterChangeCount = 0;
                    captureClickCount = 0;
                    prepareInterstitialAd();

                    // Each shown ad spaces the next one further apart. The cap is checked before
                    // adding, so it can pass it: 45 becomes 60 and 9 becomes 12.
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
            // After a load error, reload only after 30 s, and only while fewer than 3 load
            // failures are counted.
            if(adLoadingError && fullScreenAdLoadFailCount < 3) {
                final Handler handler = new Handler();
                final Runnable runnable = new Runnable() {

                    @Override
                    public void run() {
                        prepareInterstitialAd();
                    }
                };
                handler.postDelayed(runnable,30000);

                // Set to 1 so the decrement below leaves both counts at 0, restarting the count
                // after a retry is scheduled.
                filterChangeCount = 1;
                captureClickCount = 1;

                if(filterAdCounter <50) {
                    filterAdCounter += 15;
                }
                if(captureAdCounter <10) {
                    captureAdCounter += 3;
                }
            }

            // Every path that shows no ad undoes this action's count, so the next filter change or
            // capture checks again.
            filterChangeCount--;
            captureClickCount--;
        }
    }

    private void showSeekbar(){
        seekBar.setVisibility(SeekBar.VISIBLE);
        seekBarValue.setVisibility(SeekBar.VISIBLE);
    }

    private void hideSeekbar(){
        seekBar.setVisibility(SeekBar.INVISIBLE);
        seekBarValue.setVisibility(SeekBar.INVISIBLE);
    }

    private void setBaseSeekbarValue(){
        showSeekbar();
        seekbar_value = 80;
        seekBar.setProgress(80);
    }

    private void setColorSeekbarValue(){
        showSeekbar();
        seekbar_value = 80;
        seekBar.setProgress(70);
    }


    @Override
    public void onPause() {
        super.onPause();
        mOrientationListener.disable();
        if (null != captureSound) {
            captureSound.release();
            captureSound=null;
        }
        if (mOpenCvCameraView != null) {
            mOpenCvCameraView.disableView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mOrientationListener.enable();
        if (!OpenCVLoader.initDebug()) {
            Log.d("OCVSample::Activity", "Internal OpenCV library not found. Using OpenCV Manager for initialization");
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_0_0, this, mLoaderCallback);
        } else {
            Log.d("OCVSample::Activity", "OpenCV library found inside package. Using it!");
            // The bundled library is already loaded, so the callback is called directly as if the
            // manager had connected.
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
        if (bannerAd != null)
            bannerAd.destroy();

        if(interstitialAd != null)
            interstitialAd.destroy();

        if (mOpenCvCameraView != null) {
            mOpenCvCameraView.disableView();
        }
    }

    @Override
    public void onCameraViewStarted(int width, int height) {
        // Buffers match the preview size: height gives rows and width gives columns.
        mRgba = new Mat(height, width, CvType.CV_8UC4);
        imageCaptureMat = new Mat(height, width, CvType.CV_8UC4);
        mIntermediateMat = new Mat(height, width, CvType.CV_8UC4);
        rgbaInnerWindow = new Mat(height, width, CvType.CV_8UC4);
        firstMat = new Mat(height, width, CvType.CV_8UC4);
        mGray = new Mat(height, width, CvType.CV_8UC1);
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
        // Mats hold native memory, so they are released when the preview stops and allocated again
        // on start.
        mRgba.release();
        mGray.release();
        mIntermediateMat.release();
        rgbaInnerWindow.release();
        firstMat.release();
        imageCaptureMat.release();
    }

}
