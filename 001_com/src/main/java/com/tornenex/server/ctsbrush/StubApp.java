/*
 * Extends LazarusApplication so that its process callbacks are passed on to an
 * AppLifecycleDelegate created by reflection. attachBaseContext runs the superclass step, builds
 * the delegate through loadDelegate, then forwards the context. onCreateApplication and the four
 * event overrides forward their arguments only after that. Every forwarding method dereferences
 * delegate, so attachBaseContext must run before any of them.
 */
package com.tornenex.server.ctsbrush;

import app.core.AppLifecycleDelegate;

import android.content.Context;

import java.util.Map;

import lazarus.LazarusApplication;

import constants.BooleanConstants;

public class StubApp extends LazarusApplication {

    /**
     * This is null until loadDelegate succeeds. A loading failure is only printed, so the field
     * can stay null.
     */
    public AppLifecycleDelegate delegate;

    @Override
    public void onCreateApplication(String processName) {
        super.onCreateApplication(processName);
        delegate.onCreateApplication(processName);
    }

    @Override
    public void attachBaseContext(Context base, String processName) {
        super.attachBaseContext(base, processName);
        // This must come before the forwarding call below, which reads the delegate just built.
        loadDelegate();
        delegate.onAttachBaseContext(base, processName);
    }

    // Creates the delegate by reflection, passing this application to its constructor.
    public final void loadDelegate() {
        try {
            // The class is looked up by name at run time, and it needs a constructor taking a
            // LazarusApplication.
            delegate = (AppLifecycleDelegate) Class.forName("com.tornenex.server.ctsbrush.AppDelegate")
                    .getDeclaredConstructor(LazarusApplication.class).newInstance(this);
            System.err.println("reflectLazarusApplicationDelegate");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public StubApp() {
        this(false, BooleanConstants.TRUE);
    }

    public StubApp(boolean debug, boolean useLegu) {
        super(debug, useLegu);
    }

    @Override
    public void onProcessStarted(boolean isURLChanged, int cnt, long trace) {
        delegate.onJPushProcessStarted(isURLChanged, cnt, trace);
    }

    @Override
    public void onEventOccurred(int eventId, Map<String, String> lebuPayLoad, long time) {
        delegate.onEventOccurred(eventId, lebuPayLoad, time);
    }

    @Override
    public void onActivityLaunched(boolean monitorActivity, String obiwan, int luke, long jedi) {
        delegate.onJActivityLaunched(monitorActivity, obiwan, luke, jedi);
    }

    @Override
    public void onPushRegistered(String token, long time) {
        delegate.onJPushRegistered(token, time);
    }
}
