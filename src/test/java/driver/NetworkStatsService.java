package driver;

import android.app.AppOpsManager;
import android.content.Context;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;
import android.net.NetworkTemplate;
import android.os.Binder;
import android.os.Process;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * Stand-in for the device's traffic statistics service ("netstats"), which Robolectric does not publish. It keeps
 * the given records and answers NetworkStatsManager's summary queries (device total, per uid) with the records whose
 * network matches the query's and whose time lies in its [start, end]. Like the device's, it opens no session for an
 * app without usage access.
 */
public final class NetworkStatsService {
    /** uid, wifi (1) or mobile (0), rx, tx, time. */
    private static final List<long[]> records = new ArrayList<>();

    /** Publishes the service with no records. */
    public static void publish() {
        records.clear();
        Object session = proxy(INetworkStatsSession.class, (name, args) ->
                name.equals("getDeviceSummaryForNetwork") || name.equals("getSummaryForAllUid")
                        ? summary((NetworkTemplate) args[0], (long) args[1], (long) args[2]) : null);
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class,
                (INetworkStatsService) proxy(INetworkStatsService.class, (name, args) -> {
                    if (!name.startsWith("openSession")) return null;
                    AppOpsManager ops = RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class);
                    if (ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                            RuntimeEnvironment.getApplication().getPackageName()) != AppOpsManager.MODE_ALLOWED) {
                        throw new SecurityException("no usage access");
                    }
                    return session;
                }));
    }

    public static void add(int uid, boolean wifi, long rx, long tx, long time) {
        records.add(new long[] {uid, wifi ? 1 : 0, rx, tx, time});
    }

    private static NetworkStats summary(NetworkTemplate template, long start, long end) {
        NetworkStats stats = new NetworkStats(0, records.size());
        long wifi = template.getMatchRule() == NetworkTemplate.MATCH_WIFI ? 1 : 0;
        for (long[] r : records) {
            if (r[1] == wifi && r[4] >= start && r[4] <= end) {
                stats.insertEntry(null, (int) r[0], NetworkStats.SET_DEFAULT, NetworkStats.TAG_NONE, r[2], 0, r[3], 0, 0);
            }
        }
        return stats;
    }

    private interface Answer {
        Object answer(String method, Object[] args);
    }

    private static Object proxy(Class<?> type, Answer answer) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (p, m, args) -> m.getName().equals("asBinder") ? new Binder() : answer.answer(m.getName(), args));
    }
}
