/*
 * Drives the floating news and weather windows. Each test starts FloatingOutsideActivity with a
 * floating kind, then finds the window that was added by scanning WindowManagerGlobal's root views
 * from newest to oldest. setUp starts a NewsWeatherServer on a free port, points HttpClient at it,
 * and resets WeatherCache and NewsStore, which are static and would otherwise carry data between
 * tests. tearDown closes the server and restores the client's settings. Requests run off the main
 * thread, so await alternates looper time with sleeps until a value appears.
 */
package com.tornenex.server.ctsbrush.function.outside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalritec.module_base.BaseApp;
import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.outside.marqueeview.MarqueeItemView;
import com.tornenex.server.ctsbrush.function.outside.marqueeview.MarqueeView;
import com.tornenex.server.ctsbrush.function.weather.FloatingWeatherExpansionView;
import com.tornenex.server.ctsbrush.function.weather.FloatingWeatherPackUpView;
import com.tornenex.server.ctsbrush.function.weather.RImageView;
import com.tornenex.server.ctsbrush.function.weather.RoundedBitmapDrawable;
import com.tornenex.server.ctsbrush.function.weather.WeatherCache;
import com.zenralix.matrix.HttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.Supplier;

import app.core.AppConfig;
import lazarus.LazarusApplication;
import server.NewsWeatherServer;

/**
 * The floating news and weather jobs, from FloatingOutsideActivity through the app's floating
 * window to the stand-in server (with the shipped data file) and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FloatingOutsideTest.TestApp.class)
public class FloatingOutsideTest {

    /** The application class the start chain's StubApp derives from, without the start itself. */
    public static class TestApp extends LazarusApplication {
        public TestApp() {
            super(false, false);
        }
    }

    private Application app;
    private NewsWeatherServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppConfig.app = new BaseApp((LazarusApplication) app) {
            @Override
            public com.jalritec.module_base.AppConfig createAppConfig() {
                return null;
            }
        };
        // Port 0 lets the server choose a free port, which getPort reads back. The data file path
        // is relative to the working directory.
        server = new NewsWeatherServer(0, Paths.get("stubs/server/news-weather.txt"));
        HttpClient.BASE_URL = "http://127.0.0.1:" + server.getPort();
        HttpClient.LOCAL_HOSTS = true;
        WeatherCache.response = null;
        NewsStore.news.clear();
        // currentIndex starts at 1 so the news test can watch it reach 2 after one load-more.
        NewsStore.currentIndex = 1;
    }

    @After
    public void tearDown() {
        server.close();
        HttpClient.LOCAL_HOSTS = false;
        // Restores the fixed default so a base URL set by a test does not carry into the next one.
        HttpClient.BASE_URL = "http://127.0.0.1:8080";
    }

    /**
     * The controller is not kept, because the tests inspect the windows the activity adds, not the
     * activity itself.
     */
    private void open(String floating) {
        Robolectric.buildActivity(FloatingOutsideActivity.class,
                new Intent(app, FloatingOutsideActivity.class).putExtra(FloatingOutsideActivity.EXTRA_FLOATING, floating)).setup();
    }

    /** The newest floating window's view, once it is of the given class. */
    private static <T extends View> T window(Class<T> type) {
        return await(() -> {
            String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
            // Root names are walked from the end, so after a click the newer expanded view is
            // found first.
            for (int i = names.length - 1; i >= 0; i--) {
                View root = WindowManagerGlobal.getInstance().getRootView(names[i]);
                if (type.isInstance(root)) return type.cast(root);
            }
            return null;
        });
    }

    /** Runs the main looper until the value is there (the requests run on IO threads). */
    private static <T> T await(Supplier<T> value) {
        // Up to 200 rounds, each running 25 ms of looper time and then sleeping 25 ms, before the
        // test fails with "timed out".
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            T result = value.get();
            if (result != null) return result;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being ignored.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    private static String awaitText(View root, int id) {
        TextView view = root.findViewById(id);
        // Empty text counts as not loaded yet, so a view whose text stays empty times out.
        return await(() -> view.getText().length() > 0 ? view.getText().toString() : null);
    }

    @Test
    public void weatherViewShowsTheServersWeatherForTheCallersPlace() {
        open("weather");
        View packUp = window(FloatingWeatherPackUpView.class);
        // The temperature text and the state icon both come from the server's weather data.
        assertEquals("23°", awaitText(packUp, R.id.temperature_text));
        assertEquals(R.drawable.panshi_qx_ic_weather_cloudy,
                shadowOf(((ImageView) packUp.findViewById(R.id.state_icon)).getDrawable()).getCreatedFromResId());

        // Clicking the collapsed view adds the expanded window, which window() then finds by its
        // class.
        packUp.performClick();
        View expanded = window(FloatingWeatherExpansionView.class);
        assertEquals("杭州", awaitText(expanded, R.id.tv_location));
        assertEquals("多云", awaitText(expanded, R.id.tv_weather_state_des));
        assertEquals("无需带伞", awaitText(expanded, R.id.tv_umbrella));
    }

    @Test
    public void newsViewsListTheAskedPageThenTheNext() {
        open("news");
        FloatingNewsCollapseView collapsed = window(FloatingNewsCollapseView.class);
        MarqueeView<?> marquee = collapsed.findViewById(R.id.tv_content);
        // The marquee has no children until the first page arrives; then it holds one child per
        // item, PAGE_SIZE in all.
        await(() -> marquee.getChildCount() > 0 ? marquee : null);
        assertEquals(NewsWeatherServer.PAGE_SIZE, marquee.getChildCount());
        assertEquals("本周天气转凉，注意添衣保暖", ((TextView) marquee.getChildAt(0)).getText().toString());

        collapsed.performClick();
        FloatingNewsExpansionView expanded = window(FloatingNewsExpansionView.class);
        RecyclerView list = expanded.findViewById(R.id.recyclerView);
        assertEquals(NewsWeatherServer.PAGE_SIZE, list.getAdapter().getItemCount());

        // autoLoadMore requests the next page, and the test waits for currentIndex to move from 1
        // to 2.
        FloatingNewsExpansionView.getBinding(expanded).smartRefresh.autoLoadMore();
        await(() -> NewsStore.currentIndex == 2 ? list : null);
        // Seven items in all: the PAGE_SIZE items of the first page plus those the second page
        // adds.
        assertEquals(7, list.getAdapter().getItemCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void marqueeItemStoppedBeforeItsFirstScrollStaysStill() {
        MarqueeItemView item = new MarqueeItemView(app);
        FrameLayout parent = new FrameLayout(app);
        parent.addView(item);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(parent);
        item.setText("本周天气转凉，注意添衣保暖");
        item.setScrollFirstDelay(1000);
        item.startScrolling();
        item.stopScroll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, item.scroller.getFinalX());
    }

    @Test
    public void weatherImageTintIsClearedByANullTint() {
        // The drawable that is set comes back wrapped as a RoundedBitmapDrawable, as the cast
        // shows. A null tint after a blue one must leave its bitmap paint without a colour filter.
        RImageView image = new RImageView(app, Robolectric.buildAttributeSet().build());
        image.setImageDrawable(new ColorDrawable(Color.RED));
        image.setImageTintList(ColorStateList.valueOf(Color.BLUE));
        image.setImageTintList(null);
        assertNull(((RoundedBitmapDrawable) image.getDrawable()).bitmapPaint.getColorFilter());
    }

    @Test
    public void newsPanelShowsItsEmptyPanelWhenTheRequestFails() {
        // Points the client at port 1 on localhost, where this test starts no server, so the news
        // request fails.
        HttpClient.BASE_URL = "http://127.0.0.1:1";
        open("news");
        window(FloatingNewsCollapseView.class).performClick();
        FloatingNewsExpansionView expanded = window(FloatingNewsExpansionView.class);
        View empty = expanded.findViewById(R.id.empty_layout);
        await(() -> empty.getVisibility() == View.VISIBLE ? empty : null);
        assertEquals(View.GONE, expanded.findViewById(R.id.loading_layout).getVisibility());
    }
}
