/*
 * Holds one recommendation row: an icon resource, three text fields, and the
 * CompleteOutRecommendType reported when the row is tapped.
 */
package com.tornenex.server.ctsbrush.function.common;

public class RecommendItem {

    public int iconRes;
    public String title;
    public String subtitle;
    public String detail;
    public CompleteOutRecommendType type;


    public RecommendItem(int iconRes, String title, String subtitle, String detail, CompleteOutRecommendType type) {
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.type = type;
    }

}
