// Stand-in for the Mintegral (MBridge) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.mbridge.msdk.out;

/** One loaded creative: plain placeholder texts, no icon and no rating. */
public class Campaign {
    private final String id;

    public Campaign(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getAppName() {
        return "Ad";
    }

    public String getAppDesc() {
        return "Ad";
    }

    public String getIconUrl() {
        return "";
    }

    public double getRating() {
        return 0;
    }

    public String getAdCall() {
        return "Open";
    }

    public int getAdchoiceSizeWidth() {
        return 0;
    }

    public int getAdchoiceSizeHeight() {
        return 0;
    }
}
