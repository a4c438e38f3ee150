package app.config;

import anet.channel.request.Request;
import anet.channel.statist.RequestStatistic;

import anetwork.channel.aidl.ParcelableRequest;

import java.util.Map;

/**
 * One request as the network stack runs it: the caller's request, its retry count, whether the
 * caller waits on it (connection) or takes callbacks, and its statistic.
 */
public class RequestInfo {
    public final ParcelableRequest request;
    public final String url;
    public final int retryCount;
    public final boolean isSync;
    /** Longest wait for the next body chunk, in ms. */
    public final int timeout;
    public final String desc;
    public final RequestStatistic statistic;

    public RequestInfo(ParcelableRequest request, int retryCount, boolean isSync) {
        this.request = request;
        this.url = request.url;
        this.retryCount = retryCount;
        this.isSync = isSync;
        this.timeout = request.readTimeout;
        this.desc = request.seqNo;
        this.statistic = new RequestStatistic(url);
    }

    /** The whole request's time limit in ms: connect and read, once per try. */
    public int getTimeout() {
        return (request.connectTimeout + request.readTimeout) * (retryCount + 1);
    }

    public Request buildRequest() {
        Request.Builder builder = new Request.Builder().setUrl(url).setMethod(request.method)
                .setBody(request.body).setConnectTimeout(request.connectTimeout)
                .setReadTimeout(request.readTimeout).setRedirectEnable(request.followRedirects)
                .setRequestStatistic(statistic);
        if (request.headers != null) {
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        return builder.build();
    }

    public boolean needCookie() {
        return request.enableCookie;
    }

    public String getCookieUrl() {
        return url;
    }

    public RequestStatistic getRequestContext() {
        return statistic;
    }
}
