/*
 * Defines the contract for one ad from any provider, plus the enums that describe it. Provider and
 * type enums carry a numeric value, a lookup that returns null for an unknown number, and a
 * display name that toString returns; each type also fixes its API style and whether it belongs to
 * the application or an activity. An instance reports its identity, timing, placement, page and
 * eCPM, takes part in bidding through tryWinBidding, and is driven by load, a lifecycle listener
 * and recycle.
 */
package com.zenralix.midevex;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zenralix.midevex.rtb.BiddingSupport;

import java.util.UUID;

import app.midevex.api.AdsLifecycleListener;

public interface MideVex {

    enum AdsProvider {
        TT(0, "TT"),
        GDT(1, "GDT"),
        BAIDU(2, "BAIDU"),
        MOBRAIN(3, "MOBRAIN"),
        DP(4, "DP"),
        KS(5, "KS"),
        SIGMOB(6, "SIGMOB"),
        KS_CONTENT(7, "KS_CONTENT"),
        KLEVIN(8, "KLEVIN"),
        MTG(9, "MTG"),
        RTB(10, "RTB"),
        UMENG(11, "UMENG"),
        JD(12, "JD"),;

        /**
         * Numeric id; AdsEventReporter sends a different number for DP and KS.
         */
        public final int value;
        public final String name;

        /**
         * Overloads the built-in valueOf(String): scans every constant and returns null, not an
         * exception, for a number no provider has, such as 13.
         */
        @Nullable
        public static AdsProvider valueOf(int value) {
            for (AdsProvider provider : AdsProvider.values()) {
                if (provider.value == value) {
                    return provider;
                }
            }
            return null;
        }

        AdsProvider(int value, String name) {
            this.value = value;
            this.name = name;
        }

        /**
         * Returns the name field; Enum.name() is separate and unaffected.
         */
        @Override
        public String toString() {
            return this.name;
        }
    }

    enum AdsType {
        SPLASH(0, AdsApiStyle.EXPRESS_ADS, AdsScope.APPLICATION, "splash"),
        REWARD_VIDEO(1, AdsApiStyle.STANDALONE_ADS, AdsScope.APPLICATION, "reward_video"),
        FULLSCREEN_VIDEO(2, AdsApiStyle.STANDALONE_ADS, AdsScope.APPLICATION, "fullscreen_video"),
        NATIVE_EXPRESS(3, AdsApiStyle.EXPRESS_ADS, AdsScope.APPLICATION, "native_express"),
        DRAW_EXPRESS(4, AdsApiStyle.EXPRESS_ADS, AdsScope.APPLICATION, "draw_express"),
        /**
         * The only type scoped to an activity rather than the application.
         */
        INTERSTITIAL_EXPRESS(5, AdsApiStyle.STANDALONE_ADS, AdsScope.ACTIVITY, "interstitial_express"),
        EXT_INTERSTITIAL_EXPRESS(6, AdsApiStyle.STANDALONE_ADS, AdsScope.APPLICATION, "ext_interstitial_express"),
        BANNER_EXPRESS(7, AdsApiStyle.EXPRESS_ADS, AdsScope.APPLICATION, "banner_express"),
        NATIVE(8, AdsApiStyle.NATIVE_ADS, AdsScope.APPLICATION, "native"),
        CONTENT_EXPRESS(9, AdsApiStyle.EXPRESS_ADS, AdsScope.APPLICATION, "content_express"),
        PUSH_NOTIFICATION(10, AdsApiStyle.EXPRESS_ADS, AdsScope.APPLICATION, "push_notification"),;

        public final int value;
        public final AdsApiStyle apiStyle;
        public final AdsScope scope;
        public final String name;

        /**
         * Same linear lookup as AdsProvider.valueOf(int); returns null for any number outside 0 to
         * 10.
         */
        @Nullable
        public static AdsType valueOf(int value) {
            for (AdsType provider : AdsType.values()) {
                if (provider.value == value) {
                    return provider;
                }
            }
            return null;
        }

        AdsType(int value, AdsApiStyle apiStyle, AdsScope scope, String name) {
            this.value = value;
            this.apiStyle = apiStyle;
            this.scope = scope;
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    enum AdsScope {
        APPLICATION("application"),
        ACTIVITY("activity");

        public final String name;

        AdsScope(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    enum AdsApiStyle {
        STANDALONE_ADS("standalone"),
        EXPRESS_ADS("express"),
        NATIVE_ADS("native"),;

        public final String name;

        AdsApiStyle(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    UUID getUuid();

    AdsType getAdsType();

    AdsProvider getAdsProvider();

    long getLoadTime();

    long getCreateTime();

    long getExpireTime();

    boolean isReady();

    String getPlacementId();

    /** The RTB bidding token the ad was loaded with, or null when it was not bid for. */
    default String getBiddingToken() {
        return null;
    }

    String getPageName();

    Context getContext();

    int getEcpm();

    boolean tryWinBidding(BiddingSupport.BiddingResult result, @Nullable MideVex challengers);

    void load();

    void setAdListener2(AdsLifecycleListener adListener);

    void recycle();
}
