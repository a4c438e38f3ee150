package com.tornenex.server.ctsbrush.function.outside

import android.widget.FrameLayout
import nano.News

/**
 * All members are static helpers on the companion, so callers never need an instance.
 */
class FloatingNewsCollapseView protected constructor() : FrameLayout(null) {
    companion object {
        @JvmStatic
        fun showNewsList(newsCollapseView: FloatingNewsCollapseView?, newsObjs: MutableList<News.newsObj>?) {
            throw NullPointerException()
        }
    }
}
