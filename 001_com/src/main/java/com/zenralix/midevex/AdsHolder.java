/*
 * Wraps one loaded ad of type T and shows it on demand.
 */
package com.zenralix.midevex;

import java.util.UUID;

public interface AdsHolder<T extends MideVex> {
    MideVex.AdsType getAdsType();

    MideVex.AdsProvider getAdsProvider();

    boolean isReady();

    void show();

    UUID getUuid();

    T get();
}
