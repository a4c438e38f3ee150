package app.home.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.protobuf.nano.MessageNano;
import com.tornenex.server.ctsbrush.function.ads.AdConfigFactory;
import com.tornenex.server.ctsbrush.function.ads.AdScreensTest;
import com.tornenex.server.ctsbrush.function.mainpage.PanshiMainHomeActivity;
import com.zenralix.midevex.AdsEventReporter;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.R;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.core.AppConfig;
import app.preference.base.AppPreferences;

/** On an unverified install the news tab shows the content feed of its placement, one tab a channel. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabsFragmentTest {

    /** The preference store and the ads layer outlive a test: later tests start verified, on the bundled ads. */
    @After
    public void bundledAgain() {
        AppPreferences.getInstance(AppConfig.app).getDefaultPreferences().edit().putBoolean("key_is_verify", true).apply();
        byte[] bundled = MessageNano.toByteArray(AdConfigFactory.INSTANCE.createConfiguration());
        AppPreferences.getInstance(AppConfig.app).getPreferences("page_ads_configuration").edit()
                .putBytes("key_ads_configuration", bundled).apply();
        AdsEventReporter.getService().saveConfig(bundled);
    }

    /** Home with the news tab shown, on a content page of this provider whose placement takes these words. */
    private static PanshiMainHomeActivity newsTab(MideVex.AdsProvider provider, String... words) {
        AppPreferences.getInstance(AppConfig.app).getDefaultPreferences().edit().putBoolean("key_is_verify", false).apply();
        MideVexProto$AdsPage page = AdScreensTest.page("tabs_news_content", MideVex.AdsType.CONTENT_EXPRESS, provider);
        page.placements[0].setContentExpressParams(AdScreensTest.content(provider, words));
        AdScreensTest.configure(page);

        PanshiMainHomeActivity home = Robolectric.buildActivity(PanshiMainHomeActivity.class).setup().get();
        home.binding.viewPager.setCurrentItem(home.pagerAdapter.indexOfFragment(home.discoverFragment), false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return home;
    }

    @Test
    public void newsTabShowsTheBaiduContentFeedWithItsChannels() {
        PanshiMainHomeActivity home = newsTab(MideVex.AdsProvider.BAIDU, "1022:Recommended", "1001:Fun");
        TabLayout tabs = home.findViewById(R.id.baidu_content_express_headers);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Fun", tabs.getTabAt(1).getText().toString());
        RecyclerView feed = home.findViewById(R.id.baidu_content_express_container);
        assertTrue(feed.getAdapter().getItemCount() > 0);
        // Home has four bottom tabs now, and an unselected one still shows its title.
        View files = home.findViewById(com.tornenex.server.ctsbrush.R.id.file_tab);
        assertTrue(files.findViewById(com.google.android.material.R.id.navigation_bar_item_small_label_view).isShown());
    }

    /** DP's platform is built only beside TT's; its news widget's fragment goes into the tab. */
    @Test
    public void newsTabShowsTheDpNewsWidget() {
        PanshiMainHomeActivity home = newsTab(MideVex.AdsProvider.DP, "1");
        Fragment widget = home.discoverFragment.getChildFragmentManager().findFragmentById(com.tornenex.server.ctsbrush.R.id.root_layout);
        assertNotNull(widget);
        assertTrue(widget.isResumed());
    }
}
