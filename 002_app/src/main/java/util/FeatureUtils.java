/*
 * Linear search for a Feature in an array, using equals.
 */
package util;

import com.google.android.gms.common.Feature;

import java.util.Objects;

/**
 * Feature array helpers.
 */
public final class FeatureUtils {
    /**
     * Objects.equals lets a null feature match a null entry; an empty array gives false.
     */
    public static boolean contains(Feature[] features, Feature feature) {
        for (Feature f : features) {
            if (Objects.equals(f, feature)) {
                return true;
            }
        }
        return false;
    }
}
