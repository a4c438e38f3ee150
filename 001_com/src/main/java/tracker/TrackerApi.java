package tracker;

import androidx.annotation.NonNull;

import com.zenralix.tracker.TrackerConfiguration;

import java.util.Map;
import java.util.Set;

/**
 * Event-tracking operations. TrackerManager hands out one shared implementation.
 */
public interface TrackerApi {
    void flush();

    void init(@NonNull TrackerConfiguration trackerConfiguration);

    void setEventBlackList(@NonNull Set<String> names);

    void setUserIds(@NonNull Set<String> userIds);

    void setUserProperty(@NonNull String key, @NonNull Object value);

    void trackEvent(@NonNull String event);

    void trackEventWithParams(@NonNull String event, @NonNull Map<String, Object> params);

    void trackEventWithValue(@NonNull String event, @NonNull String key, @NonNull Object value);
}
