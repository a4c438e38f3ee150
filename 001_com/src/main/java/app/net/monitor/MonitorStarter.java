/*
 * Runs the b.a().d() call at most once, guarded by the shared static started flag.
 */
package app.net.monitor;

import anet.channel.monitor.b;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 网络监听启动
 */
public class MonitorStarter {
	public static AtomicBoolean started = new AtomicBoolean(false);
	
	public synchronized static void start() {
		if (started.compareAndSet(false, true)) {
			b.a().d();
		}
	}
}
