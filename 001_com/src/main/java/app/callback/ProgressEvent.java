package app.callback;

/**
 * A chunk of the response body as ProgressListener receives it.
 */
public interface ProgressEvent {
}
