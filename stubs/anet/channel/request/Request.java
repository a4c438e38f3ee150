package anet.channel.request;

import anet.channel.statist.RequestStatistic;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the network SDK's request (anet.channel.request.Request): url, method, headers,
 * body, timeouts and redirect flag, with its statistic in field a. Immutable; newBuilder() copies it.
 */
public class Request {
    public final String url;
    public final String method;
    public final byte[] body;
    public final int connectTimeout;
    public final int readTimeout;
    public final boolean followRedirects;
    public final RequestStatistic a;
    private final Map<String, String> headers;

    Request(Builder b) {
        url = b.url;
        method = b.method;
        body = b.body;
        connectTimeout = b.connectTimeout;
        readTimeout = b.readTimeout;
        followRedirects = b.followRedirects;
        a = b.statistic;
        headers = Collections.unmodifiableMap(new LinkedHashMap<>(b.headers));
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Builder newBuilder() {
        Builder b = new Builder().setUrl(url).setMethod(method).setBody(body)
                .setConnectTimeout(connectTimeout).setReadTimeout(readTimeout)
                .setRedirectEnable(followRedirects).setRequestStatistic(a);
        b.headers.putAll(headers);
        return b;
    }

    public static class Builder {
        String url;
        String method = "GET";
        byte[] body;
        int connectTimeout = 10000;
        int readTimeout = 10000;
        boolean followRedirects = true;
        RequestStatistic statistic;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder setBody(byte[] body) {
            this.body = body;
            return this;
        }

        public Builder setConnectTimeout(int ms) {
            this.connectTimeout = ms;
            return this;
        }

        public Builder setReadTimeout(int ms) {
            this.readTimeout = ms;
            return this;
        }

        public Builder setRedirectEnable(boolean follow) {
            this.followRedirects = follow;
            return this;
        }

        public Builder setRequestStatistic(RequestStatistic statistic) {
            this.statistic = statistic;
            return this;
        }

        /** Sets the header, replacing one of the same name. */
        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Request build() {
            if (statistic == null) {
                statistic = new RequestStatistic(url);
            }
            return new Request(this);
        }
    }
}
