/*
 * Floating panel that lists the loaded news in a RecyclerView and pages further with
 * SmartRefresh's pull-up load. On attach it either shows what NewsStore already holds, or shows
 * the loading layout and fetches the current page; pulling up fetches currentIndex + 1. Every
 * result, including a null from a failed request, goes through showNewsList, which swaps a copy
 * into the adapter and toggles the empty layout.
 */
package com.tornenex.server.ctsbrush.function.outside

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NewsListBaseBinding
import com.tornenex.server.ctsbrush.R
import kotlinx.coroutines.Job
import nano.News

/**
 * Large floating news panel: the loaded news in a list; pulling up at its end loads the next page.
 */
class FloatingNewsExpansionView(context: Context) : FrameLayout(context) {
    private val binding: NewsListBaseBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.panshi_qx_view_floating_news_expansion_layout, this, true)
    private val adapter = NewsAdapter()
    private var loadJob: Job? = null

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Only pull-up load-more is enabled; pull-down refresh stays off.
        binding.smartRefresh.setEnableRefresh(false)
        binding.smartRefresh.setOnLoadMoreListener {
            // Replaces loadJob, so detach cancels only the latest load.
            loadJob = loadNewsListData(NewsStore.currentIndex + 1, ExpansionInitLayoutListenerCallback(this))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (NewsStore.news.isEmpty()) {
            binding.loadingLayout.visibility = View.VISIBLE
            loadJob = loadNewsListData(NewsStore.currentIndex, ExpansionInitLayoutDataCallback(this))
        } else {
            showNewsList(this, NewsStore.news)
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling keeps a late result from reaching the detached panel.
        loadJob?.cancel()
        super.onDetachedFromWindow()
    }

    private class NewsHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.news_title)!!
        val source: TextView = view.findViewById<TextView>(R.id.news_source)!!
    }

    private class NewsAdapter : RecyclerView.Adapter<NewsHolder>() {
        /**
         * Replaced as a whole by showNewsList rather than edited in place.
         */
        var items: List<News.newsObj> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NewsHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.panshi_qx_item_floating_news_expansion_normal_layout, parent, false)
        )

        override fun onBindViewHolder(holder: NewsHolder, position: Int) {
            holder.title.text = items[position].title
            holder.source.text = items[position].source
        }

        override fun getItemCount() = items.size
    }

    companion object {
        @JvmStatic
        fun getBinding(newsExpansionView: FloatingNewsExpansionView?): NewsListBaseBinding {
            // Throws NullPointerException for a null view.
            return newsExpansionView!!.binding
        }

        /** A null list (the request failed) with nothing loaded before shows the empty panel. */
        @JvmStatic
        fun showNewsList(newsExpansionView: FloatingNewsExpansionView?, newsObjs: MutableList<News.newsObj>?) {
            val view = newsExpansionView ?: return
            if (newsObjs != null) {
                // A copy, so appends to NewsStore's list don't change the adapter's list behind
                // notifyDataSetChanged.
                view.adapter.items = ArrayList(newsObjs)
                view.adapter.notifyDataSetChanged()
            }
            // E.g. if the first load fails, null keeps zero items and the empty layout shows; if a
            // load-more fails after ten items, those ten stay and the empty layout is hidden.
            view.binding.emptyLayout.visibility = if (view.adapter.itemCount == 0) View.VISIBLE else View.GONE
        }
    }
}
