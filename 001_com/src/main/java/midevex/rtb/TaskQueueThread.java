/*
 * Worker thread that runs posted tasks in order and stops once the queue is empty, calling
 * onQueueDrained last; tasks posted after that are never run by it.
 */
package midevex.rtb;

import java.util.concurrent.LinkedBlockingQueue;

public abstract class TaskQueueThread extends Thread {
    public final LinkedBlockingQueue<Runnable> taskQueue;

    public abstract void onQueueDrained();

    public TaskQueueThread(String str) {
        LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
        this.taskQueue = linkedBlockingQueue;
        setName(str);
    }

    public void post(Runnable runnable) {
        this.taskQueue.offer(runnable);
    }

    // waits for the first task, then runs queued tasks until the queue is empty
    @Override
    public void run() {
        // An interrupt or a failure of the first task is swallowed; a failure in a later task ends
        // the thread without onQueueDrained.
        try {
            this.taskQueue.take().run();
        } catch (Throwable unused) {
        }
        while (true) {
            Runnable runnable = this.taskQueue.poll();
            if (runnable != null) {
                runnable.run();
            } else {
                onQueueDrained();
                return;
            }
        }
    }
}
