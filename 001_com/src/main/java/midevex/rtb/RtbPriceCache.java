/*
 * Keeps a lower and upper price bound for each key in SharedPreferences, and fetches fresh bounds
 * from the server when asked. fetchPrice posts the placements with the app key. On success it
 * stores the response under the given key with the current time; on any failure it returns the
 * unbounded 0 to Float.MAX_VALUE range without caching it. getCachedPrice reads the three keys
 * back and returns null when the entry is stale or empty, so callers know to fetch again.
 */
package midevex.rtb;

import android.app.Application;
import android.content.SharedPreferences;

import com.zenralix.matrix.HttpClient;
import com.zenralix.midevex.proto.nano.RTBProto$RTBCatchAllPriceRequest;
import com.zenralix.midevex.proto.nano.RTBProto$RTBCatchAllPriceResponse;

import java.util.Locale;

public class RtbPriceCache {
    public final Application application;
    public String appKey;

    public RtbPriceCache(Application application, String str) {
        this.application = application;
        this.appKey = str;
    }

    /**
     * A missing key also gives null: the timestamp defaults to 0, so now minus 0 is far more than
     * one day.
     */
    public RTBProto$RTBCatchAllPriceResponse getCachedPrice(String str) {
        SharedPreferences sharedPreferences = this.application.getSharedPreferences("midevex_rtb_catch_all", 4);
        long j = sharedPreferences.getLong(String.format(Locale.ROOT, "%1$s_timestamp", new Object[]{str}), 0);
        float f = sharedPreferences.getFloat(String.format(Locale.ROOT, "%1$s_low", new Object[]{str}), 0.0f);
        float f2 = sharedPreferences.getFloat(String.format(Locale.ROOT, "%1$s_high", new Object[]{str}), 0.0f);
        // A timestamp later than now, for example after the clock was moved back, is also invalid.
        // An entry saved at T and read at T + 90,000,000 ms exceeds 86,400,000 and gives null.
        long currentTimeMillis = System.currentTimeMillis();
        // a cached price is only valid for one day
        if (currentTimeMillis < j || currentTimeMillis - j > 86400000) {
            return null;
        }
        // Both bounds at 0.0 means nothing usable was stored, so a saved 0..0 range also reads as
        // no entry.
        if (f == 0.0f && f2 == 0.0f) {
            return null;
        }
        RTBProto$RTBCatchAllPriceResponse response = new RTBProto$RTBCatchAllPriceResponse();
        response.lowerPrice = f;
        response.upperPrice = f2;
        return response;
    }

    // fallback range that accepts any price
    public final RTBProto$RTBCatchAllPriceResponse emptyPriceResponse() {
        RTBProto$RTBCatchAllPriceResponse response = new RTBProto$RTBCatchAllPriceResponse();
        response.lowerPrice = 0.0f;
        response.upperPrice = Float.MAX_VALUE;
        return response;
    }

    public RTBProto$RTBCatchAllPriceResponse fetchPrice(String str, String[] strArr) {
        RTBProto$RTBCatchAllPriceRequest request = new RTBProto$RTBCatchAllPriceRequest();
        request.placements = strArr;
        try {
            HttpClient.HttpResult result = HttpClient.postProtoUnchecked(this.application, this.appKey, request, RTBProto$RTBCatchAllPriceResponse.class);
            if (result.isSuccess()) {
                // Only successful responses are written, so a failed fetch never overwrites a
                // cached range that is still valid.
                savePrice(str, (RTBProto$RTBCatchAllPriceResponse) result.getBody());
                return (RTBProto$RTBCatchAllPriceResponse) result.getBody();
            }
            return emptyPriceResponse();
        } catch (Throwable e) {
            e.printStackTrace();
            return emptyPriceResponse();
        }
    }

    /**
     * Keys must match the formats read in getCachedPrice; apply() updates memory at once and
     * writes to disk later.
     */
    public final void savePrice(String str, RTBProto$RTBCatchAllPriceResponse response) {
        SharedPreferences.Editor edit = this.application.getSharedPreferences("midevex_rtb_catch_all", 4).edit();
        edit.putLong(String.format(Locale.ROOT, "%1$s_timestamp", new Object[]{str}), System.currentTimeMillis());
        edit.putFloat(String.format(Locale.ROOT, "%1$s_low", new Object[]{str}), response.lowerPrice);
        edit.putFloat(String.format(Locale.ROOT, "%1$s_high", new Object[]{str}), response.upperPrice);
        edit.apply();
    }

    public void setAppKey(String str) {
        this.appKey = str;
    }
}
