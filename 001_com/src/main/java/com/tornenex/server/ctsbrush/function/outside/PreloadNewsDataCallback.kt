/*
 * Shared callback object; its invoke ignores the news list it receives.
 */
package com.tornenex.server.ctsbrush.function.outside

import nano.News

object PreloadNewsDataCallback : (MutableList<News.newsObj>?) -> Unit {
    override fun invoke(newsObjs: MutableList<News.newsObj>?) {
    }
}
