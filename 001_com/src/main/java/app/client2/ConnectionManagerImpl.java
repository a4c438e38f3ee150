/*
 * Shares one binding per ServiceKey among any number of ServiceConnections, and every read or
 * change of the states map happens while holding that map as the lock. bindService creates and
 * binds a ConnectionState for the first connection. Later connections join it and are either told
 * at once (state 1) or cause a fresh bind (state 2). unbindService drops a connection and, once
 * none are left, queues message 0 with the key. handleMessage later unbinds and forgets the state
 * unless a connection has joined again. The static getters hand the handler, binder, context, lock
 * and bind timeout to code that holds only the manager.
 */
package app.client2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import messaging.CallbackHandler;

/**
 * Keeps one ConnectionState per ServiceKey. A binding whose last connection is gone is released
 * after unbindDelayMs (message 0), so a quick rebind reuses it; a bind that has not connected
 * within bindTimeoutMs (message 1) is reported as disconnected.
 */
public final class ConnectionManagerImpl extends ConnectionManager implements Handler.Callback {

    /** Binds and unbinds through the context. */
    public static final class ServiceBinder {
        /**
         * The tag is not used; the result is whatever Context.bindService reports, which is false
         * when the service could not be bound.
         */
        public boolean bindService(Context context, String tag, Intent intent, ServiceConnection connection, int flags) {
            return context.bindService(intent, connection, flags);
        }

        public void unbindService(Context context, ServiceConnection connection) {
            context.unbindService(connection);
        }
    }

    /**
     * Guarded by itself: each method here synchronizes on this map, and getLock returns it so
     * other code can share the same lock.
     */
    public final HashMap<ServiceKey, ConnectionState> states = new HashMap<>();
    public final Context context;
    /**
     * Built on the main looper, with this object passed as the callback.
     */
    public final Handler handler;
    public final ServiceBinder binder = new ServiceBinder();
    public final long unbindDelayMs = 5000L;
    /**
     * 300000 ms is five minutes, against five seconds for unbindDelayMs.
     */
    public final long bindTimeoutMs = 300000L;

    public ConnectionManagerImpl(Context context) {
        this.context = context;
        this.handler = new CallbackHandler(context.getMainLooper(), this);
    }

    @Override
    public boolean bindService(ServiceKey key, ServiceConnection connection, String tag) {
        Preconditions.checkNotNull(connection, "ServiceConnection must not be null");
        synchronized (states) {
            ConnectionState state = states.get(key);
            if (state == null) {
                state = new ConnectionState(this, key);
                state.addConnection(connection, tag);
                state.bind(tag);
                states.put(key, state);
            } else {
                // Cancels a pending delayed unbind for this key so the state survives.
                // removeMessages matches the message object by reference, which is why
                // handleMessage still rechecks for connections.
                handler.removeMessages(0, key);
                if (state.containsConnection(connection)) {
                    throw new IllegalStateException("Trying to bind a connection that is already bound. key=" + key);
                }
                state.addConnection(connection, tag);
                // In state 1 the new connection is notified at once, inside the lock, with the
                // stored component name and binder; state 2 binds again.
                if (state.getState() == 1) {
                    connection.onServiceConnected(state.getComponentName(), state.getBinder());
                } else if (state.getState() == 2) {
                    state.bind(tag);
                }
            }
            // For a joining connection this reports the existing binding's status, not the result
            // of a new bind.
            return state.isBound();
        }
    }

    @Override
    public void unbindService(ServiceKey key, ServiceConnection connection, String tag) {
        Preconditions.checkNotNull(connection, "ServiceConnection must not be null");
        synchronized (states) {
            ConnectionState state = states.get(key);
            if (state == null || !state.containsConnection(connection)) {
                throw new IllegalStateException("Trying to unbind a connection that is not bound. key=" + key);
            }
            // Release is queued rather than done now. For example, an unbind at t=0 followed by a
            // rebind at t=3 s cancels message 0 and reuses the binding, while no rebind by t=5 s
            // lets handleMessage release it.
            state.removeConnection(connection, tag);
            if (state.hasNoConnections()) {
                handler.sendMessageDelayed(handler.obtainMessage(0, key), unbindDelayMs);
            }
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Both message kinds carry the ServiceKey as obj.
        ServiceKey key = (ServiceKey) message.obj;
        synchronized (states) {
            ConnectionState state = states.get(key);
            if (state == null) {
                // A message for a key that is already removed is still claimed as handled; other
                // what values fall through as unhandled.
                return message.what == 0 || message.what == 1;
            }
            if (message.what == 0) {
                // Rechecked because a connection may have joined after the message was queued, and
                // in that case the state is kept.
                if (state.hasNoConnections()) {
                    if (state.isBound()) {
                        state.unbind("unbind after delay");
                    }
                    states.remove(key);
                }
                return true;
            }
            if (message.what == 1) {
                // Only state 3 is reported. A ComponentName is always produced: the state's own
                // name, else the key's component, else the key's package with class "unknown".
                if (state.getState() == 3) {
                    ComponentName name = state.getComponentName();
                    if (name == null) {
                        name = key.getComponent();
                    }
                    if (name == null) {
                        name = new ComponentName(key.getPackageName(), "unknown");
                    }
                    state.onServiceDisconnected(name);
                }
                return true;
            }
        }
        return false;
    }

    public static Handler getHandler(ConnectionManagerImpl owner) {
        return owner.handler;
    }

    public static ServiceBinder getConnectionManager(ConnectionManagerImpl owner) {
        return owner.binder;
    }

    public static Context getContext(ConnectionManagerImpl owner) {
        return owner.context;
    }

    /**
     * The map itself is the lock, so code holding it excludes bindService, unbindService and
     * handleMessage.
     */
    public static Object getLock(ConnectionManagerImpl owner) {
        return owner.states;
    }

    public static long getBindTimeout(ConnectionManagerImpl owner) {
        return owner.bindTimeoutMs;
    }
}
