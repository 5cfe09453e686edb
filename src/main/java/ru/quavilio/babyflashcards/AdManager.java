/*
 * Keeps one shared instance that places a Google Mobile Ads banner into a caller's LinearLayout
 * and loads a single interstitial ad. showBanner creates the banner hidden and its load callback
 * shows it. After that, resumeBanner, pauseBanner and destroyBanner act on the adBanner field.
 * loadInterstitial must run before showInterstitial can return true, and after each close the
 * interstitial requests a fresh ad. On API 26 and later loadInterstitial does nothing, so
 * interstitialAd stays null and showInterstitial returns false.
 */
package ru.quavilio.babyflashcards;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
    private AdView adBanner;

    /**
     * Created eagerly when the class loads; with the private constructor, getInstance is the only
     * way to reach it, so banner and interstitial state is shared by all callers.
     */
    private static AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    private AdManager() {
    }

    private InterstitialAd interstitialAd;
    private String pendingWord;

    /**
     * Device ids added to every ad request built below, so the ad service serves those devices
     * test ads.
     */
    private String testDeviceIdA = "A78AA3317D78E9447785AE45CD8E0424";
    private String testDeviceIdB = "63AAE235FC85F46CF90D75697CA6D213";
    private String testDeviceIdC = "E8851C54ECB593D258307F1F96D8CC6D";
    private String testDeviceIdD = "2155678B25099F8D7E646E197D2321F8";

    /**
     * Each call builds a new AdView and overwrites adBanner, so the lifecycle methods reach only
     * the most recent banner.
     */
    public void showBanner(Context context, LinearLayout layout) {
        adBanner = new AdView(context);
        // Hidden until the listener's onAdLoaded callback makes it visible and brings the layout to
        // the front.
        adBanner.setVisibility(View.GONE);
        adBanner.setAdSize(AdSize.BANNER);
        adBanner.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Reads the field rather than a local, so a banner already cleared by
                // destroyBanner is not made visible when its load completes later.
                if (adBanner != null) {
                    adBanner.setVisibility(View.VISIBLE);
                    layout.bringToFront();
                }
            }
        });
        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adParams.gravity = Gravity.CENTER;
        // Zero weight keeps the banner at its wrapped size instead of letting it share the
        // layout's spare space.
        adParams.weight = 0;
        layout.addView(adBanner, adParams);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice(testDeviceIdD);
        adRequestBuilder.addTestDevice(testDeviceIdA);
        adRequestBuilder.addTestDevice(testDeviceIdC);
        adRequestBuilder.addTestDevice(testDeviceIdB);
        AdRequest adRequest = adRequestBuilder.build();
        adBanner.loadAd(adRequest);
    }

    public void loadInterstitial(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) return;
        // Creates and loads only on the first call; later ads come from the onAdClosed reload, not
        // from repeated calls.
        if (interstitialAd == null) {
            // Built on the application context so the ad object does not keep the passed activity
            // alive.
            interstitialAd = new InterstitialAd(activity.getApplicationContext());
            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adRequestBuilder.addTestDevice(testDeviceIdA);
            adRequestBuilder.addTestDevice(testDeviceIdB);
            adRequestBuilder.addTestDevice(testDeviceIdC);
            adRequestBuilder.addTestDevice(testDeviceIdD);
            adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequest interstitialAdRequest = adRequestBuilder.build();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Request the next interstitial right away
                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                    adRequestBuilder.addTestDevice(testDeviceIdA);
                    adRequestBuilder.addTestDevice(testDeviceIdB);
                    adRequestBuilder.addTestDevice(testDeviceIdC);
                    adRequestBuilder.addTestDevice(testDeviceIdD);
                    adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                    AdRequest interstitialAdRequest = adRequestBuilder.build();
                    // Issues a new request after the onAdClosed callback, so a later showInterstitial
                    // can succeed again.
                    interstitialAd.loadAd(interstitialAdRequest);
                }
            });
            interstitialAd.loadAd(interstitialAdRequest);
        }
    }

    /**
     * This and the next two methods do nothing until showBanner has run, or after destroyBanner.
     */
    public void resumeBanner() {
        if (adBanner != null) adBanner.resume();
    }

    public void pauseBanner() {
        if (adBanner != null) adBanner.pause();
    }

    public void destroyBanner() {
        if (adBanner != null) adBanner.destroy();
        adBanner = null;
    }

    /**
     * Returns true only when a loaded ad was shown, and false when none is ready yet or
     * loadInterstitial never created one, leaving the caller to continue without the ad.
     */
    public boolean showInterstitial(String word) {
        pendingWord = word;
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            return true;
        } else return false;
    }

}
