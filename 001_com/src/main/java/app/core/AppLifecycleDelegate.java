/*
 * Base for code that reacts to application creation, attachBaseContext, activity launches, JPush
 * registration, JPush process start and numbered events. Every hook is empty, so a subclass
 * overrides only what it needs. The final methods pass pause, resume, widget binding and JPush
 * enable or disable requests straight through to the LazarusApplication given at construction.
 */
package app.core;

import android.content.Context;

import java.util.Map;

import lazarus.LazarusApplication;

public abstract class AppLifecycleDelegate {
    private final LazarusApplication lazarusApplication;

    public AppLifecycleDelegate(LazarusApplication lazarusApplication) {
        this.lazarusApplication = lazarusApplication;
    }

    public void onCreateApplication(String processName) {
    }

    public void onAttachBaseContext(Context context, String processName) {
    }

    public void onJActivityLaunched(boolean isMainProcess, String activityName, int pid, long timestamp) {
    }

    public void onJPushRegistered(String registrationId, long timestamp) {
    }

    public void onEventOccurred(int eventId, Map<String, String> values, long timestamp) {
    }

    public void onJPushProcessStarted(boolean isMainProcess, int pid, long timestamp) {
    }

    /**
     * Final, so subclasses cannot alter this forwarding.
     */
    public final void pauseLazarus() {
        lazarusApplication.pause();
    }

    public final void resumeLazarus() {
        lazarusApplication.resume();
    }

    public final void bindAppWidgetIfNeeded() {
        lazarusApplication.bindAppWidgetIfNeeded();
    }

    public final void enableJPush() {
        lazarusApplication.enableJPush();
    }

    public final void disableJPush() {
        lazarusApplication.disableJPush();
    }
}
