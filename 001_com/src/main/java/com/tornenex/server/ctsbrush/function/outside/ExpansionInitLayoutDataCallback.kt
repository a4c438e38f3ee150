/*
 * First-load callback for the expansion panel: it clears the loading layout, even for a null
 * result, then shows the list.
 */
package com.tornenex.server.ctsbrush.function.outside

import com.simplemobiletools.commons.extensions.beGone
import nano.News

class ExpansionInitLayoutDataCallback(private val `this$0`: FloatingNewsExpansionView) : (MutableList<News.newsObj>?) -> Unit {
    override fun invoke(newsObjs: MutableList<News.newsObj>?) {
        val layout = FloatingNewsExpansionView.getBinding(`this$0`).loadingLayout
        layout.beGone()
        FloatingNewsExpansionView.showNewsList(`this$0`, newsObjs)
    }
}
