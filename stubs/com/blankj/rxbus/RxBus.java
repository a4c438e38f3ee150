package com.blankj.rxbus;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.blankj:rxbus (not served by Maven Central): an event bus keyed by tag. post()
 * hands the event, on the posting thread, to every callback subscribed under that tag.
 */
public final class RxBus {

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }

    private static final RxBus DEFAULT = new RxBus();

    private final List<Object[]> subscriptions = new ArrayList<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public synchronized <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        subscriptions.add(new Object[]{subscriber, tag, callback});
    }

    @SuppressWarnings("unchecked")
    public void post(Object event, String tag) {
        List<Object[]> matching = new ArrayList<>();
        synchronized (this) {
            for (Object[] s : subscriptions) {
                if (tag.equals(s[1])) matching.add(s);
            }
        }
        for (Object[] s : matching) {
            ((Callback<Object>) s[2]).onEvent(event);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscriptions.removeIf(s -> s[0] == subscriber);
    }
}
