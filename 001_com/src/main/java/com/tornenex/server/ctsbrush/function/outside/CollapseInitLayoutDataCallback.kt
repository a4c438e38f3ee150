/*
 * Function object that hands a loaded news list, or null, to the collapse view's static
 * showNewsList.
 */
package com.tornenex.server.ctsbrush.function.outside

import nano.News

class CollapseInitLayoutDataCallback(private val `this$0`: FloatingNewsCollapseView) : (MutableList<News.newsObj>?) -> Unit {
    override fun invoke(newsObjs: MutableList<News.newsObj>?) {
        FloatingNewsCollapseView.showNewsList(`this$0`, newsObjs)
    }
}
