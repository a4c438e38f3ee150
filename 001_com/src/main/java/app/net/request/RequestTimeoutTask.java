/*
 * Fails a request by timeout. When run, it marks the task timed out, records error code -202 in
 * the request statistics, cancels the pending callback, and reports a finish event with that code
 * to the listener.
 */
package app.net.request;

import anet.channel.appmonitor.AppMonitor;
import anet.channel.statist.ExceptionStatistic;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ALog;
import anet.channel.util.ErrorConstant;

import anetwork.channel.aidl.DefaultFinishEvent;

public class RequestTimeoutTask implements Runnable {
    public final RequestHolder holder;
    public RequestTimeoutTask(RequestHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // The compareAndSet makes the timeout path run at most once, even if this runnable runs
        // twice.
        if (holder.task.timedOut.compareAndSet(false, true)) {

            int code = -202;

            RequestStatistic rs = holder.task.info.statistic;

            // set statistic for timeout
            if (rs.isDone.compareAndSet(false, true)) {
                // Filled only if isDone was still false, so statistics already recorded elsewhere
                // are kept.
                rs.statusCode = code;
                rs.msg = ErrorConstant.getErrMsg(code);
                rs.rspEnd = System.currentTimeMillis();
                ALog.e("anet.UnifiedRequestTask", "task time out", holder.task.url, "rs", rs);
                AppMonitor.getInstance().commitStat(new ExceptionStatistic(code, null, rs, null));
            }

            holder.task.cancelCallback();

            holder.task.listener.onFinished(new DefaultFinishEvent(code, null, holder.task.info.getRequestContext()));

        }
    }
}
