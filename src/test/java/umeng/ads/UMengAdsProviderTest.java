package umeng.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.midevex.AdsHolder;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.R;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsCacheParams;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsConfiguration;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$BaseAdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$PushNotificationParams;
import com.zenralix.midevex.proto.nano.MideVexProto$UMengProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$UMengPushNotificationParams;
import com.zenralix.midevex.umeng.UMengPushNotificationAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ads.manager.MideVexManager;
import app.midevex.api.AdsController;
import app.midevex.api.AdsLifecycleListener;
import app.midevex.api.AdsLoadCallback;
import app.midevex.api.ViewAds;

/** A push-notification page on UMeng loads its notification ad once legacy mode starts the SDK. */
@RunWith(RobolectricTestRunner.class)
public class UMengAdsProviderTest {

    @Test
    public void pushNotificationPageLoadsUMengAdWhoseViewReportsShowAndClick() {
        MideVexProto$AdsConfiguration config = new MideVexProto$AdsConfiguration();
        config.version = (1L << 32) | 3;
        MideVexProto$AdsProviderParams umeng = new MideVexProto$AdsProviderParams();
        umeng.provider = MideVex.AdsProvider.UMENG.value;
        umeng.appId = "umeng_app";
        MideVexProto$UMengProviderParams umengParams = new MideVexProto$UMengProviderParams();
        umengParams.channel = "vivo";
        umengParams.messageSecret = "secret";
        umeng.setUmengParams(umengParams);
        MideVexProto$AdsCacheParams cache = new MideVexProto$AdsCacheParams();
        cache.adsType = MideVex.AdsType.PUSH_NOTIFICATION.value;
        cache.timeout = 600;
        umeng.cacheParams = new MideVexProto$AdsCacheParams[]{cache};
        config.providers = new MideVexProto$AdsProviderParams[]{umeng};
        MideVexProto$AdsPlacement placement = new MideVexProto$AdsPlacement();
        placement.base = new MideVexProto$BaseAdsPlacement();
        placement.base.provider = MideVex.AdsProvider.UMENG.value;
        placement.base.placementId = "umeng_push";
        placement.base.timeout = 3000;
        MideVexProto$PushNotificationParams push = new MideVexProto$PushNotificationParams();
        push.umeng = new MideVexProto$UMengPushNotificationParams();
        push.umeng.style = 1;
        placement.setPushNotificationParams(push);
        MideVexProto$AdsPage page = new MideVexProto$AdsPage();
        page.pageName = "push_notification";
        page.adsType = MideVex.AdsType.PUSH_NOTIFICATION.value;
        page.placements = new MideVexProto$AdsPlacement[]{placement};
        config.pages = new MideVexProto$AdsPage[]{page};

        MideVexManager manager = new MideVexManager(RuntimeEnvironment.getApplication());
        manager.saveConfig(MessageNano.toByteArray(config));
        assertTrue(manager.getPlatform(MideVex.AdsProvider.UMENG) instanceof UMengAdsProvider);
        manager.disablePlatforms();

        AdsController<ViewAds> controller = manager.fetchConfig("push_notification");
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
        controller.setTimeout(5000);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(delivered[0]);
        ViewAds ad = (ViewAds) delivered[0].get();
        assertTrue(ad instanceof UMengPushNotificationAd);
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
        assertEquals("Ad", ((TextView) view.findViewById(R.id.midevex_native_appname)).getText().toString());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        assertEquals(List.of("show", "click"), events);
    }
}
