/*
 * Base for TT (Pangle) ads, holding what every TT ad shares. The ads type is fixed by the
 * constructor rather than read from the page. Expiry is the manager's TT cache timeout for that
 * type, counted from when the object was created. Creative details such as title, app name and
 * links arrive as a name-to-value table through applyFields. A few of them are added to every
 * report this ad builds. Two static helpers turn SDK type codes into readable names for reports.
 */
package ads.tt;

import android.os.SystemClock;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;

import java.util.Map;
import java.util.UUID;

import ads.manager.AdFieldReader;
import ads.manager.BaseAd;
import ads.manager.MideVexManager;

/**
 * A TT ad: it lives from its load until the TT cache timeout of its ads type, and carries the
 * creative's details read out of the SDK object for reports.
 */
public abstract class AdBase extends BaseAd {
    public final MideVexManager manager;
    public final MideVex.AdsType adsType;
    public final long loadTime;
    /**
     * Taken on the elapsedRealtime clock at construction, the clock isReady uses.
     */
    public final long createTime = SystemClock.elapsedRealtime();
    public String title;
    public String description;
    public String imageUrl;
    public String iconUrl;
    public String exposeUrl;
    public String appName;
    public String appVersion;
    public String developerName;
    public String packageName;
    public String privacyUrl;
    public String permissionUrl;
    public String functionDescUrl;
    public String ext;

    public AdBase(MideVexManager manager, UUID uuid, MideVexProto$AdsPage page, MideVexProto$AdsPlacement placement,
                  long loadTime, MideVex.AdsType adsType) {
        super(manager.getApplication(), uuid, page, placement);
        this.manager = manager;
        this.loadTime = loadTime;
        this.adsType = adsType;
    }

    @Override
    public MideVex.AdsType getAdsType() {
        // This replaces BaseAd's lookup from page.adsType, so reports and expiry use the type
        // given at load.
        return adsType;
    }

    @Override
    public MideVex.AdsProvider getAdsProvider() {
        return MideVex.AdsProvider.TT;
    }

    @Override
    public long getLoadTime() {
        return loadTime;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    /** Without a configured cache timeout the ad does not expire. */
    @Override
    public long getExpireTime() {
        // For example, a 600,000 ms timeout with createTime 5,000 gives 605,000; no timeout gives
        // Long.MAX_VALUE.
        long timeout = manager.getCacheTimeoutMillis(getAdsProvider(), adsType);
        return timeout > 0 ? createTime + timeout : Long.MAX_VALUE;
    }

    /** Takes the details read through a reflection table, by report name. */
    public void applyFields(Map<String, Object> fields) {
        // A key that is missing or null keeps the current value, so partial tables only fill what
        // they carry and repeated calls build on each other.
        title = string(fields, "title", title);
        description = string(fields, "description", description);
        imageUrl = string(fields, "image_url", imageUrl);
        iconUrl = string(fields, "icon_url", iconUrl);
        exposeUrl = string(fields, "expose_url", exposeUrl);
        appName = string(fields, "app_name", appName);
        appVersion = string(fields, "app_version", appVersion);
        developerName = string(fields, "developer_name", developerName);
        packageName = string(fields, "package_name", packageName);
        privacyUrl = string(fields, "privacy_url", privacyUrl);
        permissionUrl = string(fields, "permission_url", permissionUrl);
        functionDescUrl = string(fields, "function_desc_url", functionDescUrl);
        ext = string(fields, "ext", ext);
    }

    static String string(Map<String, Object> fields, String key, String current) {
        Object value = fields.get(key);
        // Non-string values are stored as text; an Integer 3 becomes "3".
        return value != null ? String.valueOf(value) : current;
    }

    @Override
    public AdFieldReader.ReportParams fillReportParams(AdFieldReader.ReportParams params) {
        // The shared ad fields go in first, then only the title, app name and package name, each
        // only if it has been set.
        super.fillReportParams(params);
        if (title != null) {
            params.put("ad_title", title);
        }
        if (appName != null) {
            params.put("ad_app_name", appName);
        }
        if (packageName != null) {
            params.put("ad_package_name", packageName);
        }
        return params;
    }

    public static String interactionTypeName(int type) {
        switch (type) {
            case 2:
                return "browser";
            case 3:
                return "landing_page";
            case 4:
                return "download";
            case 5:
                return "dial";
            default:
                // Any other code is kept visible in the name; 7 gives "unknown(7)".
                return "unknown(" + type + ")";
        }
    }

    public static String videoAdTypeName(int type) {
        switch (type) {
            case 0:
                return "normal";
            case 1:
                return "playable";
            default:
                return "unknown(" + type + ")";
        }
    }
}
