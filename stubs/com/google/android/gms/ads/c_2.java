// Stand-in for the ad SDK's ad listener, under the name AdManager calls; no ad network is reached.
package com.google.android.gms.ads;

public abstract class c_2 {
    /** Called when an ad has loaded. */
    public void k() {
    }

    /** Called when a shown full-screen ad is closed. */
    public void f() {
    }
}
