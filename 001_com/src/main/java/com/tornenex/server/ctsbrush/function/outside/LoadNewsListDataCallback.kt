/*
 * Wrapper that forwards the news list, or null, unchanged to the callback it holds.
 */
package com.tornenex.server.ctsbrush.function.outside

import nano.News

class LoadNewsListDataCallback(private val `$callback`: (MutableList<News.newsObj>?) -> Unit) : (MutableList<News.newsObj>?) -> Unit {
    override fun invoke(newsObjs: MutableList<News.newsObj>?) {
        `$callback`.invoke(newsObjs)
    }
}
