package app.midevex.api;

import android.app.Activity;

import com.zenralix.midevex.MideVex;

/**
 * Configures and loads one ad. isReady reports whether the ad page is application-scoped, not
 * whether an ad can be shown; callers hand over an activity with show(activity) when it is not.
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
