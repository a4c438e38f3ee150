package anet.channel.monitor;

/**
 * Stand-in for the network SDK's network-quality monitor (anet.channel.monitor.b). It would rate
 * the link from the speed of finished requests; nothing in the app reads a rating, so d() (start)
 * only marks it started.
 */
public class b {
    private static final b INSTANCE = new b();
    public volatile boolean started;

    public static b a() {
        return INSTANCE;
    }

    public void d() {
        started = true;
    }
}
