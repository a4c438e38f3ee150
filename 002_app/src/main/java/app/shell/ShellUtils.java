/*
 * Clears one package's data: the app's own package goes through ActivityManager, any other through
 * "pm clear" run as a child process whose exit code decides the result.
 */
package app.shell;

import android.app.ActivityManager;
import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

import app.core.AppConfig;

/**
 * Clears a package's data and stops it, as "pm clear" does. The app's own package needs no
 * shell: the system clears it for its owner.
 */
public class ShellUtils {

    public static boolean clearPackage(String packageName) {
        Context context = AppConfig.app;
        // When AppConfig.app is still null, even the app's own package takes the shell route
        // below.
        if (context != null && packageName.equals(context.getPackageName())) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            return manager.clearApplicationUserData();
        }
        Process process = null;
        try {
            // With an argument array, packageName reaches pm as one argument and no shell parses
            // it. waitFor blocks the caller until pm exits, and only exit code 0 counts as
            // cleared.
            process = Runtime.getRuntime().exec(new String[]{"pm", "clear", packageName});
            return process.waitFor() == 0;
        } catch (Exception e) {
            return false;
        } finally {
            // The three pipes are closed and the process destroyed on every outcome, including
            // failed runs.
            if (process != null) {
                closeQuietly(process.getOutputStream());
                closeQuietly(process.getInputStream());
                closeQuietly(process.getErrorStream());
                process.destroy();
            }
        }
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
