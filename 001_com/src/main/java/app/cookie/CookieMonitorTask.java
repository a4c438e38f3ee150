/*
 * Looks for the recorded cookie in a Set-Cookie style header and, when it is found, updates that
 * record and persists it.
 */
package app.cookie;

import anet.channel.util.ALog;

import java.net.HttpCookie;
import java.util.Iterator;

public final class CookieMonitorTask implements Runnable {

    public final String cookieHeader;

    public CookieMonitorTask(String cookieHeader) {
        this.cookieHeader = cookieHeader;
    }

    @Override
    public void run() {
        // Without a stored record there is no cookie name to match, so the task does nothing.
        if (CookieHelper.getRecord() == null) {
            return;
        }
        try {
            Iterator it = HttpCookie.parse(this.cookieHeader).iterator();
            while (true) {
                if (it.hasNext()) {
                    HttpCookie httpCookie = (HttpCookie) it.next();
                    // Only the first cookie whose name matches is copied, and the loop stops after
                    // persisting it.
                    if (httpCookie.getName().equals(CookieHelper.getRecord().name)) {
                        CookieHelper.getRecord().value = httpCookie.toString();
                        CookieHelper.getRecord().domain = httpCookie.getDomain();
                        CookieHelper.getRecord().header = this.cookieHeader;
                        CookieHelper.getRecord().persist();
                        break;
                    }
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            // Parse or persist failures are logged rather than thrown to the thread running the
            // task.
            ALog.e("anet.CookieManager", "cookieMonitorSave error.", (String) null, e);
        }
    }
}
