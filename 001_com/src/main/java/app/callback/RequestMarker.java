package app.callback;

/**
 * marker for request
 */
public interface RequestMarker {
}
