// Stand-in for the ad SDK's interstitial ad, under the names AdManager calls. It reaches no ad
// network: a load is answered as loaded, and showing it closes it at once, as a viewer would.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class l {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private c_2 listener;
    private boolean loaded;

    public l(Context context) {
    }

    /** Sets the ad unit id; no ad network is asked, so it goes nowhere. */
    public void f(String adUnitId) {
    }

    /** Sets the listener. */
    public void d(c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad; it is ready once the main thread has run the answer. */
    public void c(e request) {
        handler.post(() -> {
            loaded = true;
            if (listener != null) listener.k();
        });
    }

    /** Whether a loaded ad is ready to show. */
    public boolean b() {
        return loaded;
    }

    /** Shows the loaded ad, which is then used up; the listener hears that it closed. */
    public void i() {
        if (!loaded) return;
        loaded = false;
        handler.post(() -> {
            if (listener != null) listener.f();
        });
    }
}
