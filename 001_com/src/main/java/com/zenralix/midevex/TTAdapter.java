package com.zenralix.midevex;

/**
 * Fixed version string of the TT SDK the adapter build of the TT provider was written for;
 * ads.adapter.TtAdsProvider requires exactly this value.
 */
public class TTAdapter {
    public static String getVersion() {
        return "3.8.0.6";
    }
}
