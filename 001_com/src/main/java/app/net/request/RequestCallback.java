/*
 * A RequestTask's responses reach its context listener in order: a status with headers, numbered
 * body chunks, then one finish event. isOver reads the task's cancelled flag and the context's
 * timedOut flag. onFinish and RequestHolder.cancel each claim timedOut with compareAndSet, so only
 * one of them reports a finish.
 */
package app.net.request;

import anet.channel.RequestCb;
import anet.channel.bytes.ByteArray;
import anet.channel.session.b;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ErrorConstant;

import anetwork.channel.aidl.DefaultFinishEvent;

import app.config.RequestInfo;
import app.cookie.CookieHelper;

import java.util.List;
import java.util.Map;

/**
 * Takes one request's response: stores its cookies, hands status, body and finish to the
 * request's listener, and sends it again after a failure with no response while retries are left.
 * Nothing reaches the listener once the request has finished (timeout or cancel).
 */
public class RequestCallback implements RequestCb {
    public final RequestTask task;
    /**
     * Index handed to the listener with each chunk, counted up in arrival order.
     */
    public int chunkIndex;
    /**
     * Set by the first status line. Once set, a failure in onFinish is reported instead of sent
     * again, because part of the response already reached the listener.
     */
    public boolean responded;

    public RequestCallback(RequestTask task) {
        this.task = task;
    }

    public final boolean isOver() {
        return task.cancelled || task.context.timedOut.get();
    }

    @Override
    public void onResponseCode(int code, Map<String, List<String>> headers) {
        if (isOver()) {
            return;
        }
        responded = true;
        RequestInfo info = task.context.info;
        if (info.needCookie()) {
            CookieHelper.setCookie(info.getCookieUrl(), headers);
        }
        task.context.listener.onResponseCode(code, headers);
    }

    @Override
    public void onDataReceive(ByteArray data) {
        if (isOver()) {
            // A chunk that arrives after the finish still has to be recycled, since no listener
            // takes it.
            data.recycle();
            return;
        }
        task.context.listener.onData(chunkIndex++, data.getDataLength(), data);
    }

    @Override
    public void onFinish(int code, String msg, RequestStatistic rs) {
        RequestTask2 context = task.context;
        // Another send happens only for a negative code other than the timeout code, before any
        // status arrived, while sendCount is below the config's retryCount and the request is
        // live. Each such send raises sendCount by one.
        if (code < 0 && code != ErrorConstant.ERROR_REQUEST_TIME_OUT && !responded
                && task.sendCount < context.info.retryCount && !isOver()) {
            task.sendCount++;
            // The returned handle replaces cancelable. This same callback, with its responded flag
            // and chunk index, takes the next response.
            task.cancelable = b.a(task.request, this);
            return;
        }
        // Only the first of onFinish and cancel to flip timedOut goes on; the other returns here.
        if (!context.timedOut.compareAndSet(false, true)) {
            return;
        }
        context.cancelFuture();
        // isDone guards the statistic, so its status, message and end time are written only once.
        if (rs.isDone.compareAndSet(false, true)) {
            rs.statusCode = code;
            rs.msg = msg;
            rs.rspEnd = System.currentTimeMillis();
        }
        context.listener.onFinished(new DefaultFinishEvent(code, msg, context.info.getRequestContext()));
    }
}
