package ads.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Context;
import android.content.Intent;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.RTBProto$RTBRequest;
import com.zenralix.midevex.rtb.BiddingSupport;

/**
 * One ad provider (platform) of the manager. The waterfall asks it to load placements; the
 * manager asks it which activities and intents belong to its ads, and tells it when the
 * configuration changed.
 */
public abstract class AdapterBase {
    public final MideVexManager manager;
    public final Context context;

    public AdapterBase(MideVexManager manager) {
        this.manager = manager;
        this.context = manager.getApplication();
    }

    public abstract MideVex.AdsProvider getProvider();

    /**
     * Starts loading one placement. The result goes to handler under sequence; false means the
     * load could not start.
     */
    public abstract boolean loadPlacement(MideVex.AdsType adsType, AdLoadResult<?> loader, MideVexProto$AdsPlacement placement,
                                          int sequence, WaterfallAdsLoader.LoaderHandler handler);

    public MideVexProto$AdsProviderParams getProviderParams() {
        return manager.getProviderParams(getProvider());
    }

    /** The SDK version reported with each placement, or null. */
    public String getVersion(Context context) {
        return null;
    }

    /** Whether reserveSlot may wait for an activity of this ad. */
    public boolean canHandle(MideVex ads) {
        return false;
    }

    /** Whether the activity being created is the one showing this ad. */
    public boolean handlesActivity(Activity activity, MideVex ads) {
        return false;
    }

    /** Whether an activity start comes from this ad. */
    public boolean handlesIntent(Intent intent, MideVex ads) {
        return false;
    }

    public void onConfigChanged() {
    }

    /**
     * Adds this provider's part to a bid request before it is sent; what it returns is handed back
     * to createBiddingSupport with the offer. Providers that don't bid add nothing.
     */
    public Object prepareBid(MideVex.AdsType adsType, AdLoadResult<?> loader, MideVexProto$AdsPlacement placement,
                             int sequence, WaterfallAdsLoader.LoaderHandler handler, RTBProto$RTBRequest request) {
        return null;
    }

    /** The bidding support for an offer of this provider, or null when it takes no offers. */
    public BiddingSupport createBiddingSupport(String requestId, String placementId, Object offer, Object prepared) {
        return null;
    }
}
