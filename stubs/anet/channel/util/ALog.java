package anet.channel.util;

import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the Alibaba network SDK's log (anet.channel.util.ALog), not served by any registry.
 * Writes to android.util.Log: the message, the request's sequence number and the key/value pairs.
 */
public class ALog {

    /** Levels as callers pass them: 1 debug, 2 info, 3 warn, 4 error. */
    public static boolean isPrintLog(int level) {
        return true;
    }

    public static void d(String tag, String msg, String seq, Object... kv) {
        Log.d(tag, line(msg, seq, kv));
    }

    public static void i(String tag, String msg, String seq, Object... kv) {
        Log.i(tag, line(msg, seq, kv));
    }

    public static void w(String tag, String msg, String seq, Object... kv) {
        Log.w(tag, line(msg, seq, kv));
    }

    public static void e(String tag, String msg, String seq, Object... kv) {
        Log.e(tag, line(msg, seq, kv));
    }

    private static String line(String msg, String seq, Object[] kv) {
        return "[" + seq + "] " + msg + (kv == null || kv.length == 0 ? "" : " " + Arrays.toString(kv));
    }
}
