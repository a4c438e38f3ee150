/*
 * Gives callers named preference pages through one process-wide instance, which getInstance builds
 * lazily as a PreferenceManager; subclasses supply page lookup, storage apply and import, a data
 * version and change callbacks.
 */
package app.preference.base;

import android.content.Context;

import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;

import app.preference.PreferenceManager;

public abstract class AppPreferences {

    public static volatile PreferenceManager instance;

    /**
     * Double-checked locking on the volatile field: the second check inside the lock keeps two
     * threads from each building a manager, and the application context is kept in preference to
     * the given one whenever it is non-null.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null)
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    Context appContext = context.getApplicationContext();
                    context = appContext != null ? appContext : context;
                    instance = new PreferenceManager(context);
                }
            }

        return instance;
    }

    public abstract ExtendedPreferences getPreferences(String pageId);

    public ExtendedPreferences getDefaultPreferences() {
        return getPreferences("page_default");
    }

    public abstract boolean applyStorage(PreferenceProto$PreferenceStorage storage);

    public abstract long getDataVersion();

    public abstract void importStorage(PreferenceProto$PreferenceStorage storage);

    public abstract void registerCallback(Callback callback);

    public abstract void unregisterCallback(Callback callback);

    public interface Callback {
        void onChanged();
    }

}
