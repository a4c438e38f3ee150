package app.home.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
import com.zenralix.midevex.proto.nano.MideVexProto$BaiduContentChannel;
import com.zenralix.midevex.proto.nano.MideVexProto$BaiduContentParams;
import com.zenralix.midevex.proto.nano.MideVexProto$ContentExpressParams;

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

    private static MideVexProto$BaiduContentChannel channel(int id, String title) {
        MideVexProto$BaiduContentChannel channel = new MideVexProto$BaiduContentChannel();
        channel.channelId = id;
        channel.title = title;
        return channel;
    }

    /** The preference store and the ads layer outlive a test: later tests start verified, on the bundled ads. */
    @After
    public void bundledAgain() {
        AppPreferences.getInstance(AppConfig.app).getDefaultPreferences().edit().putBoolean("key_is_verify", true).apply();
        byte[] bundled = MessageNano.toByteArray(AdConfigFactory.INSTANCE.createConfiguration());
        AppPreferences.getInstance(AppConfig.app).getPreferences("page_ads_configuration").edit()
                .putBytes("key_ads_configuration", bundled).apply();
        AdsEventReporter.getService().saveConfig(bundled);
    }

    @Test
    public void newsTabShowsTheBaiduContentFeedWithItsChannels() {
        AppPreferences.getInstance(AppConfig.app).getDefaultPreferences().edit().putBoolean("key_is_verify", false).apply();
        MideVexProto$AdsPage page = AdScreensTest.page("tabs_news_content", MideVex.AdsType.CONTENT_EXPRESS, MideVex.AdsProvider.BAIDU);
        MideVexProto$ContentExpressParams content = new MideVexProto$ContentExpressParams();
        content.immediateLoad = true;
        content.baidu = new MideVexProto$BaiduContentParams();
        content.baidu.pageSize = 10;
        content.baidu.channels = new MideVexProto$BaiduContentChannel[]{channel(1022, "Recommended"), channel(1001, "Fun")};
        page.placements[0].setContentExpressParams(content);
        AdScreensTest.configure(page);

        PanshiMainHomeActivity home = Robolectric.buildActivity(PanshiMainHomeActivity.class).setup().get();
        home.binding.viewPager.setCurrentItem(home.pagerAdapter.indexOfFragment(home.discoverFragment), false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        TabLayout tabs = home.findViewById(R.id.baidu_content_express_headers);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Fun", tabs.getTabAt(1).getText().toString());
        RecyclerView feed = home.findViewById(R.id.baidu_content_express_container);
        assertTrue(feed.getAdapter().getItemCount() > 0);
    }
}
