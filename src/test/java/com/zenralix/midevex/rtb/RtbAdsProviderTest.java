/*
 * Runs the RTB provider against a local HTTP server started per test, with HttpClient.BASE_URL
 * pointed at its port. managerWithRtb builds a single-level reward page with an RTB slot placed
 * first, bidding for one GDT placement, followed by plain GDT placements. picked loads the page
 * and returns the id of the first ad delivered. Other tests call fetchCatchAllPrice directly to
 * check the price range, its per-slot cache, and the open range given on failure. Replies arrive
 * in real time, so await alternates idling the main looper with short sleeps until a condition
 * holds.
 */
package com.zenralix.midevex.rtb;

import static ads.manager.MideVexProviderP2Test.managerOn;
import static ads.manager.MideVexProviderP2Test.placement;
import static ads.manager.MideVexProviderP2Test.provider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenralix.matrix.HttpClient;
import com.zenralix.midevex.AdsHolder;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsConfiguration;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$RTBParams;
import com.zenralix.midevex.proto.nano.MideVexProto$RTBProviderParams;
import com.zenralix.midevex.proto.nano.RTBProto$RTBCatchAllPriceResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import ads.manager.MideVexManager;
import app.midevex.api.ActivityAds;
import app.midevex.api.AdsController;
import app.midevex.api.AdsLoadCallback;
import server.NewsWeatherServer;

/**
 * The RTB provider gets a bid from the configured service (the stand-in server, whose data file
 * prices gdt_bid at 30, gdt_high at 20 and gdt_low at 5) and keeps catch-all prices a day per slot.
 */
@RunWith(RobolectricTestRunner.class)
public class RtbAdsProviderTest {
    /** Stored configurations outlive a test; a version of its own makes each one apply. */
    static int policy = 300;
    NewsWeatherServer server;
    MideVexManager manager;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and getPort reports the one actually bound, so
        // BASE_URL always names the running server.
        server = new NewsWeatherServer(0, Paths.get("stubs/server/news-weather.txt"));
        HttpClient.BASE_URL = "http://127.0.0.1:" + server.getPort();
    }

    @After
    public void stop() {
        server.close();
    }

    /** A reward page of one level: an RTB slot bidding for placement bidFor, and the given placements. */
    MideVexManager managerWithRtb(MideVexProto$AdsPlacement bidFor, MideVexProto$AdsPlacement... others) {
        MideVexProto$AdsConfiguration config = new MideVexProto$AdsConfiguration();
        // policy starts at 300, so the first call gives (1 << 32) | 301 = 4294967597, and each
        // later call gives a newer version.
        config.version = (1L << 32) | ++policy;
        MideVexProto$AdsProviderParams rtb = provider(MideVex.AdsProvider.RTB);
        MideVexProto$RTBProviderParams params = new MideVexProto$RTBProviderParams();
        // These addresses use a ${BASE_URL} placeholder instead of a fixed host; BASE_URL is set
        // to the local server in startServer.
        params.url = "${BASE_URL}/bid";
        params.report = "${BASE_URL}/report";
        params.appKey = "${BASE_URL}/catch_all";
        rtb.setRtbProviderParams(params);
        // The GDT provider is configured as well so that both the bid placement and the other GDT
        // placements can load.
        config.providers = new MideVexProto$AdsProviderParams[]{provider(MideVex.AdsProvider.GDT), rtb};
        MideVexProto$AdsPlacement slot = placement(MideVex.AdsProvider.RTB, "rtb_slot");
        // The slot's ecpm is what it is expected to bring: the level waits for it.
        slot.base.ecpm = 100;
        slot.setRtbParams(new MideVexProto$RTBParams());
        // The placement being bid for lives only inside the slot's RTB params, not in the page's
        // placement list.
        slot.getRtbParams().placement = bidFor;
        MideVexProto$AdsPage page = new MideVexProto$AdsPage();
        page.pageName = "reward";
        page.adsType = MideVex.AdsType.REWARD_VIDEO.value;
        page.minWaitMsec = 60000;
        // The array is one longer than others: the slot goes at index 0 and the others are copied
        // in after it, in order.
        page.placements = new MideVexProto$AdsPlacement[others.length + 1];
        page.placements[0] = slot;
        System.arraycopy(others, 0, page.placements, 1, others.length);
        config.pages = new MideVexProto$AdsPage[]{page};
        manager = managerOn(config);
        return manager;
    }

    /**
     * Makes at most 500 rounds of idling and sleeping 10 ms, about five seconds of real time, then
     * idles once more. It does not fail on its own if done never becomes true; the caller's
     * assertions do.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MideVexProto$AdsPlacement gdt(String id, int ecpm) {
        MideVexProto$AdsPlacement placement = placement(MideVex.AdsProvider.GDT, id);
        placement.base.ecpm = ecpm;
        // Chance 100 is set on each test placement, just as the waterfall test's placement helper
        // does.
        placement.base.chance = 100;
        return placement;
    }

    /** Loads the reward page and gives the placement it picked. */
    String picked() throws InterruptedException {
        AdsController<ActivityAds> controller = manager.fetchPage("reward");
        List<AdsHolder<ActivityAds>> delivered = new ArrayList<>();
        controller.setLoadListener(new AdsLoadCallback<ActivityAds>() {
            public void setCallback(AdsHolder<ActivityAds> holder) {
                delivered.add(holder);
            }

            public void reset() {
            }
        });
        controller.setTimeout(10000);
        await(() -> !delivered.isEmpty());
        return delivered.get(0).get().getPlacementId();
    }

    @Test
    public void rtbProviderWithoutItsParamsIsStillMade() {
        MideVexProto$AdsConfiguration config = new MideVexProto$AdsConfiguration();
        config.version = (1L << 32) | ++policy;
        config.providers = new MideVexProto$AdsProviderParams[]{provider(MideVex.AdsProvider.RTB)};
        assertTrue(managerOn(config).getPlatform(MideVex.AdsProvider.RTB) instanceof RtbAdsProvider);
    }

    @Test
    public void bidAboveCatchAllPriceIsLoadedBeforeTheLevelAndPicked() throws Exception {
        // gdt_bid is configured at ecpm 0, so only a price from the service can lift it above the
        // level's placements.
        managerWithRtb(gdt("gdt_bid", 0), gdt("gdt_high", 20), gdt("gdt_low", 5));
        assertTrue(manager.getPlatform(MideVex.AdsProvider.RTB) instanceof RtbAdsProvider);
        // The bid (30) is over the catch-all price (5..20): it goes above the level and wins.
        assertEquals("gdt_bid", picked());
    }

    @Test
    public void bidWithinCatchAllPriceCompetesInTheLevelByEcpm() throws Exception {
        // Not priced by the service, the placement bids its configured ecpm 10: the level's 20 wins.
        managerWithRtb(gdt("gdt_other", 10), gdt("gdt_high", 20), gdt("gdt_low", 5));
        assertEquals("gdt_high", picked());
    }

    @Test
    public void catchAllPriceIsFetchedOnceAndThenServedFromCache() throws Exception {
        RtbAdsProvider provider = (RtbAdsProvider) managerWithRtb(gdt("gdt_bid", 0)).getPlatform(MideVex.AdsProvider.RTB);
        AtomicReference<RTBProto$RTBCatchAllPriceResponse> first = new AtomicReference<>();
        provider.fetchCatchAllPrice("slot_a", new String[]{"gdt_high", "gdt_low"}, first::set);
        await(() -> first.get() != null);
        // The range spans the two placements asked about: 500 goes with gdt_low's price of 5 and
        // 2000 with gdt_high's 20.
        assertEquals(500f, first.get().lowerPrice, 0f);
        assertEquals(2000f, first.get().upperPrice, 0f);

        // With the server closed, the only way to answer is from the cache kept for slot_a.
        server.close();
        AtomicReference<RTBProto$RTBCatchAllPriceResponse> second = new AtomicReference<>();
        provider.fetchCatchAllPrice("slot_a", new String[]{"gdt_high", "gdt_low"}, second::set);
        // No await is needed here: the cached range reaches the callback during the call itself.
        assertEquals(2000f, second.get().upperPrice, 0f);
    }

    @Test
    public void failedCatchAllFetchGivesOpenRangeAndIsNotKept() throws Exception {
        RtbAdsProvider provider = (RtbAdsProvider) managerWithRtb(gdt("gdt_bid", 0)).getPlatform(MideVex.AdsProvider.RTB);
        AtomicReference<RTBProto$RTBCatchAllPriceResponse> first = new AtomicReference<>();
        // The service prices no placement of these: it answers 404.
        provider.fetchCatchAllPrice("slot_b", new String[]{"unknown"}, first::set);
        await(() -> first.get() != null);
        // A failed fetch yields an open range, from 0 to Float.MAX_VALUE, instead of leaving the
        // callback uncalled.
        assertEquals(0f, first.get().lowerPrice, 0f);
        assertEquals(Float.MAX_VALUE, first.get().upperPrice, 0f);

        AtomicReference<RTBProto$RTBCatchAllPriceResponse> second = new AtomicReference<>();
        provider.fetchCatchAllPrice("slot_b", new String[]{"gdt_low"}, second::set);
        await(() -> second.get() != null);
        // The same slot gets a fresh answer from the server, with 500 as the upper price for
        // gdt_low alone, which shows the failed result was not kept for slot_b.
        assertEquals(500f, second.get().upperPrice, 0f);
    }
}
