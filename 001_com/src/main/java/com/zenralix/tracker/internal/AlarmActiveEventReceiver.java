package com.zenralix.tracker.internal;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import tracker.TrackerManager;

/**
 * Wakes the tracker every report interval so it can send its "still active" event.
 */
public class AlarmActiveEventReceiver extends BroadcastReceiver {

    /** The first alarm goes off one interval after the last report (or now, if that has passed). */
    public static void scheduleAlarm(Context context, long lastReportTime, long intervalMs) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null || intervalMs <= 0) {
            return;
        }
        Intent intent = new Intent(context, AlarmActiveEventReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        long first = Math.max(System.currentTimeMillis(), lastReportTime + intervalMs);
        alarmManager.setInexactRepeating(AlarmManager.RTC, first, intervalMs, pendingIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        TrackerManager.getInstance(context).flush();
    }
}
