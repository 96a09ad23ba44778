package app.talritra.armorking.canny;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.core.Mat;

public class MainScreen extends AppCompatActivity implements CameraBridgeViewBase.CvCameraViewListener2 {

    private boolean savingCapturedImage;

    private boolean capturedImageSet;
    
    private ImageView imageCaptured;

    private ProgressBar mainScreenProgressBar;

    private int captureClickCount;

    private int captureAdCounter;

    private Mat rgbaInnerWindow;

    private int rows;

    private int cols;

    // Last third of the columns, full height.
    private Mat getBottom1x3Horizontal(Mat bottom){
        // Integer division sets the start column; with cols = 10 the window is columns 6 to 9. The
        // submat shares pixels with bottom.
        rgbaInnerWindow = bottom.submat(0,rows,cols/3 * 2,cols);
        return rgbaInnerWindow;
    }

    /**
     * Writes the bitmap as a PNG off the UI thread, then shows it as a thumbnail that opens the
     * saved file when tapped.
     */
    private class SaveCapturedImageTask extends AsyncTask<Void,Void,Void>{

        private Bitmap image;
        private File mediaFile;

        SaveCapturedImageTask(Bitmap image, File mediaFile){
            this.image = image;
            this.mediaFile = mediaFile;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(mediaFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // If the file can't be opened nothing is written, and onPostExecute reports failure
            // unless the file already existed.
            if (fileOutputStream == null) {
                return null;
            }

            // PNG is lossless, so the quality value of 100 has no effect.
            image.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            try {
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            savingCapturedImage = true;
            mainScreenProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);

            savingCapturedImage = false;
            mainScreenProgressBar.setVisibility(View.INVISIBLE);

            if(mediaFile.exists()) {
                final Uri contentUri, fileUri;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    contentUri = FileProvider.getUriForFile(MainScreen.this, "app.talritra.armorking.canny.fileprovider", mediaFile);
                    fileUri = null;
                } else {
                    contentUri = null;
                    fileUri = Uri.fromFile(mediaFile);
                }

                // Make the saved image visible in the gallery
                Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{mediaFile.getAbsolutePath()}, null, null);
                }
                else{
                    // fileUri is only set below API 24, so it is only used on this branch.
                    scanFileIntent.setData(fileUri);
                    sendBroadcast(scanFileIntent);
                }

                imageCaptured.setImageBitmap(image);
                capturedImageSet = true;
                imageCaptured.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(capturedImageSet) {
                            openSavedImage(contentUri, fileUri);
                        }
                    }
                });
            }else{
                Toast toast = Toast.makeText(MainScreen.this,"Image Not Saved",Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }

            // captureAdCounter must be nonzero, or the modulo throws ArithmeticException.
            if(captureClickCount % captureAdCounter == 0){
                showAdWithDelay();
            }

            savingCapturedImage = false;
        }
    }

}
