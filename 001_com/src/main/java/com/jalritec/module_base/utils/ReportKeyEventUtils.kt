/*
 * Sends one-time event reports to a remote endpoint and remembers which ones succeeded.
 * reportKeyEvent checks a persisted set of reported names and an in-memory in-flight set under the
 * object's lock, then posts the request through reportEventData2 on an IO coroutine; only a
 * non-null response records the event and writes the set back to SharedPreferences under
 * "had_report". isReportableEvent is a separate name filter that reportKeyEvent does not call.
 */
package com.jalritec.module_base.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import com.zenralix.attribute.AttributeSource
import com.zenralix.matrix.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import policy.nano.ReportE.AddictionReportRequest
import policy.nano.ReportE.AddictionReportResponse

object ReportKeyEventUtils {
    /**
     * Events that already got a response; loaded lazily from preferences and replaced by a copy on
     * each success rather than edited in place.
     */
    private var reportedEvents: HashSet<String> = HashSet()
    /**
     * Events with a request under way; keeps a second call from launching a duplicate before the
     * first finishes.
     */
    private val inFlightEvents: HashSet<String> = HashSet()
    /**
     * Chosen once when the object initializes, so a later channel change has no effect.
     */
    private var url = if (TestChannelChecker.isTestChannel()) {
        "https://test.api.example/cm/addiction-report"
    } else {
        "https://api.example/cm/addiction-report"
    }

    /**
     * -1 means nothing is pending; any other value makes the next reportKeyEvent with attribution
     * available send event "1" first and reset this to -1.
     */
    var pendingReportFlag = -1

    val TAG = "ReportKeyEventUtils"

    @JvmStatic
    fun isReportableEvent(event: String): Boolean {
        // Accepts a fixed list of exact names plus any name starting with ext_full_screen_video_,
        // ext_splash_ or ext_interstitial_; for example "ext_splash_3" gives true and an empty
        // string gives false.
        if (!TextUtils.isEmpty(event) && (event == "uninstall_clean_native_express" || event == "wifi_boost_native_express" || event == "home_key" || event == "app_locker_unlock_standalone" || event == "app_locker_native_express" || event == "auto_opt2_native_express" || event == "auto_opt_native_express" || event== "fast_charge_lock_standalone" ||  event == "install_clean_native_express" || event == "tab3_content" || event == "tab2_content" || event == "lock_screen_content" || event == "lock_screen_carousel" || event == "tab2_top" || event == "ext_interval" || event.startsWith("ext_full_screen_video_") || event.startsWith("ext_splash_") || event.startsWith("ext_interstitial_"))) {
            return true
        }
        return false
    }

    @JvmStatic
    fun reportKeyEvent(event: String, context: Context) {
        try {
            val prefs: SharedPreferences =
                context.applicationContext.getSharedPreferences("report_key_event_sp", 0)
            synchronized(this) {
                // Loaded only while the set is empty, so an empty stored set is read again on
                // every call.
                if (reportedEvents.size == 0) {
                    reportedEvents = prefs.getStringSet("had_report", HashSet()) as HashSet<String>
                }
            }

            val reportAttributes = AttributeSource.getAttribute(context)
            if (pendingReportFlag != -1 && reportAttributes != null) {
                // Reset before the recursive call so the nested reportKeyEvent does not enter this
                // branch again.
                pendingReportFlag = -1
                Log.i(TAG, "reportKeyEvent 1")
                reportKeyEvent("1", context)
            }

            val shouldReport = synchronized(this) {
                // Both checks share one lock, so add returns false for an event already in flight
                // and at most one coroutine runs per event at a time.
                !reportedEvents.contains(event) && inFlightEvents.add(event)
            }
            if (shouldReport) {
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        val response = reportEventData2(event, context)
                        Log.i(TAG, "report $event")
                        if (response != null) {
                            synchronized(this@ReportKeyEventUtils) {
                                // The set may be the instance read from SharedPreferences; copying
                                // before add leaves that instance unchanged and hands putStringSet
                                // a new one.
                                reportedEvents = HashSet(reportedEvents)
                                reportedEvents.add(event)
                                prefs.edit().putStringSet("had_report", reportedEvents).apply()
                            }
                            Log.i(TAG, "report $event success")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // Runs after success, null response and exception alike, so a failed event
                        // can be tried again by a later call.
                        synchronized(this@ReportKeyEventUtils) {
                            inFlightEvents.remove(event)
                        }
                    }
                }
            } else {
                Log.i(TAG, "had report $event")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun reportEventData2(
        event: String,
        context: Context,
        extAdShowCnt: Int? = null,
        extAdClickCnt: Int? = null,
        placementIdAdShowCntMap: Map<String, Int>? = null,
        extraA: String? = null,
        extraB: String? = null
    ): AddictionReportResponse? {
        var ret: AddictionReportResponse? = null
        try {
            Log.d(TAG, "reportEventData() called with: event = $event, ctx = $context, extAdShowCnt = $extAdShowCnt, extAdClickCnt = $extAdClickCnt")
            val req = AddictionReportRequest()
            // The event name must parse as a decimal Int; otherwise toInt throws, the catch below
            // logs it and the method returns null.
            req.event = event.toInt()
            val attr = AttributeSource.getAttribute(context)
            if (attr != null) {
                req.mediaSource = attr.mediaSource
                req.campaign = attr.campaign
                req.channel = attr.channel
                req.adGroup = attr.adGroup
                req.adSet = attr.adSet
                req.adName = attr.adName
                req.keyword = attr.keyword
                // Each key of attr.extras becomes one entry. If reading any value fails, req.extra
                // stays unset.
                val list: MutableList<AddictionReportRequest.ExtraEntry> = ArrayList()
                if (attr.extras != null) {
                    try {
                        val keys: Iterator<*> = attr.extras.keys()
                        while (keys.hasNext()) {
                            val entry = AddictionReportRequest.ExtraEntry()
                            val key = keys.next() as String
                            entry.key = key
                            entry.value = attr.extras.getString(key)
                            list.add(entry)
                        }
                        req.extra = list.toTypedArray()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            if (extAdShowCnt != null) {
                req.extAdShowCnt = extAdShowCnt.toInt()
            }
            if (extAdClickCnt != null) {
                req.extAdClickCnt = extAdClickCnt.toInt()
            }

            // Each map entry becomes one PlacementIdAdShowCntEntry, e.g. {"p1" to 3} gives a
            // single entry with key p1 and value 3.
            placementIdAdShowCntMap?.let { placementIdAdShowCntMap ->
                val list: MutableList<AddictionReportRequest.PlacementIdAdShowCntEntry> =
                    java.util.ArrayList()
                for (entry in placementIdAdShowCntMap.entries) {
                    val mapEntry = AddictionReportRequest.PlacementIdAdShowCntEntry()
                    mapEntry.key = entry.key
                    mapEntry.value = entry.value
                    list.add(mapEntry)
                }
                req.placementIdAdShowCnt = list.toTypedArray()
            }

            extraA?.let {
                req.extraA = it
            }
            extraB?.let {
                req.extraB = it
            }

            val resp = HttpClient.postProto(
                context.applicationContext, url, req, AddictionReportResponse::class.java
            )

            // Any Throwable while building or posting leaves ret null, which callers treat as
            // failure.
            ret = resp.getResponse()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return ret
    }
}
