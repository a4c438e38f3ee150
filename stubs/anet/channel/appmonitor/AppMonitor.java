package anet.channel.appmonitor;

import android.util.Log;

/**
 * Stand-in for the network SDK's statistics uploader (anet.channel.appmonitor.AppMonitor); the
 * maker's statistics server can't be had, so commitStat writes the record to the log.
 */
public class AppMonitor {
    private static final AppMonitor INSTANCE = new AppMonitor();

    public static AppMonitor getInstance() {
        return INSTANCE;
    }

    public void commitStat(Object stat) {
        Log.i("anet.AppMonitor", String.valueOf(stat));
    }
}
