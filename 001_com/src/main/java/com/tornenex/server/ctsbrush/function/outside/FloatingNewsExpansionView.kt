package com.tornenex.server.ctsbrush.function.outside

import android.widget.FrameLayout
import app.databinding.NewsListBaseBinding
import nano.News

class FloatingNewsExpansionView protected constructor() : FrameLayout(null) {
    companion object {
        /**
         * These helpers are exposed as static methods so Java callers can reach them without the
         * companion.
         */
        @JvmStatic
        fun getBinding(newsExpansionView: FloatingNewsExpansionView?): NewsListBaseBinding {
            throw NullPointerException()
        }

        @JvmStatic
        fun showNewsList(newsExpansionView: FloatingNewsExpansionView?, newsObjs: MutableList<News.newsObj>?) {
            throw NullPointerException()
        }
    }
}
