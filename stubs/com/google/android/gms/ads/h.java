// Stand-in for the ad SDK's banner view, under the names AdManager calls. It reaches no ad network:
// a load is answered on the main thread as loaded, and the banner is a plain grey bar of its size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class h extends View {
    private f adSize;
    private c_2 listener;

    public h(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    /** No ad network is asked, so the unit id goes nowhere. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad: the listener hears that it loaded, unless the banner is destroyed first. */
    public void b(e request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.k();
        });
    }

    /** Resumes the banner; this stand-in has no refresh to restart. */
    public void a() {
    }

    /** Pauses the banner; this stand-in has no refresh to stop. */
    public void c() {
    }

    /** Destroys the banner; no listener call follows. */
    public void d() {
        listener = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null ? 0 : (int) (adSize.widthDp * density);
        int height = adSize == null ? 0 : (int) (adSize.heightDp * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
