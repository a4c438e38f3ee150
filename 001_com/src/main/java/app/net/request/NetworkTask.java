/*
 * Runs a request over a session from SessionCenter. A sync request gets its session through a
 * SessionGetTask run on this thread, while any other request waits on asyncGet with a
 * SessionCallback. The static helpers take the task as an argument: getSession finds a session,
 * and sendRequest sends on it or falls back to a plain RequestTask.
 */
package app.net.request;

import anet.channel.Session;
import anet.channel.SessionCenter;
import anet.channel.entity.c;
import anet.channel.request.Request;
import anet.channel.util.HttpUrl;

import app.config.RequestInfo;

/**
 * Sends a request over an open session to its host; with none, as a plain HTTP request
 * (RequestTask).
 */
public class NetworkTask extends RequestTask {

    public NetworkTask(RequestTask2 task) {
        super(task);
    }

    @Override
    public void run() {
        // A cancelled task does no work; sendRequest checks the flag again, since cancelling can
        // happen in between.
        if (this.cancelled) {
            return;
        }
        RequestInfo info = this.context.info;
        HttpUrl url = HttpUrl.parse(info.url);
        SessionCenter center = SessionCenter.getInstance();
        if (info.isSync) {
            new SessionGetTask(this, center, url, info.statistic, url, false).run();
        } else {
            center.asyncGet(url, c.a, 3000L, new SessionCallback(this, info.statistic,
                    System.currentTimeMillis(), this.request, center, url, false));
        }
    }

    /**
     * The session found, else one already open for url, else null.
     */
    public static Session getSession(NetworkTask task, Session session, SessionCenter center,
            HttpUrl url, boolean needCheck) {
        // Only a missing session with a known url is looked up; a given session is returned as is,
        // and a null url gives null.
        if (session == null && url != null) {
            session = center.get(url, c.a, 0L);
        }
        return session;
    }

    public static void sendRequest(NetworkTask task, Session session, Request request) {
        if (task.cancelled) {
            return;
        }
        if (session == null) {
            RequestTask http = new RequestTask(task.context);
            // With no session, the request runs as a plain RequestTask on this thread, stored as
            // the context's canceller first.
            task.context.canceller = http;
            http.run();
            return;
        }
        task.request = request;
        // Keeps the request and the session's cancel handle on the task; RequestCallback receives
        // the response.
        task.cancelable = session.request(request, new RequestCallback(task));
    }
}
