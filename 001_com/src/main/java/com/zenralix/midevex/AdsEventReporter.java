/*
 * Turns ad events into reports posted to a remote endpoint, and also forwards every event to the
 * sink given at init. dispatchEvent hands each event to the sink, then reportAdEvent keeps only
 * shows, interactions and raw reward_verify events, maps the provider to a number and queues a
 * ReportTask. Tasks run one at a time on a single worker thread, build a protobuf request and post
 * it. The task reads the Application from the static manager, so init must run first, or the
 * report is dropped without error.
 */
package com.zenralix.midevex;

import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zenralix.matrix.HttpClient;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.preference.base.AppPreferences;

import ads.manager.MideVexManager;

import app.midevex.api.AdsEventSink;

import codec.MatrixInfoBuilder;

import policy.nano.Report$AdReportRequest;
import policy.nano.Report$AdReportResponse;

public class AdsEventReporter {

    /**
     * Set by the first init call and null until then; getService returns this same object typed as
     * AdsService.
     */
    public static MideVexManager manager;

    /**
     * Sink from the first init call, because later calls do not replace it; may be null, which
     * dispatchEvent allows.
     */
    public static AdsEventSink listener;

    /**
     * Core size 0, max 1 and an unbounded queue give at most one worker, so reports post in
     * submission order; with zero keep-alive the idle thread exits once the queue drains and a new
     * one starts for the next task.
     */
    public static final Executor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.NANOSECONDS, new LinkedBlockingQueue<>());

    /**
     * Only the first call has any effect, and later calls with another application or sink are
     * ignored; synchronized stops two racing first calls from creating two managers.
     */
    public static synchronized void init(Application application, AdsEventSink listener) {
        if (manager == null) {
            AdsEventReporter.listener = listener;
            manager = new MideVexManager(application);
        }
    }

    /**
     * Only three cases send a report: event_ad_show gives type 1, event_ad_interaction gives 2,
     * and event_ad_raw whose raw_event_name is reward_verify gives 3; any other name leaves type
     * 0. A null eventName throws from the string switch.
     */
    public static void reportAdEvent(String eventName, Map<String, Object> parameters) {
        int eventType = 0;
        switch (eventName) {
            case "event_ad_show":
                eventType = 1;
                break;
            case "event_ad_interaction":
                eventType = 2;
                break;
            case "event_ad_raw":
                String rawEventName = getMapValue(parameters, "raw_event_name", "");
                if (TextUtils.equals("reward_verify", rawEventName)) {
                    eventType = 3;
                }
                break;
        }

        if (eventType != 0) {
            String pageName = getMapValue(parameters, "page_name", "");
            String placement = getMapValue(parameters, "placement", "");
            // A missing ad_provider defaults to TT. Values are cast unchecked, so an entry of the
            // wrong type, such as an ecpm stored as a Long, throws ClassCastException here rather
            // than falling back to the default.
            MideVex.AdsProvider adsProvider = getMapValue(parameters, "ad_provider", MideVex.AdsProvider.TT);
            int ecpm = getMapValue(parameters, "ecpm", 0);
            int provider = 0;

            // Sent numbers match AdsProvider.value for most providers but give KS 4 and DP 5,
            // where the enum has DP 4 and KS 5; RTB, UMENG and JD reach default and return, so
            // their events are never reported.
            switch (adsProvider) {
                case BAIDU:
                    provider = 2;
                    break;
                case GDT:
                    provider = 1;
                    break;
                case TT:
                    provider = 0;
                    break;
                case MOBRAIN:
                    provider = 3;
                    break;
                case KS:
                    provider = 4;
                    break;
                case DP:
                    provider = 5;
                    break;
                case SIGMOB:
                    provider = 6;
                    break;
                case KS_CONTENT:
                    provider = 7;
                    break;
                case KLEVIN:
                    provider = 8;
                    break;
                case MTG:
                    provider = 9;
                    break;
                default:
                    return;
            }
            executor.execute(new ReportTask(eventType, pageName, placement, provider, ecpm));
        }
    }

    /**
     * The sink runs on the caller's thread before the report is queued, and it sees every event,
     * including those reportAdEvent drops.
     */
    public static void dispatchEvent(String eventName, Map<String, Object> parameters) {
        if (listener != null) {
            listener.onEvent(eventName, parameters);
        }
        reportAdEvent(eventName, parameters);
    }

    public static MideVexManager getManager() {
        return manager;
    }

    public static AdsService getService() {
        return manager;
    }

    /**
     * Falls back to defValue only when the key is absent or maps to null; parameters must not be
     * null.
     */
    public static <T> T getMapValue(Map<String, Object> parameters, String key, T defValue) {
        @SuppressWarnings("unchecked")
        T result = (T) parameters.get(key);
        if (result != null) {
            return result;
        }
        return defValue;
    }

    /**
     * Copies one event's values on the caller's thread, so the worker never reads the caller's
     * map.
     */
    public static class ReportTask implements Runnable {
        public int eventType;
        public String pageName;
        public String placement;
        public int provider;
        public int ecpm;

        public ReportTask(int eventType, String pageName, String placement, int provider, int ecpm) {
            this.eventType = eventType;
            this.pageName = pageName;
            this.placement = placement;
            this.provider = provider;
            this.ecpm = ecpm;
        }

        @Override
        public void run() {
            try {
                Report$AdReportRequest request = new Report$AdReportRequest();
                request.eventType = eventType;
                request.pageName = pageName;
                request.placement = placement;
                request.provider = provider;
                request.ecpm = ecpm;
                // elapsedRealtime counts milliseconds since boot, not wall-clock time.
                request.timestamp = SystemClock.elapsedRealtime();

                // 获取lazarus中的device_admin_state参数
                boolean deviceAdminState = AppPreferences.getInstance(getManager().getApplication())
                        .getPreferences("lazarus")
                        .getBoolean("device_admin_state", false);
                request.deviceAdminState = deviceAdminState;

                String url;
                // Channel A0 in the shared extras selects the first endpoint; any other value, or
                // none, selects the second.
                boolean isOverseas = TextUtils.equals((String) MatrixInfoBuilder.extras.get("key_channel"), "A0");
                if (isOverseas) {
                    url = "https://report-a.example/cm/ad-report";
                } else {
                    url = "https://report-b.example/cm/ad-report";
                }
                // The response is not read, and any exception while building or posting is
                // swallowed, so a failed report is lost with no retry.
                HttpClient.postProto(getManager().getApplication(), url, request, Report$AdReportResponse.class);
            } catch (Exception e) {
                // ignore
            }
        }
    }
}
