// Stand-in for the Baidu ad SDK (com.baidu.mobads), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.baidu.mobads.sdk.api;

/** The bidding members the Baidu ads share; a plain ad bids at no price level. */
public abstract class BiddingAd {
    public String appSid;
    public int bidFloor;

    public abstract void load();

    /** A bid ad loads the same plain ad. */
    public void loadBiddingAd(String response) {
        load();
    }

    public String getBiddingToken() {
        return "";
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String secondPrice) {
    }

    public void biddingFail(String reason) {
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
    }
}
