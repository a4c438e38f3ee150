package ads.manager;

import android.content.Context;
import android.os.SystemClock;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.rtb.BiddingSupport;

import java.util.UUID;

import app.midevex.api.AdsLifecycleListener;

/**
 * What every provider's ad has in common: the page and placement it was loaded for, readiness
 * until it expires or is recycled, bid results, and its show, click and close events, which go
 * out as reports and to the page's lifecycle listener.
 */
public abstract class BaseAd implements MideVex {
    public final Context context;
    public final UUID uuid;
    public final MideVexProto$AdsPage page;
    public final MideVexProto$AdsPlacement placement;
    public BiddingSupport biddingSupport;
    public AdsLifecycleListener lifecycleListener;
    public boolean recycled;
    /** The ad's own events; providers call these from the SDK's callbacks. */
    public final AdData2 listener = new AdData2(this);

    public BaseAd(Context context, UUID uuid, MideVexProto$AdsPage page, MideVexProto$AdsPlacement placement) {
        this(context, uuid, page, placement, null);
    }

    public BaseAd(Context context, UUID uuid, MideVexProto$AdsPage page, MideVexProto$AdsPlacement placement,
                  BiddingSupport biddingSupport) {
        this.context = context;
        this.uuid = uuid;
        this.page = page;
        this.placement = placement;
        this.biddingSupport = biddingSupport;
    }

    @Override
    public UUID getUuid() {
        return uuid;
    }

    @Override
    public AdsType getAdsType() {
        return AdsType.valueOf(page.adsType);
    }

    @Override
    public String getPlacementId() {
        return placement.base.placementId;
    }

    @Override
    public String getPageName() {
        return page.pageName;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public int getEcpm() {
        return placement.base.ecpm;
    }

    /** Ready until recycled or past its expire time (elapsedRealtime base). */
    @Override
    public boolean isReady() {
        return !recycled && SystemClock.elapsedRealtime() < getExpireTime();
    }

    /**
     * Tells a bid ad its result; it can't be used afterwards and is recycled. Any other ad stays
     * usable, and true lets the manager keep it for a later page.
     */
    @Override
    public boolean tryWinBidding(BiddingSupport.BiddingResult result, MideVex challenger) {
        if (biddingSupport == null) {
            return true;
        }
        biddingSupport.notifyBiddingResult(context, result,
                challenger != null ? challenger.getEcpm() : 0, challenger != null ? challenger.getAdsProvider() : null);
        recycle();
        return false;
    }

    /** Called on the ad the waterfall selected. */
    @Override
    public void load() {
        createEvent("selected").send();
    }

    @Override
    public void setAdListener2(AdsLifecycleListener adListener) {
        this.lifecycleListener = adListener;
    }

    @Override
    public void recycle() {
        if (!recycled) {
            recycled = true;
            release();
        }
    }

    /** Called when the page takes the ad; providers read the page's extensions here. */
    public void bindExtensions(AdLoadResult<? extends MideVex> result) {
    }

    /** Called once when the ad is recycled; providers drop their SDK listeners here. */
    public void release() {
    }

    public BiddingSupport getBiddingSupport() {
        return biddingSupport;
    }

    /** Adds this ad's fields to a report; providers add their own after these. */
    public AdFieldReader.ReportParams fillReportParams(AdFieldReader.ReportParams params) {
        return params.put("id", uuid.toString())
                .put("page_name", getPageName())
                .put("ad_type", getAdsType())
                .put("ad_provider", getAdsProvider())
                .put("placement", getPlacementId())
                .put("ecpm", getEcpm());
    }

    public AdFieldReader.ReportParams createReport(String eventId) {
        return fillReportParams(AdFieldReader.newReport(eventId));
    }

    /** A raw SDK event of this ad, such as "video_error". */
    public AdFieldReader.ReportParams createEvent(String rawEventName) {
        return createReport("event_ad_raw").put("raw_event_name", rawEventName);
    }
}
