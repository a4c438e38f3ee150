/*
 * Wraps a native express ad as an interstitial shown on an activity. Ad details such as title,
 * URLs and app info come from reflection data or else from a fixed field path, and showing goes
 * straight to the SDK. No view is exposed, and the optional activity only changes which context
 * getContext returns.
 */
package ads.tt;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$TTAdsReflection;
import com.zenralix.midevex.proto.nano.MideVexProto$TTAdsReflectionInfo;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class PangleExpressAd extends ExpressAdBase implements app.midevex.api.ActivityAds {
    /**
     * Null when the object is built through the first constructor; getContext then defers to the
     * superclass.
     */
    public final Activity activity;

    public PangleExpressAd(ads.manager.MideVexManager manager, UUID uuid, MideVexProto$AdsPage adsPage,
                            MideVexProto$AdsPlacement adsPlacement, long fetchDuration,
                            MideVex.AdsType adsType, TTNativeExpressAd ad, int eventPlacementType,
                            @Nullable WaterfallAdsLoader.LoaderHandler handler,
                            MideVexProto$TTAdsReflection reflection) {
        super(manager, uuid, adsPage, adsPlacement, fetchDuration, adsType, ad, eventPlacementType, handler, reflection);
        activity = null;
    }

    public PangleExpressAd(Activity activity, ads.manager.MideVexManager manager, UUID uuid, MideVexProto$AdsPage adsPage,
                            MideVexProto$AdsPlacement adsPlacement, long fetchDuration,
                            MideVex.AdsType adsType, TTNativeExpressAd ad, int eventPlacementType,
                            @Nullable WaterfallAdsLoader.LoaderHandler handler,
                            MideVexProto$TTAdsReflection reflection) {
        super(manager, uuid, adsPage, adsPlacement, fetchDuration, adsType, ad, eventPlacementType, handler, reflection);
        this.activity = activity;
    }

    /**
     * Reads fields through ReflectionFieldReader using infos10. Only when that yields a null or
     * empty map does it walk the fixed path from field c, so a non-empty reflection result fully
     * replaces the fallback.
     */
    @Override
    public void applyReflection(@Nullable MideVexProto$TTAdsReflection reflection) {
        MideVexProto$TTAdsReflectionInfo[] reflectionInfos = null;
        if (reflection != null) {
            reflectionInfos = reflection.infos10;
        }
        Map<String, Object> fields = ReflectionFieldReader.readFields(ad, reflectionInfos);
        if (fields != null && fields.size() > 0) {
            applyFields(fields);
        } else {
            // The local named ad shadows the field, which is why this line reaches the SDK object
            // through this.ad. From here to the end of the branch, ad means the cursor.
            ads.manager.AdFieldReader.FieldCursor ad = ads.manager.AdFieldReader.cursorOf(this.ad).select("c");
            title = ad.select("m").asString();
            description = ad.select("n").asString();
            imageUrl = ad.select("o").asString();
            exposeUrl = ad.select("e").asString();
            ArrayList<?> icons = ad.select("i").as(ArrayList.class);
            // Only the first icon's a field is used; an empty or missing list leaves iconUrl as it
            // was.
            if (icons != null && icons.size() > 0) {
                iconUrl = ads.manager.AdFieldReader.cursorOf(icons.get(0)).select("a").asString();
            }
            // Any Throwable from building or reading the app info JSON is swallowed, leaving the
            // four app fields unchanged. Keys absent from a parsed object give empty strings
            // through optString.
            try {
                JSONObject ad_appinfo = new JSONObject(ad.select("aK").asString());
                appName = ad_appinfo.optString("app_name");
                appVersion = ad_appinfo.optString("app_version");
                developerName = ad_appinfo.optString("developer_name");
                packageName = ad_appinfo.optString("package_name");
            } catch (Throwable ignored) {

            }
        }
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public Context getContext() {
        if (activity != null) {
            return activity;
        }
        return super.getContext();
    }

    /**
     * Uses the activity passed in rather than the stored field, so it works the same with either
     * constructor.
     */
    @Override
    public void show(Activity activity) {
        ad.showInteractionExpressAd(activity);
    }
}
