/*
 * Builder ignores every input, so each built request is identical.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request, under its obfuscated name d_2, and its builder a: ad
 * services are not rebuilt here, so a request carries nothing.
 */
public final class d_2 {

    public static final class a {
        /** Adds a test device id. */
        public a a(String deviceId) {
            return this;
        }

        /** Builds the request. */
        public d_2 a() {
            return new d_2();
        }
    }
}
