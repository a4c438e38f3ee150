package app.callback;

/**
 * Marker of the response listeners: a listener takes the events of each of these interfaces that
 * it implements (FinishListener, ProgressListener, HeaderListener, StreamListener).
 */
public interface ResponseListener {
}
