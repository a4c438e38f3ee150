/*
 * Drives WaterfallAdsLoader through a real MideVexManager whose GDT platform is replaced by
 * ScriptedProvider, which fills, declines or ignores each placement id as a test dictates. Each
 * test builds pages with configure, loads them through load, and advances the main looper's clock
 * to trigger placement timeouts, page timeouts and cache expiry. The results are read from three
 * sources: the order of placement loads the provider records, the holder or reset seen by
 * Callback, and the placement-result events collected from AdsEventReporter.
 */
package com.zenralix.midevex.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.midevex.AdsEventReporter;
import com.zenralix.midevex.AdsHolder;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsCacheParams;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsConfiguration;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$BaseAdsPlacement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import ads.manager.AdapterBase;
import ads.manager.BaseAd;
import ads.manager.MideVexManager;
import app.midevex.api.ActivityAds;
import app.midevex.api.AdsController;
import app.midevex.api.AdsLoadCallback;

/**
 * The waterfall a reward page loads through: levels by priority, no-fill and timeouts moving on,
 * the page timeout, ecpm within a level, and the manager's cache of ads left over.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterfallAdsLoaderTest {
    /**
     * The page's adsType and the provider's cache entry both use this value, so a cached ad
     * matches the page that asks for it.
     */
    static final int REWARD = MideVex.AdsType.REWARD_VIDEO.value;
    /** Each test applies a new policy version, so a configuration kept by the preferences is replaced. */
    static int policy;

    Application app;
    MideVexManager manager;
    ScriptedProvider provider;
    /**
     * Holds the params of every "event_ad_placement_result" event, in order of arrival; JUnit
     * makes a new test instance per test, so the list starts empty each time.
     */
    final List<Map<String, Object>> placementResults = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The listener is static, so each setUp replaces the previous test's listener and events
        // land only in the current test's list.
        AdsEventReporter.listener = (event, params) -> {
            if (event.equals("event_ad_placement_result")) {
                placementResults.add(params);
            }
        };
        manager = new MideVexManager(app);
    }

    /**
     * Every placement is GDT with chance 100 and differs only in id, priority, ecpm and its own
     * timeout; tests pass 0 where a placement's own timeout plays no part.
     */
    static MideVexProto$AdsPlacement placement(String id, int priority, int ecpm, int timeout) {
        MideVexProto$AdsPlacement placement = new MideVexProto$AdsPlacement();
        placement.base = new MideVexProto$BaseAdsPlacement();
        placement.base.provider = MideVex.AdsProvider.GDT.value;
        placement.base.placementId = id;
        placement.base.priority = priority;
        placement.base.ecpm = ecpm;
        placement.base.timeout = timeout;
        placement.base.chance = 100;
        return placement;
    }

    static MideVexProto$AdsPage page(String name, MideVexProto$AdsPlacement... placements) {
        MideVexProto$AdsPage page = new MideVexProto$AdsPage();
        page.pageName = name;
        page.adsType = REWARD;
        page.placements = placements;
        return page;
    }

    /** Applies a configuration with a GDT provider whose platform is the scripted one. */
    void configure(int cacheSeconds, MideVexProto$AdsPage... pages) {
        MideVexProto$AdsConfiguration config = new MideVexProto$AdsConfiguration();
        // The high 32 bits stay 1 and the low bits count up: the first call gives 4294967297, the
        // next 4294967298, so every configuration carries a newer version.
        config.version = (1L << 32) | ++policy;
        MideVexProto$AdsProviderParams gdt = new MideVexProto$AdsProviderParams();
        gdt.provider = MideVex.AdsProvider.GDT.value;
        MideVexProto$AdsCacheParams cache = new MideVexProto$AdsCacheParams();
        cache.adsType = REWARD;
        cache.timeout = cacheSeconds;
        gdt.cacheParams = new MideVexProto$AdsCacheParams[]{cache};
        config.providers = new MideVexProto$AdsProviderParams[]{gdt};
        config.pages = pages;
        manager.saveConfig(MessageNano.toByteArray(config));
        // A fresh provider, with empty answers and loads, is put in after the configuration is
        // saved, replacing whatever entry GDT had in platforms.
        provider = new ScriptedProvider(manager);
        manager.platforms.put(MideVex.AdsProvider.GDT, provider);
    }

    /**
     * The listener and timeout are set, then the looper is idled so posted work runs. The returned
     * callback is still empty if no placement answered within that idle.
     */
    Callback load(String pageName, long timeout) {
        AdsController<ActivityAds> controller = manager.fetchPage(pageName);
        Callback callback = new Callback();
        controller.setLoadListener(callback);
        controller.setTimeout(timeout);
        idle();
        return callback;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans the whole list and keeps overwriting, so the last result for the id wins; the result
     * is null if none was reported.
     */
    Map<String, Object> resultOf(String placementId) {
        Map<String, Object> found = null;
        for (Map<String, Object> params : placementResults) {
            if (placementId.equals(params.get("placement"))) {
                found = params;
            }
        }
        return found;
    }

    @Test
    public void higherPriorityFirst_noFillMovesToNextLevel() {
        // "high" has priority 2 and is tried first even though "low" has ecpm 900, because
        // priority orders the levels and ecpm matters only inside a level.
        configure(60, page("reward", placement("low", 1, 900, 0), placement("high", 2, 10, 0)));
        provider.answers.put("high", "nofill");
        provider.answers.put("low", "fill");

        Callback callback = load("reward", 5000);

        assertEquals(List.of("high", "low"), provider.loads);
        assertEquals("low", callback.holder.get().getPlacementId());
        // The no-fill answer is reported as a placement result carrying NOFILL's value as its
        // error code.
        assertEquals(MideVexErrorCode.NOFILL.value, resultOf("high").get("error_code"));
    }

    @Test
    public void placementTimeoutMovesOn_pageTimeoutResets() {
        // "slow" has its own 1000 ms timeout and no answer; "silent" is a separate page whose only
        // placement never answers.
        configure(60, page("reward", placement("slow", 2, 10, 1000), placement("next", 1, 10, 0)),
                page("silent", placement("never", 1, 10, 0)));
        provider.answers.put("next", "fill");

        Callback callback = load("reward", 5000);
        assertEquals(List.of("slow"), provider.loads);
        // Advancing the clock 1000 ms fires slow's timeout, which moves the loader to the next
        // level.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(List.of("slow", "next"), provider.loads);
        assertEquals("next", callback.holder.get().getPlacementId());
        assertEquals(MideVexErrorCode.TIMEOUT.value, resultOf("slow").get("error_code"));

        // With no answer from "never", the page's own 2000 ms timeout ends the load: reset is
        // called and no holder is delivered.
        Callback silent = load("silent", 2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(silent.reset);
        assertEquals(null, silent.holder);
    }

    @Test
    public void highestEcpmOfLevelWins_leftoverServedFromCacheUntilItExpires() {
        // Both reward placements share priority 1, so they form one level, and "dear" (ecpm 90)
        // beats "cheap" (ecpm 10).
        configure(60, page("reward", placement("cheap", 1, 10, 0), placement("dear", 1, 90, 0)), page("again", placement("cheap", 1, 10, 0)));
        provider.answers.put("cheap", "fill");
        provider.answers.put("dear", "fill");

        Callback first = load("reward", 5000);
        assertEquals("dear", first.holder.get().getPlacementId());
        MideVex leftover = provider.delivered.get("cheap");

        // "again" is served the ad left over from the first load, since loads still holds only
        // "dear" and "cheap" and the holder is the very same object.
        Callback second = load("again", 5000);
        assertEquals(List.of("dear", "cheap"), provider.loads);
        assertSame(leftover, second.holder.get());

        load("reward", 5000);
        // Advancing 61 seconds goes just past the 60 given to configure, so the cheap ad left over
        // from this second reward load expires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Callback expired = load("again", 5000);
        // The trace is: dear and cheap for the first reward load, none for the first "again", dear
        // and cheap again for the second reward load, then cheap fetched anew because the leftover
        // has expired.
        assertEquals(List.of("dear", "cheap", "dear", "cheap", "cheap"), provider.loads);
        assertNotNull(expired.holder);
    }

    @Test
    public void preloadWithNoTimeLeftAndNoListenerEndsQuietly() {
        configure(60, page("reward", placement("a", 1, 10, 0)));
        // The cast exposes the preload setting, which the AdsController type does not offer.
        WaterfallAdsLoader<?> controller = (WaterfallAdsLoader<?>) manager.fetchPage("reward");
        controller.setPreloadEnabled(true);
        // No load listener is set, so the zero timeout ends the page with no listener present.
        controller.setTimeout(0);
        // The page ends at once with nobody to tell; the main looper must not throw.
        idle();
    }

    /**
     * Keeps only the latest holder delivered and whether reset was ever called; holder stays null
     * if nothing arrives.
     */
    static class Callback implements AdsLoadCallback<ActivityAds> {
        AdsHolder<ActivityAds> holder;
        boolean reset;

        @Override
        public void setCallback(AdsHolder<ActivityAds> holder) {
            this.holder = holder;
        }

        @Override
        public void reset() {
            reset = true;
        }
    }

    /** A provider that answers each placement as told: "fill", "nofill", or not at all. */
    static class ScriptedProvider extends AdapterBase {
        /**
         * Maps a placement id to "fill" or "nofill"; an id missing from the map is never answered,
         * which is how timeouts are produced.
         */
        final Map<String, String> answers = new HashMap<>();
        /**
         * Every placement id asked for, in order, including those that never answer.
         */
        final List<String> loads = new ArrayList<>();
        /**
         * The ad last made for each id; a repeat fill of the same id replaces the entry.
         */
        final Map<String, MideVex> delivered = new HashMap<>();

        ScriptedProvider(MideVexManager manager) {
            super(manager);
        }

        @Override
        public MideVex.AdsProvider getProvider() {
            return MideVex.AdsProvider.GDT;
        }

        @Override
        public boolean loadPlacement(MideVex.AdsType adsType, AdLoadResult<?> loader, MideVexProto$AdsPlacement placement,
                                     int sequence, WaterfallAdsLoader.LoaderHandler handler) {
            String id = placement.base.placementId;
            // The id is recorded before any answer, so silent placements still show up in loads.
            loads.add(id);
            String answer = answers.get(id);
            if ("fill".equals(answer)) {
                ScriptedAd ad = new ScriptedAd(manager, loader.getUuid(), loader.getPage(), placement);
                delivered.put(id, ad);
                // The answer goes back through the handler using the sequence the loader passed
                // in, so it is tied to this load.
                handler.sendPlacementLoaded(sequence, ad);
            } else if ("nofill".equals(answer)) {
                handler.sendPlacementError(sequence, MideVexErrorCode.NOFILL, new HashMap<>());
            }
            // Returns true for every placement, including the silent ones.
            return true;
        }
    }

    /**
     * An ad whose load and create times are both the elapsed-realtime reading taken when it was
     * built; Robolectric advances that clock with idleFor, so expiry follows the looper time the
     * tests advance.
     */
    static class ScriptedAd extends BaseAd implements ActivityAds {
        final MideVexManager manager;
        final long createTime = SystemClock.elapsedRealtime();

        ScriptedAd(MideVexManager manager, UUID uuid, MideVexProto$AdsPage page, MideVexProto$AdsPlacement placement) {
            super(manager.getApplication(), uuid, page, placement);
            this.manager = manager;
        }

        @Override
        public MideVex.AdsProvider getAdsProvider() {
            return MideVex.AdsProvider.GDT;
        }

        @Override
        public long getLoadTime() {
            return createTime;
        }

        @Override
        public long getCreateTime() {
            return createTime;
        }

        @Override
        public long getExpireTime() {
            // Expiry is the creation time plus the manager's cache timeout for GDT and this ad's
            // type, so the cache seconds given to configure set each ad's lifetime.
            return createTime + manager.getCacheTimeoutMillis(MideVex.AdsProvider.GDT, getAdsType());
        }

        /**
         * Showing does nothing; the tests only need the ad to be delivered and cached.
         */
        @Override
        public void show(Activity activity) {
        }
    }
}
