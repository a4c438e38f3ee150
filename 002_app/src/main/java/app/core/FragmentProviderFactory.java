package app.core;

import lockerui.LyLittleFragment;
import app.screensaver.ScreenLockerSecondFragment;
import lockerui.LyNewFragment;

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
                    pageInfo.fragmentClass = LyLittleFragment.class;
                    pageInfo.tag = "LyLittleFragment";
                } else {
                    pageInfo.fragmentClass = LyNewFragment.class;
                    pageInfo.tag = "LyNewFragment";
                }

                return pageInfo;
            }
        };
    }
}
