/*
 * Per-thread boolean flag that starts as false on each thread.
 */
package apiclient.manager;

public final class ThreadLocalFlag extends ThreadLocal {

    @Override
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}
