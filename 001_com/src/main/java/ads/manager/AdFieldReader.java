/*
 * Static helpers used across the ads layer. ReportParams collects an event's fields under an
 * optional key prefix and dispatches them to AdsEventReporter on send. FieldCursor reads private
 * fields of SDK objects step by step and yields null instead of throwing. The size helpers turn
 * screen or requested sizes from pixels into the dp values that express ad requests take. Small
 * view helpers find a view's Activity and detach a view from its parent.
 */
package ads.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import com.zenralix.midevex.AdsEventReporter;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Helpers of the ads layer: ad event reports, reading fields out of SDK ad objects, and screen
 * sizes in pixels and dp.
 */
public final class AdFieldReader {

    private AdFieldReader() {
    }

    /** A report under an event name; put adds fields, send hands it to AdsEventReporter. */
    public static final class ReportParams {
        public final String eventId;
        public final Map<String, Object> params = new HashMap<>();
        /**
         * Shared by every later put until endGroup; it starts empty, so keys go in unchanged.
         */
        private String prefix = "";

        public ReportParams(String eventId) {
            this.eventId = eventId;
        }

        public ReportParams put(String key, Object value) {
            // Keys are stored with the prefix in front, and a repeated key overwrites the earlier
            // value. After beginGroup("video_"), put("duration", 5) stores "video_duration".
            params.put(prefix + key, value);
            return this;
        }

        /** Later keys get the prefix until endGroup. */
        public ReportParams beginGroup(String prefix) {
            // A null prefix is treated the same as no prefix.
            this.prefix = prefix == null ? "" : prefix;
            return this;
        }

        public ReportParams endGroup() {
            this.prefix = "";
            return this;
        }

        /**
         * setPrefix and setKeyPrefix behave exactly like beginGroup; resetPrefix and
         * resetKeyPrefix behave like endGroup.
         */
        public ReportParams setPrefix(String prefix) {
            return beginGroup(prefix);
        }

        public ReportParams resetPrefix() {
            return endGroup();
        }

        public ReportParams setKeyPrefix(String prefix) {
            return beginGroup(prefix);
        }

        public ReportParams resetKeyPrefix() {
            return endGroup();
        }

        public int size() {
            return params.size();
        }

        public void send() {
            AdsEventReporter.dispatchEvent(eventId, params);
        }
    }

    /**
     * newReport, createEvent, newEvent and reportEvent all return the same kind of fresh, empty,
     * unprefixed report.
     */
    public static ReportParams newReport(String eventId) {
        return new ReportParams(eventId);
    }

    public static ReportParams createEvent(String eventId) {
        return new ReportParams(eventId);
    }

    public static ReportParams newEvent(String eventId) {
        return new ReportParams(eventId);
    }

    public static ReportParams reportEvent(String eventId) {
        return new ReportParams(eventId);
    }

    public static String formatTime(long timeMillis) {
        // A new formatter is built per call because SimpleDateFormat instances are not
        // thread-safe. The time is formatted in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(timeMillis));
    }

    public static String currentTime() {
        return formatTime(System.currentTimeMillis());
    }

    /**
     * Walks named fields of an object, through its superclasses, without failing: a missing field
     * or a null on the way gives a cursor on null.
     */
    public static class FieldCursor {
        public final Object value;

        public FieldCursor(Object value) {
            this.value = value;
        }

        public FieldCursor field(String name) {
            if (value == null) {
                return new FieldCursor(null);
            }
            // The walk starts at the runtime class and moves up, so a subclass field hides a
            // superclass field with the same name.
            for (Class<?> c = value.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return new FieldCursor(f.get(value));
                } catch (NoSuchFieldException ignored) {
                } catch (Throwable e) {
                    // A missing field moves the walk on to the superclass. Any other failure stops
                    // the walk and yields a null cursor.
                    break;
                }
            }
            return new FieldCursor(null);
        }

        public FieldCursor select(String name) {
            return field(name);
        }

        public FieldCursor child(String name) {
            return field(name);
        }

        public Object get() {
            return value;
        }

        public <T> T as(Class<T> type) {
            // Field.get boxes primitive fields, so ask for Integer.class rather than int.class; a
            // primitive class never matches. A null value also gives null.
            return type.isInstance(value) ? type.cast(value) : null;
        }

        public <T> T value(Class<T> type) {
            return as(type);
        }

        public <T> T cast(Class<T> type) {
            return as(type);
        }

        public String asString() {
            return value instanceof String ? (String) value : null;
        }
    }

    public static FieldCursor of(Object target) {
        return new FieldCursor(target);
    }

    public static FieldCursor cursorOf(Object target) {
        return new FieldCursor(target);
    }

    public static FieldCursor reflect(Object target) {
        return new FieldCursor(target);
    }

    public static Size getScreenSize(Context context) {
        // These are the current display metrics, so width and height swap with orientation.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }

    /** The default ad size: screen width, height left to the ad (0). */
    public static Size getDefaultSize(Context context) {
        return new Size(getScreenSize(context).getWidth(), 0);
    }

    /**
     * The size to request an express view with, in dp: a width of -1 or 0 is the screen width, a
     * height of 0 or less is left to the ad.
     */
    public static Size getExpressSize(Context context, Size size) {
        // Any width or height of 0 or less takes the fallback, and a null size uses both
        // fallbacks. Requesting (0, 250) on a 1080 px screen with density 3 gives (360, 83) dp,
        // since 250 / 3 = 83.33 rounds to 83.
        int width = size == null || size.getWidth() <= 0 ? getScreenSize(context).getWidth() : size.getWidth();
        int height = size == null || size.getHeight() <= 0 ? 0 : size.getHeight();
        return new Size(pxToDp(context, width), pxToDp(context, height));
    }

    public static Size resolveExpressSize(Context context, Size size) {
        return getExpressSize(context, size);
    }

    public static int pxToDp(Context context, int px) {
        // Float division, then rounded. At density 2.75, 100 px gives 36.36, which rounds to 36.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int toDp(Context context, int px) {
        return pxToDp(context, px);
    }

    public static int convertSize(Context context, int px) {
        return pxToDp(context, px);
    }

    public static int dpToPx(Context context, int dp) {
        // The rounding can keep a value from coming back unchanged: 83 dp at density 3 is 249 px,
        // not the original 250.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static Activity findActivity(View view) {
        Context context = view == null ? null : view.getContext();
        // Unwraps ContextWrapper layers until it finds an Activity. An application context or a
        // null view gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
