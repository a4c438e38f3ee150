/*
 * Builds a native-express configuration for the BAIDU provider with the shared helpers. It uses
 * provider parameters with one cache entry and a placement carrying default-valued nested
 * parameter messages. The manager built from it must register a BaiduAdsProvider. A controller
 * fetched for the page slot must then load a ready BaiduNativeExpressAd with that placement id.
 */
package com.zenralix.midevex.baidu;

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
import com.zenralix.midevex.proto.nano.MideVexProto$BaiduNativeExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$MediaCacheParams;
import com.zenralix.midevex.proto.nano.MideVexProto$NativeExpressParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.manager.MideVexManager;
import app.midevex.api.AdsController;
import app.midevex.api.ViewAds;

/** A configuration naming a Baidu feed placement switches Baidu on and loads its ad. */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdsProviderTest {

    @Test
    public void feedPlacementLoadsThroughBaiduProvider() {
        MideVexProto$AdsProviderParams params = provider(MideVex.AdsProvider.BAIDU);
        MideVexProto$AdsCacheParams cache = new MideVexProto$AdsCacheParams();
        cache.adsType = MideVex.AdsType.NATIVE_EXPRESS.value;
        cache.timeout = 1800;
        // The single cache entry uses the native-express type value, the same ad type passed to
        // managerWith below.
        params.cacheParams = new MideVexProto$AdsCacheParams[]{cache};
        MideVexProto$AdsPlacement placement = placement(MideVex.AdsProvider.BAIDU, "7012345");
        MideVexProto$NativeExpressParams nativeParams = new MideVexProto$NativeExpressParams();
        nativeParams.baiduParams = new MideVexProto$BaiduNativeExpressParams();
        nativeParams.mediaCacheParams = new MideVexProto$MediaCacheParams();
        // Both nested parameter messages are left at their default field values.
        placement.setNativeExpressParams(nativeParams);

        MideVexManager manager = managerWith(params, MideVex.AdsType.NATIVE_EXPRESS, placement);
        assertTrue(manager.getPlatform(MideVex.AdsProvider.BAIDU) instanceof BaiduAdsProvider);

        AdsController<ViewAds> controller = manager.fetchConfig("page");
        // The size is set on the controller before load is called.
        controller.setSize(600, 400);
        ViewAds ad = load(controller);
        assertTrue(ad instanceof BaiduNativeExpressAd);
        assertEquals("7012345", ad.getPlacementId());
        assertTrue(ad.isReady());
        // The ad view's first child is the feed view, and the feed view's first child is the
        // TextView holding the label.
        ViewGroup feedView = (ViewGroup) ((ViewGroup) ad.getAdView()).getChildAt(0);
        assertEquals("Ad", ((TextView) feedView.getChildAt(0)).getText().toString());
    }
}
