/*
 * Contract for the analytics tracker. Eight abstract methods cover setup (init, flush, the event
 * black list, user ids and user properties) and three event shapes. Each default method is an
 * alias that ends in trackEvent, trackEventWithParams or trackEventWithValue, so an implementation
 * only needs the abstract set.
 */
package tracker;

import androidx.annotation.NonNull;

import com.zenralix.tracker.TrackerConfiguration;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public interface TrackerApi {
    void flush();

    void init(@NonNull TrackerConfiguration trackerConfiguration);

    void setEventBlackList(@NonNull Set<String> names);

    void setUserIds(@NonNull Set<String> userIds);

    void setUserProperty(@NonNull String key, @NonNull Object value);

    /**
     * Event with no parameters; the one-argument aliases below, such as track, sendEvent and
     * onEvent, all end here.
     */
    void trackEvent(@NonNull String event);

    /**
     * Reached by every map-taking alias by way of the two-argument trackEvent default.
     */
    void trackEventWithParams(@NonNull String event, @NonNull Map<String, Object> params);

    void trackEventWithValue(@NonNull String event, @NonNull String key, @NonNull Object value);

    // The names the app's screens call the same three operations by.

    default void trackEvent(@NonNull String event, @NonNull Map<String, ?> params) {
        // The copy turns a Map<String, ?> into the Map<String, Object> this method takes, and
        // later changes to the caller's map do not reach the tracker.
        trackEventWithParams(event, new HashMap<>(params));
    }

    default void trackEvent(@NonNull String event, @NonNull String key, @NonNull Object value) {
        // The key-value aliases pass straight through to trackEventWithValue without building a
        // map.
        trackEventWithValue(event, key, value);
    }

    default void track(@NonNull String event) {
        trackEvent(event);
    }

    default void trackSimpleEvent(@NonNull String event) {
        trackEvent(event);
    }

    default void logSimpleEvent(@NonNull String event) {
        trackEvent(event);
    }

    default void sendEvent(@NonNull String event) {
        trackEvent(event);
    }

    default void logEvent(@NonNull String event) {
        trackEvent(event);
    }

    default void logEvent(@NonNull String event, @NonNull Map<String, ?> params) {
        trackEvent(event, params);
    }

    default void logEvent(@NonNull String event, @NonNull String key, @NonNull Object value) {
        trackEventWithValue(event, key, value);
    }

    default void onEvent(@NonNull String event) {
        trackEvent(event);
    }

    default void onEvent(@NonNull String event, @NonNull Map<String, ?> params) {
        trackEvent(event, params);
    }

    default void trackWithParams(@NonNull String event, @NonNull Map<String, ?> params) {
        trackEvent(event, params);
    }

    default void logEventParams(@NonNull String event, @NonNull Map<String, ?> params) {
        trackEvent(event, params);
    }

    default void logEventWithParams(@NonNull String event, @NonNull Map<String, ?> params) {
        trackEvent(event, params);
    }

    default void sendEventWithParams(@NonNull String event, @NonNull Map<String, ?> params) {
        trackEvent(event, params);
    }

    default void trackEventWithParam(@NonNull String event, @NonNull String key, @NonNull Object value) {
        trackEventWithValue(event, key, value);
    }

    default void logEventParam(@NonNull String event, @NonNull String key, @NonNull Object value) {
        trackEventWithValue(event, key, value);
    }

    default void logEventWithParam(@NonNull String event, @NonNull String key, @NonNull Object value) {
        trackEventWithValue(event, key, value);
    }
}
