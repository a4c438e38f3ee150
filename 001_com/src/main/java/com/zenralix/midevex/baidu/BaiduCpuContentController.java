/*
 * Builds one Baidu CpuAdView content feed for each configured channel, all sharing one request.
 * That request carries the font size, dark mode, a user id kept in shared preferences and the
 * lock-news extra. With one channel the view itself is the root. With more, a ViewPager and a
 * TabLayout host the views, and each channel can carry a badge until it is opened on a given day.
 * Clicks and ad impressions from every view go to the ItemInteractionListener. A
 * ScrollableViewListener is told which WebView is current when it is set and on each tab
 * selection, and destroy ends every view.
 */
package com.zenralix.midevex.baidu;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.internal.at;
import com.baidu.mobads.sdk.internal.ce;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.zenralix.midevex.R;
import com.zenralix.midevex.MideVexExtensions.ScrollableViewListener;
import com.zenralix.midevex.proto.nano.MideVexProto$BaiduContentChannel;
import com.zenralix.midevex.proto.nano.MideVexProto$BaiduContentParams;

import ads.manager.AdFieldReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class BaiduCpuContentController {
    public final BaiduContentExpressAd owner;
    public final String slotId;
    public final MideVexProto$BaiduContentParams contentParams;
    public final long cacheTime;
    /**
     * Index i holds channel i's view, so pager positions, tab positions and channel indices all
     * line up.
     */
    public final List<CpuAdView> adViews;
    public final ChannelPagerAdapter pagerAdapter;
    public final View rootView;
    public final ItemInteractionListener eventListener;
    public final SharedPreferences prefs;

    public ScrollableViewListener contentListener;
    public boolean darkMode;

    public BaiduCpuContentController(BaiduContentExpressAd owner, String slotId, long maximumAge,
                              MideVexProto$BaiduContentParams contentParams, ItemInteractionListener listener, boolean lockNews,
                              boolean darkMode) {
        this.owner = owner;
        this.slotId = slotId;
        this.cacheTime = maximumAge;
        this.contentParams = contentParams;
        this.eventListener = listener;
        this.darkMode = darkMode;
        // prefs must be assigned before getOuterId runs below, because that method reads it and
        // may write to it.
        prefs = owner.getContext().getSharedPreferences("midevex_baidu_cpu_access", Context.MODE_MULTI_PROCESS);
        CpuLpFontSize fontSize = BaiduAdUtils.toLpFontSize(contentParams.fontSize);
        String lockNewsStr = lockNews ? "1" : "0";
        // The dark mode is given here, as a view keeps the request it is built with. This single
        // request is shared by every channel view.
        CPUWebAdRequestParam requestParam = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(fontSize)
                .setLpDarkMode(darkMode)
                .setCustomUserId(getOuterId())
                .addExtra("locknews", lockNewsStr)
                .build();
        adViews = new ArrayList<>();
        // Every channel gets its view up front. Only channel 0 requests data in the constructor;
        // the others do so when the pager instantiates them.
        for (int i = 0; i < contentParams.channels.length; i++) {
            CpuAdView adView = new CpuAdView(owner.getContext(), slotId, contentParams.channels[i].channelId,
                    requestParam, new CpuAdView.CpuAdViewInternalStatusListener() {
                @Override
                public void onAdClick() {
                    Log.d("MideVex", "Baidu CpuAdView onAdClick: ");
                    // Only clicks and ad impressions reach the shared listener. Content clicks,
                    // content impressions, landing-page exits and load errors are only logged.
                    if (eventListener != null) {
                        eventListener.dispatchClick();
                    }
                }

                @Override
                public void onAdImpression(String impressionAdNums) {
                    Log.d("MideVex", "Baidu CpuAdView onAdImpression: impressionAdNums " + impressionAdNums);
                    if (eventListener != null) {
                        eventListener.dispatchImpression();
                    }
                }

                @Override
                public void onExitLp() {
                    Log.d("MideVex", "Baidu CpuAdView onExitLp: 退出详情页");
                }

                @Override
                public void onLpContentStatus(Map<String, Object> data) {
                    // Each known key is appended only if it has the expected type, so missing or
                    // differently typed values are skipped.
                    if (data != null) {
                        Object type = data.get("type");
                        Object contentId = data.get("contentId");
                        Object act = data.get("act");
                        Object vduration = data.get("vduration");
                        Object vprogress = data.get("vprogress");
                        Object webContentH = data.get("webContentH");
                        Object webScroolY = data.get("webScroolY");
                        StringBuilder builder = new StringBuilder();
                        if (type instanceof String) {
                            builder.append("type = ").append(type);
                        }
                        if (contentId instanceof String) {
                            builder.append(",contentId = ").append(contentId);
                        }
                        if (act instanceof String) {
                            builder.append(",act =  ").append(act);
                        }
                        if (vduration instanceof Integer) {
                            builder.append(",vduration =  ").append(vduration);
                        }
                        if (vprogress instanceof Integer) {
                            builder.append(",vprogress = ").append(vprogress);
                        }
                        if (webContentH instanceof Integer) {
                            builder.append(", webContentH = ").append(webContentH);
                        }
                        if (webScroolY instanceof Integer) {
                            builder.append(",webScroolY = ").append(webScroolY);
                        }
                        Log.d("MideVex", "Baidu CpuAdView onLpCustomEventCallBack: " + builder.toString());
                    }
                }

                @Override
                public void onContentImpression(String impressionContentNums) {
                    Log.d("MideVex", "Baidu CpuAdView onContentImpression: impressionContentNums = " + impressionContentNums);
                }

                @Override
                public void onContentClick() {
                    Log.d("MideVex", "Baidu CpuAdView onContentClick: ");
                }

                @Override
                public void loadDataError(String errorMessage) {
                    Log.d("MideVex", "Baidu CpuAdView loadDataError: " + errorMessage);
                }
            });
            adViews.add(adView);
        }
        // At least one channel is needed, because with an empty list adViews.get(0) throws. The
        // adapter is built after adViews is filled, since its constructor and its pages read that
        // list.
        if (contentParams.channels.length > 1) {
            pagerAdapter = new ChannelPagerAdapter();
            rootView = pagerAdapter.inflatedView;
        } else {
            pagerAdapter = null;
            rootView = adViews.get(0);
        }
        // If the pager later instantiates page 0, it calls requestData again on this same view.
        adViews.get(0).requestData();
    }

    public final String getOuterId() {
        String outerId = prefs.getString("outer_id", null);
        if (TextUtils.isEmpty(outerId)) {
            // A random UUID without dashes has 32 hex characters. The first 16 are kept and
            // stored, so later controllers that share these prefs reuse the same id. An empty
            // stored value is replaced just like a missing one.
            outerId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString("outer_id", outerId).apply();
        }
        return outerId;
    }

    public View getView() {
        return rootView;
    }

    public final View getCurrentView() {
        if (pagerAdapter == null) {
            return getWebView(adViews.get(0));
        } else {
            // Pager position equals channel index, so the current item picks the matching view.
            return getWebView(adViews.get(pagerAdapter.pager.getCurrentItem()));
        }
    }

    public void destroy() {
        if (adViews == null) {
            return;
        }
        for (CpuAdView view : adViews) {
            view.onDestroy();
        }
        // Once the list is cleared, getCurrentView and page instantiation fail on get, so destroy
        // must be the last call.
        adViews.clear();
    }

    public void setDarkMode(boolean mode) {
        // Only the field changes. The request built in the constructor keeps the dark mode it was
        // given.
        darkMode = mode;
    }

    public void setContentListener(ScrollableViewListener listener) {
        this.contentListener = listener;
        // The listener is told at once about the view now showing, which is null if the WebView
        // cannot be reached.
        listener.onViewReady(getCurrentView());
    }

    public final long getChannelTime(int channel) {
        // The key joins slotId and channel id, so slot "123" and channel 1022 give "123:1022". A
        // missing key reads as 0, which is never today.
        String key = String.format(Locale.SIMPLIFIED_CHINESE, "%1$s:%2$d", slotId, channel);
        return prefs.getLong(key, 0L);
    }

    public final void saveChannelTime(int channel) {
        String key = String.format(Locale.SIMPLIFIED_CHINESE, "%1$s:%2$d", slotId, channel);
        // Stored as wall-clock milliseconds so that DateUtils.isToday can test it.
        prefs.edit().putLong(key, System.currentTimeMillis()).apply();
    }

    public final WebView getWebView(CpuAdView adView) {
        // Reads the SDK's private "mAdProd" field to reach the view that hosts the content
        at prod = (ce) AdFieldReader.of(adView).field("mAdProd").value(ce.class);
        if (prod == null) {
            return null;
        }
        View view = prod.v();
        if (view instanceof WebView) {
            return (WebView) view;
        }
        return null;
    }

    public class ChannelPagerAdapter extends PagerAdapter implements TabLayout.OnTabSelectedListener {
        public View inflatedView;
        public ViewPager pager;
        public TabLayout tabs;

        public ChannelPagerAdapter() {
            // The layout is inflated under a MaterialComponents light theme, which TabLayout and
            // its badges require whatever the host's theme is.
            Context context = new ContextThemeWrapper(owner.getContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light);
            inflatedView = LayoutInflater.from(context).inflate(R.layout.baidu_content_express_adapter,
                    null);
            pager = inflatedView.findViewById(R.id.baidu_content_express_pager);
            tabs = inflatedView.findViewById(R.id.baidu_content_express_headers);
            pager.setAdapter(this);
            // setupWithViewPager builds the tabs from getPageTitle, so tab i matches channel i, as
            // the badge loop below assumes.
            tabs.setupWithViewPager(pager);
            tabs.addOnTabSelectedListener(this);
            notifyDataSetChanged();
            // Mark channels with a badge until they have been opened today
            for (int i = 0; i < tabs.getTabCount(); i++) {
                TabLayout.Tab tab = tabs.getTabAt(i);
                MideVexProto$BaiduContentChannel channelProto = contentParams.channels[i];
                // A channel with badge set shows a red badge unless its saved open time falls
                // today. A channel that was never opened reads 0 and so always gets one.
                if (channelProto.badge && !DateUtils.isToday(getChannelTime(channelProto.channelId))) {
                    BadgeDrawable badge = tab.getOrCreateBadge();
                    badge.setBackgroundColor(Color.RED);
                    badge.setVisible(true);
                }
            }
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            MideVexProto$BaiduContentChannel channelProto = contentParams.channels[tab.getPosition()];
            if (channelProto.badge) {
                // Selecting the tab stamps the current time, so its badge stays off until a later
                // day.
                saveChannelTime(channelProto.channelId);
                tab.removeBadge();
            }
            if (contentListener != null) {
                // The listener is switched to the WebView of the newly selected channel.
                contentListener.onViewReady(getWebView(adViews.get(tab.getPosition())));
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            CpuAdView view = adViews.get(position);
            // The same CpuAdView is reused each time. destroyItem only detaches it, and every new
            // instantiation adds it back and requests data again.
            container.addView(view);
            view.requestData();
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return contentParams.channels.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are the CpuAdView objects themselves, so identity comparison is enough.
            return view == object;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Tab labels come straight from each channel's configured title.
            return contentParams.channels[position].title;
        }
    }
}
