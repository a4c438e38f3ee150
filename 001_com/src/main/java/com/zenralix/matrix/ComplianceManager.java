/*
 * Holds the compliance configuration in force in a volatile static, which stays BLOCK_NETWORK
 * until initialize runs. initialize stores the channel and server, then calls updateConfiguration.
 * Each update that allows the network, while no id is stored and a server is set, starts a thread.
 * That thread POSTs the package, channel and unique id as a form and stores a non-empty trimmed
 * reply under "compliance_id".
 */
package com.zenralix.matrix;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Holds the compliance configuration in force and, while it allows the network, fetches this
 * install's compliance id from the server once. The id is kept in the "matrix" page.
 */
public class ComplianceManager {

    /**
     * Because the field starts blocked, any code that reads it before initialize sees the network
     * as not allowed.
     */
    public static volatile ComplianceConfiguration configuration = ComplianceConfiguration.BLOCK_NETWORK;
    /**
     * channel and serverUrl are set before updateConfiguration starts the thread, and Thread.start
     * makes those writes visible to it.
     */
    public static String channel;
    public static String serverUrl;

    public static void initialize(Context context, String channel, ComplianceConfiguration config, String serverUrl) {
        ComplianceManager.channel = channel;
        ComplianceManager.serverUrl = serverUrl;
        String id = getComplianceId(context);
        if (id != null) Log.i("Compliance", "compliance id " + id + ", kept from an earlier start");
        updateConfiguration(context, config);
    }

    public static void updateConfiguration(Context context, ComplianceConfiguration config) {
        configuration = config;
        // All three conditions must hold: a null server URL means no request is ever made, and a
        // stored id stops further requests.
        if (config.isNetworkAllowed() && getComplianceId(context) == null && serverUrl != null) {
            // Only the application context is handed to the thread, so the request does not hold
            // on to an Activity.
            final Context appContext = context.getApplicationContext();
            new Thread(() -> requestComplianceId(appContext), "ComplianceId").start();
        }
    }

    public static String getComplianceId(Context context) {
        return DeviceEnvironment.matrix(context).getString("compliance_id", null);
    }

    /** Any failure leaves the id unset, so the next configuration update asks again. */
    public static void requestComplianceId(Context context) {
        HttpURLConnection connection = null;
        try {
            String body = "pkg=" + URLEncoder.encode(context.getPackageName(), "UTF-8")
                    + "&channel=" + URLEncoder.encode(String.valueOf(channel), "UTF-8")
                    + "&uid=" + URLEncoder.encode(DeviceEnvironment.getUniqueId(context), "UTF-8");
            connection = (HttpURLConnection) new URL(HttpClient.resolve(serverUrl)).openConnection();
            connection.setConnectTimeout(HttpClient.TIMEOUT_MS);
            connection.setReadTimeout(HttpClient.TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
            // A non-200 status returns without storing anything, and finally still disconnects.
            if (connection.getResponseCode() != 200) {
                return;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[1024];
                // Reads 1024-byte chunks until read reports end of stream.
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            }
            // A reply of "abc123\n" is stored as "abc123"; an empty or whitespace-only body stores
            // nothing.
            String id = bytes.toString("UTF-8").trim();
            if (!id.isEmpty()) {
                DeviceEnvironment.matrix(context).edit().putString("compliance_id", id).apply();
            }
        } catch (Exception e) {
            Log.w("Compliance", "compliance id request failed: " + e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
