/*
 * Base for DP content ads that are shown either as a plain view or as a fragment. bindExtensions
 * picks the mode: in preload mode only getFragment returns content, otherwise only getAdView does.
 * With useContainer the view is a LinearLayout that adds the content fragment to the hosting
 * FragmentActivity when it is attached to a window and removes it when detached. The content view
 * and fragment are built lazily through createView and createFragment. A lifecycle observer on the
 * fragment reports shows and passes the resumed fragment view to onViewResumed, and release takes
 * that observer and the attach listener away.
 */
package com.zenralix.midevex.dp;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zenralix.midevex.R;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;

import java.util.UUID;

import ads.manager.AdData2;
import ads.manager.AdFieldReader;
import ads.manager.AdFragments;
import ads.manager.BaseAd;
import ads.manager.MideVexManager;

import app.midevex.api.AdsLifecycleListener;
import app.midevex.api.FragmentAds;
import app.midevex.api.ViewAds;

public abstract class DPAdsImpl extends BaseAd implements ViewAds, FragmentAds {

    public final long createTime = System.currentTimeMillis();
    public long lastUpdateTime = System.currentTimeMillis();
    /**
     * Deadline on the SystemClock.elapsedRealtime clock, not wall time like createTime. With
     * elapsedRealtime at 5,000 ms and a 60,000 ms cache timeout it is 65,000, so compare it only
     * against elapsedRealtime.
     */
    public long expireTime;
    public final AdData2 delegate;
    /**
     * Set from the load result's preload mode in bindExtensions; true means getFragment returns
     * content and getAdView returns null.
     */
    public boolean ready;
    public boolean useContainer;
    public View view;
    public Fragment viewFragment;
    public Fragment fragment;
    /**
     * Created only in bindExtensions when useContainer is set outside preload mode, and null
     * otherwise.
     */
    public FragmentContainer container;

    public DPAdsImpl(@NonNull MideVexManager manager, UUID uuid, @NonNull MideVexProto$AdsPage adsPage,
                     @NonNull MideVexProto$AdsPlacement placement, boolean useContainer) {
        super(manager.getApplication(), uuid, adsPage, placement);
        expireTime = SystemClock.elapsedRealtime() + manager.getCacheTimeoutMillis(getAdsProvider(), getAdsType());
        delegate = new AdData2(this);
        this.useContainer = useContainer;
    }

    public abstract View createView();

    public abstract Fragment createFragment();

    @Override
    public @NonNull
    MideVex.AdsType getAdsType() {
        return MideVex.AdsType.CONTENT_EXPRESS;
    }

    @Override
    public @NonNull
    MideVex.AdsProvider getAdsProvider() {
        return MideVex.AdsProvider.DP;
    }

    @Override
    public long getLoadTime() {
        return createTime;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public final @Nullable
    View getAdView() {
        // In fragment mode no view is handed out. container is created only in bindExtensions, so
        // with useContainer this needs bindExtensions to have run first.
        if (ready) {
            return null;
        } else {
            return useContainer ? container.layout : getContentView();
        }
    }

    @Override
    public void setAdListener2(@Nullable AdsLifecycleListener adsLifecycleListener) {
        // Once recycled, new listeners are dropped.
        if (!recycled) {
            super.setAdListener2(adsLifecycleListener);
        }
    }

    @Override
    public final @Nullable
    Fragment getFragment() {
        // Null outside preload mode. With useContainer the created fragment is returned. Otherwise
        // the content view is wrapped once through AdFragments, and that wrapper is reused on
        // later calls.
        return ready ? (useContainer ? getContentFragment() :
                viewFragment == null ? (viewFragment = AdFragments.newInstance(getContentView())) : viewFragment) : null;
    }

    @Override
    public void bindExtensions(@NonNull AdLoadResult<? extends MideVex> result) {
        // Must run before getAdView or getFragment, because both branch on the mode chosen here.
        ready = result.isPreloadMode();
        if (useContainer && !ready) {
            container = new FragmentContainer(getContext());
        }
    }

    public View getContentView() {
        // Built on first request and cached, so repeated calls return the same view.
        if (view == null) {
            view = createView();
        }
        return view;
    }

    @Override
    public void release() {
        // After this the fragment no longer triggers onShow or onViewResumed, and the container
        // stops reacting to attach and detach.
        lifecycleListener = null;
        if (fragment != null) {
            fragment.getLifecycle().removeObserver(lifecycleObserver);
        }
        if (container != null) {
            container.release();
        }
    }

    public Fragment getContentFragment() {
        // Created once, and the observer is added only at creation, so it is registered at most
        // once. A null result is returned as is.
        if (fragment == null) {
            fragment = createFragment();
            if (fragment != null) {
                fragment.getLifecycle().addObserver(lifecycleObserver);
            }
        }
        return fragment;
    }


    /**
     * ON_CREATE reports a show through delegate. ON_RESUME passes the fragment's view, when it has
     * one, to onViewResumed.
     */
    public final androidx.lifecycle.LifecycleObserver lifecycleObserver = new LifecycleObserver() {

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {
            delegate.onShow();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            View fragmentView = fragment.getView();
            if (fragmentView != null) {
                onViewResumed(fragmentView);
            }
        }
    };

    /**
     * Hook for subclasses, called on each resume of the content fragment with a non-null view; it
     * does nothing here.
     */
    public void onViewResumed(View view) {

    }

    /**
     * The layout gets a generated id so that a fragment transaction can target it as the
     * fragment's container.
     */
    public class FragmentContainer implements View.OnAttachStateChangeListener {
        public LinearLayout layout;
        public boolean attached;
        public FragmentManager fragmentManager;

        public FragmentContainer(Context context) {
            layout = new LinearLayout(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layout.setLayoutParams(lp);
            layout.setId(View.generateViewId());
            layout.addOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // The fragment is placed only when the layout sits in a FragmentActivity. For any
            // other activity an error is logged and nothing is shown. commitAllowingStateLoss lets
            // the transaction go through even after the activity has saved its state.
            if (!attached) {
                attached = true;
                Activity activity = AdFieldReader.findActivity(layout);
                if (activity != null) {
                    if (activity instanceof FragmentActivity) {
                        fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                        fragmentManager.beginTransaction()
                                .replace(layout.getId(), getContentFragment())
                                .commitAllowingStateLoss();
                    } else {
                        Log.e("MideVex", "Hosting activity " + activity.getComponentName().getClassName() + " is not FragmentActivity");
                    }
                }
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Removes the fragment through the same manager that added it. fragmentManager is null
            // when nothing was added, so nothing is removed then.
            if (attached) {
                attached = false;
                if (fragmentManager != null) {
                    fragmentManager.beginTransaction().remove(getContentFragment()).commitAllowingStateLoss();
                    fragmentManager = null;
                }
            }
        }

        /**
         * After this, attach and detach no longer add or remove the fragment.
         */
        public void release() {
            layout.removeOnAttachStateChangeListener(this);
        }
    }
}
