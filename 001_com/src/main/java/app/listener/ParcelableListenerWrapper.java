/*
 * Bridges remote network callbacks to a local listener. The constructor records which callback
 * interfaces the listener implements as bits in listenerFlags. Each incoming callback is forwarded
 * only when its bit is set, so the casts in doDispatch match the listener's type. dispatch either
 * runs doDispatch at once or posts a ListenerCallbackTask to the handler. After onFinished, a type
 * 0 dispatch drops the listener, context and handler references.
 */
package app.listener;

import app.callback.FinishListener;
import app.callback.HeaderListener;
import app.callback.ProgressListener;
import app.callback.ResponseListener;
import app.callback.StreamListener;

import android.os.Handler;
import android.os.RemoteException;

import anet.channel.util.ALog;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.DefaultProgressEvent;
import anetwork.channel.aidl.ParcelableInputStream;
import anetwork.channel.aidl.ParcelableHeader;

public class ParcelableListenerWrapper extends anetwork.channel.aidl.ParcelableNetworkListener.Stub {

        /**
         * Attached to progress and finish events and passed to every listener call.
         */
        public Object userContext;
    /**
     * When null, callbacks run on the thread that delivered them; otherwise they are posted to
     * this handler.
     */
    public Handler handler;
    public ResponseListener listener;


        /**
         * Bit mask of implemented callbacks: 1 finish, 2 progress, 4 header, 8 stream. It is
         * exposed through getListenerState.
         */
        public byte listenerFlags = 0;


    
    /**
     * For example, a listener implementing FinishListener and HeaderListener gives flags 1 | 4 =
     * 5, so progress and stream callbacks are dropped. A null listener leaves flags at 0, and only
     * the release step ever runs.
     */
    public ParcelableListenerWrapper(ResponseListener listener, Handler handler, Object userContext) {
        this.listener = listener;
        // One bit per callback interface the listener implements
        if (listener != null) {
            if (FinishListener.class.isAssignableFrom(listener.getClass())) {
                this.listenerFlags = (byte) (this.listenerFlags | 1);
            }
            if (ProgressListener.class.isAssignableFrom(listener.getClass())) {
                this.listenerFlags = (byte) (this.listenerFlags | 2);
            }
            if (HeaderListener.class.isAssignableFrom(listener.getClass())) {
                this.listenerFlags = (byte) (this.listenerFlags | 4);
            }
            if (StreamListener.class.isAssignableFrom(listener.getClass())) {
                this.listenerFlags = (byte) (this.listenerFlags | 8);
            }
        }
        this.handler = handler;
        this.userContext = userContext;
    }

    @Override
    public void onFinished(DefaultFinishEvent event) throws RemoteException {
        if ((this.listenerFlags & 1) != 0) {
            dispatch((byte) 1, event);
        }
        // Released the way the callbacks run, so ones posted to the handler still find the listener
        dispatch((byte) 0, null);
    }

    @Override
    public void onDataReceived(DefaultProgressEvent event) throws RemoteException {
        if ((this.listenerFlags & 2) != 0) {
            dispatch((byte) 2, (Object) event);
        }
    }

    @Override
    public boolean onResponseCode(int code, ParcelableHeader headerField) throws RemoteException {
        if ((this.listenerFlags & 4) != 0) {
            dispatch((byte) 4, (Object) headerField);
        }
        // Returns false whether or not the header callback was delivered.
        return false;
    }

    @Override
    public byte getListenerState() throws RemoteException {
        // Lets the remote side learn which callbacks this listener wants, using the same bit
        // values.
        return this.listenerFlags;
    }

    

    @Override
    public void onInputStreamGet(ParcelableInputStream in) throws RemoteException {
        if ((this.listenerFlags & 8) != 0) {
            dispatch((byte) 8, (Object) in);
        }
    }


    // Runs the callback directly, or on the handler's thread when one was given
    public final void dispatch(byte type, Object data) {
        if (this.handler == null) {
            doDispatch(type, data);
        } else {
            // The handler runs posted tasks in the order they were posted, so callbacks keep the
            // order in which they arrived.
            ListenerCallbackTask task = new ListenerCallbackTask(this, type, data);
            this.handler.post(task);
        }
    }

    public final void doDispatch(byte type, Object data) {
        try {
            // Type values match the flag bits, and 0 is the release signal sent from onFinished.
            if (type == 4) {
                ParcelableHeader headerField = (ParcelableHeader) data;
                ((HeaderListener) this.listener).onHeader(headerField.getResponseCode(), headerField.getHeader(), this.userContext);
                if (ALog.isPrintLog(1)) {
                    ALog.d("anet.ParcelableNetworkListenerWrapper", "[onResponseCode]" + headerField, (String) null, new Object[0]);
                }
            } else if (type == 2) {
                DefaultProgressEvent progressEvent = (DefaultProgressEvent) data;
                // A null event is still passed to the listener; only attaching the context is
                // skipped.
                if (progressEvent != null) {
                    progressEvent.setContext(this.userContext);
                }
                ((ProgressListener) this.listener).onProgress(progressEvent, this.userContext);
                if (ALog.isPrintLog(1)) {
                    ALog.d("anet.ParcelableNetworkListenerWrapper", "[onDataReceived]" + progressEvent, (String) null, new Object[0]);
                }
            } else if (type == 1) {
                DefaultFinishEvent finishEvent = (DefaultFinishEvent) data;
                if (finishEvent != null) {
                    finishEvent.setContext(this.userContext);
                }
                ((FinishListener) this.listener).onFinish(finishEvent, this.userContext);
                if (ALog.isPrintLog(1)) {
                    ALog.d("anet.ParcelableNetworkListenerWrapper", "[onFinished]" + finishEvent, (String) null, new Object[0]);
                }
            } else if (type == 8) {
                ParcelableInputStream in = (ParcelableInputStream) data;
                ((StreamListener) this.listener).onStreamReady(in, this.userContext);
                if (ALog.isPrintLog(1)) {
                    ALog.d("anet.ParcelableNetworkListenerWrapper", "[onInputStreamReceived]", (String) null, new Object[0]);
                }
            } else if (type == 0) {
                // Clearing these after the finish callback stops this wrapper from holding the
                // listener and context, and any later dispatch runs directly because the handler
                // is gone.
                this.listener = null;
                this.userContext = null;
                this.handler = null;
            }
        } catch (Exception e) {
            // Any listener exception, including a failed cast or a null listener, is logged and
            // swallowed so it never reaches the remote caller.
            ALog.e("anet.ParcelableNetworkListenerWrapper", "dispatchCallback error", (String) null, new Object[0]);
        }
    }

    /**
     * Static entry point that ListenerCallbackTask uses to run a posted callback on the handler's
     * thread.
     */
    public static void runDispatch(ParcelableListenerWrapper wrapper, byte type, Object data) {
        wrapper.doDispatch(type, data);
    }
}
