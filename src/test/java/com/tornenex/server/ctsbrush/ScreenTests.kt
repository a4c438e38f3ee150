package com.tornenex.server.ctsbrush

import android.content.Intent
import android.os.Looper
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until done() holds, for at most ten seconds. */
fun waitFor(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** The completion page is one of PanshiNewRecommandActivity's subclasses, picked by ActivityRouter. */
fun assertCompletionPage(intent: Intent) =
    assertTrue(PanshiNewRecommandActivity::class.java.isAssignableFrom(Class.forName(intent.component!!.className)))
