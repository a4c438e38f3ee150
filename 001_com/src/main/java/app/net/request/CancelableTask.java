package app.net.request;

import anet.channel.request.Cancelable;

/**
 * 可取消的任务
 */
public interface CancelableTask extends Cancelable, Runnable {
}
