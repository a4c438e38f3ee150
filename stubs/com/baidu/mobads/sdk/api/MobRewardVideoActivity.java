// Stand-in for the Baidu ad SDK (com.baidu.mobads), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The SDK's full-screen ad page: shows the placeholder of the ad being shown; a tap is a click,
 * leaving the page closes the ad.
 */
public class MobRewardVideoActivity extends Activity {
    interface Shown {
        void onShow();

        void onClick();

        void onClose();
    }

    private static Shown pending;
    private Shown shown;

    static void start(Context context, Shown ad) {
        pending = ad;
        context.startActivity(new Intent(context, MobRewardVideoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shown = pending;
        pending = null;
        android.view.View view = StubAds.placeholder(this);
        view.setOnClickListener(v -> {
            if (shown != null) shown.onClick();
        });
        setContentView(view);
        if (shown != null) shown.onShow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shown != null) shown.onClose();
    }
}
