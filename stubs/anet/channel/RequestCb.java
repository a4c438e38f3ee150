package anet.channel;

import anet.channel.bytes.ByteArray;
import anet.channel.statist.RequestStatistic;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the network SDK's per-call receiver (anet.channel.RequestCb): the status line with
 * headers, each body chunk, then one finish with the code (an HTTP status or a negative error).
 */
public interface RequestCb {
    void onResponseCode(int code, Map<String, List<String>> headers);

    void onDataReceive(ByteArray data);

    void onFinish(int code, String msg, RequestStatistic statistic);
}
