// Stand-in for the UMeng SDK (common, push and union ads), a push and ad service that is not served:
// no network; a banner load answers on the main thread with a plain ad titled "Ad".
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private static String appKey;
    private static String messageSecret;
    private String deviceToken;

    public static void setup(Context context, String appKey, String messageSecret) {
        PushAgent.appKey = appKey;
        PushAgent.messageSecret = messageSecret;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Answers on the main thread: a device token once setup has given the app key, else a failure. */
    public void register(final UPushRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appKey == null || appKey.isEmpty()) {
                callback.onFailure("-1", "appkey not set");
                return;
            }
            if (deviceToken == null) {
                deviceToken = UUID.randomUUID().toString().replace("-", "");
            }
            callback.onSuccess(deviceToken);
        });
    }
}
