package com.zenralix.midevex.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.midevex.AdsHolder;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsCacheParams;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsConfiguration;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$BaseAdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$GDTVideoOption;
import com.zenralix.midevex.proto.nano.MideVexProto$MediaCacheParams;
import com.zenralix.midevex.proto.nano.MideVexProto$NativeExpressParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.manager.MideVexManager;
import app.midevex.api.AdsController;
import app.midevex.api.AdsLoadCallback;
import app.midevex.api.ViewAds;

/** A configuration naming a GDT native express placement switches GDT on and loads its ad. */
@RunWith(RobolectricTestRunner.class)
public class GDTAdsProviderTest {

    @Test
    public void nativeExpressPlacementLoadsThroughGdtProvider() {
        MideVexProto$AdsConfiguration config = new MideVexProto$AdsConfiguration();
        config.version = (1L << 32) | 101;
        MideVexProto$AdsProviderParams gdt = new MideVexProto$AdsProviderParams();
        gdt.provider = MideVex.AdsProvider.GDT.value;
        gdt.appId = "1200001";
        MideVexProto$AdsCacheParams cache = new MideVexProto$AdsCacheParams();
        cache.adsType = MideVex.AdsType.NATIVE_EXPRESS.value;
        cache.timeout = 1800;
        gdt.cacheParams = new MideVexProto$AdsCacheParams[]{cache};
        config.providers = new MideVexProto$AdsProviderParams[]{gdt};
        MideVexProto$AdsPlacement placement = new MideVexProto$AdsPlacement();
        placement.base = new MideVexProto$BaseAdsPlacement();
        placement.base.provider = MideVex.AdsProvider.GDT.value;
        placement.base.placementId = "4071234567";
        placement.base.timeout = 3000;
        MideVexProto$NativeExpressParams nativeParams = new MideVexProto$NativeExpressParams();
        nativeParams.gdtVideoOption = new MideVexProto$GDTVideoOption();
        nativeParams.mediaCacheParams = new MideVexProto$MediaCacheParams();
        placement.setNativeExpressParams(nativeParams);
        MideVexProto$AdsPage page = new MideVexProto$AdsPage();
        page.pageName = "feed_native";
        page.adsType = MideVex.AdsType.NATIVE_EXPRESS.value;
        page.placements = new MideVexProto$AdsPlacement[]{placement};
        config.pages = new MideVexProto$AdsPage[]{page};

        MideVexManager manager = new MideVexManager(RuntimeEnvironment.getApplication());
        manager.saveConfig(MessageNano.toByteArray(config));
        assertTrue(manager.getPlatform(MideVex.AdsProvider.GDT) instanceof GDTAdsProvider);

        AdsController<ViewAds> controller = manager.fetchConfig("feed_native");
        final AdsHolder<?>[] delivered = new AdsHolder<?>[1];
        controller.setLoadListener(new AdsLoadCallback<ViewAds>() {
            @Override
            public void setCallback(AdsHolder<ViewAds> holder) {
                delivered[0] = holder;
            }

            @Override
            public void reset() {
            }
        });
        controller.setSize(600, 400);
        controller.setTimeout(5000);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(delivered[0]);
        ViewAds ad = (ViewAds) delivered[0].get();
        assertTrue(ad instanceof GdtNativeExpressAd);
        assertEquals("4071234567", ad.getPlacementId());
        assertTrue(ad.isReady());
        assertEquals("Ad", ((TextView) ((ViewGroup) ad.getAdView()).getChildAt(0)).getText().toString());
    }
}
