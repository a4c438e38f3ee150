/*
 * Builds a MideVex config with a UMeng provider and a placement with UMeng push-notification style
 * 1, using the shared helpers from MideVexProviderP2Test. The provider gets a channel, a message
 * secret and a cache entry for the push-notification ad type. The test checks that the manager
 * registers a UMengAdsProvider, calls disablePlatforms, then fetches the config for "page" and
 * loads an ad that must be a UMengPushNotificationAd. A listener records exposure, click and close
 * in order. Attaching the ad view to an activity and idling the looper must report the show, and a
 * click must report the click, with no close.
 */
package umeng.ads;

import static ads.manager.MideVexProviderP2Test.load;
import static ads.manager.MideVexProviderP2Test.managerWith;
import static ads.manager.MideVexProviderP2Test.placement;
import static ads.manager.MideVexProviderP2Test.provider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.R;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsCacheParams;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$PushNotificationParams;
import com.zenralix.midevex.proto.nano.MideVexProto$UMengProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$UMengPushNotificationParams;
import com.zenralix.midevex.umeng.UMengPushNotificationAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ads.manager.MideVexManager;
import app.midevex.api.AdsLifecycleListener;
import app.midevex.api.ViewAds;

/** A push-notification page on UMeng loads its notification ad once legacy mode starts the SDK. */
@RunWith(RobolectricTestRunner.class)
public class UMengAdsProviderTest {

    @Test
    public void pushNotificationPageLoadsUMengAdWhoseViewReportsShowAndClick() {
        // The provider helper comes from MideVexProviderP2Test; this test adds the UMeng
        // parameters and cache entries on top of it.
        MideVexProto$AdsProviderParams umeng = provider(MideVex.AdsProvider.UMENG);
        MideVexProto$UMengProviderParams umengParams = new MideVexProto$UMengProviderParams();
        umengParams.channel = "vivo";
        umengParams.messageSecret = "secret";
        umeng.setUmengParams(umengParams);
        MideVexProto$AdsCacheParams cache = new MideVexProto$AdsCacheParams();
        // The cache entry is matched to the ad type by the enum's numeric value, so it applies to
        // push-notification ads only; the timeout is 600.
        cache.adsType = MideVex.AdsType.PUSH_NOTIFICATION.value;
        cache.timeout = 600;
        umeng.cacheParams = new MideVexProto$AdsCacheParams[]{cache};
        // Ties the "umeng_push" placement to the UMeng provider; its push-notification parameters
        // are attached below.
        MideVexProto$AdsPlacement placement = placement(MideVex.AdsProvider.UMENG, "umeng_push");
        MideVexProto$PushNotificationParams push = new MideVexProto$PushNotificationParams();
        push.umeng = new MideVexProto$UMengPushNotificationParams();
        push.umeng.style = 1;
        placement.setPushNotificationParams(push);

        // The manager is built from the provider, the ad type and the placement; the provider
        // check runs before disablePlatforms is called.
        MideVexManager manager = managerWith(umeng, MideVex.AdsType.PUSH_NOTIFICATION, placement);
        assertTrue(manager.getPlatform(MideVex.AdsProvider.UMENG) instanceof UMengAdsProvider);
        manager.disablePlatforms();

        // The config is fetched by the page name "page" and loaded through the shared helper; the
        // ad type is then checked against UMengPushNotificationAd.
        ViewAds ad = load(manager.fetchConfig("page"));
        assertTrue(ad instanceof UMengPushNotificationAd);
        // The list keeps events in arrival order, so the final equality checks both the order and
        // that no close arrived.
        final List<String> events = new ArrayList<>();
        ad.setAdListener2(new AdsLifecycleListener() {
            @Override
            public void onAdExposed(MideVex mideVex) {
                events.add("show");
            }

            @Override
            public void onAdClicked(MideVex mideVex) {
                events.add("click");
            }

            @Override
            public void onAdClosed(MideVex mideVex) {
                events.add("close");
            }
        });
        View view = ad.getAdView();
        // The native layout's app-name field must read "Ad".
        assertEquals("Ad", ((TextView) view.findViewById(R.id.midevex_native_appname)).getText().toString());
        // A resumed activity gives the view a window; idling the looper then runs work posted on
        // attach, which must report the exposure before the click.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        // List.of equality requires exactly show then click: a missing exposure, a duplicate event
        // or a close would all fail here.
        assertEquals(List.of("show", "click"), events);
    }
}
