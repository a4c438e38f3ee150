/*
 * Tracks one service binding for a ServiceKey on behalf of a ConnectionManagerImpl and passes its
 * ServiceConnection callbacks on to every registered client. bind asks the owner's connection
 * manager to bind and posts a delayed message with what 1 and the key. onServiceConnected,
 * onServiceDisconnected and unbind remove that message. state is 2 when idle or disconnected, 3
 * while a bind is pending and 1 once connected.
 */
package app.client2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ConnectionState implements ServiceConnection
{
	/**
	 * Because this is a HashSet, adding the same connection twice keeps one entry, and callbacks
	 * run in no fixed order.
	 */
	public final Set<ServiceConnection> callbacks;
	public final ConnectionManager.ServiceKey key;
	public boolean bound;
	public ComponentName componentName;
	public IBinder binder;
	// Внешний владелец
	public final ConnectionManagerImpl owner;
	public int state;

	public ConnectionState(final ConnectionManagerImpl owner, final ConnectionManager.ServiceKey serviceKey)
	{
		this.owner = owner;
		key = serviceKey;
		callbacks = new HashSet<>();
		state = 2;
	}

	public final boolean containsConnection(final ServiceConnection serviceConnection)
	{
		return callbacks.contains(serviceConnection);
	}

	public final void unbind(final String tag)
	{
		// The pending timeout message is cancelled first, so it cannot fire for a connection that
		// has already been released.
		ConnectionManagerImpl.getHandler(owner).removeMessages(1, key);
		ConnectionManagerImpl.getConnectionManager(owner).unbindService(ConnectionManagerImpl.getContext(owner), this);
		bound = false;
		state = 2;
	}

	public final ComponentName getComponentName()
	{
		return componentName;
	}

	public final IBinder getBinder()
	{
		return binder;
	}

	public final void addConnection(final ServiceConnection serviceConnection, final String tag)
	{
		ConnectionManagerImpl.getConnectionManager(owner);
		ConnectionManagerImpl.getContext(owner);
		key.toIntent(ConnectionManagerImpl.getContext(owner));
		callbacks.add(serviceConnection);
	}

	public final void removeConnection(final ServiceConnection serviceConnection, final String tag)
	{
		ConnectionManagerImpl.getConnectionManager(owner);
		ConnectionManagerImpl.getContext(owner);
		callbacks.remove(serviceConnection);
	}

	public final void bind(final String tag)
	{
		state = 3;
		// bound keeps the manager's result. On success the message is delayed by the owner's bind
		// timeout, and state stays 3 until onServiceConnected runs.
		bound = ConnectionManagerImpl.getConnectionManager(owner).bindService(ConnectionManagerImpl.getContext(owner), tag, key.toIntent(ConnectionManagerImpl.getContext(owner)), this, key.getFlags ());
		if (bound)
		{
			Message msg = ConnectionManagerImpl.getHandler(owner).obtainMessage(1, key);
			ConnectionManagerImpl.getHandler(owner).sendMessageDelayed(msg, ConnectionManagerImpl.getBindTimeout(owner));
			return;
		}
		// A failed attempt is still released. An IllegalArgumentException from that release is
		// ignored, so bind returns with bound false and state 2.
		state = 2;
		try
		{
			ConnectionManagerImpl.getConnectionManager(owner).unbindService(ConnectionManagerImpl.getContext(owner), this);
		}
		catch (IllegalArgumentException ignored)
		{
		}
	}

	@Override
	public final void onServiceConnected(final ComponentName componentName, final IBinder serviceBinder)
	{
		// Runs under the owner's lock, so clients are notified and state becomes 1 in one step
		// with respect to other code holding that lock. Client callbacks run with the lock held.
		synchronized (ConnectionManagerImpl.getLock(owner))
		{
			ConnectionManagerImpl.getHandler(owner).removeMessages(1, key);
			binder = serviceBinder;
			this.componentName = componentName;
			final Iterator iterator = callbacks.iterator();
			while (iterator.hasNext())
			{
				((ServiceConnection)iterator.next()).onServiceConnected(componentName, serviceBinder);
			}
			state = 1;
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName componentName)
	{
		synchronized (ConnectionManagerImpl.getLock(owner))
		{
			ConnectionManagerImpl.getHandler(owner).removeMessages(1, key);
			// binder is cleared but componentName is updated, and every client gets
			// onServiceDisconnected before state returns to 2.
			binder = null;
			this.componentName = componentName;
			final Iterator iterator = callbacks.iterator();
			while (iterator.hasNext())
			{
				((ServiceConnection)iterator.next()).onServiceDisconnected(componentName);
			}
			state = 2;
		}
	}

	public final boolean hasNoConnections()
	{
		return callbacks.isEmpty();
	}

	public final int getState()
	{
		return state;
	}

	public final boolean isBound()
	{
		return bound;
	}
}
