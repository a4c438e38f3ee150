package driver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.UserHandle;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import org.robolectric.Robolectric;

/**
 * Stand-in for the device's notification access and notification manager, which the Robolectric host lacks: access
 * is given as the settings screen gives it (the app's listener services, those the manifest guards with
 * BIND_NOTIFICATION_LISTENER_SERVICE, in enabled_notification_listeners), the listener is bound and connected as the
 * system binds it, and an app's notification is built and posted to it as the system posts one.
 */
public final class NotificationListeners {
    private static NotificationListenerService listener;
    private static int id;

    /** Turns on notification access for the app's listener service, then binds and connects it. */
    public static void enable(Application app) throws ClassNotFoundException {
        Intent bind = new Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentServices(bind, 0)) {
            if (!Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE.equals(info.serviceInfo.permission)) continue;
            ComponentName name = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
            Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", name.flattenToString());
            listener = (NotificationListenerService) Robolectric.buildService(
                    Class.forName(name.getClassName()).asSubclass(NotificationListenerService.class),
                    new Intent(bind).setComponent(name)).create().bind().get();
            listener.onListenerConnected();
        }
    }

    /** Posts a notification of app pkg (uid) with the given text, opening that app, to the connected listener. */
    public static void post(Application app, String pkg, int uid, String text) {
        if (listener == null) {
            System.out.println("(no notification listener connected)");
            return;
        }
        Notification notification = new Notification.Builder(app, "default").setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentText(text).setContentIntent(PendingIntent.getActivity(app, ++id,
                        new Intent(Intent.ACTION_MAIN).setPackage(pkg), PendingIntent.FLAG_IMMUTABLE)).build();
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, id, null, uid, 0, notification,
                UserHandle.getUserHandleForUid(uid), null, System.currentTimeMillis());
        shadowOf(listener).addActiveNotification(sbn);
        listener.onNotificationPosted(sbn);
    }
}
