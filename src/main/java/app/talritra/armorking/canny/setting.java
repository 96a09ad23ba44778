/*
 * Sets up a screen of four tappable text rows in onCreate. One row sends a plain-text share
 * through a system chooser. The other three each pass a fixed web address to openAppUrl, which
 * opens it in an app that can view it or shows a toast when none can.
 */
package app.talritra.armorking.canny;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class setting extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // These ids must exist in activity_setting, or findViewById returns null and the
        // setOnClickListener calls below throw.
        TextView shareTab = (TextView) findViewById(R.id.shareTab);
        TextView rateTab = (TextView) findViewById(R.id.rateTab);
        TextView tangleApp = (TextView) findViewById(R.id.tangleApp);
        TextView icons8 = (TextView) findViewById(R.id.icons8);

        shareTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // The body is the app name framed by newlines, followed by the store listing
                    // address.
                    String shareBody = "\n" +"Canny"+ "\n\n";
                    shareBody = shareBody + "https://play.google.com/store/apps/details?id="+"app.example.canny";
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Canny");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    // The chooser lets the user pick a target each time; any exception is only
                    // logged, so a failed share leaves the screen unchanged.
                    startActivity(Intent.createChooser(sendIntent, "Share Canny"));

                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rateTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAppUrl("https://play.google.com/store/apps/details?id=app.example.canny");
            }
        });

        tangleApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAppUrl("https://play.google.com/store/apps/details?id=app.example.tanglefree");
            }
        });

        icons8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAppUrl("https://icons8.com");
            }
        });

    }

    private void openAppUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // resolveActivity returns null when no installed activity handles ACTION_VIEW for this
        // URI; checking first avoids the ActivityNotFoundException that startActivity would throw.
        if(intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }else {
            Toast.makeText(this, "No app found to handle this request", Toast.LENGTH_LONG).show();
        }
    }
}
