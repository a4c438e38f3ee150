/*
 * Declares callbacks for a finish event, data chunks with two int arguments, and a response code
 * with headers.
 */
package app.listener2;

import anet.channel.bytes.ByteArray;

import anetwork.channel.aidl.DefaultFinishEvent;

import java.util.List;
import java.util.Map;

public interface NetworkCallback {
    void onFinished(DefaultFinishEvent event);

    void onData(int event, int code, ByteArray data);

    void onResponseCode(int code, Map<String, List<String>> headers);
}
