/*
 * Collects a request's result from header, stream and finish callbacks and serves it to Binder
 * callers of the connection interface. Status code, description and headers wait on headersLatch;
 * the body stream waits on streamLatch. onFinish releases both latches, so callers do not block
 * when the request ends without headers or a stream. A wait longer than the request timeout plus
 * one second cancels the request through the future given to setCancellable and throws
 * RemoteException.
 */
package app.listener;

import app.config.RequestInfo;

import android.os.RemoteException;

import anet.channel.util.ErrorConstant;

import anetwork.channel.statist.StatisticData;

import app.callback.FinishEvent;
import app.callback.FinishListener;
import app.callback.HeaderListener;
import app.callback.StreamListener;
import app.ipc.IConnection;
import app.ipc.IResponseFuture;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Connection fed by the request's header, stream and finish callbacks.
 */
public class ConnectionImpl extends IConnection.Stub implements FinishListener, StreamListener, HeaderListener {

    public RequestInfo config;
    public IResponseFuture cancellable;

    /**
     * Each latch opens once; later countDown calls have no effect, so onFinish may safely repeat
     * what onHeader or onStreamReady already did.
     */
    public CountDownLatch headersLatch = new CountDownLatch(1);
    public CountDownLatch streamLatch = new CountDownLatch(1);

    /**
     * These fields are not volatile; values written before a latch's countDown are visible to a
     * thread whose await on that latch returns.
     */
    public int statusCode;
    public String desc;
    public Map<String, List<String>> headers;
    public ResponseInputStream stream;

    public StatisticData statisticData;

    public ConnectionImpl(RequestInfo config) {
        this.config = config;
    }

    @Override
    public boolean onHeader(int statusCode, Map<String, List<String>> responseHeaders, Object arg) {
        this.statusCode = statusCode;
        this.desc = ErrorConstant.getErrMsg(statusCode);
        this.headers = responseHeaders;
        headersLatch.countDown();
        return false;
    }

    @Override
    public void onStreamReady(anetwork.channel.aidl.ParcelableInputStream inputStream, Object arg) {

        // Throws ClassCastException if the callback passes any other ParcelableInputStream
        // implementation.
        this.stream = (ResponseInputStream) inputStream;
        streamLatch.countDown();//stream ready countDown
    }

    @Override
    public int getStatusCode() throws RemoteException {
        awaitLatch(headersLatch);
        return statusCode;
    }

    @Override
    public Map<String, List<String>> getHeaders() throws RemoteException {
        awaitLatch(headersLatch);
        return headers;
    }

    @Override
    public anetwork.channel.aidl.ParcelableInputStream getInputStream() throws RemoteException {
        awaitLatch(streamLatch);
        return stream;
    }

    @Override
    public void onFinish(FinishEvent event, Object arg) {
        this.statusCode = event.getStatusCode();
        // The event's own description wins; only a null one falls back to the message looked up
        // for the status code.
        this.desc = event.getDesc() != null ? event.getDesc() : ErrorConstant.getErrMsg(this.statusCode);
        this.statisticData = event.getStatisticData();
        if (stream != null) {
            // Appends the EOF marker so a reader blocked for more bytes gets end of stream instead
            // of waiting out its timeout.
            stream.markEndOfStream();
        }
        streamLatch.countDown();
        headersLatch.countDown();
    }

    @Override
    public void cancel() throws RemoteException {

        if (this.cancellable != null) {
            cancellable.cancel(true);
        }
    }
    @Override
    public String getDesc() throws RemoteException {
        awaitLatch(headersLatch);
        return desc;
    }

    public final void awaitLatch(CountDownLatch latch) throws RemoteException {

        try {
            //timeout + 1s wait,otherwise await success.
            boolean ok = latch.await(config.getTimeout() + 1000, TimeUnit.MILLISECONDS);
            if (!ok) {
                // waiting timeout, cancel connection
                if (cancellable != null) {
                    cancellable.cancel(true);
                }
                throw createException("wait time out");
            }
        } catch (InterruptedException e) {
            throw createException("thread interrupt");
        }
    }

    @Override
    public StatisticData getStatisticData() {
        // Does not wait on either latch, so this is null until onFinish has stored the event's
        // data.
        return statisticData;
    }

    public final RemoteException createException(String detail) {
        return new RemoteException(detail);
    }

    public void setCancellable(IResponseFuture cancellable) {
        this.cancellable = cancellable;
    }
}
