package tasks;

/**
 * The producer side of a task: completes it once with a result or an exception; later answers are
 * ignored.
 */
public class AdsPlatform<T> {
    public boolean complete;
    public T result;
    public Exception exception;

    public synchronized void setResult(T result) {
        if (!complete) {
            complete = true;
            this.result = result;
        }
    }

    public synchronized void setException(Exception exception) {
        if (!complete) {
            complete = true;
            this.exception = exception;
        }
    }
}
