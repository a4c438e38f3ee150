/*
 * Sends one request built from the wrapped RequestTask2's info, adding cookies first when that
 * info asks for them. The Cancelable returned by the send is stored so cancel can stop it. cancel
 * sets a volatile flag before anything else, so a run that has not started yet returns at once,
 * while a run already past that check still sends.
 */
package app.net.request;

import app.cookie.CookieHelper;

import android.text.TextUtils;

import anet.channel.request.Cancelable;
import anet.channel.request.Request;
import anet.channel.session.b;
import anet.channel.util.StringUtils;

public class RequestTask implements CancelableTask {
    public RequestTask2 context;
    public int state;
    public int sendCount;
    public volatile boolean cancelled = false;
    /**
     * Null until run sends the request; cancel only forwards to it once it has been set.
     */
    public volatile Cancelable cancelable = null;
    public Request request;

    public RequestTask(RequestTask2 task) {
        this.state = 0;
        this.sendCount = 0;
        this.context = task;
        // Built once here; run may swap it for a rebuilt copy that carries the cookie header.
        this.request = task.info.buildRequest();
    }

    @Override
    public void cancel() {
        this.cancelled = true;
        if (this.cancelable != null) {
            this.cancelable.cancel();
        }
    }

    @Override
    public void run() {
        if (this.cancelled) {
            return;
        }
        if (this.context.info.needCookie()) {
            String cookie = CookieHelper.getCookie(this.context.info.getCookieUrl());
            if (!TextUtils.isEmpty(cookie)) {
                Request.Builder builder = this.request.newBuilder();
                final String str = this.request.getHeaders().get("Cookie");
                // Append to an existing Cookie header instead of replacing it
                if (!TextUtils.isEmpty(str)) {
                    // For example, an existing header "a=1" and a stored cookie "b=2" become "a=1;
                    // b=2".
                    cookie = StringUtils.concatString(str, "; ", cookie);
                }
                builder.addHeader("Cookie", cookie);
                this.request = builder.build();
            }
        }
        request.a.degraded = 2;
        // Elapsed milliseconds from reqStart up to this send point.
        request.a.sendBeforeTime = System.currentTimeMillis() - request.a.reqStart;
        this.cancelable = b.a(request, new RequestCallback(this));
    }

}
