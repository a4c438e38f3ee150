/*
 * Holds a shared static thread-safe list of AsyncCall objects, looked up by list index or counted
 * by size.
 */
package app.listener2;

import java.util.concurrent.CopyOnWriteArrayList;

public class CallRegistry {
    public static final CopyOnWriteArrayList<AsyncCall> calls = new CopyOnWriteArrayList<AsyncCall>();

    public static AsyncCall getCall(int code) {
        return calls.get(code);
    }

    public static int getCount() {
        return calls.size();
    }
}
