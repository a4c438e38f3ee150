package ads.manager;

import android.content.Context;

import com.zenralix.midevex.MideVex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The manager's store of loaded ads nobody has taken yet, per provider and placement. A page
 * takes a ready one before it asks the provider to load; an ad handed back while still ready is
 * kept, any other is recycled.
 */
public class MatrixConfig {
    public final Context context;
    public final Map<String, List<MideVex>> ads = new HashMap<>();

    public MatrixConfig(Context context) {
        this.context = context;
    }

    static String key(MideVex.AdsProvider provider, String placementId) {
        return provider + "/" + placementId;
    }

    /** Takes a ready ad of this placement out of the store, or null. */
    public synchronized MideVex createAd(MideVex.AdsProvider provider, String placementId, Context context) {
        List<MideVex> list = ads.get(key(provider, placementId));
        if (list == null) {
            return null;
        }
        MideVex found = null;
        for (Iterator<MideVex> it = list.iterator(); it.hasNext(); ) {
            MideVex ad = it.next();
            if (!ad.isReady()) {
                it.remove();
                ad.recycle();
            } else if (found == null && (ad.getContext() == context || ad.getContext() == context.getApplicationContext())) {
                it.remove();
                found = ad;
            }
        }
        return found;
    }

    /** Keeps an ad that is still ready for a later page, or recycles it. */
    public synchronized void release(MideVex ad) {
        if (ad == null) {
            return;
        }
        if (!ad.isReady()) {
            ad.recycle();
            return;
        }
        String key = key(ad.getAdsProvider(), ad.getPlacementId());
        List<MideVex> list = ads.get(key);
        if (list == null) {
            list = new ArrayList<>();
            ads.put(key, list);
        }
        if (!list.contains(ad)) {
            list.add(ad);
        }
    }

    /** A placement no page uses any more: its stored ads are recycled. */
    public synchronized void registerPlacement(MideVex.AdsProvider provider, String placementId) {
        List<MideVex> list = ads.remove(key(provider, placementId));
        if (list != null) {
            for (MideVex ad : list) {
                ad.recycle();
            }
        }
    }

    /** A provider that is no longer configured: all its stored ads are recycled. */
    public synchronized void clearProvider(MideVex.AdsProvider provider) {
        for (Iterator<Map.Entry<String, List<MideVex>>> it = ads.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, List<MideVex>> entry = it.next();
            if (entry.getKey().startsWith(provider + "/")) {
                for (MideVex ad : entry.getValue()) {
                    ad.recycle();
                }
                it.remove();
            }
        }
    }
}
