package locker;

import android.os.Bundle;

/**
 * Chooses the page the lock screen shows.
 */
public interface FragmentProvider {

    PageInfo getPageInfo(boolean i, boolean isSmallScreen, int type);

    class PageInfo {
        public Class<?> fragmentClass;
        public String tag;
        public Bundle arguments;
    }
}
