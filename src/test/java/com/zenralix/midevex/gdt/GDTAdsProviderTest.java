/*
 * Configures a GDT provider with a native-express cache entry and one GDT placement carrying video
 * and media-cache options. It then checks that the manager builds a GDTAdsProvider for GDT, and
 * that the "page" controller, sized before loading, delivers a ready GdtNativeExpressAd that keeps
 * the configured placement id and shows an "Ad" label as the first child of its view.
 */
package com.zenralix.midevex.gdt;

import static ads.manager.MideVexProviderP2Test.load;
import static ads.manager.MideVexProviderP2Test.managerWith;
import static ads.manager.MideVexProviderP2Test.placement;
import static ads.manager.MideVexProviderP2Test.provider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsCacheParams;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$GDTVideoOption;
import com.zenralix.midevex.proto.nano.MideVexProto$MediaCacheParams;
import com.zenralix.midevex.proto.nano.MideVexProto$NativeExpressParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.manager.MideVexManager;
import app.midevex.api.AdsController;
import app.midevex.api.ViewAds;

/** A configuration naming a GDT native express placement switches GDT on and loads its ad. */
@RunWith(RobolectricTestRunner.class)
public class GDTAdsProviderTest {

    @Test
    public void nativeExpressPlacementLoadsThroughGdtProvider() {
        MideVexProto$AdsProviderParams params = provider(MideVex.AdsProvider.GDT);
        MideVexProto$AdsCacheParams cache = new MideVexProto$AdsCacheParams();
        cache.adsType = MideVex.AdsType.NATIVE_EXPRESS.value;
        // Keyed to native express by the type value above, this is the only cache entry the
        // provider has.
        cache.timeout = 1800;
        params.cacheParams = new MideVexProto$AdsCacheParams[]{cache};
        MideVexProto$AdsPlacement placement = placement(MideVex.AdsProvider.GDT, "4071234567");
        MideVexProto$NativeExpressParams nativeParams = new MideVexProto$NativeExpressParams();
        // Both options are empty messages; the test only needs them to be present, not to hold any
        // values.
        nativeParams.gdtVideoOption = new MideVexProto$GDTVideoOption();
        nativeParams.mediaCacheParams = new MideVexProto$MediaCacheParams();
        placement.setNativeExpressParams(nativeParams);

        MideVexManager manager = managerWith(params, MideVex.AdsType.NATIVE_EXPRESS, placement);
        // This platform exists only because the configuration names the GDT provider.
        assertTrue(manager.getPlatform(MideVex.AdsProvider.GDT) instanceof GDTAdsProvider);

        AdsController<ViewAds> controller = manager.fetchConfig("page");
        // The size is set before load, so the ad is requested at 600 x 400.
        controller.setSize(600, 400);
        ViewAds ad = load(controller);
        assertTrue(ad instanceof GdtNativeExpressAd);
        assertEquals("4071234567", ad.getPlacementId());
        assertTrue(ad.isReady());
        // Unlike the DP single-video card, this ad view is a ViewGroup, and the label is its first
        // child.
        assertEquals("Ad", ((TextView) ((ViewGroup) ad.getAdView()).getChildAt(0)).getText().toString());
    }
}
