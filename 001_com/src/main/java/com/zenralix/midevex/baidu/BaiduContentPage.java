/*
 * Builds a scrollable feed of Baidu content items, with one vertical list per configured channel,
 * placed in a tabbed pager when there is more than one channel. Each ChannelAdapter has its own
 * NativeCPUManager, refresh layout and page counter. Pull-to-refresh restarts at page 1 and
 * load-more asks for the next page. Results come back through the CPUAdListener callbacks into the
 * list and are reported to the outer callback. One SharedPreferences file holds a random user id
 * set on every channel's request and, per slot and channel, when a badged tab was last opened,
 * which decides the red tab badges.
 */
package com.zenralix.midevex.baidu;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.ContextThemeWrapper;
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

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.zenralix.midevex.R;
import com.zenralix.midevex.baidu2.CpuItemView;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.proto.nano.MideVexProto$BaiduContentChannel;
import com.zenralix.midevex.proto.nano.MideVexProto$BaiduContentParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;


public class BaiduContentPage {
    /**
     * Told which list is visible: once when assigned through setAdListener, then again on each tab
     * selection.
     */
    public MideVexExtensions.ScrollableViewListener adListener;
    private final BaiduContentExpressAdV2 callback;
    private final String slotId;
    private final long timeoutMillis;
    private final MideVexProto$BaiduContentParams params;
    private final SharedPreferences prefs;

    final View rootView;
    final ChannelPagerAdapter pagerAdapter;
    final List<ChannelAdapter> channelAdapters;
    private final ItemInteractionListener interactionHandler;

    public BaiduContentPage(BaiduContentExpressAdV2 callback, String slotId, long timeoutMillis, MideVexProto$BaiduContentParams params, ItemInteractionListener interactionHandler) {
        this.callback = callback;
        this.slotId = slotId;
        this.timeoutMillis = timeoutMillis;
        this.params = params;
        this.interactionHandler = interactionHandler;

        // Every ChannelAdapter and both key schemes below (the outer id and the refresh times)
        // read and write this one preferences file.
        this.prefs = callback.getContext().getSharedPreferences("midevex_baidu_cpu_access", Context.MODE_MULTI_PROCESS);
        this.channelAdapters = new ArrayList<>();

        // Adapters are built eagerly here, and each constructor starts its own load, so every
        // channel requests content at construction and not only when its tab is shown.
        for (int index = 0; index < params.channels.length; index++) {
            channelAdapters.add(new ChannelAdapter(index, params.channels[index].channelId));
        }

        // With a single channel the pager and tabs are skipped and that channel's own layout is
        // the root; with zero channels, get(0) throws IndexOutOfBoundsException, so at least one
        // channel is required.
        if (params.channels.length > 1) {
            this.pagerAdapter = new ChannelPagerAdapter();
            this.rootView = pagerAdapter.rootView;
        } else {
            this.pagerAdapter = null;
            this.rootView = channelAdapters.get(0).rootView;
        }
    }

    public View getRootView() {
        return rootView;
    }

    public View getCurrentView() {
        // Without a pager the only list is current; otherwise the list at the pager's current
        // position is used, which matches the channel index because adapters were added in channel
        // order.
        if (pagerAdapter == null) return channelAdapters.get(0).recyclerView;
        return channelAdapters.get(pagerAdapter.pager.getCurrentItem()).recyclerView;
    }

    private long getRefreshTime(int channelId) {
        // Key is the slot id and channel id joined by a colon, e.g. slot "s1" and channel 7 give
        // "s1:7"; a key never written reads as 0, which DateUtils.isToday treats as not today.
        String key = String.format(Locale.SIMPLIFIED_CHINESE, "%1$s:%2$d", slotId, channelId);
        return prefs.getLong(key, 0);
    }

    private void saveRefreshTime(int channelId) {
        String key = String.format(Locale.SIMPLIFIED_CHINESE, "%1$s:%2$d", slotId, channelId);
        prefs.edit().putLong(key, System.currentTimeMillis()).apply();
    }

    private String getOuterId() {
        String outerId = prefs.getString("outer_id", null);
        if (TextUtils.isEmpty(outerId)) {
            // A UUID's 32 hex digits without dashes cut to the first 16; once stored it is reused
            // on later calls and by later instances.
            outerId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString("outer_id", outerId).apply();
        }
        return outerId;
    }

    /**
     * Passes the given ids to setPrimaryColorsId on every channel's refresher, whatever tab is
     * showing.
     */
    public void reportExposure(int... ids) {
        for (ChannelAdapter channelAdapter : channelAdapters) {
            channelAdapter.refresher.setPrimaryColorsId(ids);
        }
    }

    public void release() {
    }

    public void setAdListener(MideVexExtensions.ScrollableViewListener adListener) {
        this.adListener = adListener;
        // The listener is called at once with the list visible now, since onTabSelected only
        // reports later switches.
        adListener.onViewReady(getCurrentView());
    }

    public class ChannelPagerAdapter extends PagerAdapter implements TabLayout.OnTabSelectedListener {
        final View rootView;
        final ViewPager pager;
        final TabLayout tabs;


        public int getCount() {
            return params.channels.length;
        }

        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough here.
            return view == object;
        }

        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each channel keeps one long-lived view; it is added when the pager needs the page
            // and removed in destroyItem, so its list and loaded items survive paging.
            View mView = channelAdapters.get(position).rootView;
            container.addView(mView);
            return mView;
        }

        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            return params.channels[position].title;
        }

        public ChannelPagerAdapter() {
            // Wrapped in a MaterialComponents theme because TabLayout and BadgeDrawable need a
            // Material theme, whatever theme the host context has.
            rootView = LayoutInflater.from(new ContextThemeWrapper(callback.getContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light)).inflate(R.layout.baidu_content_express_adapter, null);

            pager = rootView.findViewById(R.id.baidu_content_express_pager);
            pager.setAdapter(this);

            tabs = rootView.findViewById(R.id.baidu_content_express_headers);
            // setupWithViewPager builds one tab per page titled by getPageTitle, so tab positions
            // below line up with params.channels indices.
            tabs.setupWithViewPager(pager);
            tabs.addOnTabSelectedListener(this);
            notifyDataSetChanged();
            // Show a red badge on channels not opened today
            for (int index = 0; index < tabs.getTabCount(); index++) {
                TabLayout.Tab tab = tabs.getTabAt(index);
                MideVexProto$BaiduContentChannel channel = params.channels[index];
                // A badge shows only for channels flagged for it whose stored open time is not
                // today, including channels never opened.
                if (channel.badge && !DateUtils.isToday(getRefreshTime(channel.channelId))) {
                    BadgeDrawable badge = tab.getOrCreateBadge();
                    badge.setBackgroundColor(Color.RED);
                    badge.setVisible(true);
                }
            }
        }

        // Tab selected: record the visit, drop the badge and report the visible list
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            MideVexProto$BaiduContentChannel channel = params.channels[tab.getPosition()];
            // Only badged channels record the open time, so unflagged channels never write a key.
            if (channel.badge) {
                saveRefreshTime(channel.channelId);
                tab.removeBadge();
            }

            // Guarded because tabs can change before any listener is set.
            if (adListener != null) {
                adListener.onViewReady(channelAdapters.get(tab.getPosition()).recyclerView);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    public class ChannelAdapter extends RecyclerView.Adapter<ItemViewHolder> implements NativeCPUManager.CPUAdListener, OnRefreshListener, OnLoadMoreListener {
        final List<IBasicCPUData> items;
        // channel index
        final int index;
        // content channel id
        final int channelId;
        private final NativeCPUManager cpuManager;

        final View rootView;
        final SmartRefreshLayout refresher;
        final RecyclerView recyclerView;
        private final LinearLayoutManager layoutManager;

        /**
         * Page number for the next request; starts at 1 and rises by one per load.
         */
        private int nextPage = 1;

        public ChannelAdapter(int index, int channelId) {
            this.index = index;
            this.channelId = channelId;
            items = new ArrayList<>();

            rootView = LayoutInflater.from(callback.getContext()).inflate(R.layout.baidu_content_express_channel_adapter, null, false);
            refresher = rootView.findViewById(R.id.baidu_content_express_refresher);
            recyclerView = rootView.findViewById(R.id.baidu_content_express_container);

            cpuManager = new NativeCPUManager(callback.getContext(), slotId, this);
            // Page size, download-confirm policy, user id and timeout come from the shared params,
            // so every channel requests with the same settings and differs only in channel id.
            cpuManager.setPageSize(params.pageSize);
            CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
            builder.setDownloadAppConfirmPolicy(params.downloadAppConfirmPolicy);
            builder.setCustomUserId(getOuterId());
            cpuManager.setRequestParameter(builder.build());
            if (timeoutMillis > 0) {
                // The long timeout is narrowed to int for the SDK setter.
                cpuManager.setRequestTimeoutMillis((int) timeoutMillis);
            }

            refresher.setOnRefreshListener(this);
            refresher.setOnLoadMoreListener(this);

            layoutManager = new LinearLayoutManager(callback.getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(this);

            // Starts the refresher's refresh, which leads to onRefresh and the first page load
            // without a user pull.
            refresher.autoRefresh();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is ignored; every row is a white, full-width, wrap-content frame holding a
            // CpuItemView.
            FrameLayout parentGroup = new FrameLayout(callback.getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            parentGroup.setBackgroundColor(Color.WHITE);
            parentGroup.setLayoutParams(layoutParams);
            ItemViewHolder viewHolder = new ItemViewHolder(parentGroup, interactionHandler);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int position) {
            IBasicCPUData item = items.get(position);
            // Uses the holder's CpuItemView field, not the inherited itemView, which is the
            // wrapping frame.
            itemViewHolder.itemView.setItemData(item);
        }

        @Override
        public void onAdLoaded(List<IBasicCPUData> infoList) {
            // Results are appended while loading more; otherwise they replace the
            // list.
            if (!refresher.isLoading()) items.clear();
            items.addAll(infoList);
            notifyDataSetChanged();
            finishLoading();
            // Called for each successful load of each channel, so the callback can hear several
            // times from one page.
            callback.notifyLoaded();
        }


        @Override
        public void onAdError(String message, int code) {
            // Failures also end the spinner so the refresher can be pulled again; the items
            // already shown stay.
            finishLoading();
            callback.notifyError(code, message);
        }

        @Override
        public void onVideoDownloadSuccess() {
        }

        @Override
        public void onVideoDownloadFailed() {
        }

        @Override
        public void onLpCustomEventCallBack(HashMap<String, Object> map, NativeCPUManager.DataPostBackListener dataPostBackListener) {
        }

        // Pull to refresh: reload from the first page
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Reset then post-increment: page 1 is requested and nextPage becomes 2.
            nextPage = 1;
            cpuManager.loadAd(nextPage++, channelId, true);
            onDataChanged();
        }

        // Load the next page
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Requests the current nextPage, e.g. page 2 right after a refresh, and advances it to
            // 3.
            cpuManager.loadAd(nextPage++, channelId, true);
            onDataChanged();
        }

        private void onDataChanged() {

        }

        /**
         * Ends whichever gesture is active; calling this when neither is active does nothing.
         */
        private void finishLoading() {
            if (refresher.isLoading()) refresher.finishLoadMore();
            if (refresher.isRefreshing()) refresher.finishRefresh();
        }

        @Override
        public void onDisLikeAdClick(int i, String s) {

        }

        @Override
        public void onExitLp() {

        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * This field hides RecyclerView.ViewHolder.itemView. The inherited field holds the white
         * FrameLayout wrapper, and this one holds the CpuItemView inside it.
         */
        public CpuItemView itemView;

        /**
         * The CpuItemView is created once per holder and reused across binds, with the shared
         * interaction handler set before it is added to the frame.
         */
        public ItemViewHolder(FrameLayout parentGroup, ItemInteractionListener listener) {
            super(parentGroup);
            itemView = new CpuItemView(parentGroup.getContext());
            itemView.setInteractionHandler(listener);
            parentGroup.addView(itemView);
        }
    }

}
