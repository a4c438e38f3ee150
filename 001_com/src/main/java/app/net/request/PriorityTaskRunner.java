/*
 * Wraps a NetworkTask in a Runnable whose run submits that task to the shared executor at HIGH
 * priority instead of running it inline.
 */
package app.net.request;

import anet.channel.thread.ThreadPoolExecutorFactory;

public class PriorityTaskRunner implements Runnable {
    public final NetworkTask task;

    public PriorityTaskRunner(NetworkTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ThreadPoolExecutorFactory.submitPriorityTask(this.task, ThreadPoolExecutorFactory.Priority.HIGH);
    }
}
