/*
 * Callback that receives a named ad event together with its parameter map.
 */
package app.midevex.api;

import java.util.Map;

public interface AdsEventSink {
    void onEvent(String event, Map<String, Object> params);
}
