package analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the outside analytics SDK that the tracker reports through. It sends nothing; events
 * and properties are only logged.
 */
public class EventReporter {

    private static EventReporter instance;

    public static synchronized EventReporter getInstance(Context context) {
        if (instance == null) {
            instance = new EventReporter();
        }
        return instance;
    }

    public void initialize(String appId, String serverUrl, String distinctId) {
        Log.d("EventReporter", "initialize " + appId + " " + serverUrl);
    }

    public void trackEvent(String name, Map<String, Object> params) {
        Log.d("EventReporter", "event " + name);
    }

    public void setAndroidId(String androidId) {
    }

    public void setUserIds(Set<String> ids) {
    }

    public void setUserProperties(Map<String, Object> properties) {
    }

    public void setOnceUserProperties(Map<String, Object> properties) {
    }

    public void setPublishProperties(Map<String, Object> properties) {
    }
}
