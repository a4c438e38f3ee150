/*
 * Looks up the OAID through a fallback chain. fetch first asks OaidClient.getOaid for the cached
 * result; if that is null, it tries fetchHms on devices matched by isHuawei and the reflective
 * IdProvider lookup on devices matched by isOppo. Every failure is logged to a logger that the
 * constructor switches off, and ends as a null result.
 */
package oaid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OaidFetcher {
    public final Context mContext;
    public final long mTimeout;
    public final TimeUnit mTimeUnit;
    public final Logger logger = Logger.getLogger("AppsFlyerOaid");

    public OaidFetcher(Context context, long timeout, TimeUnit timeUnit) {
        mContext = context;
        mTimeout = timeout;
        mTimeUnit = timeUnit;
        // Level.OFF silences the info calls and also makes OaidClient.fetchOaid pass false for its
        // async flag.
        logger.setLevel(Level.OFF);
    }

    public static boolean isSupported() {
        return true;
    }

    public static boolean isHuawei() {
        boolean isHms;
        try {
            // A brand match is enough; otherwise the EMUI_SDK_INT field is read reflectively and
            // any positive value counts, while a missing class or field gives false.
            isHms = Build.BRAND.equalsIgnoreCase("huawei");
            if (!isHms) {
                Class<?> versionClass = Class.forName("com.huawei.android.os.BuildEx$VERSION");
                Field emuiSdkField = versionClass.getDeclaredField("EMUI_SDK_INT");
                int emuiSdkInt = (int) emuiSdkField.get(null);
                isHms = emuiSdkInt > 0;
            }
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            isHms = false;
        }
        return isHms;
    }

    public static boolean isOppo() {
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            // Substring match on the lower-cased manufacturer, so any manufacturer string that
            // contains it also matches.
            return manufacturer.toLowerCase().contains("oppo");
        }
        return false;
    }

    @Nullable
    public OaidResult fetch() {
        try {
            long start = System.currentTimeMillis();
            OaidResult result = null;
            if (isSupported()) {
                result = OaidClient.getOaid(mContext, logger, mTimeout, mTimeUnit);
            }
            if (result == null) {
                if (isHuawei()) {
                    result = fetchHms();
                }
                // Not an else: when both checks pass, the IdProvider result replaces the fetchHms
                // result, even if it is null.
                if (isOppo()) {
                    result = fetchIdProvider(mContext);
                }
            }
            logger.info("Fetch " + (System.currentTimeMillis() - start) + " ms");
            return result;
        } catch (Throwable throwable) {
            logger.info(throwable.getMessage());
            return null;
        }
    }

    @Nullable
    public final OaidResult fetchHms() {
        try {
            // Returns null without a lookup when the client reports that no id is available.
            if (AdvertisingIdClient.isAdvertisingIdAvailable(mContext)) {
                AdvertisingIdClient.Info idInfo =
                        AdvertisingIdClient.getAdvertisingIdInfo(mContext);
                // Only this path fills limitAdTracking; the other paths use the one-argument
                // constructor and leave it null.
                return new OaidResult(
                        idInfo.getId(),
                        idInfo.isLimitAdTrackingEnabled()
                );
            }
            return null;
        } catch (Throwable throwable) {
            logger.info(throwable.getMessage());
            return null;
        }
    }

    @SuppressLint("PrivateApi")
    public final OaidResult fetchIdProvider(Context context) {
        try {
            Class<?> idProviderImplClazz = Class.forName("com.android.id.impl.IdProviderImpl");
            // newInstance needs an accessible no-argument constructor; failures in loading,
            // construction or invocation all land in the catch and give null.
            Object instance = idProviderImplClazz.newInstance();
            Method getOAID = idProviderImplClazz.getMethod("getOAID", Context.class);
            getOAID.setAccessible(true);
            Object result = getOAID.invoke(instance, context);
            // A null or non-String return falls through to null.
            if (result instanceof String) {
                String oaid = (String) result;
                return new OaidResult(oaid);
            }
        } catch (Throwable throwable) {
            logger.info(throwable.getMessage());
        }
        return null;
    }

    public static class OaidResult {
        public final String oaid;
        public final Boolean limitAdTracking;

        public OaidResult(String oaid) {
            this(oaid, null);
        }

        @VisibleForTesting
        public OaidResult(String oaid, Boolean limitAdTracking) {
            this.oaid = oaid;
            this.limitAdTracking = limitAdTracking;
        }

        public String getOaid() {
            return oaid;
        }
    }

    public static void init(Context context) {
        OaidClient.init(context);
    }

    public static boolean certCheckEnabled = true;
}
