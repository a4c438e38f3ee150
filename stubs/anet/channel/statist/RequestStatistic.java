package anet.channel.statist;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the network SDK's per-request statistic (anet.channel.statist.RequestStatistic). */
public class RequestStatistic {
    public final String url;
    /** Set once by whoever records the final status. */
    public final AtomicBoolean isDone = new AtomicBoolean(false);
    public volatile int statusCode;
    public volatile String msg;
    public volatile int degraded;
    public volatile boolean spdyRequestSend;
    public volatile long reqStart = System.currentTimeMillis();
    public volatile long sendBeforeTime;
    public volatile long connWaitTime;
    public volatile long rspEnd;
    public volatile long recDataSize;

    public RequestStatistic(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "RequestStatistic{url=" + url + ", statusCode=" + statusCode + ", msg=" + msg
                + ", degraded=" + degraded + ", connWaitTime=" + connWaitTime + ", recDataSize="
                + recDataSize + ", time=" + (rspEnd - reqStart) + "}";
    }
}
