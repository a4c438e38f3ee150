/*
 * Reaches the hidden android.app.ActivityThread through reflection, looking the class up by name
 * again on each use. A StaticMethod handle calls a static method found by name and argument count
 * with a null receiver. A FieldRef handle reads an instance field from a target the caller passes
 * in. The usual order is to invoke currentActivityThread first and hand its result to
 * mInstrumentation.get. Every failure, from a missing class to an exception thrown by the call,
 * becomes null, so callers must check each result.
 */
package Reflection.android.app;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflective handles on the hidden android.app.ActivityThread: the current thread object and its
 * Instrumentation. A handle that can't be resolved answers null.
 */
public final class ActivityThread3 {
    public static final StaticMethod currentActivityThread = new StaticMethod("currentActivityThread");
    public static final FieldRef<android.app.Instrumentation> mInstrumentation = new FieldRef<>("mInstrumentation");

    private ActivityThread3() {
    }

    /**
     * Nothing is cached, so each invoke or get repeats this lookup.
     */
    static Class<?> type() throws ClassNotFoundException {
        return Class.forName("android.app.ActivityThread");
    }

    public static final class StaticMethod {
        private final String name;

        StaticMethod(String name) {
            this.name = name;
        }

        public Object invoke(Object... args) {
            try {
                for (Method method : type().getDeclaredMethods()) {
                    // Only the name and the number of parameters are compared, not their types, so
                    // the first declared method that matches wins. With no arguments, args is an
                    // empty array and matches a no-parameter method such as currentActivityThread.
                    if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                        method.setAccessible(true);
                        return method.invoke(null, args);
                    }
                }
            } catch (Throwable ignored) {
            }
            return null;
        }
    }

    public static final class FieldRef<T> {
        private final String name;

        FieldRef(String name) {
            this.name = name;
        }

        @SuppressWarnings("unchecked")
        public T get(Object target) {
            try {
                Field field = type().getDeclaredField(name);
                field.setAccessible(true);
                // The cast is erased, so a value of another type does not fail here; it fails
                // later where the caller uses it as T.
                return (T) field.get(target);
            } catch (Throwable ignored) {
                return null;
            }
        }
    }
}
