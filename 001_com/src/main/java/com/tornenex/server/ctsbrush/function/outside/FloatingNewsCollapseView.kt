/*
 * Floating view that shows news titles in a marquee, with one child text view per item. On attach
 * it reuses the news already in NewsStore, or starts a load of the current page whose callback
 * routes back into showNewsList on the main thread. The load job is kept so that detach can cancel
 * it.
 */
package com.tornenex.server.ctsbrush.function.outside

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.NewsMarqueeBaseBinding
import com.tornenex.server.ctsbrush.R
import com.tornenex.server.ctsbrush.function.outside.marqueeview.MarqueeItemView
import com.tornenex.server.ctsbrush.function.outside.marqueeview.MarqueeView
import kotlinx.coroutines.Job
import nano.News

/**
 * Small floating news bar: the titles of the loaded news flip by in a marquee.
 */
class FloatingNewsCollapseView(context: Context) : FrameLayout(context) {
    private val binding: NewsMarqueeBaseBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.panshi_qx_view_floating_news_collapse_layout, this, true)
    private var loadJob: Job? = null

    /** Shows the news already loaded, else asks for the current page. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (NewsStore.news.isEmpty()) {
            loadJob = loadNewsListData(NewsStore.currentIndex, CollapseInitLayoutDataCallback(this))
        } else {
            showNewsList(this, NewsStore.news)
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling keeps a result that arrives after detach from reaching this view.
        loadJob?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        @JvmStatic
        fun showNewsList(newsCollapseView: FloatingNewsCollapseView?, newsObjs: MutableList<News.newsObj>?) {
            // A null list, as from a failed request, returns early and leaves the marquee as it
            // was.
            if (newsCollapseView == null || newsObjs == null) return
            @Suppress("UNCHECKED_CAST")
            val marquee = newsCollapseView.binding.marqueeView as MarqueeView<News.newsObj>
            // Stopping and clearing first means a repeated call replaces the children instead of
            // appending to them.
            marquee.stopFlipping()
            marquee.removeAllViews()
            // Passed as a copy, so later appends to NewsStore's list don't reach the marquee's
            // messages.
            marquee.setMessages(ArrayList(newsObjs))
            newsObjs.forEachIndexed { index, news ->
                marquee.addView(MarqueeItemView(newsCollapseView.context).apply {
                    text = news.title
                    // MarqueeView.getPosition reads the index from the tag.
                    tag = index
                    textSize = marquee.textSize.toFloat()
                    setTextColor(marquee.textColor)
                    gravity = marquee.gravity
                    isSingleLine = true
                    ellipsize = TextUtils.TruncateAt.END
                })
            }
            marquee.setInAnimation(newsCollapseView.context, marquee.inAnimRes)
            marquee.setOutAnimation(newsCollapseView.context, marquee.outAnimRes)
            // Flips only with two or more items; one item stays still, and an empty list shows
            // nothing.
            if (newsObjs.size > 1) marquee.startFlipping()
        }
    }
}
