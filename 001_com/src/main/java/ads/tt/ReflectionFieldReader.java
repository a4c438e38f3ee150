package ads.tt;

import com.zenralix.midevex.proto.nano.MideVexProto$TTAdsReflectionInfo;

import java.util.HashMap;
import java.util.Map;

import ads.manager.AdFieldReader;

/**
 * Reads an SDK ad object's details through a reflection table of the loaded plugin version: each
 * entry names a report key and the dot-separated field path to its value.
 */
public final class ReflectionFieldReader {

    private ReflectionFieldReader() {
    }

    /** The values found, by key; null without a table. */
    public static Map<String, Object> readFields(Object target, MideVexProto$TTAdsReflectionInfo[] infos) {
        if (target == null || infos == null) {
            return null;
        }
        Map<String, Object> fields = new HashMap<>();
        for (MideVexProto$TTAdsReflectionInfo info : infos) {
            if (info == null || info.key.isEmpty() || info.path.isEmpty()) {
                continue;
            }
            AdFieldReader.FieldCursor cursor = AdFieldReader.of(target);
            for (String name : info.path.split("\\.")) {
                cursor = cursor.field(name);
            }
            if (cursor.get() != null) {
                fields.put(info.key, cursor.get());
            }
        }
        return fields;
    }
}
