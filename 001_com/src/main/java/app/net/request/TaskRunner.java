package app.net.request;

/**
 * Runs the canceller task of the holder's request.
 */
public class TaskRunner implements Runnable {
    public final RequestHolder holder;

    public TaskRunner(RequestHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Requires task.canceller to be non-null when this runs.
        holder.task.canceller.run();
    }
}
