package com.tornenex.server.ctsbrush.function.outside

import android.util.Log
import app.core.AppConfig
import com.zenralix.matrix.HttpClient
import com.jalritec.module_base.BaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nano.News

suspend fun loadMoreData(context: BaseApp, getNewsListRequest: News.GetNewsListRequest, callback: (MutableList<News.newsObj>?) -> Unit) {
    var postProto: News.GetNewsListResponse? = null
    try {
        postProto = HttpClient.createProtoCall(context, "https://news.example/weather/news/get_news_list", getNewsListRequest, News.GetNewsListResponse::class.java).call()
    } catch (e: Exception) {
        // Any exception leaves postProto null, so the callback still runs, with null.
        Log.d("DataApiManager", "loadMoreData() called")
    }
    // Deliver the result on the main thread
    withContext(Dispatchers.Main) {
        if (postProto != null) {
            NewsStore.setCurrentIndex(postProto.page)
            // This appends to the shared list, so the callback receives every page loaded so far,
            // not just this one.
            NewsStore.news.addAll(postProto.newsList)
            callback.invoke(NewsStore.news)
        } else callback.invoke(null)
    }
}

/**
 * Asks the server for one page on an IO thread; the callback gets every page loaded so far, or
 * null, on the main thread.
 */
fun loadNewsListData(page: Int, callback: (MutableList<News.newsObj>?) -> Unit): Job =
    CoroutineScope(Dispatchers.IO).launch {
        loadMoreData(AppConfig.app, News.GetNewsListRequest().also { it.page = page }, LoadNewsListDataCallback(callback))
    }
