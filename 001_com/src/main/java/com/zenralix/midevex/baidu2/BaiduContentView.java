package com.zenralix.midevex.baidu2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.text.format.DateUtils;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.zenralix.midevex.R;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.proto.nano.MideVexProto;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ads.manager.AdData2;

import refreshlistener.OnLoadMoreListener;
import refreshlistener.OnRefreshListener;

import refresh.RefreshKernel;

import sky.CpuManager;
import sky.CpuResponse;

/**
 * Hosts one or more content channels, each a pull-to-refresh list fed by its own CpuManager, and
 * reports item impressions only while the default display is on, the view is attached and the
 * channel is the one on screen; with several channels the lists sit in a tabbed ViewPager, with
 * one the list view is used directly.
 */
public class BaiduContentView implements DisplayManager.DisplayListener, View.OnAttachStateChangeListener {

    public final String placementId;
    public final long requestTimeoutMillis;
    public final BaiduContentHost host;
    public final DisplayManager displayManager;
    public final Display display;
    public final SharedPreferences prefs;
    public final AdData2 contentListener;

    public final View contentView;
    public final MideVexProto.BaiduContentParams params;

    /**
     * Together with attached, gates impression reporting in onBindViewHolder and reloads of
     * visible rows; both must be true for anything to count as visible.
     */
    public boolean displayActive;
    public boolean attached;
    /**
     * When true the view's attach state is not tracked, so the owner must call resume and pause
     * itself.
     */
    public final boolean standalone;

    @Nullable
    public final ChannelPagerAdapter pagerAdapter;
    public final List<BaiduChannelAdapter> channelAdapters;
    @Nullable
    public MideVexExtensions.ScrollableViewListener extension;

    /**
     * params must hold at least one channel: with an empty channels array, get(0) below throws
     * IndexOutOfBoundsException.
     */
    public BaiduContentView(BaiduContentHost host,
                            String placementId,
                            long requestTimeoutMillis,
                            MideVexProto.BaiduContentParams params,
                            AdData2 contentListener,
                            boolean standalone) {

        this.host = host;
        this.placementId = placementId;
        this.requestTimeoutMillis = requestTimeoutMillis;
        this.params = params;
        this.contentListener = contentListener;
        prefs = host.getContext().getSharedPreferences("midevex_baidu_cpu_access", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        displayManager = (DisplayManager) host.getContext().getSystemService(Context.DISPLAY_SERVICE);
        display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        this.standalone = standalone;

        channelAdapters = new ArrayList<>();

        // Each channel's list index matches its position in params.channels, which is also its tab
        // position in the pager.
        for (int i = 0; i < params.channels.length; i++) {
            channelAdapters.add(new BaiduChannelAdapter(i, params.channels[i].channelId));
        }

        if (params.channels.length > 1) {
            pagerAdapter = new ChannelPagerAdapter();
            contentView = pagerAdapter.rootView;
        } else {
            pagerAdapter = null;
            contentView = channelAdapters.get(0).view;
        }

        // Initial display and attach state
        this.displayActive = display.getState() == Display.STATE_ON;
        // A standalone view starts as not attached and registers no listener, so nothing is
        // visible until resume is called.
        if (standalone) {
            this.attached = false;
        } else {
            this.attached = contentView.isAttachedToWindow();
            contentView.addOnAttachStateChangeListener(this);
        }
    }

    /**
     * The channel index is compared with the pager's current page, or with 0 when there is a
     * single channel, so only the shown channel reports impressions.
     */
    public boolean isPositionVisible(int channelIndex) {
        return displayActive && attached && channelIndex == (pagerAdapter != null ? pagerAdapter.viewPager.getCurrentItem() : 0);
    }

    public long getLastLoadTime(int channel) {
        // Keys are "placementId:channelId", for example placement "p1" and channel 5 give "p1:5";
        // a fixed locale keeps the digits ASCII whatever the device locale is. A missing key reads
        // as 0.
        String key = String.format(Locale.SIMPLIFIED_CHINESE, "%1$s:%2$d", placementId, channel);
        return prefs.getLong(key, 0);
    }

    /**
     * Registering the display listener here and dropping it in pause means screen on/off changes
     * are only tracked while attached.
     */
    public void resume() {
        attached = true;
        displayManager.registerDisplayListener(this, null);
        displayActive = display.getState() == Display.STATE_ON;
        // If the screen is already on, rows bound while hidden are rebound now so their
        // impressions are reported.
        if (displayActive) {
            loadCurrentChannel();
        }
    }

    public void pause() {
        attached = false;
        displayManager.unregisterDisplayListener(this);
    }

    public void destroy() {
        displayManager.unregisterDisplayListener(this);
        // The attach listener was only added for non-standalone views, so it is only removed for
        // them.
        if (!standalone) {
            contentView.removeOnAttachStateChangeListener(this);
        }
    }

    /**
     * Rebinds the on-screen rows of the current channel; onBindViewHolder then reports impressions
     * because the visibility gates are now open.
     */
    public void loadCurrentChannel() {
        int currentItem = pagerAdapter != null ? pagerAdapter.viewPager.getCurrentItem() : 0;
        channelAdapters.get(currentItem).refreshVisibleItems();
    }

    /**
     * Returns the channel's RecyclerView rather than its refresh wrapper, so an extension receives
     * the scrollable list itself.
     */
    public View getCurrentView() {
        if (pagerAdapter == null) {
            return channelAdapters.get(0).recyclerView;
        } else {
            return channelAdapters.get(pagerAdapter.viewPager.getCurrentItem()).recyclerView;
        }
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * The extension is told about the current list at once and again on each tab change in
     * onTabSelected.
     */
    public void setExtension(@NonNull MideVexExtensions.ScrollableViewListener extension) {
        this.extension = extension;
        this.extension.onViewReady(getCurrentView());
    }

    /**
     * The same values are applied to the refresh header of every channel.
     */
    public void setChannelFlags(int... flags) {
        for (BaiduChannelAdapter channelAdapter : channelAdapters) {
            channelAdapter.refresher.setPrimaryColors(flags);
        }
    }

    public void saveLoadTime(int channel) {
        String key = String.format(Locale.SIMPLIFIED_CHINESE, "%1$s:%2$d", placementId, channel);
        prefs.edit().putLong(key, System.currentTimeMillis()).apply();
    }

    @Override
    public void onDisplayChanged(int displayId) {
        // Only the default display is followed, since display holds that display's state.
        if (Display.DEFAULT_DISPLAY != displayId) {
            return;
        }
        displayActive = display.getState() == Display.STATE_ON;
        // Turning the screen back on while attached reloads the visible rows so impressions are
        // reported for them.
        if (displayActive && attached) {
            loadCurrentChannel();
        }
    }

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        resume();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        pause();
    }

    public class ChannelPagerAdapter extends PagerAdapter implements TabLayout.OnTabSelectedListener {

        public final View rootView;
        public final ViewPager viewPager;
        public final TabLayout tabLayout;

        public ChannelPagerAdapter() {
            // TabLayout and BadgeDrawable need a Material Components theme, so the host context is
            // wrapped with one whatever the host's own theme is.
            Context context = new ContextThemeWrapper(host.getContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light);
            rootView = LayoutInflater.from(context).inflate(R.layout.baidu_content_express_adapter, null);
            viewPager = rootView.findViewById(R.id.baidu_content_express_pager);
            tabLayout = rootView.findViewById(R.id.baidu_content_express_headers);

            // Once the ViewPager is wired to the TabLayout, the tabs come from getCount and
            // getPageTitle; they must exist before the badge loop below reads them by index.
            viewPager.setAdapter(this);
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.addOnTabSelectedListener(this);
            notifyDataSetChanged();

            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                MideVexProto.BaiduContentChannel channel = params.channels[i];
                // A badge is shown when the channel allows badges and its last saved load time is
                // not today; a channel never opened reads 0 and so gets a badge.
                if (channel.badgeEnabled && !DateUtils.isToday(BaiduContentView.this.getLastLoadTime(channel.channelId))) {
                    BadgeDrawable badgeDrawable = tab.getOrCreateBadge();
                    badgeDrawable.setBackgroundColor(Color.RED);
                    badgeDrawable.setVisible(true);
                }
            }
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Selecting a tab stores today's time for that channel and removes its badge, so it
            // stays hidden until the next day.
            MideVexProto.BaiduContentChannel channel = params.channels[tab.getPosition()];
            if (channel.badgeEnabled) {
                BaiduContentView.this.saveLoadTime(channel.channelId);
                tab.removeBadge();
            }
            if (extension != null) {
                extension.onViewReady(channelAdapters.get(tab.getPosition()).recyclerView);
            }
            // The newly shown channel's visible rows are rebound so they report impressions now
            // that it is the current page.
            if (displayActive && attached) {
                channelAdapters.get(tab.getPosition()).refreshVisibleItems();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public int getCount() {
            return params.channels.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so the identity check is
            // enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each channel's view is built once in its adapter and reused; destroyItem only
            // removes it from the container.
            View view = channelAdapters.get(position).view;
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return params.channels[position].title;
        }

    }

    /**
     * Holds one channel's loaded items in responses, in display order, and tracks the next page to
     * request.
     */
    public class BaiduChannelAdapter extends RecyclerView.Adapter<ChannelViewHolder> implements CpuManager.CpuEventListener, OnRefreshListener, OnLoadMoreListener {

        public final int channelId;
        public final RecyclerView recyclerView;
        public final SmartRefreshLayout refresher;
        public final View view;
        public final LinearLayoutManager layoutManager;
        public final CpuManager cpuManager;
        public final List<CpuResponse> responses;
        public final int channelIndex;

        /**
         * Next page number to request; onLoadMore asks for this page and then increments it.
         */
        public int page = 1;

        public BaiduChannelAdapter(int channelIndex, int channelId) {
            this.channelIndex = channelIndex;
            this.channelId = channelId;
            responses = new ArrayList<>();
            view = LayoutInflater.from(host.getContext()).inflate(R.layout.baidu_content_express_channel_adapter, null, false);
            refresher = view.findViewById(R.id.baidu_content_express_refresher);
            recyclerView = view.findViewById(R.id.baidu_content_express_container);

            cpuManager = new CpuManager(host.getContext(), placementId, this);
            cpuManager.setLpFontSize(params.lpFontSize);
            cpuManager.setPageSize(params.pageSize);
            cpuManager.setRequestParameter(params.requestParameter);
            // A timeout of zero or less leaves the CpuManager's own timeout unchanged.
            if (requestTimeoutMillis > 0) {
                cpuManager.setRequestTimeoutMillis((int) requestTimeoutMillis);
            }

            refresher.setOnRefreshListener(this);
            refresher.setOnLoadMoreListener(this);

            layoutManager = new LinearLayoutManager(host.getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(this);
            // Starts the first load of the channel without a user pull.
            refresher.autoRefresh();
        }

        public void onDataChanged() {
        }

        @NonNull
        @Override
        public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a white full-width FrameLayout that wraps a CpuItemView added by
            // ChannelViewHolder.
            FrameLayout frameLayout = new FrameLayout(host.getContext());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            frameLayout.setBackgroundColor(Color.WHITE);
            frameLayout.setLayoutParams(lp);
            return new ChannelViewHolder(frameLayout);
        }

        @Override
        public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
            CpuResponse cpuResponse = responses.get(position);
            holder.cpuItemView.setItemData(cpuResponse);
            // The click is set on the wrapper so the whole row area passes clicks to the response.
            holder.itemView.setOnClickListener(cpuResponse::handleClick);
            // When the row is bound while hidden, no impression is sent; a later
            // refreshVisibleItems rebinds it once it becomes visible.
            if (BaiduContentView.this.isPositionVisible(channelIndex)) {
                cpuResponse.onImpression(holder.itemView);
            }
        }

        @Override
        public int getItemCount() {
            return responses.size();
        }

        @Override
        public void onRefresh(@NonNull RefreshKernel kernel) {
            // Reload the first page; the next load-more continues with page 2
            page = 1;
            cpuManager.load(page++, channelId, true);
            onDataChanged();
        }

        @Override
        public void onLoadMore(@NonNull RefreshKernel kernel) {
            // For example, after a refresh page is 2, so the first load-more requests page 2 and
            // leaves page at 3.
            cpuManager.load(page++, channelId, true);
            onDataChanged();
        }

        public void refreshVisibleItems() {
            // Both positions are -1 (NO_POSITION) when nothing is laid out, and then no rebind is
            // requested.
            int from = layoutManager.findFirstVisibleItemPosition();
            int to = layoutManager.findLastVisibleItemPosition();
            if (from >= 0 && to >= 0) {
                // The count includes both ends: visible rows 2 to 5 give a range of 4 rows.
                notifyItemRangeChanged(from, to - from + 1);
            }
        }
    }

    /**
     * Item data is set on cpuItemView while clicks go to the FrameLayout passed in as itemView.
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {

        public CpuItemView cpuItemView;

        public ChannelViewHolder(@NonNull FrameLayout itemView) {
            super(itemView);
            cpuItemView = new CpuItemView(itemView.getContext());
            itemView.addView(cpuItemView);
        }
    }
}
