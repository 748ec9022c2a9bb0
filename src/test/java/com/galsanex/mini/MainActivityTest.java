/*
 * Robolectric tests that drive MainActivity through its public view fields. Most tests read the
 * intent the activity starts, check that it targets BrowserAivaActivity, and compare its
 * "web_address" extra. Others check toasts, the fullscreen flag, the asset font and the ad bar
 * colour. The last test builds BrowserAivaActivity directly and checks the URL its WebView loads.
 */
package com.galsanex.mini;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs create, start and resume, so listeners and any toast from startup exist before
     * the test acts.
     */
    private MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each started activity is read once.
     * Null means nothing new was started.
     */
    private String opened(MainActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        assertEquals(BrowserAivaActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("web_address");
    }

    @Test
    public void launcherOpensHomeScreenFullScreenWithAssetFont() {
        MainActivity activity = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(MainActivity.class.getName(), activity.getComponentName().getClassName());
        // The AND keeps only the fullscreen bit, so a nonzero value means the flag is set.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals("fonts/chakra_petch_regular.ttf", shadowOf(activity.speedDial.getTypeface()).getFontDescription().getFamilyName());
        // Robolectric's default network is connected, so a plain launch forwards nothing and shows
        // no offline toast.
        assertNull(opened(activity));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void speedDialIconOpensItsSite() {
        MainActivity activity = start(null);
        activity.youtubeIcon.performClick();
        assertEquals("https://www.youtube.com/", opened(activity));
    }

    @Test
    public void typedAddressOpensAsTypedOnBrowseOrEnterDown() {
        MainActivity activity = start(null);
        activity.browseButton.performClick();
        activity.addressField.setText("example.com/a b");
        // The null below covers both the browse click on the empty field and this Enter key-up, so
        // neither starts anything.
        activity.addressField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertNull(opened(activity));
        activity.browseButton.performClick();
        // The text is forwarded exactly as typed, with no scheme added and no escaping of the
        // space.
        assertEquals("example.com/a b", opened(activity));
        activity.addressField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("example.com/a b", opened(activity));
        // The Enter key-down started exactly one activity, since the queue is empty after reading
        // it.
        assertNull(opened(activity));
    }

    @Test
    public void addressFieldSuggestsFromFirstLetter() {
        MainActivity activity = start(null);
        activity.addressField.setText("w");
        // Matching is by prefix: "w" gives only wikipedia.org, not twitter.com, whose "w" is not
        // its first letter.
        assertEquals(1, activity.addressField.getAdapter().getCount());
        assertEquals("wikipedia.org", activity.addressField.getAdapter().getItem(0));
    }

    @Test
    public void backFinishesForwardAndHomeShowTheirToasts() {
        MainActivity activity = start(null);
        activity.forwardButton.performClick();
        assertEquals("Can't go further", ShadowToast.getTextOfLatestToast());
        activity.homeButton.performClick();
        assertEquals("You are in Home Page Now", ShadowToast.getTextOfLatestToast());
        activity.backButton.performClick();
        // Forward and home only show toasts, while back finishes the home screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void viewIntentFromOtherAppIsForwarded() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/page"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // Checks that MainActivity is the activity chosen for a browsable VIEW link.
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        assertEquals("https://example.com/page", opened(start(link)));
        // A VIEW intent with no data forwards nothing and keeps the home screen open.
        MainActivity home = start(new Intent(Intent.ACTION_VIEW));
        assertNull(opened(home));
        assertFalse(home.isFinishing());
    }

    @Test
    public void offlineShowsWarning() {
        // With no active network info, the warning toast appears during setup.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        start(null);
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adBannerTurnsGrey() {
        MainActivity activity = start(null);
        // The cast fails the test if the background is any drawable other than a plain colour.
        assertEquals(Color.parseColor("#9f9f9f"), ((ColorDrawable) activity.findViewById(R.id.adView).getBackground()).getColor());
    }

    @Test
    public void browserLoadsAddressMakingSchemeLessOnesLoadable() {
        assertEquals("https://www.google.com/", loaded("https://www.google.com/"));
        assertEquals("http://google.com/", loaded("google.com"));
    }

    /**
     * Starts BrowserAivaActivity with the given extra and returns the last URL its shadow WebView
     * recorded.
     */
    private String loaded(String address) {
        Intent intent = new Intent(app, BrowserAivaActivity.class).putExtra("web_address", address);
        BrowserAivaActivity activity = Robolectric.buildActivity(BrowserAivaActivity.class, intent).setup().get();
        return shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
    }
}
