/*
 * Policy manager that holds the active PolicyConfig and applies preference storage from it. It
 * asks its PolicyManager2 to refresh the config when identity or agreement preferences change. It
 * snapshots two DeviceEnvironment flags at construction. Each preference listener re-reads them
 * through refreshHardwareState and requests an update only if one changed, so writes that change
 * neither flag trigger nothing. It also shows or cancels a persistent test-mode notification,
 * first during construction and then on the main thread after each updatePolicy.
 */
package app.policy2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;
import com.zenralix.matrix.DeviceEnvironment;
import com.zenralix.policy.AdConfigurationActivity;
import com.zenralix.policy.PolicyConfig;

import java.util.HashMap;
import java.util.Map;

import app.preference.base.AppPreferences;
import app.preference.base.ExtendedPreferences;

public class PolicyManagerImpl extends app.policy.PolicyManager {
    public final Context context;
    public PolicyConfig policy;
    public final AppPreferences storage;
    public final PolicyManager2 eventReporter;
    public boolean hardwareIdEnabled;
    public boolean androidIdEnabled;

    public final SharedPreferences.OnSharedPreferenceChangeListener privacyAgreeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences preferences, String s) {
            // The && short-circuits: without server agreement the flags are not re-read, so the
            // snapshot keeps its old values and a later callback can still detect the change.
            if (DeviceEnvironment.isServerAgreementAllowed(context) && refreshHardwareState()) {
                Map<String, String> hints = new HashMap<>();
                hints.put("source", "privacy_agree");
                updateConfig(hints);
            }
        }
    };

    public final SharedPreferences.OnSharedPreferenceChangeListener hardwareIdListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences preferences, String s) {
            // Fires only while strict verify mode is off; the hints map tags the request with the
            // setting that caused it.
            if (!DeviceEnvironment.isStrictVerifyMode(context) && refreshHardwareState()) {
                Map<String, String> hints = new HashMap<>();
                hints.put("source", "enable_hardware_id");
                updateConfig(hints);
            }
        }
    };

    public final SharedPreferences.OnSharedPreferenceChangeListener androidIdListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences preferences, String s) {
            // Same pattern, gated on isAndroidIdDisabled returning false.
            if (!DeviceEnvironment.isAndroidIdDisabled(context) && refreshHardwareState()) {
                Map<String, String> hints = new HashMap<>();
                hints.put("source", "enable_android_id");
                updateConfig(hints);
            }
        }
    };

    public PolicyManagerImpl(Context context, PolicyConfig policy) {
        // Assigns the field and rebinds the parameter, so both name the same object from here on.
        context = this.context = context;
        this.policy = policy;
        DeviceEnvironment.setTestMode(context, policy.isTestMode());
        // Baseline values that refreshHardwareState compares against.
        hardwareIdEnabled = DeviceEnvironment.isStrictVerifyMode(context);
        androidIdEnabled = DeviceEnvironment.isAndroidIdDisabled(context);
        storage = AppPreferences.getInstance(context);
        ExtendedPreferences preferences = storage.getPreferences("matrix");
        // Each listener is registered for a single key of the matrix preferences.
        preferences.registerChangeListener("strict_verify_mode", hardwareIdListener);
        preferences.registerChangeListener("disable_android_id", androidIdListener);
        preferences.registerChangeListener("user_server_agreement_allowed", privacyAgreeListener);
        eventReporter = new PolicyManager2(context, policy, this);
        // show test notification
        showTestNotification();
    }

    public void updatePolicy(PolicyConfig policy) {
        this.policy = policy;
        // The policy switches at once, but the notification is refreshed later on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                showTestNotification();
            }
        });
    }

    public void saveStorage(PreferenceProto$PreferenceStorage policy) {
        // Storage is not applied at all while the current policy locks it.
        if (this.policy.isStorageLocked()) {
            return;
        }
        storage.applyStorage(policy);
    }

    public final void showTestNotification() {
        NotificationManager manager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // In test mode a notification with id 1 is posted; otherwise any notification with that id
        // is cancelled, so leaving test mode removes it.
        if (policy.isTestMode()) {
            Intent intent = new Intent(getContext(), AdConfigurationActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification.Builder builder = new Notification.Builder(getContext());
            // Channels exist only from Android 8.0 on; re-creating channel 1001 on each call
            // updates the existing channel instead of adding another.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("1001", "test", NotificationManager.IMPORTANCE_LOW);
                manager.createNotificationChannel(channel);
                builder.setChannelId("1001");
            }
            // Auto-cancel is off, so tapping does not remove the notification; with the no-clear
            // flag set below, it stays until test mode ends.
            Notification notification = builder
                    .setContentTitle("测试策略")
                    .setContentIntent(pendingIntent)
                    .setContentText("添加本地测试策略")
                    .setAutoCancel(false)
                    .setSmallIcon(android.R.drawable.btn_radio)
                    .build();
            // FLAG_NO_CLEAR
            notification.flags |= 32;
            manager.notify(1, notification);
        } else {
            manager.cancel(1);
        }
    }

    public final boolean refreshHardwareState() {
        boolean hardwareIdEnabled = DeviceEnvironment.isStrictVerifyMode(context);
        boolean androidIdEnabled = DeviceEnvironment.isAndroidIdDisabled(context);
        // Returns true only when either flag differs from the snapshot, and updates the snapshot
        // at the same time. For example, stored false/false and now true/false gives true once,
        // then false on the next call.
        if (hardwareIdEnabled != this.hardwareIdEnabled || androidIdEnabled != this.androidIdEnabled) {
            this.hardwareIdEnabled = hardwareIdEnabled;
            this.androidIdEnabled = androidIdEnabled;
            return true;
        }
        return false;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public long getLastUpdateTime() {
        // The storage data version serves as the last update time.
        return storage.getDataVersion();
    }

    @Override
    public void updateConfig(@Nullable Map<String, String> hints) {
        // hints may be null and are passed on unchanged.
        eventReporter.forceUpdate(hints);
    }
}
