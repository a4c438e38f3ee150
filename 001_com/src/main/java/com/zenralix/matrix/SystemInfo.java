/*
 * Reads device identifiers, network state and screen metrics, converts sizes, pads views for the
 * system bars, checks activities and sets the status bar style. Identifier reads go through
 * DeviceEnvironment, so a disabled Android ID becomes an empty string here and the install's
 * unique id in getDeviceId. Many methods only forward to another method with the same behaviour.
 */
package com.zenralix.matrix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import oaid.OaidFetcher;

/**
 * Device, screen and activity helpers. Several callers use other names for the same helper;
 * each name is kept.
 */
public class SystemInfo {

    /** The Android ID, or "" while it is disabled. */
    public static String getAndroidId(Context context) {
        // Checked first, so while the switch is on the system setting is never read.
        if (DeviceEnvironment.isAndroidIdDisabled(context)) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The setting can come back null; it is turned into "" so callers only need to test for
        // empty.
        return id == null ? "" : id;
    }

    public static String getAndroidIdOrEmpty(Context context) {
        return getAndroidId(context);
    }

    /** The Android ID where allowed, else the install's unique id. */
    public static String getDeviceId(Context context) {
        String id = getAndroidId(context);
        // An empty Android ID, whether disabled or missing, falls back to the unique id, which is
        // created and stored on its first use.
        return id.isEmpty() ? DeviceEnvironment.getUniqueId(context) : id;
    }

    /** The vendor advertising id (OAID), or "" where the device has none. */
    public static String getOaid(Context context) {
        // The fetcher is given 2 seconds; a null result and a null id both give "".
        OaidFetcher.OaidResult result = new OaidFetcher(context, 2, TimeUnit.SECONDS).fetch();
        return result == null || result.getOaid() == null ? "" : result.getOaid();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5 is 28.0, giving 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidthPixels(Context context) {
        return getScreenWidth(context);
    }

    public static int statusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the platform has no such dimension, and the height is then 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int navigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Pads the view's top by the status bar height. */
    public static void fitStatusBar(View view) {
        // The height is added to the current padding, so each further call adds it again.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight(view.getContext()),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void fitStatusBarPadding(View view) {
        fitStatusBar(view);
    }

    /** Pads the view's bottom by the navigation bar height. */
    public static void fitNavigationBar(View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                view.getPaddingBottom() + navigationBarHeight(view.getContext()));
    }

    public static void setTextBold(TextView view, boolean bold) {
        view.setTypeface(Typeface.create(view.getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL));
    }

    public static boolean isActivityAlive(Activity activity) {
        // Null, finishing and destroyed activities all count as not alive.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityActive(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isValidActivity(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isActivityUsable(Activity activity) {
        return isActivityAlive(activity);
    }

    /** Light status bar: dark icons and text on a light background. */
    public static void setStatusBarLightMode(Activity activity, boolean light) {
        // The light status bar flag exists from API 23, so older versions leave the bar unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light status bar bit is set or cleared; every other visibility flag keeps its
        // value.
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarStyle(Activity activity, boolean light) {
        setStatusBarLightMode(activity, light);
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        setStatusBarLightMode(activity, light);
    }
}
