/*
 * Shows a fullscreen start page with a speed-dial of site icons, an address bar with autocomplete,
 * navigation buttons and a banner ad. Every way of opening a page ends in an Intent to
 * BrowserAivaActivity that carries the address under the extra "web_address". This covers tapping
 * an icon, pressing the browse button, pressing Enter in the address bar, and arriving from
 * another app. onCreate does all setup in a fixed order: window flags before the layout is set,
 * views looked up after it, then listeners, the ad, any incoming link, suggestions and a
 * connection check.
 */
package com.galsanex.mini;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.galsanex.mini.util.AdHolder;
import com.galsanex.mini.util.NetworkChecker;
import com.galsanex.mini.util.Suggestions;

public class MainActivity extends AppCompatActivity {
    TextView speedDial;
    ImageView googleIcon;
    ImageView facebookIcon;
    ImageView youtubeIcon;
    ImageView twitterIcon;
    ImageView gmailIcon;
    ImageView amazonIcon;
    ImageView cricbuzzIcon;
    ImageView footballIcon;
    ImageView instagramIcon;
    ImageView wikipediaIcon;
    ImageView backButton;
    ImageView forwardButton;
    ImageView homeButton;
    AutoCompleteTextView addressField;
    ImageView browseButton;
    /**
     * Data URI string of the intent that started this activity, or null when it carried none; set
     * once in onCreate.
     */
    String launchUrl;

    /**
     * Page opens go through here or the matching code in browseTypedAddress; both put the address
     * under the same "web_address" extra, so that key must stay identical in both.
     */
    private void openInBrowser(String address) {
        Intent intent = new Intent(this, BrowserAivaActivity.class);
        intent.putExtra("web_address", address);
        startActivity(intent);
    }

    private void setupSuggestions() {
        Suggestions suggestions = new Suggestions();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, suggestions.items);
        // A threshold of 1 makes the dropdown appear after the first typed character, so typing
        // "y" already lists matching entries.
        addressField.setThreshold(1);
        addressField.setAdapter(adapter);
    }

    /**
     * Sends the field's text as typed, without trimming or adding a scheme; an empty field does
     * nothing, but a field of only spaces is not empty and is still sent.
     */
    private void browseTypedAddress() {
        String address = addressField.getText().toString();
        if (!address.isEmpty()) {
            Intent intent = new Intent(MainActivity.this, BrowserAivaActivity.class);
            intent.putExtra("web_address", address);
            startActivity(intent);
        }
    }

    private void loadAd() {
        // A new holder is made on each call; it only wraps the AdView found in the layout.
        AdHolder adHolder = new AdHolder();
        adHolder.adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        adHolder.adView.loadAd(adRequest);

        // The background is set after the request is issued; ad loading is asynchronous, so this
        // grey shows before the ad arrives.
        adHolder.adView.setBackgroundColor(Color.parseColor("#9f9f9f"));
    }

    /**
     * Only warns with a short toast; nothing is disabled when offline, so every button keeps
     * working.
     */
    private void checkConnection(){
        if (!NetworkChecker.isNetworkAvailable(getApplicationContext())){
            Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The start page has no forward history, so the forward button only shows this message.
     */
    private void showCantGoFurther() {
        Toast.makeText(this, "Can't go further", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // With the default handling this closes the start page; the on-screen back button calls
        // this same method.
        super.onBackPressed();

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);

        speedDial = findViewById(R.id.speed_dial);
        googleIcon = findViewById(R.id.icon_g);
        facebookIcon = findViewById(R.id.icon_fb);
        youtubeIcon = findViewById(R.id.icon_ytube);
        twitterIcon = findViewById(R.id.icon_twitter);
        gmailIcon = findViewById(R.id.icon_gmail);
        amazonIcon = findViewById(R.id.icon_azon);
        cricbuzzIcon = findViewById(R.id.icon_cric_buzz);
        footballIcon = findViewById(R.id.icon_football);
        instagramIcon = findViewById(R.id.icon_instagram);
        wikipediaIcon = findViewById(R.id.icon_wikipedia);
        backButton = findViewById(R.id.go_back_page);
        forwardButton = findViewById(R.id.go_forward_page);
        homeButton = findViewById(R.id.home_icon);
        addressField = findViewById(R.id.auto_complete_web_address);
        browseButton = findViewById(R.id.browse_internet_image_btn);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/chakra_petch_regular.ttf");
        speedDial.setTypeface(tf);

        browseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                browseTypedAddress();
            }
        });

        addressField.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN opens one page per Enter press instead of two, since
                // each press also sends ACTION_UP; returning true keeps the field from handling
                // Enter further.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    browseTypedAddress();
                    return true;
                }
                return false;
            }
        });


        googleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInBrowser("https://www.google.com/");
            }
        });

        facebookIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInBrowser("https://www.facebook.com/");
            }
        });

        youtubeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInBrowser("https://www.youtube.com/");
            }
        });

        twitterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInBrowser("https://twitter.com/");
            }
        });

        gmailIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInBrowser("https://gmail.com");
            }
        });

        amazonIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInBrowser("https://appteka.store/list");
            }
        });

        cricbuzzIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInBrowser("https://cricbuzz.com");
            }
        });

        footballIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInBrowser("https://www.livescore.com");
            }
        });

        instagramIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInBrowser("https://www.instagram.com/");
            }
        });

        wikipediaIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInBrowser("https://www.wikipedia.org/");
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same path as the system back key, so this leaves the start page.
                onBackPressed();
            }
        });

        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCantGoFurther();
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MainActivity.this, "You are in Home Page Now", Toast.LENGTH_SHORT).show();
            }
        });

        loadAd();

        // checking if the app launched by intent from other applications
        Intent intent = getIntent();
        launchUrl = intent.getDataString();
        // Only VIEW intents are forwarded; other actions are ignored even with data, and a null or
        // empty data string is skipped, so a plain launch just shows the start page.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            if (launchUrl != null && !launchUrl.isEmpty()) {
                openInBrowser(launchUrl);
            }
        }

        setupSuggestions();
        // Runs last, after the screen is fully set up, so the warning appears over a usable page.
        checkConnection();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
