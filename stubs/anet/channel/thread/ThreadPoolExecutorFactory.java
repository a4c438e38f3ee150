package anet.channel.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the network SDK's thread pools (anet.channel.thread.ThreadPoolExecutorFactory).
 * Tasks start at once on a growing pool of daemon threads, so there is no queue for the priority
 * to order; delayed tasks run on one scheduler thread.
 */
public class ThreadPoolExecutorFactory {

    public static class Priority {
        public static final int HIGH = 0;
        public static final int NORMAL = 1;
        public static final int LOW = 9;
    }

    private static final ThreadPoolExecutor POOL = (ThreadPoolExecutor) Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "anet-worker");
        t.setDaemon(true);
        return t;
    });

    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "anet-timer");
        t.setDaemon(true);
        return t;
    });

    public static Future<?> submitPriorityTask(Runnable task, int priority) {
        return POOL.submit(task);
    }

    public static Future<?> submitScheduledTask(Runnable task, long delayMs) {
        return SCHEDULER.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}
