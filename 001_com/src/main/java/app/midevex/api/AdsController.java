package app.midevex.api;

import android.app.Activity;

import com.zenralix.midevex.MideVex;

/**
 * Configures and loads one ad; isReady reports whether it can be shown.
 */
public interface AdsController<T extends MideVex> {
    void load();

    void setLoadListener(AdsLoadCallback<T> holder);

    void putExtra(String key, Object value);

    void setTimeout(long timeout);

    void setSize(int width, int height);

    void show(Activity activity);

    boolean isReady();
}
