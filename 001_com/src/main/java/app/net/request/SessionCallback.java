/*
 * Receives the result of a session lookup for a NetworkTask and sends that task's request whether
 * the lookup worked or not. Both paths record connWaitTime as the milliseconds since startTime. On
 * success it marks spdyRequestSend and sends over the given session. On failure it asks
 * NetworkTask.getSession for a session, passing null plus the stored sessionCenter, url and
 * needCheck, and then sends over whatever that call returns.
 */
package app.net.request;

import anet.channel.Session;
import anet.channel.SessionCenter;
import anet.channel.SessionGetCallback;
import anet.channel.request.Request;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ALog;
import anet.channel.util.HttpUrl;

public class SessionCallback implements SessionGetCallback {

    public final NetworkTask task;
    public final RequestStatistic statistic;
    public final long startTime;
    public final Request request;
    public final SessionCenter sessionCenter;
    public final HttpUrl url;
    public final boolean needCheck;

    public SessionCallback(NetworkTask task, RequestStatistic statistic, long startTime, Request request, SessionCenter sessionCenter, HttpUrl url, boolean needCheck) {
        this.task = task;
        this.statistic = statistic;
        this.startTime = startTime;
        this.request = request;
        this.sessionCenter = sessionCenter;
        this.url = url;
        this.needCheck = needCheck;
    }

    @Override
    public void onSessionGetSuccess(Session session) {
        ALog.i("anet.NetworkTask", "onSessionGetSuccess", task.context.url,
                "Session", session);
        statistic.connWaitTime = System.currentTimeMillis() - startTime;
        // Only the success path sets this flag; the failure path leaves it unchanged.
        statistic.spdyRequestSend = true;
        NetworkTask.sendRequest(task, session, request);
    }

    @Override
    public void onSessionGetFail() {
        ALog.e("anet.NetworkTask", "onSessionGetFail", task.context.url,
                "url", statistic.url);
        statistic.connWaitTime = System.currentTimeMillis() - startTime;

        // Null is passed because the lookup produced no session to offer.
        final Session session = NetworkTask.getSession(task, null, sessionCenter, url, needCheck);
        NetworkTask.sendRequest(this.task, session, this.request);
    }
}
