/*
 * Adapts network events into calls on a cross-process listener. onResponseCode must come first: it
 * reads contentLength from the headers and, when the listener wants a stream, creates stream. Both
 * fields steer the later onData and onFinished calls. Each listener call can throw
 * RemoteException, which is logged with the request description and not passed up.
 */
package app.entity;

import android.os.RemoteException;

import anet.channel.bytes.ByteArray;
import anet.channel.util.ALog;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.DefaultProgressEvent;
import anetwork.channel.aidl.ParcelableNetworkListener;
import anetwork.channel.aidl.ParcelableHeader;

import app.config.RequestInfo;
import app.listener.ResponseInputStream;
import app.listener2.NetworkCallback;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Hands a request's events to the caller's listener: the status with headers, then the body as a
 * stream when the listener asks for one (flag 8), else as progress events (flag 2), then the finish,
 * which also ends that stream.
 */
public class CallbackDispatcher implements NetworkCallback {
    public final ParcelableNetworkListener callback;
    public final RequestInfo info;
    public ResponseInputStream stream;
    public int contentLength;

    public CallbackDispatcher(ParcelableNetworkListener callback, RequestInfo info) {
        this.callback = callback;
        this.info = info;
    }

    /**
     * Asks the listener for its state bits and tests one, and a null callback wants nothing. For
     * state 10 (8 | 2), both wants(8) and wants(2) are true.
     */
    public final boolean wants(int flag) throws RemoteException {
        return callback != null && (callback.getListenerState() & flag) != 0;
    }

    @Override
    public void onResponseCode(int code, Map<String, List<String>> headers) {
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            // Header names match case-insensitively and only the first value counts. " 2048 "
            // parses to 2048, while a non-number leaves contentLength at its last value, which is
            // 0 at start.
            if ("Content-Length".equalsIgnoreCase(header.getKey()) && !header.getValue().isEmpty()) {
                try {
                    contentLength = Integer.parseInt(header.getValue().get(0).trim());
                } catch (NumberFormatException ignored) {
                }
            }
        }
        try {
            if (callback != null) {
                callback.onResponseCode(code, new ParcelableHeader(code, headers));
            }
            if (wants(8)) {
                stream = new ResponseInputStream();
                stream.configure(info, contentLength);
                callback.onInputStreamGet(stream);
            }
        } catch (RemoteException e) {
            ALog.e("anet.CallbackDispatcher", "onResponseCode", info.desc, e);
        }
    }

    @Override
    public void onData(int index, int size, ByteArray data) {
        // Once a stream exists, each chunk goes to it and is not recycled here.
        if (stream != null) {
            stream.addChunk(data);
            return;
        }
        try {
            if (wants(2)) {
                // Copies the first size bytes so the buffer can be recycled below; the event
                // carries contentLength as the total.
                callback.onDataReceived(new DefaultProgressEvent(index, size, contentLength,
                        Arrays.copyOf(data.getBuffer(), size)));
            }
        } catch (RemoteException e) {
            ALog.e("anet.CallbackDispatcher", "onData", info.desc, e);
        }
        data.recycle();
    }

    @Override
    public void onFinished(DefaultFinishEvent event) {
        if (stream != null) {
            // Ends the stream before forwarding the finish, so a reader waiting on the stream gets
            // its end.
            stream.markEndOfStream();
        }
        try {
            if (callback != null) {
                callback.onFinished(event);
            }
        } catch (RemoteException e) {
            ALog.e("anet.CallbackDispatcher", "onFinished", info.desc, e);
        }
    }
}
