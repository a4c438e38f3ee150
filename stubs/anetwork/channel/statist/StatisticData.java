package anetwork.channel.statist;

import anet.channel.statist.RequestStatistic;

import java.io.Serializable;

/** Stand-in for the network SDK's statistics of a finished request (anetwork.channel.statist.StatisticData). */
public class StatisticData implements Serializable {
    public String url;
    public int resultCode;
    public long totalSize;
    public long connWaitTime;
    public long totalTime;

    public StatisticData(RequestStatistic rs) {
        url = rs.url;
        resultCode = rs.statusCode;
        totalSize = rs.recDataSize;
        connWaitTime = rs.connWaitTime;
        totalTime = rs.rspEnd - rs.reqStart;
    }
}
