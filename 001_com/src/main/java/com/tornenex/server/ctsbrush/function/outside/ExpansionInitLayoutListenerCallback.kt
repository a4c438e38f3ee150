/*
 * Load-more callback: it shows the list, then ends the load-more state with finishLoadMore, even
 * for a null result.
 */
package com.tornenex.server.ctsbrush.function.outside

import nano.News

class ExpansionInitLayoutListenerCallback(private val `this$0`: FloatingNewsExpansionView) : (MutableList<News.newsObj>?) -> Unit {
    override fun invoke(newsObjs: MutableList<News.newsObj>?) {
        FloatingNewsExpansionView.showNewsList(`this$0`, newsObjs)
        FloatingNewsExpansionView.getBinding(`this$0`).smartRefresh.finishLoadMore()
    }
}
