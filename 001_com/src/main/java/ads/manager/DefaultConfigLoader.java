package ads.manager;

import android.content.Context;

import com.zenralix.midevex.proto.nano.MideVexProto$AdsConfiguration;

import app.preference.base.AppPreferences;

/**
 * The ads configuration the app ships in its default preferences (page "page_ads_configuration",
 * key "key_ads_configuration"), used until a policy update is stored.
 */
public final class DefaultConfigLoader {

    private DefaultConfigLoader() {
    }

    public static MideVexProto$AdsConfiguration load(Context context) {
        try {
            byte[] data = AppPreferences.getInstance(context).getPreferences("page_ads_configuration")
                    .getBytes("key_ads_configuration", null);
            return data == null ? null : MideVexProto$AdsConfiguration.parseFrom(data);
        } catch (Throwable e) {
            return null;
        }
    }
}
