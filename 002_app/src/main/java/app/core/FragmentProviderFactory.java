package app.core;

import app.screensaver.ScreenLockerFragment;
import app.screensaver.ScreenLockerSecondFragment;
import app.screensaver.ScreenLockerNewFragment;

import android.os.Bundle;

import locker.FragmentProvider;

public class FragmentProviderFactory {
    public static FragmentProvider createFragmentProvider() {
        return new FragmentProvider() {
            @Override
            public PageInfo getPageInfo(boolean i, boolean isSmallScreen, int type) {
                PageInfo pageInfo = new PageInfo();
                pageInfo.arguments = new Bundle();
                if (type == 1 && isSmallScreen) {
                    pageInfo.fragmentClass = ScreenLockerSecondFragment.class;
                    pageInfo.tag = "LyTopFragment";
                } else if (isSmallScreen) {
                    pageInfo.fragmentClass = ScreenLockerFragment.class;
                    pageInfo.tag = "LyLittleFragment";
                } else {
                    pageInfo.fragmentClass = ScreenLockerNewFragment.class;
                    pageInfo.tag = "LyNewFragment";
                }

                return pageInfo;
            }
        };
    }
}
