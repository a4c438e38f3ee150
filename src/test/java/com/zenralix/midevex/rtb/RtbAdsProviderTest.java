package com.zenralix.midevex.rtb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.matrix.LocalProtoServer;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsConfiguration;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$BaseAdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$RTBParams;
import com.zenralix.midevex.proto.nano.MideVexProto$RTBProviderParams;
import com.zenralix.midevex.proto.nano.RTBProto$RTBCatchAllPriceRequest;
import com.zenralix.midevex.proto.nano.RTBProto$RTBCatchAllPriceResponse;
import com.zenralix.midevex.proto.nano.RTBProto$RTBRequest;
import com.zenralix.midevex.proto.nano.RTBProto$RTBResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import ads.manager.MideVexManager;

/** The RTB provider posts its bid request to the configured service and keeps catch-all prices a day per slot. */
@RunWith(RobolectricTestRunner.class)
public class RtbAdsProviderTest {

    static MideVexManager managerWithRtb(String pageName) {
        MideVexProto$AdsConfiguration config = new MideVexProto$AdsConfiguration();
        config.version = (1L << 32) | 7;
        MideVexProto$AdsProviderParams rtb = new MideVexProto$AdsProviderParams();
        rtb.provider = MideVex.AdsProvider.RTB.value;
        MideVexProto$RTBProviderParams params = new MideVexProto$RTBProviderParams();
        params.url = "${BASE_URL}/bid";
        params.report = "${BASE_URL}/report";
        params.appKey = "${BASE_URL}/catch_all";
        rtb.setRtbProviderParams(params);
        config.providers = new MideVexProto$AdsProviderParams[]{rtb};
        MideVexProto$AdsPlacement bidFor = new MideVexProto$AdsPlacement();
        bidFor.base = new MideVexProto$BaseAdsPlacement();
        bidFor.base.provider = MideVex.AdsProvider.GDT.value;
        bidFor.base.placementId = "gdt_bid_slot";
        MideVexProto$AdsPlacement placement = new MideVexProto$AdsPlacement();
        placement.base = new MideVexProto$BaseAdsPlacement();
        placement.base.provider = MideVex.AdsProvider.RTB.value;
        placement.base.placementId = "rtb_slot";
        placement.base.timeout = 5000;
        MideVexProto$RTBParams rtbParams = new MideVexProto$RTBParams();
        rtbParams.placement = bidFor;
        placement.setRtbParams(rtbParams);
        MideVexProto$AdsPage page = new MideVexProto$AdsPage();
        page.pageName = pageName;
        page.adsType = MideVex.AdsType.NATIVE_EXPRESS.value;
        page.placements = new MideVexProto$AdsPlacement[]{placement};
        config.pages = new MideVexProto$AdsPage[]{page};
        MideVexManager manager = new MideVexManager(RuntimeEnvironment.getApplication());
        manager.saveConfig(MessageNano.toByteArray(config));
        return manager;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rtbPlacementPostsBidRequestAndHandsCatchAllPriceToWaterfall() throws Exception {
        RTBProto$RTBResponse reply = new RTBProto$RTBResponse();
        reply.catchAllPrice = new RTBProto$RTBCatchAllPriceResponse();
        reply.catchAllPrice.upperPrice = 300f;
        reply.catchAllPrice.lowerPrice = 100f;
        try (LocalProtoServer server = new LocalProtoServer(200, reply)) {
            MideVexManager manager = managerWithRtb("feed_express");
            assertTrue(manager.getPlatform(MideVex.AdsProvider.RTB) instanceof RtbAdsProvider);

            WaterfallAdsLoader<?> loader = (WaterfallAdsLoader<?>) manager.fetchConfig("feed_express");
            loader.load();
            await(() -> loader.catchAllResponse != null);

            assertEquals("/bid", server.paths.get(0));
            RTBProto$RTBRequest request = MessageNano.mergeFrom(new RTBProto$RTBRequest(), server.requests.get(0));
            assertFalse(request.requestId.isEmpty());
            assertEquals("gdt_bid_slot", request.placement.base.placementId);
            assertNotNull(loader.catchAllResponse);
            assertEquals(300f, loader.catchAllResponse.upperPrice, 0f);
        }
    }

    @Test
    public void catchAllPriceIsFetchedOnceAndThenServedFromCache() throws Exception {
        RTBProto$RTBCatchAllPriceResponse reply = new RTBProto$RTBCatchAllPriceResponse();
        reply.upperPrice = 500f;
        reply.lowerPrice = 200f;
        try (LocalProtoServer server = new LocalProtoServer(200, reply)) {
            RtbAdsProvider provider = (RtbAdsProvider) managerWithRtb("page").getPlatform(MideVex.AdsProvider.RTB);
            AtomicReference<RTBProto$RTBCatchAllPriceResponse> first = new AtomicReference<>();
            provider.fetchCatchAllPrice("slot_a", new String[]{"p1", "p2"}, first::set);
            await(() -> first.get() != null);

            assertEquals(500f, first.get().upperPrice, 0f);
            assertEquals(200f, first.get().lowerPrice, 0f);
            assertEquals("/catch_all", server.paths.get(0));
            assertArrayEquals(new String[]{"p1", "p2"},
                    MessageNano.mergeFrom(new RTBProto$RTBCatchAllPriceRequest(), server.requests.get(0)).placements);

            AtomicReference<RTBProto$RTBCatchAllPriceResponse> second = new AtomicReference<>();
            provider.fetchCatchAllPrice("slot_a", new String[]{"p1", "p2"}, second::set);
            assertEquals(200f, second.get().lowerPrice, 0f);
            assertEquals(1, server.requests.size());
        }
    }

    @Test
    public void failedCatchAllFetchGivesOpenRangeAndIsNotKept() throws Exception {
        try (LocalProtoServer server = new LocalProtoServer(500, null)) {
            RtbAdsProvider provider = (RtbAdsProvider) managerWithRtb("page").getPlatform(MideVex.AdsProvider.RTB);
            AtomicReference<RTBProto$RTBCatchAllPriceResponse> first = new AtomicReference<>();
            provider.fetchCatchAllPrice("slot_b", new String[]{"p3"}, first::set);
            await(() -> first.get() != null);
            assertEquals(0f, first.get().lowerPrice, 0f);
            assertEquals(Float.MAX_VALUE, first.get().upperPrice, 0f);

            AtomicReference<RTBProto$RTBCatchAllPriceResponse> second = new AtomicReference<>();
            provider.fetchCatchAllPrice("slot_b", new String[]{"p3"}, second::set);
            await(() -> second.get() != null);
            assertEquals(2, server.requests.size());
        }
    }
}
