package com.torsavio.library.function.filemanager.control

import androidx.lifecycle.LiveData

/**
 * Robolectric empties the main looper after each test while FileDataProvider lives on, so a list
 * whose post was still queued then never posts again. Delivers such a post before a test starts.
 */
fun FileDataProvider.deliverStuckPosts() {
    fun field(name: String) = LiveData::class.java.getDeclaredField(name).apply { isAccessible = true }
    val pending = field("mPendingData")
    val notSet = field("NOT_SET").get(null)
    val post = field("mPostValueRunnable")
    javaClass.declaredFields.filter { LiveData::class.java.isAssignableFrom(it.type) }.forEach {
        it.isAccessible = true
        val data = it.get(this) as LiveData<*>
        if (pending.get(data) !== notSet) (post.get(data) as Runnable).run()
    }
}
