/*
 * Load callback that is handed the holder of a loaded ad and can be reset.
 */
package app.midevex.api;

import com.zenralix.midevex.AdsHolder;
import com.zenralix.midevex.MideVex;

public interface AdsLoadCallback<T extends MideVex> {
    void setCallback(AdsHolder<T> holder);

    void reset();
}
