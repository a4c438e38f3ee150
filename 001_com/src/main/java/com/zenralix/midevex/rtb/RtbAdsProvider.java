/*
 * Runs a real-time bidding round for one waterfall slot and serves catch-all floor prices.
 * loadPlacement starts a worker thread that lets the GDT and Baidu adapters add their bid data to
 * one RTBRequest, posts it to providerParams.url, reports the response, then passes the catch-all
 * price and each positive-priced offer, wrapped as a BiddingSupport, to the loader handler.
 * Auction outcomes go back to providerParams.report on a shared single-thread executor. Catch-all
 * prices come from RtbPriceCache or from a per-slot TaskQueueThread, so fetches for one slot run
 * one after another. providerParams and geoEnabled are re-read on every config change.
 */
package com.zenralix.midevex.rtb;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import com.zenralix.matrix.HttpClient;
import com.zenralix.midevex.AdsEventReporter;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.RTBProto$BaiduRTBOffer;
import com.zenralix.midevex.proto.nano.RTBProto$BaiduRTBResponse;
import com.zenralix.midevex.proto.nano.RTBProto$BaseRTBOffer;
import com.zenralix.midevex.proto.nano.RTBProto$GDTRTBOffer;
import com.zenralix.midevex.proto.nano.RTBProto$GDTRTBResponse;
import com.zenralix.midevex.proto.nano.RTBProto$Geo;
import com.zenralix.midevex.proto.nano.RTBProto$RTBAuctionResultRequest;
import com.zenralix.midevex.proto.nano.RTBProto$RTBAuctionResultResponse;
import com.zenralix.midevex.proto.nano.RTBProto$RTBCatchAllPriceResponse;
import com.zenralix.midevex.proto.nano.RTBProto$RTBRequest;
import com.zenralix.midevex.proto.nano.RTBProto$RTBResponse;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$RTBProviderParams;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import ads.manager.AdFieldReader;
import ads.manager.AdapterBase;
import ads.manager.MideVexManager;

import midevex.rtb.RtbPriceCache;
import midevex.rtb.TaskQueueThread;

/**
 * 实时竞价广告供应商
 *
 */
public class RtbAdsProvider extends AdapterBase {

    /**
     * Static and single-threaded, so auction reports from every instance are sent one at a time,
     * in the order they were submitted, off the caller's thread.
     */
    public static final ExecutorService reportExecutor = Executors.newSingleThreadExecutor(
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    return new Thread(r, "RTBReporter");
                }
            }
    );

    /**
     * Maps slotId to the queue thread that is fetching its catch-all price. Every access
     * synchronizes on the map itself, and an entry is removed once its queue drains.
     */
    public final Map<String, TaskQueueThread> pendingCatchAll;
    public final RtbPriceCache catchAllPriceCache;
    /**
     * Mirrors the manager's legacy mode; getLastKnownGeo returns null while this is false.
     */
    public boolean geoEnabled;
    public MideVexProto$RTBProviderParams providerParams;

    /**
     * providerParams may be null here; the price cache then gets a null app key until
     * onConfigChanged supplies one.
     */
    public RtbAdsProvider(MideVexManager adsManager) {
        super(adsManager);
        geoEnabled = adsManager.isLegacyMode();
        providerParams = getProviderParams().getRtbProviderParams();
        pendingCatchAll = new HashMap<>();
        catchAllPriceCache = new RtbPriceCache(adsManager.getApplication(), providerParams != null ? providerParams.appKey : null);
    }

    /**
     * Static entry point that finds the running RTB adapter through the reporter service. It does
     * nothing if there is no manager or no RTB platform, and it assumes the RTB platform is an
     * RtbAdsProvider.
     */
    public static void reportAuctionResult(RTBProto$RTBAuctionResultRequest request) {
        MideVexManager adsManager = (MideVexManager) AdsEventReporter.getService();
        if (adsManager != null) {
            RtbAdsProvider provider = (RtbAdsProvider) adsManager.getPlatform(MideVex.AdsProvider.RTB);
            if (provider != null) {
                provider.sendAuctionResult(request);
            }
        }
    }

    /**
     * Returns false at once only when provider or placement RTB params are missing. A true return
     * means the outcome reaches the loader later through handler, from the worker thread.
     */
    @Override
    public boolean loadPlacement(MideVex.AdsType type, AdLoadResult<?> loadResult, MideVexProto$AdsPlacement placement, int sequence, WaterfallAdsLoader.LoaderHandler handler) {
        if (providerParams == null) {
            Log.e("MideVex", "RTBProviderParams missing");
            return false;
        }
        if (placement.getRtbParams() == null) {
            Log.e("MideVex", "RTBParams missing");
            return false;
        }
        // The location lookup, bid preparation and blocking HTTP post all run on this new thread,
        // not on the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Keeps each adapter's prepareBid result until the matching offer arrives;
                // remove() passes it to createBiddingSupport and clears it at the same time.
                Map<MideVex.AdsProvider, Object> cachedPayloads = new HashMap<>();
                RTBProto$RTBRequest request = new RTBProto$RTBRequest();
                request.requestId = UUID.randomUUID().toString();
                try {
                    request.geo = getLastKnownGeo();
                    request.placement = placement.getRtbParams().placement;
                    // Each adapter's prepareBid gets the shared request before it is sent, so GDT
                    // and then Baidu can add their fields to the same request.
                    AdapterBase gdtAdapter = manager.getPlatform(MideVex.AdsProvider.GDT);
                    if (gdtAdapter != null) {
                        Object payload = gdtAdapter.prepareBid(type, loadResult, placement, sequence, handler, request);
                        if (payload != null) {
                            cachedPayloads.put(MideVex.AdsProvider.GDT, payload);
                        }
                    }
                    AdapterBase baiduAdapter = manager.getPlatform(MideVex.AdsProvider.BAIDU);
                    if (baiduAdapter != null) {
                        Object payload = baiduAdapter.prepareBid(type, loadResult, placement, sequence, handler, request);
                        if (payload != null) {
                            cachedPayloads.put(MideVex.AdsProvider.BAIDU, payload);
                        }
                    }
                    // The body is cast to RTBProto$RTBResponse only after isSuccess(); on failure
                    // only the message is used.
                    HttpClient.HttpResult httpResult = HttpClient.postProtoUnchecked(manager.getApplication(), providerParams.url, request, RTBProto$RTBResponse.class);
                    if (httpResult.isSuccess()) {
                        RTBProto$RTBResponse response = (RTBProto$RTBResponse) httpResult.getBody();
                        // 上报响应
                        reportRtbResponse(sequence, loadResult, response);
                        // 传递 Catch-All 价格
                        if (response.catchAllPrice != null) {
                            // The catch-all price is forwarded before any offer, so the handler
                            // has it when the bids come in.
                            handler.sendCatchAllPrice(response.catchAllPrice);
                        }
                        // 传递 OFFER
                        if (gdtAdapter != null && response.gdtResponse != null && response.gdtResponse.hasOffer()) {
                            RTBProto$GDTRTBOffer offer = response.gdtResponse.getOffer();
                            BiddingSupport support = gdtAdapter.createBiddingSupport(
                                    request.requestId, placement.getRtbParams().placement.base.placementId, offer, cachedPayloads.remove(MideVex.AdsProvider.GDT));
                            // Only an offer with a positive price enters the waterfall. For
                            // example, an offer with price 0 is never sent to the handler; instead
                            // its support's listener gets INVALID_BIDDING_RESPONSE (value 4) with
                            // price 0 and a null winner.
                            if (offer.baseOffer.price > 0) {
                                handler.sendBidSupport(MideVex.AdsProvider.GDT, support);
                            } else {
                                support.notifyBiddingResult(manager.getApplication(), BiddingSupport.BiddingResult.INVALID_BIDDING_RESPONSE, 0, null);
                            }
                        }
                        if (baiduAdapter != null && response.baiduResponse != null && response.baiduResponse.hasOffer()) {
                            RTBProto$BaiduRTBOffer offer = response.baiduResponse.getOffer();
                            BiddingSupport support = baiduAdapter.createBiddingSupport(
                                    request.requestId, placement.getRtbParams().placement.base.placementId, offer, cachedPayloads.remove(MideVex.AdsProvider.BAIDU));
                            // Same price rule as for GDT: price 0 or below reports
                            // INVALID_BIDDING_RESPONSE instead of sending the offer.
                            if (offer.baseOffer.price > 0) {
                                handler.sendBidSupport(MideVex.AdsProvider.BAIDU, support);
                            } else {
                                support.notifyBiddingResult(manager.getApplication(), BiddingSupport.BiddingResult.INVALID_BIDDING_RESPONSE, 0, null);
                            }
                        }
                        // On the success path the RTB slot is always marked skipped, even when no
                        // offer was forwarded; any bids reach the loader only through
                        // sendBidSupport.
                        handler.sendPlacementFailed(sequence, MideVexErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT);
                    } else {
                        // A failed HTTP exchange becomes INTERNAL_ERROR, with the client's message
                        // under the "message" key.
                        Map<String, Object> data = new HashMap<>();
                        data.put("message", httpResult.getMessage());
                        handler.sendPlacementError(sequence, MideVexErrorCode.INTERNAL_ERROR, data);
                    }
                } catch (Throwable t) {
                    // Any Throwable, including a null field in the placement or response, is also
                    // turned into INTERNAL_ERROR, so the loader always gets an answer for this
                    // sequence.
                    t.printStackTrace();
                    Map<String, Object> data = new HashMap<>();
                    data.put("message", t.getMessage());
                    handler.sendPlacementError(sequence, MideVexErrorCode.INTERNAL_ERROR, data);
                }
            }
        }).start();
        return true;
    }

    @Override
    public boolean handlesActivity(Activity activity, MideVex mideVex) {
        return false;
    }

    /**
     * Re-reads legacy mode and RTB params after a config update. The cache's app key is only
     * replaced when new params exist, so it keeps the old key if they disappear.
     */
    @Override
    public void onConfigChanged() {
        super.onConfigChanged();
        geoEnabled = manager.isLegacyMode();
        providerParams = getProviderParams().getRtbProviderParams();
        if (providerParams != null) {
            catchAllPriceCache.setAppKey(providerParams.appKey);
        }
    }

    /**
     * Turns the low four flag bits into space-separated names and ignores higher bits. For
     * example, flags 5 (1|4) gives "SKIP_ALL REUSE" once the trailing space is removed, and 0
     * gives an empty string.
     */
    public final String flagsToString(int flags) {
        StringBuilder flagString = new StringBuilder();
        if ((flags & 1) != 0) {
            flagString.append("SKIP_ALL ");
        }
        if ((flags & 2) != 0) {
            flagString.append("SKIP_LOW ");
        }
        if ((flags & 4) != 0) {
            flagString.append("REUSE ");
        }
        if ((flags & 8) != 0) {
            flagString.append("NO_MERGE ");
        }
        if (flagString.length() > 0) {
            flagString.deleteCharAt(flagString.length() - 1);
        }
        return flagString.toString();
    }

    /**
     * Fire-and-forget: the request is queued on reportExecutor, the response is discarded, and any
     * error is only printed. Nothing is queued while providerParams is null.
     */
    public final void sendAuctionResult(final RTBProto$RTBAuctionResultRequest request) {
        if (providerParams == null) {
            Log.e("MideVex", "RTBProviderParams missing");
            return;
        }
        reportExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpClient.postProtoUnchecked(manager.getApplication(), providerParams.report,
                            request, RTBProto$RTBAuctionResultResponse.class);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns null when geo is disabled, fine location permission is not granted, there is no
     * LocationManager, or the passive provider has no last fix. It never starts a location
     * request.
     */
    public final RTBProto$Geo getLastKnownGeo() {
        if (!geoEnabled) {
            return null;
        }
        int permissionCheck = manager.getApplication().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) manager.getApplication().getSystemService(Context.LOCATION_SERVICE);
        RTBProto$Geo geo = null;
        if (locationManager != null) {
            Location location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            if (location != null) {
                geo = new RTBProto$Geo();
                // The country comes from the app's configured locale as a three-letter ISO code,
                // not from the coordinates.
                geo.countryCode = manager.getApplication().getResources().getConfiguration().locale.getISO3Country();
                // Latitude and longitude are narrowed from double to float for the proto.
                geo.latitude = (float) location.getLatitude();
                geo.longitude = (float) location.getLongitude();
            }
        }
        return geo;
    }

    /**
     * Keys are prefixed with the provider name, so GDT and Baidu fields can share one report.
     */
    public final void putOfferParams(AdFieldReader.ReportParams params, MideVex.AdsProvider provider, RTBProto$BaseRTBOffer offer) {
        params.put(provider.name + "_placement", offer.placement.base.placementId);
        params.put(provider.name + "_price", offer.price);
        params.put(provider.name + "_flags", flagsToString(offer.flags));
    }

    /**
     * Sends one "event_rtb_response" per response. For each provider present it adds either the
     * token and offer fields or the no-bid reason; a provider missing from the response adds
     * nothing.
     */
    public final void reportRtbResponse(int sequence, AdLoadResult<?> loaderResult, RTBProto$RTBResponse response) {
        AdFieldReader.ReportParams reportParams = AdFieldReader.newReport("event_rtb_response")
                .put("policy_group", loaderResult.getPolicyGroup())
                .put("policy_ver", loaderResult.getPolicyVersion())
                .put("id", loaderResult.getPageId())
                .put("page_name", loaderResult.getPage().pageName)
                .put("sequence", sequence);
        if (response.gdtResponse != null) {
            if (response.gdtResponse.hasOffer()) {
                RTBProto$GDTRTBOffer offer = response.gdtResponse.getOffer();
                reportParams.put(MideVex.AdsProvider.GDT.name + "_token", offer.token);
                putOfferParams(reportParams, MideVex.AdsProvider.GDT, offer.baseOffer);
            } else {
                reportParams.put(MideVex.AdsProvider.GDT.name + "_no_bid_reason", response.gdtResponse.getNoBidReason());
            }
        }
        if (response.baiduResponse != null) {
            if (response.baiduResponse.hasOffer()) {
                RTBProto$BaiduRTBOffer offer = response.baiduResponse.getOffer();
                reportParams.put(MideVex.AdsProvider.BAIDU.name + "_token", offer.token);
                putOfferParams(reportParams, MideVex.AdsProvider.BAIDU, offer.baseOffer);
            } else {
                reportParams.put(MideVex.AdsProvider.BAIDU.name + "_no_bid_reason", response.baiduResponse.getNoBidReason());
            }
        }
        reportParams.send();
    }

    /**
     * CatchAll 价格回调
     */
    public interface CatchAllPriceCallback {
        /**
         * 收到 CatchAll 价格响应
         * @param response 价格响应
         */
        void onCatchAllPrice(RTBProto$RTBCatchAllPriceResponse response);
    }

    /**
     * 获取 CatchAll 价格
     * @param slotId 代码位 ID
     * @param priorityIds ID 列表
     * @param callback 响应回调
     */
    public void fetchCatchAllPrice(final String slotId, final String[] priorityIds, final CatchAllPriceCallback callback) {
        // Fast path: a cached price is delivered at once on the caller's thread.
        RTBProto$RTBCatchAllPriceResponse response = catchAllPriceCache.getCachedPrice(slotId);
        if (response != null) {
            callback.onCatchAllPrice(response);
            return;
        }
        // The lock makes concurrent callers for one slot share a single queue thread, so their
        // fetches run in order rather than in parallel.
        synchronized (pendingCatchAll) {
            TaskQueueThread thread = pendingCatchAll.get(slotId);
            if (thread == null) {
                // When its queue drains, the thread removes its own entry, so the next request for
                // this slot starts a new thread.
                thread = new TaskQueueThread("CatchAllPrice-" + slotId) {
                    @Override
                    public void onQueueDrained() {
                        synchronized (pendingCatchAll) {
                            pendingCatchAll.remove(slotId);
                        }
                    }
                };
                thread.start();
                // The thread is registered while the lock is still held, so its drain handler,
                // which takes the same lock, cannot remove the entry before it is added.
                pendingCatchAll.put(slotId, thread);
            }
            thread.post(new Runnable() {
                @Override
                public void run() {
                    // The cache is read again inside the task, so a task can skip the network
                    // fetch if the price was cached after the first check.
                    RTBProto$RTBCatchAllPriceResponse response = catchAllPriceCache.getCachedPrice(slotId);
                    if (response == null) {
                        response = catchAllPriceCache.fetchPrice(slotId, priorityIds);
                    }
                    // Here the callback runs on the slot's queue thread, not on the caller's
                    // thread.
                    callback.onCatchAllPrice(response);
                }
            });
        }
    }

    /**
     * Delivers the catch-all price, cached or fetched, to the waterfall loader through
     * sendCatchAllPrice.
     */
    public void fetchCatchAllPriceForLoader(final WaterfallAdsLoader.LoaderHandler handler, final String slotId, final String[] priorityIds) {
        fetchCatchAllPrice(slotId, priorityIds, new CatchAllPriceCallback() {
            @Override
            public void onCatchAllPrice(RTBProto$RTBCatchAllPriceResponse response) {
                handler.sendCatchAllPrice(response);
            }
        });
    }

    @Override
    public MideVex.AdsProvider getProvider() {
        return MideVex.AdsProvider.RTB;
    }

    /**
     * The RTB adapter only runs auctions; it claims no ads, activities or intents.
     */
    @Override
    public boolean canHandle(MideVex mideVex) {
        return false;
    }

    @Override
    public boolean handlesIntent(Intent intent, MideVex mideVex) {
        return false;
    }
}
