/*
 * Keeps shared static news state: one mutable list of news entries and a current index that starts
 * at 1 and is set by callers; INSTANCE holds no fields of its own.
 */
package com.tornenex.server.ctsbrush.function.outside;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

import nano.News;

@Metadata
public final class NewsStore {

    public static int currentIndex;

    public static final NewsStore INSTANCE;

    /**
     * 新闻列表
     */
    public static final List<News.newsObj> news;

    public static final List getNews() {
        return news;
    }

    public static final void setCurrentIndex(int index) {
        currentIndex = index;
    }


    public NewsStore() {

    }

    static {
        NewsStore instance = new NewsStore();
        INSTANCE = instance;
        currentIndex = 1;
        news  = (List)(new ArrayList());


    }
}
