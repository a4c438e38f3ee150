/*
 * Runs a priority waterfall that loads ads for one ads page and hands a single winner to the
 * caller's listener. Placements from the page are grouped into price levels keyed by priority
 * shifted left 32 bits. Levels are walked from the highest key down, and within a level by ecpm.
 * Real-time bids that arrive during the run become dynamic placements, sometimes at half-step keys
 * between levels. Placement callbacks, timeouts and bid results arrive as messages on the
 * main-looper LoaderHandler and drive the same finish-or-advance checks. When the run ends,
 * finishWithSelection picks the first loaded request in level order, reports the page result and
 * settles every losing ad and bidding support.
 */
package com.zenralix.midevex.loader;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.midevex.AdsHolder;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.proto.nano.RTBProto$BaseRTBOffer;
import com.zenralix.midevex.proto.nano.RTBProto$RTBCatchAllPriceResponse;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.rtb.BiddingSupport;
import com.zenralix.midevex.rtb.RtbAdsProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import ads.manager.AdFieldReader;
import ads.manager.AdapterBase;
import ads.manager.BaseAd;
import ads.manager.MideVexManager;

import app.midevex.api.AdsController;
import app.midevex.api.AdsLoadCallback;

/**
 * Implements AdsController for one page. setTimeout, and load through it, posts the start message
 * at most once, because the finished flag blocks any later start.
 */
public class WaterfallAdsLoader<T extends MideVex> implements AdsController<T> {

    // 日志常量
    public static final String TAG = "WaterfallAdsLoader";

    // 子广告加载请求处理器
    public final LoaderHandler handler;

    // 广告平台管理器
    public MideVexManager platformRegistry;
    /**
     * Ads type of this page. Its scope sets the page state's application-scope flag in the
     * constructor, and it tags every report.
     */
    public MideVex.AdsType adsType;
    /**
     * Per-page state shared with adapters and handles: the page proto, listener, activity, size,
     * extras, preload flag and the bidding supports stored by request sequence.
     */
    public AdLoadResult<T> pageState;
    /**
     * Set when setTimeout posts the start message; after that the public setters are ignored. This
     * is separate from waterfallDone, which tracks the loading run itself.
     */
    public boolean finished = false;
    /**
     * True once a winner has been chosen or the run was stopped. Loads and bids that arrive later
     * are settled as timed out instead of joining the waterfall.
     */
    public boolean waterfallDone = false;
    /**
     * Ads that were obtained but not kept on a request: either rejected under the catch-all floor
     * in loadAds or outbid in onBidResult. Each is settled as a loser and the set is cleared in
     * finishWithSelection.
     */
    public final Set<T> filteredAds;
    /**
     * elapsedRealtime when the run started; shouldFinishBidding measures minWaitMsec from it.
     */
    public long lastPageStart = 0;
    /**
     * Requests grouped by price key in descending key order, so firstKey is the highest level. In
     * this map higherKey steps to the next lower key and lowerKey to the next higher one. Each
     * list is kept sorted by ecpm, highest first.
     */
    public TreeMap<Long, List<PlacementRequest<T>>> requestsByPriceKey;

    // 当前的 level
    public long currentLevelKey = Long.MAX_VALUE;

    // 所有请求列表
    public List<PlacementRequest<T>> allRequests;

    // 选中的请求
    public PlacementRequest<T> selectedRequest;

    public RTBProto$RTBCatchAllPriceResponse catchAllResponse;  // rtb catch-all 竞价回复

    /**
     * Lowest ecpm of the level just above {@link #minPriceKey}. Bid results with a lower ecpm are
     * held back until the catch-all price response has arrived.
     **/
    public int fallbackEcpm;

    /**
     * Bid results with ads that deliverResult holds back until onCatchAllPrice replays them.
     */
    public final List<OfferResult<T>> pendingResults;
    /**
     * Lowest level key; the placements at this level are the ones named in the catch-all price
     * request.
     */
    public long minPriceKey;
    /**
     * Far end above the top level. A bid that beats the top level lands midway between that level
     * and this key.
     */
    public long maxPriceKey;
    /**
     * Key that is never above the lowest level. It is given to bids that fall under every level
     * and under the catch-all lower price, or that arrive with no catch-all response and flag 8
     * clear.
     */
    public long minPriceKeyBound;
    /**
     * Makes requestRtbBids run at most once per loader.
     */
    public boolean rtbRequested;
    /**
     * Set by the first onCatchAllPrice call; later responses are ignored, and from then on no
     * result is deferred.
     */
    public boolean resultsDelivered;

    /**
     * Builds all static requests at once, so the level map, price bounds and fallbackEcpm exist
     * before any load starts.
     */
    public WaterfallAdsLoader(MideVexManager platformRegistry, MideVex.AdsType adsType,
                              MideVexProto$AdsPage adsPage) {
        this.platformRegistry = platformRegistry;
        this.adsType = adsType;
        this.handler = new LoaderHandler();
        this.filteredAds = new HashSet<>();
        this.pageState = new AdLoadResult<T>(platformRegistry,
                adsType.scope == MideVex.AdsScope.APPLICATION);
        pageState.setPage(adsPage);
        this.requestsByPriceKey = new TreeMap<>(Collections.<Long>reverseOrder());
        this.allRequests = new ArrayList<>();
        this.pendingResults = new ArrayList<>();
        buildRequests();
    }

    /**
     * Start this loader.
     */
    @Override
    public void load() {
        // A negative timeout schedules no page-level timeout, so the run ends only when the levels
        // are used up or a result finishes it.
        setTimeout(-1L);
    }

    /**
     * Returns whether the page is application scoped; startLoad accepts a missing activity only in
     * that case.
     */
    @Override
    public boolean isReady() {
        return pageState.isApplicationScope();
    }

    @Override
    public void setLoadListener(AdsLoadCallback<T> listener) {
        // Ignored once the start message has been posted. The listener set before that is the one
        // startLoad wraps in a LoadHandle.
        if (!finished) {
            pageState.setListener(listener);
        }
    }

    @Override
    public synchronized void show(Activity activity) {
        if (finished) {
            return;
        }
        // Only stores the activity; loadAds uses it as the context for activity-scoped pages.
        pageState.setActivity(activity);
    }

    @Override
    public synchronized void setSize(int prefWidth, int prefHeight) {
        if (finished) {
            return;
        }
        pageState.setSize(prefWidth, prefHeight);
    }

    @Override
    public synchronized void setTimeout(long totalTimeoutMilli) {
        if (finished) {
            return;
        }
        // The flag is set before posting, so a second call cannot post another start. startLoad
        // then runs on the main looper with the timeout boxed as the message object.
        finished = true;
        handler.obtainMessage(LoaderHandler.MSG_START_LOAD, totalTimeoutMilli).sendToTarget();
    }

    /**
     * Preload mode changes how startLoad treats a handle already registered for the same page name
     * and ads type.
     */
    public void setPreloadEnabled(boolean preload) {
        if (finished) {
            return;
        }
        pageState.setPreload(preload);
    }

    @Override
    public synchronized void putExtra(String key, Object value) {
        if (finished) {
            return;
        }
        pageState.putExtra(key, value);
    }

    /**
     * Build initial placement requests from the {@link MideVexProto$AdsPage}. Placements with a
     * recognized provider are grouped by the price key derived from their priority.
     */

    public final void buildRequests() {
        // A page with no placements leaves the level map empty, and startLoad then reports that
        // nothing can be loaded.
        MideVexProto$AdsPlacement[] adsPlacements = pageState.getPage().placements;
        if (adsPlacements == null) {
            return;
        }

        int index = 0;

        for (MideVexProto$AdsPlacement placement : adsPlacements) {
            // A placement whose provider maps to null is dropped without using up a sequence
            // number.
            MideVex.AdsProvider providerName =  MideVex.AdsProvider.valueOf(placement.base.provider);
            if (providerName == null) continue;
            String[] placementIds = placement.base.placementIds;
            if (placementIds != null && placementIds.length > 0) {
                // With several ids, one is picked by the calendar day. For example, day 45 with 3
                // ids gives index 0. The placement is copied first so that the page's own proto
                // keeps its placementId.
                int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                String selectedId = placement.base.placementIds[dayOfYear % placementIds.length];
                placement = copyPlacement(placement);
                placement.base.placementId = selectedId;
            }
            // The priority fills the high 32 bits of the key, which leaves room between levels for
            // bid keys.
            long priceKey = toPriceKey(placement.base.priority);
            // index counts only accepted placements, so each sequence equals the request's
            // position in allRequests. The message handlers rely on this to look requests up by
            // arg1.
            PlacementRequest<T> request = new PlacementRequest<>(index++, placement, providerName, priceKey);
            request.setState(RequestState.PENDING);
            List<PlacementRequest<T>> list = requestsByPriceKey.get(priceKey);
            if (list == null) {
                list = new ArrayList<>();
                requestsByPriceKey.put(priceKey, list);
            }
            list.add(request);
            allRequests.add(request);
        }
        // Drops any empty level and sorts each level by ecpm, highest first. loadLevel,
        // computeBidPriceKey and fallbackEcpm all rely on index 0 holding the top ecpm and the
        // last index the bottom one.
        for (Iterator<Map.Entry<Long, List<PlacementRequest<T>>>> it = requestsByPriceKey.entrySet().iterator();
             it.hasNext();) {
            List<PlacementRequest<T>> list = it.next().getValue();
            if (list.isEmpty()) {
                it.remove();
                continue;
            }
            Collections.sort(list, new Comparator<PlacementRequest<T>>() {
                @Override
                public int compare(PlacementRequest<T> o1, PlacementRequest<T> o2) {
                    return o2.getPlacement().base.ecpm - o1.getPlacement().base.ecpm;
                }
            });
        }
        // With no levels, the price bounds and fallbackEcpm stay zero.
        if (requestsByPriceKey.isEmpty()) {
            return;
        }
        // 允许动态竞价的最大价格
        maxPriceKey = requestsByPriceKey.firstKey()
                + Math.min(Long.MAX_VALUE - requestsByPriceKey.firstKey(), 1L << 32);
        // For a top priority of 3, maxPriceKey above works out to 4 << 32, one priority step
        // higher. minPriceKey is the numerically lowest key.
        minPriceKey = requestsByPriceKey.lastKey();
        minPriceKeyBound = minPriceKey - Math.min(minPriceKey - Long.MIN_VALUE, 1L << 32);

        // 次低价位中 ecpm 最低的一个作为 fallback 价格
        if (requestsByPriceKey.size() > 1) {
            // In this descending map lowerEntry returns the next key up, so fallbackEcpm is the
            // smallest ecpm at the second-lowest level. With a single level it stays 0, and
            // canDeferResult then defers no ad with a non-negative ecpm.
            List<PlacementRequest<T>> list = requestsByPriceKey.lowerEntry(minPriceKey).getValue();
            fallbackEcpm = list.get(list.size() - 1).getPlacement().base.ecpm;
        }
    }

    /**
     * Obtain an ad for the given placement request from the manager. Returns {@code null} if none
     * is available or its ecpm does not exceed the bid price of the request.
     */
    public final T loadAds(PlacementRequest<T> request) {
        // Application-scoped pages create ads against the application, others against the activity
        // given to show.
        ContextWrapper ctx = pageState.isApplicationScope()
                ? platformRegistry.getApplication()
                : pageState.getActivity();
        T ads = (T) platformRegistry.createAd(ctx, request.getProvider(),
                request.getPlacement().base.placementId);
        if (ads == null) {
            return null;
        }
        // A bidding support stored for this sequence by onBidResult sets the floor. Its offer
        // price is divided by 100 before the comparison. For example, a price of 250 gives 2, so
        // an ad with ecpm 2 is filtered and one with ecpm 3 is kept.
        BiddingSupport support = pageState.peekSupport(request.getSequence());
        // With no support, the float-to-int narrowing turns the floor into Integer.MIN_VALUE, so
        // only an ecpm of exactly that value would be filtered.
        float catchAllPrice = support != null ? support.getOffer().price : -Float.MAX_VALUE;
        if (ads.getEcpm() <= (int) (catchAllPrice / 100)) {
            // Kept so that finishWithSelection can tell it that it lost and destroy it.
            filteredAds.add(ads);
            return null;
        }
        return ads;
    }

    /* Create a log event with all page-level fields pre-populated. */
    public final AdFieldReader.ReportParams createEventBuilder(String eventId, PlacementRequest<T> request) {
        AdFieldReader.ReportParams builder = AdFieldReader.createEvent(eventId);
        builder.put("id", pageState.getPageId());
        builder.put("policy_group", pageState.getPolicyGroup());
        builder.put("policy_ver", pageState.getPolicyVersion());
        builder.put("ad_type", adsType);
        builder.put("page_name", pageState.getPage().pageName);
        builder.put("min_wait_msec", pageState.getPage().minWaitMsec);
        // Placement fields are added only when a request is given; reportPageResult passes null
        // when nothing was selected.
        if (request != null) {
            fillEventParams(builder, request);
        }
        return builder;
    }

    /**
     * Turns a real-time bid into a dynamic placement and decides whether it competes now. A bid
     * carries either a ready ad or only a BiddingSupport. A ready ad joins at once if its key is
     * at or above the current level. A support is stored, and its placement is loaded now or when
     * loadLevel reaches that level.
     */
    public final void onBidResult(MideVex.AdsProvider targetAdsPlatformName, RTBProto$BaseRTBOffer rtbOffer, T ads, BiddingSupport support) {
        if (targetAdsPlatformName == null) {
            Log.e(TAG, "Missing target AdsProvider");
            return;
        }
        if (rtbOffer == null) {
            Log.e(TAG, "Missing RTB offer");
            return;
        }
        // After the run has ended, the ad or the support is told the bid timed out. The ad is
        // destroyed only when tryWinBidding returns true.
        if (waterfallDone) {
            Log.e(TAG, "Request " + pageState.getPageId() + " already finished");
            if (ads != null) {
                if (ads.tryWinBidding(BiddingSupport.BiddingResult.BIDDING_TIMEOUT, null)) {
                    platformRegistry.destroyAd(ads);
                }
            } else if (support != null) {
                support.notifyBiddingResult(platformRegistry.getApplication(),
                        BiddingSupport.BiddingResult.BIDDING_TIMEOUT, 0, null);
            }
            return;
        }

        // addPlacement rewrites the offer placement's priority to the computed key. The offer
        // flags may then skip pending static placements of the same provider.
        long priceKey = computeBidPriceKey(rtbOffer);
        PlacementRequest<T> request = addPlacement(priceKey, targetAdsPlatformName,
                rtbOffer.placement);
        skipByDynamicPlacement(targetAdsPlatformName, rtbOffer.flags, priceKey);
        if (ads != null) {
            // loadAds can return another ad for the same placement. Only the higher ecpm is kept:
            // the lower new ad is told it lost and is recycled, while a replaced bid ad goes to
            // filteredAds.
            T bidAd = loadAds(request);
            if (bidAd != null) {
                if (bidAd.getEcpm() <= ads.getEcpm()) {
                    bidAd.tryWinBidding(BiddingSupport.BiddingResult.LOSE_TO_HIGHER_BIDS, ads);
                    bidAd.recycle();
                } else {
                    filteredAds.add(ads);
                    ads = bidAd;
                }
            }
            // At or above the current level the ad joins at once and may finish the run. Below it,
            // the request stays pending, a placement report is sent and the ad is destroyed.
            if (priceKey >= currentLevelKey) {
                request.markLoaded(ads);
                if (shouldFinishBidding()) {
                    waterfallDone = true;
                    finishWithSelection();
                }
                return;
            }
            request.notifyLoader();
            platformRegistry.destroyAd(ads);
            return;
        }
        if (support != null) {
            // Stored by sequence so that loadAds can apply the bid floor and finishWithSelection
            // or tryLoadPlacement can take the support to report the outcome.
            pageState.putSupport(request.getSequence(), support);
            // placement is loaded later.
            if (priceKey < currentLevelKey) {
                return;
            }
            // A ready ad above the floor marks the request loaded. Otherwise a platform load
            // starts, and the support is told OTHER_FAILURE if the load cannot start.
            T bidAd = loadAds(request);
            if (bidAd != null) {
                request.markLoaded(bidAd);
                if (shouldFinishBidding()) {
                    waterfallDone = true;
                    finishWithSelection();
                }
                return;
            }
            tryLoadPlacement(request);
        }
    }
    /* Fill the supplied ReportParams with per-placement report fields. */
    public final void fillEventParams(AdFieldReader.ReportParams builder,
                                 PlacementRequest<T> req) {
        // platform_ver is added only when the provider's adapter exists and reports a non-empty
        // version.
        if (req.getProvider() != null && platformRegistry.getPlatform(req.getProvider()) != null) {
            String ver = platformRegistry.getPlatform(req.getProvider())
                    .getVersion(platformRegistry.getApplication());
            if (!TextUtils.isEmpty(ver)) {
                builder.put("platform_ver", ver);
            }
        }
        builder.put("dynamic", req.isDynamic());
        builder.put("sequence", req.getSequence());
        builder.put("ad_provider", req.getProvider());
        builder.put("placement", req.getPlacement().base.placementId);
        builder.put("priority", req.getPlacement().base.priority);
        builder.put("ecpm", req.getPlacement().base.ecpm);
        builder.put("timeout_msec", req.getPlacement().base.timeout);
        builder.put("load_start", AdFieldReader.formatTime(req.getLoadStartTime()));
        if (req.getFinishTime() > 0) {
            builder.put("load_end", AdFieldReader.formatTime(req.getFinishTime()));
        }
        builder.put("state", req.getState());
        if (req.getAds() != null) {
            builder.put("waterfall_result", true);
            builder.put("from_cache", req.isDeliveredByCallback());
            // ttl_sec is the ad's create time minus elapsedRealtime, clamped at zero and truncated
            // to whole seconds.
            builder.put("ttl_sec",
                    (int) (Math.max(0L, req.getAds().getCreateTime() - SystemClock.elapsedRealtime())
                            / 1000));
            if (req.getAds() instanceof BaseAd) {
                ((BaseAd) req.getAds()).fillReportParams(builder);
            }
        }
        // Error details, such as the single message entry built by failWithMessage, are written
        // inside a raw_error_ group.
        if (req.getErrorCode() != null) {
            builder.put("error_code", req.getErrorCode().value);
            if (req.getErrorDetails() != null) {
                builder.beginGroup("raw_error_");
                for (Map.Entry<String, Object> entry : req.getErrorDetails().entrySet()) {
                    builder.put(entry.getKey(), entry.getValue());
                }
                builder.endGroup();
            }
        }
    }

    /**
     * Maps a dynamic-bid offer to a price key. The offer goes to a level whose ecpm range covers its
     * price, or midway above the first level whose top ecpm it exceeds. Otherwise the catch-all
     * response (or the offer flags when there is none) decides between the lowest level, midway above
     * it, and {@link #minPriceKeyBound}.
     *
     * @param rtbOffer dynamic bid offer
     */
    public final long computeBidPriceKey(RTBProto$BaseRTBOffer rtbOffer) {
        // With no levels there are no bounds to place a bid against, so 0 is returned.
        if (requestsByPriceKey.isEmpty()) {
            return 0;
        }
        long priceKey;
        long minK;

        // Walks the levels from the highest key down and stops before the lowest level, which is
        // judged by the catch-all response instead.
        for (Map.Entry<Long, List<PlacementRequest<T>>> entry : requestsByPriceKey.entrySet()) {
            priceKey = entry.getKey();
            if (priceKey == minPriceKey) {
                break;
            }
            List<PlacementRequest<T>> requests = entry.getValue();
            // Each list is sorted by ecpm, so high is the level's top ecpm and low its bottom one.
            // The offer price is divided by 100 before these comparisons.
            final int high = requests.get(0).getPlacement().base.ecpm;
            final int low = requests.get(requests.size() - 1).getPlacement().base.ecpm;
            // Beating the top ecpm times upperRatio places the bid halfway to the next key up;
            // lowerKey gives that neighbour because the map is descending. Example: levels at
            // priority 3 and 1, upperRatio 1, top ecpm 5, price 600. Then 6 > 5, minK is
            // maxPriceKey (4 << 32), and the result is (3 << 32) + 2^31. fromPriceKey maps that
            // back to priority 3.
            if (rtbOffer.price / 100.0f > high * rtbOffer.upperRatio) {
                minK = priceKey == requestsByPriceKey.firstKey()
                        ? maxPriceKey
                        : requestsByPriceKey.lowerKey(priceKey);
                return priceKey + (minK - priceKey) / 2;
            }
            // Reaching the bottom ecpm times lowerRatio joins this level; otherwise the next lower
            // level is tried.
            if (rtbOffer.price / 100.0f >= low * rtbOffer.lowerRatio) {
                return priceKey;
            }
        }
        RTBProto$RTBCatchAllPriceResponse rtbResponse = catchAllResponse;
        if (rtbResponse != null) {
            // Here the raw offer price is compared with the catch-all prices, without the division
            // by 100 used against placement ecpm. Beating the upper price times upperRatio lands
            // midway above the lowest level.
            if (rtbOffer.price > rtbResponse.upperPrice * rtbOffer.upperRatio) {
                minK = minPriceKey == requestsByPriceKey.firstKey()
                        ? maxPriceKey
                        : requestsByPriceKey.lowerKey(minPriceKey);
                return minPriceKey + (minK - minPriceKey) / 2;
            }
            // Beating the lower catch-all price joins the lowest level. Anything else falls to
            // minPriceKeyBound.
            if (rtbOffer.price > rtbResponse.lowerPrice * rtbOffer.lowerRatio) {
                return minPriceKey;
            }
            return minPriceKeyBound;
        }else if ((rtbOffer.flags & 8) == 0) {
                // With no catch-all response, an offer without flag 8 is placed at
                // minPriceKeyBound. An offer with flag 8 falls through to the midway key above the
                // lowest level.
                return minPriceKeyBound;
        }

        minK = minPriceKey == requestsByPriceKey.firstKey()
                ? maxPriceKey
                : requestsByPriceKey.lowerKey(minPriceKey);
        return minPriceKey + (minK - minPriceKey) / 2;
    }

    /**
     * Delivers a bid result either immediately or queued for later delivery based on catch-all status.
     */
    public final void deliverResult(OfferResult<T> result) {
        // A result without an ad, or one that may not be deferred, goes straight to onBidResult. A
        // deferred result waits and triggers the catch-all request, which runs only once.
        if (result.ads == null || !canDeferResult(result)) {
            onBidResult(result.adsProvider, result.offer, result.ads, result.support);
            return;
        }
        pendingResults.add(result);
        requestRtbBids();
    }

    /**
     * Handles a placement failure: marks the placement as skipped and either finishes the waterfall
     * or advances to the next price level.
     */
    public final void onPlacementFailed(int sequence, MideVexErrorCode errorCode) {
        // The sequence is an index into allRequests; out-of-range values are logged and dropped.
        if (sequence < 0 || sequence >= allRequests.size()) {
            Log.e(TAG, "Unknown request sequence id: " + sequence);
            return;
        }
        PlacementRequest<T> request = allRequests.get(sequence);
        // Only pending or loading requests change. The failure is recorded as SKIPPED with the
        // given code, not as FAILED, and a failure that arrives for an already loaded request
        // changes nothing.
        if (request.getState() == RequestState.LOADING || request.getState() == RequestState.PENDING) {
            request.skip(errorCode);
            if (!waterfallDone) {
                if (shouldFinishBidding()) {
                    waterfallDone = true;
                    finishWithSelection();
                } else if (shouldAdvanceLevel()) {
                    advanceToNextLevel();
                }
            }
        }
    }

    /**
     * Requests RTB catch-all prices for the placements at the lowest price level. The response is
     * delivered through the handler.
     */
    public final void requestRtbBids() {
        // Guarded so that many deferred results start a single request.
        if (rtbRequested) {
            return;
        }
        rtbRequested = true;
        RtbAdsProvider platform = (RtbAdsProvider) platformRegistry.getPlatform(MideVex.AdsProvider.RTB);
        if (platform != null) {
            // The catch-all request names the lowest level's placement ids, in descending ecpm
            // order.
            List<PlacementRequest<T>> firstChance = requestsByPriceKey.get(minPriceKey);
            String[] ids = new String[firstChance.size()];
            for (int i = 0; i < firstChance.size(); i++) {
                ids[i] = firstChance.get(i).getPlacement().base.placementId;
            }
            platform.fetchCatchAllPriceForLoader(
                    handler,
                    this.pageState.getPage().pageName,
                    ids);
        } else {
            // Without the RTB platform, pending results are released at once with a null response,
            // so computeBidPriceKey falls back to the offer flags.
            onCatchAllPrice(null);
        }
    }

    /**
     * Requests RTB catch-all prices with a provided callback. Used for standalone catch-all fetching.
     */
    public final void requestRtbBidsWithCallback(RtbAdsProvider.CatchAllPriceCallback callback) {
        // Unlike requestRtbBids, this is not guarded by rtbRequested and does not touch
        // pendingResults. The callback receives the response directly, or null when there is no
        // RTB platform.
        RtbAdsProvider platform = (RtbAdsProvider) platformRegistry.getPlatform(MideVex.AdsProvider.RTB);
        if (platform != null) {
            List<PlacementRequest<T>> firstChance = requestsByPriceKey.get(minPriceKey);
            String[] ids = new String[firstChance.size()];
            for (int i = 0; i < firstChance.size(); i++) {
                ids[i] = firstChance.get(i).getPlacement().base.placementId;
            }
            platform.fetchCatchAllPrice(this.pageState.getPage().pageName,ids, callback);
        } else {
            callback.onCatchAllPrice(null);
        }
    }

    /**
     * Reports placement result to the analytics system.
     */
    public final void reportPlacementResult(PlacementRequest request) {
        // Called through PlacementRequest.notifyLoader on each reported state change, with page
        // and placement fields filled in.
        createEventBuilder("event_ad_placement_result", request).send();
    }

    /**
     * Handles catch-all prices response. Delivers all pending results and marks catch-all response.
     */
    public final void onCatchAllPrice(RTBProto$RTBCatchAllPriceResponse catchAllPrice) {
        // Runs once. resultsDelivered is set before the replay, so canDeferResult returns false
        // and no replayed result is added back to pendingResults while the list is being iterated.
        // A null response is stored as is, which makes later bids rely on their offer flags.
        if (resultsDelivered) {
            return;
        }
        resultsDelivered = true;
        this.catchAllResponse = catchAllPrice;
        for (OfferResult<T> offerResult : pendingResults) {
            deliverResult(offerResult);
        }
        pendingResults.clear();
    }

    /**
     * Handles a placement error: marks as failed and advances waterfall.
     */
    public final void onPlacementError(int sequence, MideVexErrorCode errorCode, Map<String, Object> errorDetails) {
        if (sequence < 0 || sequence >= allRequests.size()) {
            Log.e(TAG, "Unknown request sequence id: " + sequence);
            return;
        }
        PlacementRequest<T> request = allRequests.get(sequence);
        // The request is marked FAILED whatever its state, even after the run has ended; only the
        // waterfall checks below are guarded.
        request.fail(errorCode, errorDetails);
        // Errors only move the waterfall forward when they belong to the level currently being
        // loaded or to one above it.
        if (!waterfallDone && request.getPriceKey() >= currentLevelKey) {
            if (shouldFinishBidding()) {
                waterfallDone = true;
                finishWithSelection();
            } else if (shouldAdvanceLevel()) {
                advanceToNextLevel();
            }
        }
    }

    /**
     * Handles a successful placement load. A load above the current level finishes immediately.
     */
    public final void onPlacementLoaded(int sequence, T ads) {
        if (sequence < 0 || sequence >= allRequests.size()) {
            Log.e(TAG, "Unknown request sequence id: " + sequence);
            return;
        }

        PlacementRequest<T> request = allRequests.get(sequence);
        // A load after the run ended is recorded, then told through tryWinBidding that it timed
        // out, and destroyed when that returns true.
        if (waterfallDone) {
            request.markLoaded(ads);
            if (ads.tryWinBidding(BiddingSupport.BiddingResult.BIDDING_TIMEOUT, null)) {
                platformRegistry.destroyAd(ads);
            }
            return;
        }
        // A load from a level above the current one finishes the run at once. finishWithSelection
        // scans from the top, so it picks this ad or a loaded one that ranks even higher.
        if (request.getPriceKey() > currentLevelKey) {
            request.markLoaded(ads);
            waterfallDone = true;
            finishWithSelection();
            return;
        }
        request.markLoaded(ads);

        if (shouldFinishBidding()) {
            waterfallDone = true;
            finishWithSelection();
            return;
        }
        if (shouldAdvanceLevel()) {
            advanceToNextLevel();
        }
    }

    /**
     * Handles a placement timeout.
     */
    public final void onPlacementTimeout(int sequence) {
        if (sequence < 0 || sequence >= allRequests.size()) {
            Log.e(TAG, "Unknown request sequence id: " + sequence);
            return;
        }
        PlacementRequest<T> request = allRequests.get(sequence);

        // Only a request that is still loading can time out. A request that has loaded, failed or
        // been skipped ignores the message, and so does every request once the run has ended.
        if (!waterfallDone && request.getState() == RequestState.LOADING) {
            request.failWithMessage(MideVexErrorCode.TIMEOUT,
                    String.format(Locale.US, "AdsPlatform %1$s placement %2$s load timed out",
                            request.getProvider(), request.getPlacement().base.placementId));
            if (shouldFinishBidding()) {
                waterfallDone = true;
                finishWithSelection();
            } else if (shouldAdvanceLevel()) {
                advanceToNextLevel();
            }
        }
    }

    /**
     * Starts the waterfall bidding process with the given timeout. Handles preload and peek modes.
     */
    public final void startLoad(long totalTimeoutMilli) {
        // In preload mode a pending handle for this page is taken over; otherwise a new handle is
        // registered as the page listener.
        if (pageState.isPreloadMode()) {
            // In preload mode with a non-zero timeout, a handle still registered by an earlier
            // non-preload load of the same page name and ads type takes over this page's settings
            // and listener, and this loader stops without loading. Without such a handle, or with
            // a zero timeout, loading goes on normally.
            if (totalTimeoutMilli != 0) {
                LoadHandle newHandle = LoadHandle.take(adsType, pageState);
                if (newHandle != null) {
                    newHandle.attachPage(pageState, totalTimeoutMilli);
                    waterfallDone = true;
                    currentLevelKey = Long.MIN_VALUE;
                    return;
                }
            }
        } else if (totalTimeoutMilli == 0) {
            // Outside preload mode a zero timeout stops the run and only reports the page result
            // with a reason.
            waterfallDone = true;
            // no peek
            currentLevelKey = Long.MIN_VALUE;
            reportPageResult("Peeking is unsupported in preload mode");
            return;
        } else {
            // A load already registered for the same page name and ads type makes this one do
            // nothing further.
            if (LoadHandle.hasHandle(adsType, pageState)) {
                waterfallDone = true;
                currentLevelKey = Long.MIN_VALUE;
                return;
            }
            // register handle and bridge once load result knows.
            LoadHandle<T> handle = LoadHandle.<T>register(adsType, pageState, handler);
            // The handle wraps the listener that was current and becomes the listener itself, so a
            // later preload load can redirect the result before it is delivered.
            pageState.setListener(handle);
        }

        waterfallDone = false;
        // Marks the run as active; shouldFinishBidding measures minWaitMsec from lastPageStart.
        lastPageStart = SystemClock.elapsedRealtime();

        AdFieldReader.createEvent("event_ad_page_start")
                .put("policy_group", pageState.getPolicyGroup())
                .put("policy_ver", pageState.getPolicyVersion())
                .put("id", pageState.getPageId())
                .put("ad_type", adsType)
                .put("page_name", pageState.getPage().pageName)
                .put("min_wait_msec", pageState.getPage().minWaitMsec)
                .put("timeout_msec", totalTimeoutMilli)
                .put("placements", allRequests.size())
                .put("pref_width", pageState.getPrefWidth())
                .put("pref_height", pageState.getPrefHeight())
                .put("load_start", AdFieldReader.currentTime())
                .send();

        // Reset tells the listener that nothing will be delivered. A registered LoadHandle
        // forwards the reset and leaves the registry.
        if (requestsByPriceKey.isEmpty()) {
            AdsLoadCallback<T> publicCallback = pageState.getCallback();
            if (publicCallback != null) {
                publicCallback.reset();
            }
            reportPageResult("No loadable AdsPlacement provided");
            return;
        }
        // An activity-scoped page with no activity from show cannot create ads, so it is rejected
        // here.
        if (pageState.getActivity() == null && !isReady()) {
            AdsLoadCallback<T> publicCallback = pageState.getCallback();
            if (publicCallback != null) {
                publicCallback.reset();
            }
            reportPageResult("AdsType " + adsType
                    + " requires ActivityScope, but not provided by caller");
            return;
        }
        // A zero timeout reaches this point only in preload mode. It takes only ads that are
        // already available and starts no platform load.
        if (totalTimeoutMilli == 0) {
            selectBestAndFinish();
            return;
        }
        scheduleTimeout(totalTimeoutMilli);
    }

    /**
     * Handles page timeout: transitions to selection phase if not already done.
     */
    public final void onPageTimeout() {
        // A page timeout after the run ended is ignored. Otherwise whatever has loaded so far
        // competes.
        if (waterfallDone) {
            return;
        }
        waterfallDone = true;
        finishWithSelection();
    }

    /**
     * Add a dynamic placement request at the given price key level and return it.
     */
    public final PlacementRequest<T> addPlacement(long priceKey, MideVex.AdsProvider platformName,
                                             MideVexProto$AdsPlacement placement) {
        // Priority is rewritten from the key, dropping any half step: key (3 << 32) + 2^31 gives
        // priority 3. The offer's placement object itself is changed, not a copy.
        placement.base.priority = fromPriceKey(priceKey);
        // The sequence is the current list size, which keeps it equal to the request's index in
        // allRequests.
        PlacementRequest<T> request = new PlacementRequest<>(allRequests.size(), placement,
                platformName, priceKey);
        request.setState(RequestState.PENDING);
        request.markDynamic();
        List<PlacementRequest<T>> list = requestsByPriceKey.get(priceKey);
        if (list == null) {
            list = new ArrayList<>();
            requestsByPriceKey.put(priceKey, list);
        }
        list.add(request);
        allRequests.add(request);
        // Re-sorted so the level stays in descending ecpm order with the new request included.
        Collections.sort(list, new Comparator<PlacementRequest<T>>() {
            @Override
            public int compare(PlacementRequest<T> o1, PlacementRequest<T> o2) {
                return o2.getPlacement().base.ecpm - o1.getPlacement().base.ecpm;
            }
        });
        return request;
    }

    /**
     * When a dynamic placement arrives, skip pending non-dynamic placements of the same provider:
     * all of them for flag 1, those at or below the dynamic price key for flag 2.
     */
    public final void skipByDynamicPlacement(MideVex.AdsProvider platformName, int flags, long priceKey) {
        // Flags 0 skips nothing. Flag 1 takes precedence over flag 2. Only pending static requests
        // of the same provider are touched, so loads already under way go on.
        if (flags == 0) {
            return;
        }
        for (PlacementRequest<T> request : allRequests) {
            if (request.getState() != RequestState.PENDING
                    || request.getPlacement().base.provider != platformName.value
                    || request.isDynamic()) {
                continue;
            }
            if ((flags & 1) != 0) {
                request.skip(MideVexErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT);
            } else if ((flags & 2) != 0
                    && request.getPriceKey() <= priceKey) {
                request.skip(MideVexErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT);
            }
        }
    }

    /**
     * Returns whether an RTB result should be deferred until the catch-all price response arrives. The
     * result is deferred while no catch-all response has been handled and its ecpm is below
     * {@link #fallbackEcpm}.
     */
    public final boolean canDeferResult(OfferResult<T> result) {
        // result.ads must be non-null here; deliverResult checks that before calling.
        return !resultsDelivered && result.ads.getEcpm() < fallbackEcpm;
    }

    /**
     * Check whether a dynamic placement at or above the current level is still pending or loading.
     */
    public final boolean hasPendingHigherPrice() {
        // Scans from the top level down to the current one. The first decisive dynamic request, in
        // level order and then ecpm order, decides the answer.
        for (Map.Entry<Long, List<PlacementRequest<T>>> entry : requestsByPriceKey.entrySet()) {
            long priceKey = entry.getKey();
            if (priceKey < currentLevelKey) {
                break;
            }
            // At the current level a loaded or selected static request ends the wait at once, even
            // while dynamic bids at that level are still loading.
            if (priceKey == currentLevelKey) {
                // a non-dynamic placement of the current level is already loaded
                for (PlacementRequest<T> request : entry.getValue()) {
                    if (request.isDynamic()) {
                        continue;
                    }
                    if (request.getState() == RequestState.LOADED
                            || request.getState() == RequestState.SELECTED) {
                        return false;
                    }
                }
            }
            // check pending
            for (PlacementRequest<T> request : entry.getValue()) {
                // Static requests are ignored in this loop. A loaded dynamic request means the
                // best bid above is already in hand, while a pending or loading one means waiting.
                if (!request.isDynamic()) {
                    continue;
                }
                if (request.getState() == RequestState.LOADED
                        || request.getState() == RequestState.SELECTED) {
                    return false;
                }
                if (request.getState() == RequestState.PENDING
                        || request.getState() == RequestState.LOADING) {
                    return true;
                }
            }
        }
        // No dynamic request at or above the current level is still outstanding.
        return false;
    }

    /**
     * Check if loading at the current level has come to an end.
     */
    public final boolean shouldAdvanceLevel() {
        // A dynamic bid still outstanding at or above the current level holds the waterfall at
        // this level.
        if (hasPendingHigherPrice()) {
            return false;
        }
        List<PlacementRequest<T>> list = requestsByPriceKey.get(currentLevelKey);
        // Null when currentLevelKey is Long.MIN_VALUE after the last level, or Long.MAX_VALUE
        // before the start.
        if (list == null) {
            // no more list to load
            return true;
        }
        for (PlacementRequest<T> request : list) {
            if (request.getState() == RequestState.PENDING
                    || request.getState() == RequestState.LOADING) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check if load is finished.
     *
     * <ul>
     *   <li>Not finished while a higher dynamic placement is still pending
     *   <li>Finished when the current level has nothing to load
     *   <li>After minWaitMsec any loaded placement of the current level is enough; before that it
     *       must have the highest ecpm among pending and loading ones
     * </ul>
     */
    public final boolean shouldFinishBidding() {
        // Waits for any outstanding dynamic bid at or above the current level, as in
        // shouldAdvanceLevel.
        if (hasPendingHigherPrice()) {
            return false;
        }
        List<PlacementRequest<T>> list = requestsByPriceKey.get(currentLevelKey);
        if (list == null || list.isEmpty()) {
            // no more list to load
            // 没有更多的广告需要加载
            return true;
        }
        // -1 marks that no request is in that state.
        int highestPendingEcpm = -1;  // PENDING 状态的最高 ecpm
        int highestLoadingEcpm = -1;  // LOADING 状态的最高 ecpm
        int highestLoadedEcpm = -1;   // 已加载的广告位最高价位

        for (PlacementRequest<T> request : list) {
            if (request.getState() == RequestState.PENDING) {
                highestPendingEcpm = Math.max(highestPendingEcpm, request.getPlacement().base.ecpm);
                continue;
            }
            if (request.getState() == RequestState.LOADING) {
                highestLoadingEcpm = Math.max(highestLoadingEcpm, request.getPlacement().base.ecpm);
                continue;

            }
            if (request.getState() == RequestState.LOADED) {
                highestLoadedEcpm = Math.max(highestLoadedEcpm, request.getPlacement().base.ecpm);
            }
        }

        // Example with minWaitMsec 1000: after 300 ms, a loaded ecpm of 5 against a loading ecpm
        // of 8 does not finish. After 1000 ms the same state does finish.
        if (SystemClock.elapsedRealtime() - lastPageStart >= pageState.getPage().minWaitMsec) {
            return highestLoadedEcpm >= 0;
        }
        return highestLoadedEcpm >= 0
                && highestLoadedEcpm >= highestPendingEcpm
                && highestLoadedEcpm >= highestLoadingEcpm;
    }

    /**
     * Picks the first available ad across all price levels without loading and finishes.
     */
    public final void selectBestAndFinish() {
        // Used when the timeout is zero. Only ads that loadAds can return right now are
        // considered, so no platform load or timeout is started.
        waterfallDone = true;
        currentLevelKey = Long.MIN_VALUE;
        AdsLoadCallback<T> publicCallback = pageState.getCallback();
        PlacementRequest<T> selected = null;
        // Levels run from the highest key down and each list by ecpm, so the first ready ad in
        // that order wins. Every other request, before or after it, is marked SKIPPED.
        for (Map.Entry<Long, List<PlacementRequest<T>>> entry : requestsByPriceKey.entrySet()) {
            for (PlacementRequest<T> request : entry.getValue()) {
                if (selected != null) {
                    request.setState(RequestState.SKIPPED);
                    continue;
                }
                T ads = loadAds(request);
                if (ads != null) {
                    request.deliverAd(ads);
                    request.setState(RequestState.SELECTED);
                    selected = request;
                    continue;
                }
                request.setState(RequestState.SKIPPED);
            }
        }

        if (selected != null && publicCallback != null) {
            T ads = selected.getAds();
            publicCallback.setCallback(new LoaderAdsHolder<T>(pageState, handler, ads));
        } else if (publicCallback != null) {
            publicCallback.reset();
        }

        // Sends the page result, which picks up the SELECTED request if there is one.
        reportEmptyResult();
    }

    /**
     * Reports the page result event; the failure reason is attached when nothing was selected.
     */
    public final void reportPageResult(String failureReason) {
        PlacementRequest<T> selected = null;
        // 找到选中的广告
        for (int i = 0; i < allRequests.size(); i++) {
            // The first SELECTED request in sequence order is reported. When there is none,
            // waterfall_result false and any reason are added.
            PlacementRequest<T> request = allRequests.get(i);
            if (request.getState() == RequestState.SELECTED) {
                selected = request;
                break;
            }
        }
        AdFieldReader.ReportParams builder = createEventBuilder("event_ad_page_result",
                selected);
        builder.put("placements", allRequests.size());
        if (selected == null) {
            builder.put("waterfall_result", false);
            if (failureReason != null) {
                builder.put("extra_info", failureReason);
            }
        }
        builder.send();
    }

    /* Select the highest loaded request, hand it to the callback and settle all other bids. */
    public final void finishWithSelection() {
        // The first loaded request with an ad, scanning levels from the highest key and each by
        // ecpm, wins; a winner already held in selectedRequest is kept. Pending requests become
        // SKIPPED, while loading ones keep their state.
        for (Map.Entry<Long, List<PlacementRequest<T>>> entry : requestsByPriceKey.entrySet()) {
            for (PlacementRequest<T> request : entry.getValue()) {
                if (selectedRequest == null && request.getAds() != null
                        && request.getState() == RequestState.LOADED) {
                    selectedRequest = request;
                    request.setState(RequestState.SELECTED);
                    continue;
                }
                if (request.getState() == RequestState.PENDING) {
                    request.setState(RequestState.SKIPPED);
                }
            }
        }
        final PlacementRequest<T> finalSelect = selectedRequest;
        if (finalSelect != null) {
            // The winning ad's load method is called before the result is handed over.
            finalSelect.getAds().load();
        }
        // Reported after the winner is marked SELECTED, so the page result includes it.
        reportEmptyResult();

        // With a listener the winner goes out through a LoaderAdsHolder. Without one, the winning
        // ad is destroyed.
        AdsLoadCallback<T> publicCallback = pageState.getCallback();
        if (publicCallback != null) {
            if (finalSelect != null) {
                publicCallback.setCallback(new LoaderAdsHolder(pageState, handler, finalSelect.getAds()));
            } else {
                publicCallback.reset();
            }
        } else if (finalSelect != null && finalSelect.getAds() != null) {
            // 没有监听器，直接销毁广告
            platformRegistry.destroyAd(selectedRequest.getAds());
        }
        // Every other ad is told it lost to the winner and is destroyed when tryWinBidding returns
        // true. The exception is ads taken ready by loadLevel or selectBestAndFinish, which are
        // flagged as delivered by callback.
        for (Map.Entry<Long, List<PlacementRequest<T>>> entry : requestsByPriceKey.entrySet()) {
            for (PlacementRequest<T> request : entry.getValue()) {
                if (request != selectedRequest) {
                    if (request.getAds() != null) {
                        if (request.getAds()
                                .tryWinBidding(BiddingSupport.BiddingResult.LOSE_TO_HIGHER_BIDS,
                                        selectedRequest != null ? selectedRequest.getAds() : null)) {
                            // Destroy non-selected ad, unless it was delivered by callback.
                            if (!request.isDeliveredByCallback()) {
                                platformRegistry.destroyAd(request.getAds());
                            }
                        }
                    }
                }
                // Each stored bidding support is taken once. The winner's support hears
                // completion, and losers hear the winning ecpm and provider, or 0 and null when
                // nothing won.
                BiddingSupport support = pageState.takeSupport(request.getSequence());
                if (support == null) {
                    continue;
                }
                if (request == selectedRequest) {
                    support.notifyBiddingComplete(platformRegistry.getApplication());
                } else {
                    if (selectedRequest == null) {
                        support.notifyBiddingResult(platformRegistry.getApplication(),
                                BiddingSupport.BiddingResult.LOSE_TO_HIGHER_BIDS, 0, null);
                    } else {
                        support.notifyBiddingResult(platformRegistry.getApplication(),
                                BiddingSupport.BiddingResult.LOSE_TO_HIGHER_BIDS,
                                selectedRequest.getAds().getEcpm(),
                                selectedRequest.getAds().getAdsProvider());
                    }
                }
            }
        }
        // Ads in filteredAds were never kept on a request, so they are settled separately against
        // the same winner before the set is cleared.
        for (T ad : filteredAds) {
            if (ad.tryWinBidding(BiddingSupport.BiddingResult.LOSE_TO_HIGHER_BIDS,
                    selectedRequest != null ? selectedRequest.getAds() : null)) {
                platformRegistry.destroyAd(ad);
            }
        }
        filteredAds.clear();
    }

    /**
     * Schedule a page timeout and start loading from the first price level.
     */
    public final void scheduleTimeout(long totalTimeoutMilli) {
        // Page-level timeout.
        if (totalTimeoutMilli > 0) {
            // Only a positive total timeout schedules MSG_PAGE_TIME_OUT; load passes -1, so it
            // schedules none.
            handler.sendEmptyMessageDelayed(LoaderHandler.MSG_PAGE_TIME_OUT, totalTimeoutMilli);
        }
        // Loading always begins at the highest key, the first entry of the descending map.
        currentLevelKey = requestsByPriceKey.firstKey();
        loadLevel();
    }

    /**
     * Loads the placements at the current price level. Ads that are already available are taken
     * directly; the others are picked by chance and requested from their platforms.
     */
    public final void loadLevel() {
        // The first pass takes ads that loadAds returns without a platform load, and it can finish
        // the run before any request is sent.
        List<PlacementRequest<T>> levelList = requestsByPriceKey.get(currentLevelKey);
        for (PlacementRequest<T> request : levelList) {
            if (request.getState() == RequestState.SKIPPED) {
                continue;
            }
            T ads = loadAds(request);
            if (ads != null) {
                // Ads already available are delivered immediately.
                request.deliverAd(ads);
                if (shouldFinishBidding()) {
                    waterfallDone = true;
                    finishWithSelection();
                    return;
                }
            }
        }

        // The second pass decides which of the remaining requests are actually loaded.
        List<PlacementRequest<T>> loadList = new ArrayList<>();
        Map<MideVex.AdsProvider, List<PlacementRequest<T>>> providerGroups = new HashMap<>();
        Random random = new Random();
        for (PlacementRequest<T> request : levelList) {
            if (request.getState() == RequestState.SKIPPED
                    || request.getState() == RequestState.LOADED) {
                continue;
            }
            int chance = request.getPlacement().base.chance;
            // Requests with chance 0 are pooled by provider. Exactly one request from each pool is
            // loaded, and the rest are skipped with MISS_HIT.
            if (chance == 0) {
                // chance 为 0 时，同一平台中随机选一个
                List<PlacementRequest<T>> list = providerGroups.get(request.getProvider());
                if (list == null) {
                    list = new ArrayList<>();
                    providerGroups.put(request.getProvider(), list);
                }
                list.add(request);
                continue;
            }
            // nextInt(100) + 1 ranges from 1 to 100, so chance 30 loads on about 30 percent of
            // runs, and 100 or more always loads. A miss is skipped with MISS_HIT.
            if (random.nextInt(100) + 1 <= chance) {
                loadList.add(request);
            } else {
                request.skip(MideVexErrorCode.MISS_HIT);
            }
        }
        for (Map.Entry<MideVex.AdsProvider, List<PlacementRequest<T>>> entry : providerGroups.entrySet()) {
            List<PlacementRequest<T>> list = entry.getValue();
            int r = random.nextInt(list.size());
            for (int i = 0; i < list.size(); i++) {
                PlacementRequest<T> request = list.get(i);
                if (i == r) {
                    loadList.add(request);
                } else {
                    request.skip(MideVexErrorCode.MISS_HIT);
                }
            }
        }
        // Loads are started in descending ecpm order.
        Collections.sort(loadList, new Comparator<PlacementRequest<T>>() {
            @Override
            public int compare(PlacementRequest<T> o1, PlacementRequest<T> o2) {
                return o2.getPlacement().base.ecpm - o1.getPlacement().base.ecpm;
            }
        });
        // async records whether any load is now outstanding. If none started, nothing will call
        // back for this level, so the next level is taken at once.
        boolean async = false;
        for (PlacementRequest<T> request : loadList) {
            if (tryLoadPlacement(request)) {
                async = true;
            }
        }
        if (shouldFinishBidding()) {
            waterfallDone = true;
            finishWithSelection();
            return;
        }

        if (!async) {
            advanceToNextLevel();
        }
    }

    /**
     * Move to the next lower price level and continue loading. If there is none and no higher level
     * has pending work, finishes the waterfall.
     */
    public final void advanceToNextLevel() {
        // higherKey in the descending map is the next lower price level. Each call recurses
        // through loadLevel, at most once per remaining level.
        Long nextLevelKey = requestsByPriceKey.higherKey(currentLevelKey);
        if (nextLevelKey != null) {
            currentLevelKey = nextLevelKey;
            loadLevel();
            return;
        }
        // Long.MIN_VALUE marks every level as visited. Dynamic bids that are still outstanding are
        // awaited; their callbacks or the page timeout then finish the run.
        currentLevelKey = Long.MIN_VALUE;

        if (hasPendingHigherPrice()) {
            return;
        }
        waterfallDone = true;
        finishWithSelection();
    }

    /**
     * Initiate an asynchronous ad load for the given request. Returns {@code false} if the platform
     * adapter is missing or rejected the request.
     */
    public final boolean tryLoadPlacement(PlacementRequest<T> request) {
        // A request that already has an ad is not loaded again and counts as no asynchronous load.
        if (request.getAds() != null) {
            return false;
        }
        // Marked loading before the adapter call, so a failure below overwrites this with FAILED.
        request.markLoading();
        String placementId = request.getPlacement().base.placementId;
        AdapterBase platform = platformRegistry.getPlatform(request.getProvider());
        if (platform == null) {
            request.failWithMessage(MideVexErrorCode.INTERNAL_ERROR, String.format(
                    Locale.US, "Specified AdsPlatform %1$s is not supported", request.getProvider()));
        } else if (platform.loadPlacement(adsType, pageState, request.getPlacement(),
                request.getSequence(), handler)) {
            // The placement timeout message carries the sequence in arg1. onPlacementTimeout
            // ignores it once the request is no longer loading.
            if (request.getPlacement().base.timeout > 0) {
                handler.sendMessageDelayed(
                        handler.obtainMessage(LoaderHandler.MSG_PLACEMENT_TIME_OUT,
                                request.getSequence(), 0),
                        request.getPlacement().base.timeout);
            }

            return true;
        } else {
            request.failWithMessage(MideVexErrorCode.INTERNAL_ERROR,
                    String.format(Locale.ROOT, "AdsPlatform %1$s has problem loading AdsType %2$s"
                            + " placement %3$s", request.getProvider(), adsType, placementId));
        }
        // When no load starts, any bidding support for this request is taken and told
        // OTHER_FAILURE, so it is not left waiting.
        BiddingSupport support = pageState.takeSupport(request.getSequence());
        if (support != null) {
            support.notifyBiddingResult(platformRegistry.getApplication(),
                    BiddingSupport.BiddingResult.OTHER_FAILURE, 0, null);
        }
        return false;
    }

    /**
     * Deep-copies a placement through a proto serialization round trip. If that throws, the
     * original object is returned, and later edits then change the page's own placement.
     */
    public static MideVexProto$AdsPlacement copyPlacement(MideVexProto$AdsPlacement src) {
        try {
            return MideVexProto$AdsPlacement.parseFrom(MessageNano.toByteArray(src));
        } catch (Throwable tr) {
            // ignore
        }
        return src;
    }

    /**
     * Priority 2 becomes 2 << 32 (8589934592); the low 32 bits are left free for keys between
     * levels.
     */
    public static long toPriceKey(int priority) {
        return (long) priority << 32;
    }

    /**
     * The arithmetic shift drops the low bits, so any key from priority p up to just below p + 1
     * maps to p, negative priorities included.
     */
    public static int fromPriceKey(long priceKey) {
        return (int) (priceKey >> 32);
    }

    /**
     * Sends the page result with no failure reason.
     */
    public final void reportEmptyResult() {
        reportPageResult(null);
    }

    /**
     * Listener placed on a non-preload page so that a later preload-mode load of the same page
     * name and ads type can take over its result. Handles live in a static map keyed by page name
     * that all loaders share. A handle leaves the map when it delivers a result, resets or is
     * attached.
     */
    public static class LoadHandle<T extends MideVex> implements AdsLoadCallback<T> {

        /**
         * Empty sets are removed, so hasHandle and take never see stale entries.
         */
        public static final HashMap<String, Set<LoadHandle>> activeHandles = new HashMap<>();

        public final AdLoadResult<T> page;

        public final WaterfallAdsLoader.LoaderHandler handler;

        public final MideVex.AdsType adsType;

        public final String pageName;

        /**
         * The listener that results are forwarded to. attachPage replaces it; when it is null,
         * setCallback shows the ad itself.
         */
        public AdsLoadCallback<T> delegate;

        public LoadHandle(MideVex.AdsType adsType, AdLoadResult<T> page, WaterfallAdsLoader.LoaderHandler handler) {
            this.page = page;
            this.handler = handler;
            // Bridges to the page's own listener until a later load of the page takes it over.
            this.delegate = page.getCallback();
            pageName = page.getPage().pageName;
            this.adsType = adsType;
        }

        /**
         * Adds a new handle for the page name, creating the set on first use.
         */
        public static <T extends MideVex> LoadHandle<T> register(MideVex.AdsType adsType,
                                                                 AdLoadResult<T> state, WaterfallAdsLoader.LoaderHandler handler) {
            String pageName = state.getPage().pageName;
            Set<LoadHandle> handles = activeHandles.get(pageName);
            if (handles == null) {
                handles = new HashSet<>();
                activeHandles.put(pageName, handles);
            }
            LoadHandle<T> result = new LoadHandle<T>(adsType, state, handler);
            handles.add(result);
            return result;
        }

        /**
         * Removes and returns the first handle of the given ads type for the page name, or null. A
         * set that becomes empty is dropped from the map.
         */
        public static <T extends MideVex> LoadHandle<T> take(MideVex.AdsType adsType, AdLoadResult<T> state) {
            String pageName = state.getPage().pageName;
            Set<LoadHandle> handles = activeHandles.get(pageName);
            if (handles == null) {
                return null;
            }
            LoadHandle<T> result = null;
            for (LoadHandle<T> handle : handles) {
                if (handle.adsType == adsType) {
                    result = handle;
                    break;
                }
            }
            if (result != null) {
                handles.remove(result);
            }
            if (handles.isEmpty()) {
                activeHandles.remove(pageName);
            }
            return result;
        }

        public static boolean hasHandle(MideVex.AdsType adsType, AdLoadResult page) {
            Set<LoadHandle> handles = activeHandles.get(page.getPage().pageName);
            if (handles == null) {
                return false;
            }
            for (LoadHandle handle : handles) {
                if (handle.adsType == adsType) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Forwards the reset and leaves the registry, so no later preload can attach to this
         * handle.
         */
        @Override
        public void reset() {
            if (delegate != null) {
                delegate.reset();
            }
            unregister();
        }

        /**
         * With no delegate the holder is shown directly; in both cases the handle then
         * unregisters.
         */
        @Override
        public void setCallback(AdsHolder<T> holder) {
            if (delegate != null) {
                delegate.setCallback(holder);
            } else {
                holder.show();
            }
            unregister();
        }

        public final void unregister() {
            Set<LoadHandle> handles = activeHandles.get(pageName);
            if (handles != null) {
                handles.remove(this);
                if (handles.isEmpty()) {
                    activeHandles.remove(pageName);
                }
            }
        }

        /**
         * Copies the later page's settings into the page used by this handle's loader and switches
         * delivery to the later page's listener. The page timeout is restarted on the earlier
         * loader's handler with the later caller's value.
         */
        public void attachPage(AdLoadResult<T> page, long totalTimeoutMilli) {
            this.page.copyFrom(page);
            delegate = page.getCallback();
            // Clears any page timeout already pending on that handler, so only the new one can
            // fire; a value that is not positive leaves none.
            handler.removeMessages(WaterfallAdsLoader.LoaderHandler.MSG_PAGE_TIME_OUT);
            if (totalTimeoutMilli > 0) {
                // setup pending load timeout
                handler.sendEmptyMessageDelayed(WaterfallAdsLoader.LoaderHandler.MSG_PAGE_TIME_OUT, totalTimeoutMilli);
            }
            unregister();
        }
    }

    /**
     * One bid sent through the handler: either a ready ad with no support, or only a
     * BiddingSupport and its offer. deliverResult passes ad-less results straight through.
     */
    public static class OfferResult<T extends MideVex> {

        public final MideVex.AdsProvider adsProvider;

        public final RTBProto$BaseRTBOffer offer;

        public final T ads;

        public final BiddingSupport support;

        public OfferResult(MideVex.AdsProvider adsProvider, RTBProto$BaseRTBOffer offer, T ads) {
            this.adsProvider = adsProvider;
            this.offer = offer;
            this.ads = ads;
            this.support = null;
        }

        public OfferResult(MideVex.AdsProvider adsProvider, RTBProto$BaseRTBOffer offer,
                            BiddingSupport support) {
            this.adsProvider = adsProvider;
            this.offer = offer;
            this.ads = null;
            this.support = support;
        }
    }


    /**
     * Lifecycle state of a single placement load attempt.
     */
    public enum RequestState {
        /**
         * 待处理
         */
        PENDING("pending"),
        /**
         * 加载中
         */
        LOADING("loading"),
        /**
         * 加载完成
         */
        LOADED("loaded"),
        /**
         * 加载失败
         */
        FAILED("failed"),
        /**
         * 已跳过
         */
        SKIPPED("skipped"),
        /**
         * 已选中
         */
        SELECTED("selected");

        public final String name;

        RequestState(String name) {
            this.name = name;
        }

        /**
         * Returns the lowercase label instead of the constant name.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Main-thread handler dispatching loader messages and timeouts.
     */
    public class LoaderHandler extends Handler {

        /**
         * Message on waterfall starts (async).
         */
        public static final int MSG_START_LOAD = 5;
        /**
         * Codes dispatched by handleMessage. The placement messages carry the request sequence in
         * arg1, and payloads travel in obj.
         */
        public static final int MSG_CATCH_ALL_PRICE = 9;
        public static final int MSG_FETCH_CATCH_ALL = 8;
        public static final int MSG_PLACEMENT_CALLBACK = 1;
        public static final int MSG_PLACEMENT_ERROR = 2;
        public static final int MSG_PLACEMENT_FAILURE = 7;
        public static final int MSG_DELIVER_RESULT = 6;

        /**
         * Message on page level timeout
         */
        public static final int MSG_PAGE_TIME_OUT = 4;

        /**
         * Message on placement level timeout
         */
        public static final int MSG_PLACEMENT_TIME_OUT = 3;

        /**
         * Bound to the main looper, so every message-driven change to the loader's state runs on
         * the main thread.
         */
        public LoaderHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PLACEMENT_FAILURE: {
                    onPlacementFailed(msg.arg1, (MideVexErrorCode) msg.obj);
                    break;
                }
                case MSG_FETCH_CATCH_ALL: {
                    // A null payload runs the guarded requestRtbBids, which releases deferred
                    // results. A callback payload fetches the catch-all prices on their own.
                    if (msg.obj == null) {
                        requestRtbBids();
                    } else {
                        requestRtbBidsWithCallback((RtbAdsProvider.CatchAllPriceCallback) msg.obj);
                    }
                    break;
                }
                case MSG_CATCH_ALL_PRICE: {
                    onCatchAllPrice((RTBProto$RTBCatchAllPriceResponse) msg.obj);
                    break;
                }
                case MSG_DELIVER_RESULT: {
                    deliverResult((OfferResult<T>) msg.obj);
                    break;
                }
                case MSG_PLACEMENT_CALLBACK: {
                    onPlacementLoaded(msg.arg1, (T) msg.obj);
                    break;
                }
                case MSG_PLACEMENT_ERROR: {
                    // arg2 carries the error code's value and is turned back into a code here.
                    onPlacementError(msg.arg1, MideVexErrorCode.valueOf(msg.arg2),
                            (Map<String, Object>) msg.obj);
                    break;
                }
                case MSG_PLACEMENT_TIME_OUT: {
                    onPlacementTimeout(msg.arg1);
                    break;
                }
                case MSG_PAGE_TIME_OUT: {
                    onPageTimeout();
                    break;
                }
                case MSG_START_LOAD: {
                    // The timeout arrives boxed as a Long from setTimeout.
                    startLoad((Long) msg.obj);
                    break;
                }
                default:
                    break;
            }
        }

        /**
         * 发送 rtb catch-all 竞价结果
         */
        public void sendCatchAllPrice(RTBProto$RTBCatchAllPriceResponse result) {
            obtainMessage(MSG_CATCH_ALL_PRICE, result).sendToTarget();
        }

        /**
         * For bids with a ready ad; deliverResult may hold these back until catch-all prices
         * arrive.
         */
        public void sendBidResult(MideVex.AdsProvider adsProvider, RTBProto$BaseRTBOffer offer, T ad) {
            obtainMessage(MSG_DELIVER_RESULT, new WaterfallAdsLoader.OfferResult<>(adsProvider, offer, ad)).sendToTarget();
        }

        /**
         * For bids without an ad. The support's own offer is used, and such a result is never
         * deferred.
         */
        public void sendBidSupport(MideVex.AdsProvider adsProvider, BiddingSupport support) {
            obtainMessage(MSG_DELIVER_RESULT, new WaterfallAdsLoader.OfferResult<T>(adsProvider, support.getOffer(), support)).sendToTarget();
        }

        /**
         * Passes the ad straight to destroyAd on the loader's registry.
         */
        public void registerAd(T ad) {
            getPlatformRegistry(WaterfallAdsLoader.this).destroyAd(ad);
        }

        public void sendPlacementError(int sequenceId, MideVexErrorCode error, Map<String, Object> errorDetails) {
            obtainMessage(MSG_PLACEMENT_ERROR, sequenceId, error.value, errorDetails).sendToTarget();
        }

        public void sendPlacementLoaded(int sequenceId, T ad) {
            obtainMessage(MSG_PLACEMENT_CALLBACK, sequenceId, 0, ad).sendToTarget();
        }

        public void sendPlacementFailed(int sequenceId, MideVexErrorCode error) {
            obtainMessage(MSG_PLACEMENT_FAILURE, sequenceId, 0, error).sendToTarget();
        }

        /**
         * Runs requestRtbBids on the main thread.
         */
        public void sendFetchCatchAll() {
            obtainMessage(MSG_FETCH_CATCH_ALL).sendToTarget();
        }

        public void sendRtbCallback(RtbAdsProvider.CatchAllPriceCallback callback) {
            obtainMessage(MSG_FETCH_CATCH_ALL, callback).sendToTarget();
        }
    }

    /**
     * Mutable holder tracking a single placement request through its lifecycle (createTime, price key,
     * state transitions, error details).
     */
    public class PlacementRequest<T extends MideVex> {
        /**
         * 权重
         */
        public long priceKey;

        /**
         * Index in allRequests. It is also the key for the page's bidding supports and the arg1 of
         * placement messages.
         */
        public int sequence;

        /**
         * Placement proto. For dynamic requests its priority and ecpm are rewritten.
         */
        public MideVexProto$AdsPlacement placement;

        public MideVex.AdsProvider provider;

        public RequestState state;

        /**
         * Set for bids added through addPlacement. hasPendingHigherPrice and
         * skipByDynamicPlacement treat these apart from static placements.
         */
        public boolean dynamic;

        public T ads;

        /**
         * True when the ad came ready from loadAds rather than from a platform callback. Such an
         * ad is not destroyed when it loses.
         */
        public boolean deliveredByCallback;

        /**
         * 创建时间
         */
        public long createTime;
        /**
         * 开始加载时间
         */
        public long loadStartTime;
        /**
         * 结束加载时间
         */
        public long finishTime;

        public MideVexErrorCode errorCode;

        public Map<String, Object> errorDetails;

        public PlacementRequest(int sequence, MideVexProto$AdsPlacement placement, MideVex.AdsProvider provider,
                         long priceKey) {
            this.sequence = sequence;
            this.placement = placement;
            this.provider = provider;
            // Uses wall-clock time, while the loader's minWaitMsec timing uses elapsedRealtime.
            this.createTime = System.currentTimeMillis();
            this.priceKey = priceKey;
        }

        /**
         * Wraps the text under the single key message before failing.
         */
        public void failWithMessage(MideVexErrorCode errorCode, String errorMessage) {
            Map<String, Object> errorDetails = new HashMap<>();
            errorDetails.put("message", errorMessage);
            fail(errorCode, errorDetails);
        }

        /**
         * Ends the request as FAILED, stamps the finish time and sends a placement report.
         */
        public void fail(MideVexErrorCode errorCode, Map<String, Object> errorDetails) {
            this.state = RequestState.FAILED;
            this.errorCode = errorCode;
            this.errorDetails = errorDetails;
            this.finishTime = System.currentTimeMillis();
            notifyLoader();
        }

        /**
         * Flags the ad as taken ready, which changes the from_cache report field and keeps
         * finishWithSelection from destroying it.
         */
        public void deliverAd(T ad) {
            this.deliveredByCallback = true;
            markLoaded(ad);
        }

        /**
         * Together with setState, this is a transition that sends no placement report.
         */
        public void markLoading() {
            this.state = RequestState.LOADING;
            this.loadStartTime = System.currentTimeMillis();
        }

        /**
         * Does not stamp finishTime, so unless a time was set earlier the report has no load_end.
         */
        public void skip(MideVexErrorCode errorCode) {
            this.state = RequestState.SKIPPED;
            this.errorCode = errorCode;
            notifyLoader();
        }

        /**
         * Load times come from the ad itself. For a dynamic request the placement's ecpm is
         * replaced by the ad's, so later checks and reports use the actual value. The level list
         * is not re-sorted here.
         */
        public void markLoaded(T ad) {
            this.state = RequestState.LOADED;
            this.ads = ad;
            this.loadStartTime = ad.getLoadTime();
            this.finishTime = ad.getExpireTime();
            if (dynamic) {
                placement.base.ecpm = ad.getEcpm();
            }
            notifyLoader();
        }

        public int getSequence() {
            return sequence;
        }

        public RequestState getState() {
            return state;
        }

        /**
         * Changes the state without sending a report.
         */
        public RequestState setState(RequestState state) {
            this.state = state;
            return state;
        }

        public MideVexProto$AdsPlacement getPlacement() {
            return placement;
        }

        public MideVex.AdsProvider getProvider() {
            return provider;
        }

        public boolean isDynamic() {
            return dynamic;
        }

        public long getPriceKey() {
            return priceKey;
        }

        public T getAds() {
            return ads;
        }

        public boolean isDeliveredByCallback() {
            return deliveredByCallback;
        }

        public long getLoadStartTime() {
            return loadStartTime;
        }

        public long getFinishTime() {
            return finishTime;
        }

        public MideVexErrorCode getErrorCode() {
            return errorCode;
        }

        public Map<String, Object> getErrorDetails() {
            return errorDetails;
        }

        public void markDynamic() {
            this.dynamic = true;
        }

        /**
         * Sends a placement result event for this request; it does not advance the waterfall.
         */
        public void notifyLoader() {
            dispatchPlacementResult(WaterfallAdsLoader.this, this);
        }
    }

    /**
     * Static entry points that forward to the loader's handlers directly, without going through
     * LoaderHandler messages.
     */
    public static void dispatchPlacementError(WaterfallAdsLoader loader, int sequence, MideVexErrorCode errorCode, Map errorDetails){
        loader.onPlacementError(sequence, errorCode, errorDetails);
    }

    public static void dispatchPlacementLoaded(WaterfallAdsLoader loader , int sequence, MideVex ads){
        loader.onPlacementLoaded(sequence,ads);
    }

    public static void dispatchStartLoad(WaterfallAdsLoader loader , long totalTimeoutMilli){
        loader.startLoad(totalTimeoutMilli);
    }
    public static void dispatchPlacementTimeout(WaterfallAdsLoader loader , int sequence){
        loader.onPlacementTimeout(sequence);
    }
    public static void dispatchPageTimeout(WaterfallAdsLoader loader ){
        loader.onPageTimeout();
    }
    public static void dispatchPlacementFailed(WaterfallAdsLoader loader , int sequenceId, MideVexErrorCode error){
        loader.onPlacementFailed(sequenceId, error);
    }
    public static void dispatchResultMessage(WaterfallAdsLoader loader , WaterfallAdsLoader.OfferResult offerResult){
        loader.deliverResult(offerResult);
    }
    public static void dispatchRtbBids(WaterfallAdsLoader loader ){
        loader.requestRtbBids();
    }
    public static void dispatchRtbResult(WaterfallAdsLoader loader , RtbAdsProvider.CatchAllPriceCallback callback){
        loader.requestRtbBidsWithCallback(callback);
    }
    public static void dispatchCatchAll(WaterfallAdsLoader loader , RTBProto$RTBCatchAllPriceResponse response){
        loader.onCatchAllPrice(response);
    }

    /**
     * Lets LoaderHandler.registerAd reach the registry.
     */
    public static MideVexManager getPlatformRegistry(WaterfallAdsLoader loader ){
        return loader.platformRegistry;
    }
    /**
     * Used by PlacementRequest.notifyLoader to send the placement result event.
     */
    public static void dispatchPlacementResult(WaterfallAdsLoader loader , final WaterfallAdsLoader.PlacementRequest placementRequest){
        loader.reportPlacementResult(placementRequest);
    }

}
