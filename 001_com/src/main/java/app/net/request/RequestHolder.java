package app.net.request;

import anet.channel.thread.ThreadPoolExecutorFactory;
import anet.channel.util.ErrorConstant;

import anetwork.channel.aidl.DefaultFinishEvent;

import app.config.RequestInfo;
import app.listener2.NetworkCallback;

import java.util.concurrent.Future;

/**
 * One request on its way: start() arms its time limit and sends it, cancel() stops it.
 */
public class RequestHolder {
    public final RequestTask2 task;

    public RequestHolder(RequestInfo info, NetworkCallback callback) {
        this.task = new RequestTask2(info, callback);
    }

    /**
     * A waiting caller's request looks up its session on the calling thread, any other on the
     * pool; the returned Future cancels it.
     */
    public Future start() {
        NetworkTask networkTask = new NetworkTask(task);
        task.canceller = networkTask;
        task.future = ThreadPoolExecutorFactory.submitScheduledTask(
                new RequestTimeoutTask(this), task.info.getTimeout());
        if (task.info.isSync) {
            new TaskRunner(this).run();
        } else {
            new PriorityTaskRunner(networkTask).run();
        }
        return new ResponseFuture(this);
    }

    /**
     * Stops the request and finishes it as cancelled, unless it has finished already.
     */
    public void cancel() {
        if (task.timedOut.compareAndSet(false, true)) {
            task.cancelFuture();
            task.cancelCallback();
            int code = ErrorConstant.ERROR_REQUEST_CANCEL;
            task.listener.onFinished(new DefaultFinishEvent(code, ErrorConstant.getErrMsg(code),
                    task.info.getRequestContext()));
        }
    }
}
