/*
 * Process-wide entry point for binding and unbinding services by ServiceKey. getInstance lazily
 * creates one ConnectionManagerImpl under lockConnectionManager. The action and ComponentName
 * overloads wrap their argument in a ServiceKey with flags 129 and delegate to the abstract
 * key-based methods. ServiceKey bases equality and hashing on its four fields, so keys built from
 * the same arguments match.
 */
package app.client2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public abstract class ConnectionManager {

	public final static Object lockConnectionManager = new Object();

	public static ConnectionManager getInstance(final Context context)
	{
		synchronized (lockConnectionManager)
		{
			if (instance == null)
			{
				// It stores the application context rather than the caller's, so the shared
				// instance does not hold on to an activity or service context.
				instance = new ConnectionManagerImpl(context.getApplicationContext());
			}
		}
		return instance;
	}

	public abstract boolean bindService(final ServiceKey serviceKey, final ServiceConnection serviceConnection, final String tag);

	public boolean bindService(final String action, final ServiceConnection serviceConnection, final String tag)
	{
		return bindService(new ServiceKey(action, 129), serviceConnection, tag);
	}

	public void unbindService(final String action, final ServiceConnection serviceConnection, final String tag)
	{
		unbindService(new ServiceKey(action, 129), serviceConnection, tag);
	}

	/**
	 * Only this overload lets the caller choose the target package and flags. The resulting
	 * ServiceKey matches a bound key only if the action, package and flags are all the same.
	 */
	public final void unbindPackageService(final String action, final String packageName, final int flags, final ServiceConnection serviceConnection, final String tag)
	{
		unbindService(new ServiceKey(action, packageName, flags), serviceConnection, tag);
	}

	public boolean bindService(final ComponentName componentName, final ServiceConnection serviceConnection, final String tag)
	{
		return bindService(new ServiceKey(componentName, 129), serviceConnection, tag);
	}

	public void unbindService(final ComponentName componentName, final ServiceConnection serviceConnection, final String tag)
	{
		unbindService(new ServiceKey(componentName, 129), serviceConnection, tag);
	}

	public abstract void unbindService(final ServiceKey serviceKey, final ServiceConnection serviceConnection, final String tag);

	public static ConnectionManager instance;

	public static final class ServiceKey
	{
		public final ComponentName component;
		public final String packageName;
		public final String action;
		public final int flags;

		/**
		 * A key built from an action alone targets the com.google.android.gms package with flags
		 * 129.
		 */
		public ServiceKey(final String serviceAction, final int bindFlags)
		{
			action = Preconditions.checkNotEmpty(serviceAction);
			packageName = "com.google.android.gms";
			component = null;
			flags = 129;
		}

		public ServiceKey(final String serviceAction, final String servicePackage, final int bindFlags)
		{
			action = Preconditions.checkNotEmpty(serviceAction);
			packageName = Preconditions.checkNotEmpty(servicePackage);
			component = null;
			flags = bindFlags;
		}

		public ServiceKey(final ComponentName componentName, final int bindFlags)
		{
			action = null;
			packageName = null;
			component = Preconditions.checkNotNull(componentName);
			flags = 129;
		}

		/**
		 * An action key yields an implicit intent limited to packageName, and a component key
		 * yields an explicit intent for that component. The context argument is not read.
		 */
		public final Intent toIntent(final Context context)
		{
			if (action != null)
			{
				return new Intent(action).setPackage(packageName);
			}
			return new Intent().setComponent(component);
		}

		@Override
		public final boolean equals(final Object o)
		{
			// Compares all four fields, consistent with hashCode. An action key and a component
			// key differ because one has a null action and the other a null component.
			if (!(o instanceof ServiceKey))
			{
				return false;
			}
			if (this == o)
			{
				return true;
			}
			final ServiceKey serviceKey;
			return ObjectUtils.equal(action, (serviceKey = (ServiceKey)o).action) && ObjectUtils.equal(packageName, serviceKey.packageName) && ObjectUtils.equal(component, serviceKey.component) && flags == serviceKey.flags;
		}

		public final ComponentName getComponent()
		{
			return component;
		}

		public final String getPackageName()
		{
			return packageName;
		}

		public final int getFlags()
		{
			return flags;
		}

		@Override
		public final int hashCode()
		{
			return ObjectUtils.hash(action, packageName, component, flags);
		}

		@Override
		public final String toString()
		{
			String s;
			// Action keys print their action, and component keys print the flattened component
			// name.
			if ((s = action) == null)
			{
				return component.flattenToString();
			}
			return s;
		}
	}
}
