package app.callback;

import java.util.List;
import java.util.Map;

/**
 * Listener for response headers
 */
public interface HeaderListener extends ResponseListener {

    /**
     * Callback on receive response headers
     *
     * @param statusCode  http status code
     * @param responseHeaders response headers
     * @param userData    the user data when setting the listener
     */
    boolean onHeader(int statusCode, Map<String, List<String>> responseHeaders, Object userData);
}
