/*
 * Finds the exact alarm the app schedules at start for its alive report, fires it against a local
 * server, and checks that one report goes out and that a second delivery after success sends
 * nothing more.
 */
package com.jalritec.module_base.utils.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import com.zenralix.matrix.HttpClient;
import com.zenralix.matrix.LocalProtoServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import policy.nano.ReportE;

/** The start schedules one exact alarm; when it fires the app reports once, and never again after a success. */
@RunWith(RobolectricTestRunner.class)
public class AliveReportReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void hostsAsNamed() {
        HttpClient.LOCAL_HOSTS = false;
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds, and returns quietly on timeout so the
     * asserts that follow report the shortfall.
     */
    private static void waitFor(LocalProtoServer server, int count) throws InterruptedException {
        for (int i = 0; i < 100 && server.requests.size() < count; i++) Thread.sleep(50);
    }

    @Test
    public void theAlarmReportsOnce() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        // The alarm is matched by its saved intent's action, the package name plus a fixed suffix;
        // if several match, the last one is kept.
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            if ((app.getPackageName() + ".ALIVE_REPORT_ALARM_ACTION").equals(shadowOf(a.operation).getSavedIntent().getAction())) {
                alarm = a;
            }
        }
        assertNotNull(alarm);
        // Android 12 refuses a PendingIntent that names no mutability, and the start would fail.
        assertTrue(shadowOf(alarm.operation).isImmutable());
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);

        // The server answers each request with status 200 and an empty response message.
        try (LocalProtoServer server = new LocalProtoServer(200, new ReportE.AddictionReportResponse())) {
            // Sends requests to the local server; the @After method turns this off again.
            HttpClient.LOCAL_HOSTS = true;
            alarm.operation.send();
            // Idling the main looper delivers the broadcast to the receiver.
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            waitFor(server, 1);
            assertEquals(1, server.requests.size());
            assertTrue(server.paths.get(0).endsWith("/cm/addiction-report"));
            // The triggered flag may be set after the request lands, so it is polled too.
            for (int i = 0; i < 100 && !AliveReportReceiver.Companion.hasTriggered(app); i++) Thread.sleep(50);
            assertTrue(AliveReportReceiver.Companion.hasTriggered(app));

            // The alarm again (the start re-schedules it under a new PendingIntent): no second report.
            app.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            // No second request can be waited for, so a fixed half second gives one time to arrive
            // before the count is checked.
            Thread.sleep(500);
            assertEquals(1, server.requests.size());
        }
    }
}
