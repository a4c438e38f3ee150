/*
 * Saves a new cookie record built from the current cookie header, skipping a null or empty header
 * and logging any failure instead of throwing.
 */
package app.cookie;

import android.text.TextUtils;

import anet.channel.util.ALog;

public final class CookieSaveTask implements Runnable {

    @Override
    public void run() {
        try {
            if (!TextUtils.isEmpty(CookieHelper.getCookieHeader())) {
                CookieHelper.save(new CookieHelper.CookieRecord(CookieHelper.getCookieHeader()));
            }
        } catch (Exception e) {
            ALog.e("anet.CookieManager", "", (String) null, e);
        }
    }
}
