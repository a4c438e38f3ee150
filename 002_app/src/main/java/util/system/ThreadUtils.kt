/*
 * Runs submitted tasks on a shared pool of four threads, ignoring null tasks and printing any
 * failure to enqueue instead of propagating it.
 */
package util.system

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

object ThreadUtils {
    val lock = Object()
    val secondaryLock = Object()

    // 单例 TP
    private val executor: Executor = Executors.newFixedThreadPool(4, object : ThreadFactory {

        // Starts at -1 so that the first thread is named "ThreadUtils: 0".
        private var threadCount = -1
        override fun newThread(r: Runnable): Thread {
            threadCount++
            return Thread(r, "ThreadUtils: $threadCount")
        }
    })

    fun execute(runnable: Runnable?) {
        runnable ?: return
        try {
            executor.execute(runnable)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

    }
}
