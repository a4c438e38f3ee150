/*
 * Keeps every cookie in one in-memory java.net.CookieManager that accepts all cookies, so nothing
 * in that store outlives the process. getCookie asks the store for the Cookie header of a url.
 * setCookie feeds the store a response's headers. Then, for each Set-Cookie value, it remembers
 * the value in cookieHeader and submits a low-priority task: a save task while record is null, a
 * monitor task after. save sets record at most once under the class lock and writes it to
 * preferences.
 */
package app.cookie;

import android.content.Context;
import android.text.TextUtils;

import anet.channel.thread.ThreadPoolExecutorFactory;
import anet.channel.util.ALog;

import anetwork.channel.http.NetworkSdkSetting;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Cookies of the network stack: responses' Set-Cookie headers are kept per url and sent back on
 * later requests to it. The first cookie set becomes the watched record, kept in the app's
 * preferences; a later Set-Cookie of the same name updates it (CookieSaveTask, CookieMonitorTask).
 */
public final class CookieHelper {
    public static final CookieManager store = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
    public static volatile String cookieHeader;
    public static volatile CookieRecord record;

    /** The Cookie header for url: "a=1; b=2", or null. */
    public static String getCookie(String url) {
        try {
            // URI.create throws on a malformed url; that and any store failure are logged and give
            // null.
            List<String> cookies = store.get(URI.create(url),
                    Collections.<String, List<String>>emptyMap()).get("Cookie");
            return cookies == null || cookies.isEmpty() ? null : TextUtils.join("; ", cookies);
        } catch (Exception e) {
            ALog.e("anet.CookieManager", "get cookie failed", (String) null, e);
            return null;
        }
    }

    public static void setCookie(String url, Map<String, List<String>> headers) {
        try {
            store.put(URI.create(url), headers);
        } catch (Exception e) {
            ALog.e("anet.CookieManager", "set cookie failed", (String) null, e);
            return;
        }
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                for (String value : header.getValue()) {
                    // With several Set-Cookie values, cookieHeader ends up holding the last one.
                    cookieHeader = value;
                    // record is read here without the lock, so two save tasks can be queued at
                    // once; save keeps only the first.
                    ThreadPoolExecutorFactory.submitPriorityTask(record == null
                            ? new CookieSaveTask() : new CookieMonitorTask(value),
                            ThreadPoolExecutorFactory.Priority.LOW);
                }
            }
        }
    }

    public static CookieRecord getRecord() {
        return record;
    }

    public static String getCookieHeader() {
        return cookieHeader;
    }

    public static synchronized void save(CookieRecord newRecord) {
        if (record == null) {
            record = newRecord;
            newRecord.persist();
        }
    }

    public static class CookieRecord {
        public String name;
        public String value;
        public String domain;
        public String header;

        public CookieRecord(String header) {
            // parse throws IllegalArgumentException on a malformed header, and only the first
            // cookie of a header listing several is kept; value gets the cookie's toString form,
            // not its bare value.
            HttpCookie cookie = HttpCookie.parse(header).get(0);
            this.name = cookie.getName();
            this.value = cookie.toString();
            this.domain = cookie.getDomain();
            this.header = header;
        }

        public void persist() {
            Context context = NetworkSdkSetting.context;
            // Without a context the record stays set in memory but is never written; apply writes
            // asynchronously.
            if (context != null) {
                context.getSharedPreferences("networksdk_cookie", Context.MODE_PRIVATE).edit()
                        .putString("name", name).putString("value", value)
                        .putString("domain", domain).putString("header", header).apply();
            }
        }
    }
}
