package com.jalritec.module_base;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

public class ChannelUtils {

    public static String channel = "";

    /**
     * Falls back to "A0" when the resource is missing or empty. "A0" counts as a test channel, so
     * test endpoints are used.
     */
    public static void initChannel(Context context) {
        try {
            channel = readChannelName(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(channel)) {
            channel = "A0";
        }
    }

    public static String getChannel() {
        return channel;
    }

    public static boolean isTestChannel() {
        // Case-insensitive, e.g. "a0" and "Test_x" both count as test channels.
        return TextUtils.equals("A0", channel.toUpperCase()) || channel.toLowerCase().startsWith("test");
    }

    public static boolean isChannelFive() {
        return channel.endsWith("5");
    }

    public static String readChannelName(Context context) {
        String channnelKeyId = "CLEAN_APP_CHANNEL";
        String pkgName = context.getPackageName();
        Resources resources = context.getResources();
        // Returns 0 when the resource is absent; getString then throws, and initChannel catches
        // that.
        int identifier = resources.getIdentifier(channnelKeyId, "string", pkgName);
        return context.getString(identifier);
    }
}
