// Stand-in for the ad SDK's ad request and its builder, under the names AdManager calls.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class e {
    final List<String> testDevices;

    private e(List<String> testDevices) {
        this.testDevices = Collections.unmodifiableList(testDevices);
    }

    public static final class a_2 {
        private final List<String> testDevices = new ArrayList<>();

        /** Adds a test device id. */
        public a_2 c(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        /** Builds the request. */
        public e d() {
            return new e(new ArrayList<>(testDevices));
        }
    }
}
