// Stand-in for the Klevin ad SDK, an ad service that is not served: no network; a load answers
// later on the main thread with a plain ad that shows a solid placeholder saying "Ad".
package com.tencent.klevin.ads.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows one full-screen placeholder ad: a tap on it is a click, leaving it is a close. The ad
 * that started it hears these through its Events.
 */
public class KlevinAdActivity extends Activity {
    public interface Events {
        void onShow();

        void onClick();

        void onClose();
    }

    private static Events pending;
    private Events events;

    public static void start(Context context, Events events) {
        pending = events;
        Intent intent = new Intent(context, KlevinAdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        events = pending;
        pending = null;
        TextView view = new TextView(this);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x6a, 0x1b, 0x9a));
        view.setOnClickListener(v -> {
            if (events != null) events.onClick();
        });
        setContentView(view);
        if (events != null) events.onShow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (events != null) events.onClose();
        events = null;
    }
}
