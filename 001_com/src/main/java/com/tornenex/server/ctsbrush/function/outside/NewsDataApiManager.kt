package com.tornenex.server.ctsbrush.function.outside

import android.util.Log
import com.zenralix.matrix.HttpClient
import com.jalritec.module_base.BaseApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nano.News

suspend fun loadMoreData(context: BaseApp, getNewsListRequest: News.GetNewsListRequest, callback: (MutableList<News.newsObj>?) -> Unit) {
    var postProto: News.GetNewsListResponse? = null
    try {
        postProto = HttpClient.OooO0o(context, "https://news.example/weather/news/get_news_list", getNewsListRequest, News.GetNewsListResponse::class.java).OooO0O0()
    } catch (e: Exception) {
        // Any exception leaves postProto null, so the callback still runs, with null.
        Log.d("DataApiManager", "loadMoreData() called")
    }
    // Deliver the result on the main thread
    withContext(Dispatchers.Main) {
        if (postProto != null) {
            MatrixConfig.setPage(postProto.page)
            // This appends to the shared list, so the callback receives every page loaded so far,
            // not just this one.
            MatrixConfig.getNewsList().addAll(postProto.newsList)
            callback.invoke(MatrixConfig.getNewsList())
        } else callback.invoke(null)
    }
}
