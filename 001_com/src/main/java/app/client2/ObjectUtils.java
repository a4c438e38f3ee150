/*
 * Thin helpers over java.util.Objects and Arrays for the equals, hashCode and toString of value
 * classes. hashCode and hash compute the same value, and ToStringHelper gathers name=value parts
 * in call order.
 */
package app.client2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Equality, hashing and toString helpers for value classes.
 */
public final class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * Order matters: hashCode(a, b) and hashCode(b, a) usually differ, and null entries hash as 0.
     */
    public static int hashCode(Object... values) {
        return Arrays.hashCode(values);
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    public static ToStringHelper toStringHelper(Object instance) {
        return new ToStringHelper(instance);
    }

    /** Builds "Name{key=value, ...}". */
    public static final class ToStringHelper {
        private final Object instance;
        private final List<String> parts = new ArrayList<>();

        ToStringHelper(Object instance) {
            this.instance = instance;
        }

        public ToStringHelper add(String name, Object value) {
            parts.add(name + "=" + value);
            return this;
        }

        @Override
        public String toString() {
            // With add("x", 1) and add("y", null) on a Point, this gives Point{x=1, y=null}.
            return instance.getClass().getSimpleName() + "{" + String.join(", ", parts) + "}";
        }
    }
}
