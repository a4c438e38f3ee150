/*
 * Fetches a session for url through sessionCenter.get on the thread that runs it, then sends a
 * newly built request for the task. The wait time, and whether a session came back, are written to
 * the statistic first. NetworkTask.getSession then gets the found session, which may be null,
 * along with backupUrl and needCheck, and its result carries the send.
 */
package app.net.request;

import anet.channel.Session;
import anet.channel.SessionCenter;
import anet.channel.entity.c;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.HttpUrl;

public class SessionGetTask implements Runnable {

    public final NetworkTask task;
    public final SessionCenter sessionCenter;
    public final HttpUrl url;
    public final RequestStatistic statistic;
    public final HttpUrl backupUrl;
    public final boolean needCheck;


    public SessionGetTask(NetworkTask task, SessionCenter sessionCenter, HttpUrl url, RequestStatistic statistic, HttpUrl backupUrl, boolean needCheck) {
        this.task = task;
        this.sessionCenter = sessionCenter;
        this.url = url;
        this.statistic = statistic;
        this.backupUrl = backupUrl;
        this.needCheck = needCheck;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        Session session = this.sessionCenter.get(this.url, c.a, 3000L);
        statistic.connWaitTime = System.currentTimeMillis() - startTime;
        statistic.spdyRequestSend = session != null;
        final Session session1 = NetworkTask.getSession(this.task, session, this.sessionCenter, this.backupUrl, this.needCheck);
        // Builds a new request from the task's info instead of taking one in through the
        // constructor.
        NetworkTask.sendRequest(this.task, session1, this.task.context.info.buildRequest());
    }
}
