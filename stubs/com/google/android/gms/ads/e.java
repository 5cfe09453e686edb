// Stand-in for the ad SDK's ad request and its builder, under the names AdManager calls. With no
// ad network behind it, a request carries nothing.
package com.google.android.gms.ads;

public final class e {

    public static final class a_2 {
        /** Adds a test device id; every request here is a test request. */
        public a_2 c(String deviceId) {
            return this;
        }

        /** Builds the request. */
        public e d() {
            return new e();
        }
    }
}
