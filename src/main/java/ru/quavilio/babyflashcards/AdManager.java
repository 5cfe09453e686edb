package ru.quavilio.babyflashcards;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.h;

/**
 * Process-wide singleton, created when the class loads; the private constructor keeps it the only
 * instance.
 */
public class AdManager {
    private h adBanner;

    private static AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    private AdManager() {
    }

    private com.google.android.gms.ads.l interstitialAd;
    private String pendingWord;

    private String testDeviceIdA = "A7F682BFA9DD58891AF2654B13BDEAD2";
    private String testDeviceIdB = "63917BB3C8F9CEDC732E016D0D4B4FCD";
    private String testDeviceIdC = "E895733A672B7716144911E109C04E75";
    private String testDeviceIdD = "21AB674EAABF5B31E72FE9AE04816ABD";

    /**
     * Each call creates and adds a new banner view. The field tracks only the newest, so pause,
     * resume and destroy reach only that one.
     */
    public void showBanner(Context context, LinearLayout layout) {
        adBanner = new h(context);
        // Hidden until the listener's k callback makes it visible and brings the layout to the
        // front.
        adBanner.setVisibility(View.GONE);
        adBanner.setAdSize(com.google.android.gms.ads.f.g);
        adBanner.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adBanner.setAdListener(new com.google.android.gms.ads.c_2() {
            @Override
            public void k() {
                super.k();
                if (adBanner != null) {
                    adBanner.setVisibility(View.VISIBLE);
                    layout.bringToFront();
                }
            }
        });
        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adParams.gravity = Gravity.CENTER;
        // Weight 0 keeps the banner at its wrapped size instead of taking spare space in the
        // LinearLayout.
        adParams.weight = 0;
        layout.addView(adBanner, adParams);
        com.google.android.gms.ads.e.a_2 adRequest1 = new com.google.android.gms.ads.e.a_2();
        adRequest1.c(testDeviceIdD);
        adRequest1.c(testDeviceIdA);
        adRequest1.c(testDeviceIdC);
        adRequest1.c(testDeviceIdB);
        com.google.android.gms.ads.e adRequest = adRequest1.d();
        adBanner.b(adRequest);
    }

    public void loadInterstitial(Activity activity) {
        // Nothing is created on API 26 and up, so showInterstitial then always returns false.
        if (android.os.Build.VERSION.SDK_INT >= 26) return;
        // Created once per process; later calls do nothing, whatever activity they pass.
        if (interstitialAd == null) {
            interstitialAd = new com.google.android.gms.ads.l(activity.getApplicationContext());
            interstitialAd.f("YOUR_INTERSTITIAL_AD_UNIT_ID");
            com.google.android.gms.ads.e.a_2 adRequest1 = new com.google.android.gms.ads.e.a_2();
            adRequest1.c(testDeviceIdA);
            adRequest1.c(testDeviceIdB);
            adRequest1.c(testDeviceIdC);
            adRequest1.c(testDeviceIdD);
            adRequest1.c("B3EEABB8EE11C2BE770B684D95219ECB");
            com.google.android.gms.ads.e interstitialAdRequest = adRequest1.d();
            interstitialAd.d(new com.google.android.gms.ads.c_2() {
                @Override
                public void f() {
                    super.f();
                    final String word = pendingWord;
                    // Request the next interstitial right away
                    com.google.android.gms.ads.e.a_2 adRequest1 = new com.google.android.gms.ads.e.a_2();
                    adRequest1.c(testDeviceIdA);
                    adRequest1.c(testDeviceIdB);
                    adRequest1.c(testDeviceIdC);
                    adRequest1.c(testDeviceIdD);
                    adRequest1.c("B3EEABB8EE11C2BE770B684D95219ECB");
                    com.google.android.gms.ads.e interstitialAdRequest = adRequest1.d();
                    // Issues a new request after the f callback, so a later showInterstitial can
                    // succeed again.
                    interstitialAd.c(interstitialAdRequest);
                }
            });
            interstitialAd.c(interstitialAdRequest);
        }
    }

    /**
     * This and the next two methods do nothing until showBanner has run, or after destroyBanner.
     */
    public void resumeBanner() {
        if (adBanner != null) adBanner.a();
    }

    public void pauseBanner() {
        if (adBanner != null) adBanner.c();
    }

    public void destroyBanner() {
        if (adBanner != null) adBanner.d();
        adBanner = null;
    }

    public boolean showInterstitial(String word) {
        // Stored even when nothing is shown.
        pendingWord = word;
        if (interstitialAd != null && interstitialAd.b()) {
            interstitialAd.i();
            return true;
        } else return false;
    }

}
