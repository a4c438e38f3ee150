package com.tornenex.server.ctsbrush.function.filemanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the file preview page: one page per image, video or other file.
 */
public class FileViewPager extends ViewPager {

    public FileViewPager(Context context) {
        super(context);
    }

    public FileViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
