/*
 * Holds its own copy of a time-interval proto and reports itself enabled once the interval has
 * passed. The constructor copies item, or state when item is null. When both are given, only
 * OooO0oo is taken from state. isEnabled measures from OooO0oo by OooO0o0 once OooO0oo is
 * positive, otherwise from OooO0oO by OooO0o. toString labels the four fields interval, offset,
 * firstOccur and lastOccur.
 */
package app.preference;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenralix.mpsp.nano.PreferenceProto$TimeInterval;

import app.preference.base.ExtendedPreferences;

public class TimeIntervalRule implements ExtendedPreferences.PrefsStatus {

    public final PreferenceProto$TimeInterval interval;

    public TimeIntervalRule(PreferenceProto$TimeInterval item, PreferenceProto$TimeInterval state) {
        this.interval = new PreferenceProto$TimeInterval();
        if (item == null) {
            copyInterval(state, interval);
        } else {
            copyInterval(item, interval);

            if (state != null) {
                // state contributes only OooO0oo here, so its other three fields are ignored when
                // item is given.
                interval.OooO0oo = state.OooO0oo;
            }
        }
    }

    @Override
    public boolean isEnabled() {
        long now = System.currentTimeMillis();
        if (interval.OooO0oo > 0) {
            // Comparison is strict: with OooO0oo=1000 and OooO0o0=500, the rule is enabled only
            // once now exceeds 1500.
            return (interval.OooO0oo + interval.OooO0o0) < now;
        }

        // With OooO0oO=1000 and OooO0o=300, the rule is enabled once now exceeds 1300.
        return (interval.OooO0oO + interval.OooO0o) < now;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof TimeIntervalRule) {
            TimeIntervalRule other = (TimeIntervalRule) obj;
            return interval.OooO0o0 == other.interval.OooO0o0
                    && interval.OooO0o == other.interval.OooO0o
                    && interval.OooO0oO == other.interval.OooO0oO
                    && interval.OooO0oo == other.interval.OooO0oo;
        }

        return false;
    }

    @Override
    public long getLastOccur() {
        return interval.OooO0oo;
    }

    @Override
    public long getInterval() {
        return interval.OooO0o0;
    }

    /**
     * Copies field by field, so the rule never shares the caller's proto object.
     */
    public static void copyInterval(PreferenceProto$TimeInterval from, PreferenceProto$TimeInterval to) {
        to.OooO0o0 = from.OooO0o0;
        to.OooO0o = from.OooO0o;
        to.OooO0oO = from.OooO0oO;
        to.OooO0oo = from.OooO0oo;
    }


    @NonNull
    @Override
    public String toString() {
        return "TimeInterval{"
                + "interval=" + interval.OooO0o0
                + ", offset=" + interval.OooO0o
                + ", firstOccur=" + interval.OooO0oO
                + ", lastOccur=" + interval.OooO0oo
                + '}';
    }
}
