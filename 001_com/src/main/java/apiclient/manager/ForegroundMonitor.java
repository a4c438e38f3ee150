/*
 * Keeps one process-wide foreground flag, fed by activity lifecycle and memory-trim callbacks. A
 * created or resumed activity marks the app foreground, and a UI-hidden trim marks it background.
 * initialize must have registered the instance before any of these events are seen; until then,
 * isForeground can fall back to the process importance. Listeners run outside the lock, and only
 * when the flag actually flips.
 */
package apiclient.manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows whether the app is in the foreground: an activity coming up brings it there, the UI
 * being hidden sends it to the background. Listeners hear each change, true for the foreground.
 */
public final class ForegroundMonitor implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    public interface Listener {
        void onStateChanged(boolean foreground);
    }

    /**
     * The single instance. initialize and the synchronized instance methods all lock on it.
     */
    private static final ForegroundMonitor instance = new ForegroundMonitor();

    private final List<Listener> listeners = new ArrayList<>();
    private boolean initialized;
    /**
     * False until a callback or a process-state read has set inBackground. While it is false,
     * inBackground's default of false reads as foreground.
     */
    private boolean known;
    private boolean inBackground;

    public static ForegroundMonitor getInstance() {
        return instance;
    }

    /**
     * Registration happens at most once, even when called from several threads, because the flag
     * is checked and set under the instance lock.
     */
    public static void initialize(Application application) {
        synchronized (instance) {
            if (!instance.initialized) {
                application.registerActivityLifecycleCallbacks(instance);
                application.registerComponentCallbacks(instance);
                instance.initialized = true;
            }
        }
    }

    public synchronized void addListener(Listener listener) {
        // Duplicates are kept, so a listener added twice is called twice for each change.
        listeners.add(listener);
    }

    /**
     * With readProcessState, a state not yet seen from the lifecycle is read from the process's
     * importance.
     */
    public synchronized boolean isForeground(boolean readProcessState) {
        if (!known && readProcessState) {
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            // Importance values grow as the process becomes less visible. Anything above
            // IMPORTANCE_FOREGROUND, such as a visible or service process, counts as background.
            inBackground = info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            known = true;
        }
        return !inBackground;
    }

    private void setInBackground(boolean value) {
        List<Listener> toCall;
        synchronized (this) {
            // Any callback marks the state known, even one that repeats the current value. After
            // that, isForeground(true) no longer reads the process importance.
            known = true;
            if (inBackground == value) {
                return;
            }
            inBackground = value;
            // The list is copied under the lock, so listeners added during the loop below neither
            // change it nor get called this time.
            toCall = new ArrayList<>(listeners);
        }
        for (Listener listener : toCall) {
            // Listeners receive the inverse: setInBackground(true) calls onStateChanged(false).
            listener.onStateChanged(!value);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        setInBackground(false);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        setInBackground(false);
    }

    @Override
    public void onTrimMemory(int level) {
        // Only UI_HIDDEN moves the app to the background. Other trim levels change nothing.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            setInBackground(true);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
