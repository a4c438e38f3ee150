/*
 * Wraps a DP SDK news widget, either a single channel or a tabbed set of channels, as a
 * fragment-based placement. The constructor resolves the SDK's ViewPager and RecyclerView ids by
 * name and builds the widget; bindExtensions stores a scrollable-view listener. On each
 * onViewResumed, single-channel mode hands the one RecyclerView to that listener directly, while
 * tabbed mode tracks the ViewPager, registers this object as its page listener and passes the
 * listener the RecyclerView of the page now selected, again after every page change.
 */
package com.zenralix.midevex.dp;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$DPNewsWidgetParams;

import java.util.UUID;

import ads.manager.MideVexManager;

public class DPNewsAds extends DPAdsImpl implements ViewPager.OnPageChangeListener {
    public final IDPWidget widget;
    // Ids of the SDK's internal views, looked up by resource name
    public final int pagerId = getContext().getResources().getIdentifier("ttdp_news_vp_content", "id", getContext().getPackageName());
    /**
     * 0 when the SDK's list id is not found; the same id is searched inside each tab page.
     */
    public final int recyclerId;
    /**
     * Chooses the lookup path in onViewResumed: direct list for one tab, pager-then-page for tabs.
     */
    public final boolean oneTab;
    public MideVexExtensions.ScrollableViewListener extension;
    /**
     * The pager this object is registered on, kept so the registration can be removed on a later
     * resume or on release.
     */
    public ViewPager viewPager;

    public DPNewsAds(MideVexManager manager, UUID trackId, MideVexProto$AdsPage mideVexPage, MideVexProto$AdsPlacement mideVexPlacement, MideVexProto$DPNewsWidgetParams params) {
        super(manager, trackId, mideVexPage, mideVexPlacement, true);
        if (pagerId == 0) {
            Log.e("MideVex","找不到DPSDK的ViewPager，如果更新了DPSDK，请检查代码");
        }
        recyclerId = getContext().getResources().getIdentifier("ttdp_news_rv", "id", getContext().getPackageName());
        if (recyclerId == 0) {
            Log.e("MideVex","找不到DPSDK的RecyclerView，如果更新了DPSDK，请检查代码");
        }
        DPWidgetNewsParams widgetParams = DPWidgetNewsParams.obtain();
        widgetParams.allowDetailScreenOn(true);
        widgetParams.allowDetailShowLock(true);
        widgetParams.listener(new IDPNewsListener() {
        });
        oneTab = params.oneTab;
        if (oneTab) {
            // The channel category is only passed in single-channel mode; the tabbed widget gets
            // no category.
            widgetParams.channelCategory(params.channelCategory);
            widget = DPSdk.factory().createNewsOneTab(widgetParams);
        } else {
            widget = DPSdk.factory().createNewsTabs(widgetParams);
        }
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> adLoadResult) {
        super.bindExtensions(adLoadResult);
        extension = (MideVexExtensions.ScrollableViewListener) adLoadResult.getExtension(MideVexExtensions.scrollableViewListener);
    }

    @Override
    public void release() {
        super.release();
        if (viewPager != null) {
            // Unregister before destroying the widget so the pager no longer calls back into a
            // released placement.
            viewPager.removeOnPageChangeListener(this);
        }
        widget.destroy();
    }

    @Override
    public void onViewResumed(View contentView) {
        if (extension == null) return;
        // Both ids must resolve even in single-channel mode, where only the list id is used.
        if (pagerId == 0) {
            return;
        }
        if (recyclerId == 0) {
            return;
        }
        if (oneTab) {
            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(recyclerId);
            if (recyclerView == null) {
                return;
            }
            extension.onViewReady(recyclerView);
            return;
        }
        // A resume may hand over a new content view; dropping the old registration first keeps a
        // pager from holding this listener after it is replaced, and keeps a repeat resume on the
        // same pager from adding it twice.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = (ViewPager) contentView.findViewById(pagerId);
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(this);
        // Binds the page already on screen, since onPageSelected fires only on later changes.
        bindCurrentPage();
    }

    @Override
    public View createView() {
        return null;
    }

    @Override
    public Fragment createFragment() {
        return widget.getFragment();
    }

    public final void bindCurrentPage() {
        // Precondition: viewPager and extension are non-null, as in both callers.
        int currentItem = viewPager.getCurrentItem();
        // Children are not kept in adapter order, so the selected page is found by its laid-out
        // offset. When that page view is not laid out yet, nothing is bound.
        View view = null;
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            // Decor children such as tab strips are not pages, and a zero width means the child is
            // not laid out and would break the division below.
            if (((ViewPager.LayoutParams) child.getLayoutParams()).isDecor || child.getWidth() == 0) {
                continue;
            }
            // Page index from horizontal offset: with padding 0, width 1080 and margin 0, a child
            // at left 2160 gives round(2160 / 1080) = 2, matching currentItem 2.
            int position = Math.round((child.getLeft() - viewPager.getPaddingLeft()) / (float) (child.getWidth() + viewPager.getPageMargin()));
            if (position == currentItem) {
                view = child;
                break;
            }
        }
        if (view == null) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(recyclerId);
        if (recyclerView == null) {
            return;
        }
        // Each call hands over the list again, so the listener sees the list of every newly
        // selected tab.
        extension.onViewReady(recyclerView);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A page reached by a tab jump is added now but laid out only in the next pass.
        final ViewPager pager = viewPager;
        // The captured pager and the recycled flag stop a deferred bind that runs after release or
        // after onViewResumed has switched to another pager.
        pager.post(() -> {
            if (!recycled && pager == viewPager) {
                bindCurrentPage();
            }
        });
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
