/*
 * Read-only accessors for one request's method, URL, headers, timeouts, retry count, redirect
 * flag, content encoding and getBizId value.
 */
package app.callback;

import java.util.Map;

/**
 * Interface for request parameters.
 */
public interface RequestParams {

    String getMethod();
    String getUrl();
    Map<String, String> getHeaders();

    String getBizId();

    int getConnectTimeout();

    int getReadTimeout();

    int getRetryTimes();

    boolean isFollowRedirects();

    String getContentEncoding();
}
