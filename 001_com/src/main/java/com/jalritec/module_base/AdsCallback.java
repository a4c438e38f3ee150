package com.jalritec.module_base;

import java.util.Map;

import app.midevex.api.AdsEventSink;
import tracker.TrackerManager;

/**
 * Passes the ad layer's events on to the tracker.
 */
public class AdsCallback implements AdsEventSink {

    @Override
    public void onEvent(String event, Map<String, Object> params) {
        TrackerManager.getInstance(BaseApp.getAppContext()).trackEventWithParams(event, params);
    }
}
