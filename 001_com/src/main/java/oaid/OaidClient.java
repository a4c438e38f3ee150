/*
 * Keeps a process-wide cached OAID, refreshed at most once a day through MdidSdkHelper and stored
 * in the "matrix" preference page. getOaid loads the stored id and retrieval time once, then runs
 * refreshIfExpired if the last success is more than 24 hours old, on a new thread when it is
 * called from the main thread. fetchOaid loads the native library and certificate on first use,
 * starts the SDK, and waits on a queue that the SDK callback or a failure branch fills. The cached
 * value is returned at once, so a background refresh shows up only on a later call.
 */
package oaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import app.preference.base.AppPreferences;

public class OaidClient {
    public static boolean initialized = false;
    public static volatile long lastRetrieveTime = -1;
    public static OaidFetcher.OaidResult cachedResult;

    public static void refreshIfExpired(Context context, Logger logger, long timeout, TimeUnit timeUnit) {
        synchronized (OaidClient.class) {
            // The check is repeated under the class lock, so callers that all saw a stale time
            // trigger only one fetch; 86400000 ms is 24 hours.
            if (System.currentTimeMillis() - lastRetrieveTime > 86400000L) {
                fetchOaid(context, logger, timeout, timeUnit);
            }
        }
    }

    public static void verifyCert(Context context) {
        // Only debuggable builds fail hard, and only while certCheckEnabled is set; other builds
        // carry on.
        if (isDebuggable(context) && OaidFetcher.certCheckEnabled) {
            Log.d("OAIDClient", "OAID cert not init or check not pass");
            throw new AssertionError("oaid cert file init failed. please check assets/" + context.getPackageName() + ".cert.pem");
        }
    }

    public static boolean isDebuggable(Context context) {
        try {
            ApplicationInfo ai = context.getApplicationInfo();
            return (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception ex) {
            return false;
        }
    }

    @Nullable
    public static OaidFetcher.OaidResult getOaid(Context context, Logger logger, long timeout, TimeUnit timeUnit) {
        // -1 means not yet loaded from preferences; a never-fetched install then reads 0, which is
        // always stale, so the first call fetches.
        if (lastRetrieveTime < 0) {
            synchronized (OaidClient.class) {
                if (lastRetrieveTime < 0) {
                    SharedPreferences sp = AppPreferences.getInstance(context).getPreferences("matrix");
                    long storedTime = sp.getLong("key_oaid_retrieve_time", 0);
                    // Load cached oaid
                    String oaidStr = sp.getString("oaid", "");
                    if (!TextUtils.isEmpty(oaidStr)) {
                        cachedResult = new OaidFetcher.OaidResult(oaidStr);
                    }
                    lastRetrieveTime = storedTime;
                }
            }
        }
        if (System.currentTimeMillis() - lastRetrieveTime > 86400000L) {
            Runnable r = () -> refreshIfExpired(context, logger, timeout, timeUnit);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // From the main thread the fetch runs on a new thread, and this call returns the
                // old cache, possibly null.
                new Thread(r).start();
            } else {
                r.run();
            }
        }

        return cachedResult;
    }

    public static void init(Context context) {
        loadNativeLibrary();
        initCert(context);
    }

    @WorkerThread
    public static void fetchOaid(Context context, Logger logger, long timeout, TimeUnit timeUnit) {

        try {
            BlockingQueue<String> oaidQueue = new LinkedBlockingQueue<>();
            try {
                if (!initialized) {
                    loadNativeLibrary();

                    initCert(context);

                    initialized = true;
                }

                // A null level means none was set; OaidFetcher sets Level.OFF, so its calls pass
                // false here.
                boolean isAsyncSupplierEnabled = logger == null || logger.getLevel() == null;
                int nRet = MdidSdkHelper.InitSdk(context, isAsyncSupplierEnabled, (idSupplier) ->
                        onSupplierResult(oaidQueue, logger, idSupplier)
                );
                // An empty string marks a failed lookup; the queue does not accept null
                if (nRet == 1008616) {
                    // verifyCert throws an AssertionError in debuggable builds while
                    // certCheckEnabled is true, so the empty offer is reached only otherwise;
                    // being an Error, it skips the Exception handler and is logged by the outer
                    // Throwable handler.
                    verifyCert(context);
                    oaidQueue.offer("");
                } else if (nRet == 1008612) {
                    oaidQueue.offer("");
                    Log.d("OAIDClient", "getOAID device not supported");
                } else if (nRet == 1008613) {
                    oaidQueue.offer("");
                    Log.d("OAIDClient", "getOAID failed to load config file");
                } else if (nRet == 1008611) {
                    oaidQueue.offer("");
                    Log.d("OAIDClient", "getOAID manufacturer not supported");
                } else if (nRet == 1008614) {
                    // These two codes offer nothing here, so the poll below depends on
                    // onSupplierResult having queued the id.
                    Log.d("OAIDClient", "getOAID result delay (async)");
                } else if (nRet == 1008615) {
                    oaidQueue.offer("");
                    Log.d("OAIDClient", "getOAID sdk call error");
                } else if (nRet == 1008610) {
                    Log.d("OAIDClient", "getOAID result ok (sync)");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Blocks up to the caller's timeout; a null or empty result leaves cachedResult and
            // lastRetrieveTime unchanged, so the next call retries.
            String oaid = oaidQueue.poll(timeout, timeUnit);
            if (!TextUtils.isEmpty(oaid)) {
                cachedResult = new OaidFetcher.OaidResult(oaid);
                lastRetrieveTime = System.currentTimeMillis();
            }
        } catch (Throwable throwable) {
            if (logger != null) logger.info(throwable.getMessage());
        }

        // Writes back whatever is cached, including an older value loaded from preferences,
        // together with its retrieval time.
        if (cachedResult != null) {
            AppPreferences.getInstance(context).getPreferences("matrix").edit()
                    .putString("oaid", cachedResult.getOaid())
                    .putLong("key_oaid_retrieve_time", lastRetrieveTime)
                    .apply();
        }
    }

    public static void initCert(Context context) {
        String certs = readAssetText(context, context.getPackageName() + ".cert.pem");
        // If the asset is missing, readAssetText returns an empty string, which is passed to
        // InitCert as is.
        boolean certInitResult = MdidSdkHelper.InitCert(context, certs);
        if (!certInitResult) {
            verifyCert(context);
        }
    }

    public static void onSupplierResult(BlockingQueue<String> oaidQueue, Logger logger, IdSupplier idSupplier) {
        try {
            // If getOAID returns null, LinkedBlockingQueue.offer throws NullPointerException,
            // which the catch below logs when a logger is given.
            oaidQueue.offer(idSupplier == null ? "" : idSupplier.getOAID());
            if (idSupplier != null) {
                Log.d("OAIDClient", "OAID idSupplier.getOAID():" + idSupplier.getOAID());
            }
        } catch (Throwable throwable) {
            if (logger != null) {
                logger.info(throwable.getMessage());
            }
        }
    }

    public static void loadNativeLibrary() {
        try {
            System.loadLibrary("msaoaidsec");
        } catch (Exception | UnsatisfiedLinkError e) {
            e.printStackTrace();
            Log.d("OAIDClient", "load oaid Library err:" + e.getMessage());
        }
    }

    public static String readAssetText(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append('\n');
            }
            return sb.toString();
        } catch (IOException ex) {
            return "";
        }
    }
}
