/*
 * Fetches install attribution once and caches it as JSON in the "attribution" preference page.
 * getAttribute reads and parses that cache. requestAttribution serves the cache, or, once server
 * use is agreed, runs fetch on a background thread. fetch posts a protobuf request, turns the
 * answer into JSON, stores it and builds the callback. AttributionHelper keeps the latest request
 * pending until a loader receives a result, so consent or permission callbacks can replay it.
 */
package com.zenralix.attribute;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.zenralix.attribute.nano.AttributeProto$AttributeRequest;
import com.zenralix.attribute.nano.AttributeProto$AttributeResponse;
import com.zenralix.matrix.DeviceEnvironment;
import com.zenralix.matrix.HttpClient;
import com.zenralix.matrix.SystemInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

import app.preference.base.AppPreferences;

/**
 * Install attribution: asks the attribution server once which campaign brought this install, keeps
 * the answer in the "attribution" preference page and hands it to the loader. Until the server has
 * answered, getAttribute returns null.
 */
public class AttributeSource {

    /** The attribution of this install. Fields missing from the answer are null. */
    public static class AttributeCallback {
        public String mediaSource;
        public String clickTime;
        public String installTime;
        public String adSiteId;
        public String adPlanId;
        public String adCampaignId;
        public String adCreativeId;
        public String campaign;
        public String channel;
        public String adGroup;
        public String adSet;
        public String adName;
        public String keyword;
        /** Everything the server sent, by its own keys. */
        public JSONObject extras;

        public static AttributeCallback fromJson(JSONObject json) {
            AttributeCallback callback = new AttributeCallback();
            // optString with a null fallback keeps a missing key as null instead of an empty
            // string.
            callback.mediaSource = json.optString("media_source", null);
            callback.clickTime = json.optString("click_time", null);
            callback.installTime = json.optString("install_time", null);
            callback.adSiteId = json.optString("ad_site_id", null);
            callback.adPlanId = json.optString("ad_plan_id", null);
            callback.adCampaignId = json.optString("ad_campaign_id", null);
            callback.adCreativeId = json.optString("ad_creative_id", null);
            callback.campaign = json.optString("campaign", null);
            callback.channel = json.optString("channel", null);
            callback.adGroup = json.optString("ad_group", null);
            callback.adSet = json.optString("ad_set", null);
            callback.adName = json.optString("ad_name", null);
            callback.keyword = json.optString("keyword", null);
            // extras holds the whole object, including keys already copied into fields, such as
            // media_source.
            callback.extras = json;
            return callback;
        }
    }

    public static AttributeCallback getAttribute(Context context) {
        // Returns null both when nothing is stored and when the stored text fails to parse as
        // JSON.
        String stored = AppPreferences.getInstance(context).getPreferences("attribution").getString("attribution", null);
        if (stored == null) {
            return null;
        }
        try {
            return AttributeCallback.fromJson(new JSONObject(stored));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Hands a known attribution to the loader at once. Otherwise asks the server on its own thread
     * (only once the user has agreed to server use), and on an answer stores it and calls the loader.
     */
    public static void requestAttribution(Context context, AttributeLoader loader, String server) {
        final Context appContext = context.getApplicationContext();
        // The request is registered as pending before anything else, so a retry can replay it if
        // this call ends without an answer.
        AttributionHelper.pending(appContext, loader, server);
        AttributeCallback known = getAttribute(appContext);
        if (known != null) {
            // done clears the pending loader before load runs, so a later consent or permission
            // callback does not deliver a second time.
            AttributionHelper.done();
            loader.load(known);
            return;
        }
        // Without agreement the call returns silently, and the pending entry stays for
        // AttributionHelper to retry.
        if (!DeviceEnvironment.isServerAgreementAllowed(appContext)) {
            return;
        }
        new Thread(() -> {
            AttributeCallback callback = fetch(appContext, server);
            // A null result leaves the pending entry set, so the next retry asks again. The loader
            // runs on the "Attribution" thread, not the main thread.
            if (callback != null) {
                AttributionHelper.done();
                loader.load(callback);
            }
        }, "Attribution").start();
    }

    public static AttributeCallback fetch(Context context, String server) {
        AttributeProto$AttributeRequest request = new AttributeProto$AttributeRequest();
        request.packageName = context.getPackageName();
        request.attributeName = "install";
        request.locale = Locale.getDefault().toString();
        // The version field carries the first-use time as a decimal string.
        request.version = String.valueOf(DeviceEnvironment.getFirstUseTime(context));
        request.enabled = true;
        request.deviceId = SystemInfo.getDeviceId(context);
        request.model = Build.MODEL;
        request.brand = Build.BRAND;
        HttpClient.HttpResult result = HttpClient.postProtoUnchecked(context, server, request, AttributeProto$AttributeResponse.class);
        // Any unsuccessful result is logged with the server and returns null, with nothing stored.
        if (!result.isSuccess()) {
            Log.w("Attribution", "no answer from " + server);
            return null;
        }
        AttributeProto$AttributeResponse response = result.getResponse();
        try {
            JSONObject json = new JSONObject();
            if (response.extras != null) {
                // Entries without a key are skipped; with duplicate keys the last value wins,
                // because put replaces.
                for (AttributeProto$AttributeResponse.ExtraEntry entry : response.extras) {
                    if (entry != null && entry.key != null) json.put(entry.key, entry.value);
                }
            }
            // A non-empty source overrides any media_source extra: extras {media_source: x} with
            // source "y" store "y".
            if (response.source != null && !response.source.isEmpty()) json.put("media_source", response.source);
            // commit writes synchronously, so the answer is saved before the loader runs, and
            // getAttribute finds it on later starts.
            AppPreferences.getInstance(context).getPreferences("attribution").edit()
                    .putString("attribution", json.toString()).commit();
            return AttributeCallback.fromJson(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
