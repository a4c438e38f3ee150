package com.tornenex.server.ctsbrush;

import app.core.AppBase;
import app.core.AppLifecycleDelegate;

import android.content.Context;

import java.util.Map;

import lazarus.LazarusApplication;

public class AppDelegate extends AppLifecycleDelegate {
    private final AppBase baseApp;

    public AppDelegate(LazarusApplication hostContext) {
        super(hostContext);
        baseApp = new AppBase(hostContext);
    }

    @Override
    public void onAttachBaseContext(Context base, String processName) {
        baseApp.initProcess(base, processName);
    }

    @Override
    public void onCreateApplication(String processName) {
        baseApp.performStartup(processName);
    }

    @Override
    public void onEventOccurred(int id, Map<String, String> eventsAttributes, long at) {
        baseApp.reportEventNoop(id, eventsAttributes, at);
    }

    @Override
    public void onJActivityLaunched(boolean visible, String jActivityName, int launchInfo, long at) {
        baseApp.reportActivityLaunched(visible, jActivityName, launchInfo, at);
    }

    @Override
    public void onJPushProcessStarted(boolean visible, int launchInfo, long at) {
        baseApp.reportProcessStarted(visible, launchInfo, at);
    }

    @Override
    public void onJPushRegistered(String jPushId, long at) {
        baseApp.saveJpushId(jPushId, at);
    }
}
