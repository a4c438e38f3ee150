/*
 * Carries one callback type and its payload so that a wrapper's doDispatch can run later, on
 * whatever thread executes this task.
 */
package app.listener;

public class ListenerCallbackTask implements Runnable {

    public final byte callbackType;
    public final Object payload;
    public final ParcelableListenerWrapper wrapper;

    public ListenerCallbackTask(final ParcelableListenerWrapper wrapper, byte callbackType, Object payload) {
        this.wrapper = wrapper;
        this.callbackType = callbackType;
        this.payload = payload;
    }

    @Override
    public void run() {
        ParcelableListenerWrapper.runDispatch(wrapper, callbackType, payload);
    }
}
