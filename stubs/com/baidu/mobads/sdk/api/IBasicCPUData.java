// Stand-in for the Baidu ad SDK (com.baidu.mobads), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.baidu.mobads.sdk.api;

import java.util.List;

/** One item of the content feed: news, image, video or ad. */
public interface IBasicCPUData {
    String getType();

    String getTitle();

    String getAuthor();

    String getBrandName();

    String getUpdateTime();

    int getPlayCounts();

    String getThumbUrl();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();
}
