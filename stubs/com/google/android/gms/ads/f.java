// Stand-in for the ad SDK's ad size, under the names AdManager calls.
package com.google.android.gms.ads;

public final class f {
    /** The standard 320 x 50 dp banner. */
    public static final f g = new f(320, 50);

    final int widthDp;
    final int heightDp;

    private f(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
