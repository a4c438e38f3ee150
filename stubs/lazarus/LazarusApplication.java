package lazarus;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the outside keep-alive/push service's Application base class (Lazarus, with its
 * JPush part). It only joins Android's lifecycle to the two hooks its subclasses implement:
 * attachBaseContext(Context) reaches attachBaseContext(base, processName) and onCreate() reaches
 * onCreateApplication(processName), where processName is the suffix after the package name ("" in
 * the main process, ":app" in the config process). The keep-alive and push calls do nothing here,
 * and the service never calls the on* callbacks, since no such service runs.
 */
public abstract class LazarusApplication extends Application {

    public final boolean debug;
    public final boolean useLegu;
    public String processName = "";

    public LazarusApplication(boolean debug, boolean useLegu) {
        this.debug = debug;
        this.useLegu = useLegu;
    }

    @Override
    protected final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        String name = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        String pkg = base.getPackageName();
        processName = name != null && name.startsWith(pkg) ? name.substring(pkg.length()) : "";
        attachBaseContext(base, processName);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        onCreateApplication(processName);
    }

    /** The application is its own application context, also while it is being attached. */
    @Override
    public Context getApplicationContext() {
        Context context = super.getApplicationContext();
        return context != null ? context : this;
    }

    public void attachBaseContext(Context base, String processName) {
    }

    public void onCreateApplication(String processName) {
    }

    public void startLazarus() {
        Log.d("Lazarus", "startLazarus: no keep-alive service here");
    }

    public void pause() {
    }

    public void resume() {
    }

    public void bindAppWidgetIfNeeded() {
    }

    public void enableJPush() {
    }

    public void disableJPush() {
    }

    public void onProcessStarted(boolean isURLChanged, int cnt, long trace) {
    }

    public void onEventOccurred(int eventId, Map<String, String> payload, long time) {
    }

    public void onActivityLaunched(boolean monitorActivity, String name, int info, long time) {
    }

    public void onPushRegistered(String token, long time) {
    }
}
