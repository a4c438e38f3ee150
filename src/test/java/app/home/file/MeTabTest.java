/*
 * Hosts AboutFragment in a plain FragmentActivity and drives its SettingsBase binding row by row.
 * The tap helper clicks a row and returns the next activity started from the host, or null if
 * none. Page rows must open PanshiNewsWebActivity with a url resource that resolves to an existing
 * asset file, screen rows open their activities and the version row only toasts. Cancelling the
 * unauth dialog leaves app data alone, while confirming unsubscribe clears it. The web screen is
 * checked for loading its url, asking before an outside link and closing from its icon.
 */
package app.home.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.databinding.SettingsBase;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.outside.PanshiNewsWebActivity;
import com.tornenex.server.ctsbrush.function.settings.PanshiAdSetUpActivity;
import com.tornenex.server.ctsbrush.function.settings.PanshiFeedbackActivity;
import com.tornenex.server.ctsbrush.function.settings.PanshiPermissionsSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The me tab: each row opens its page, screen or dialog. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FragmentActivity host;
    private SettingsBase tab;

    @Before
    public void openTab() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AboutFragment fragment = new AboutFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Tests use the fragment's binding views directly, so the fragment is committed with
        // commitNow to have its view created before any test runs.
        tab = fragment.binding;
    }

    private Intent tap(View row) {
        row.performClick();
        // getNextStartedActivity consumes the intent, so each tap sees only what its own click
        // started.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void pageRowsOpenTheirLocalPagesInTheWebScreen() throws Exception {
        View[] rows = {tab.serviceTerms, tab.privacyPolicy, tab.llAppPermission, tab.llPersonalView, tab.llThirdParty};
        int[] urls = {R.string.terms_of_service_page_url, R.string.privacy_policy_page_url, R.string.app_permission_url,
                R.string.personal_data_url, R.string.third_party_url};
        for (int i = 0; i < rows.length; i++) {
            Intent page = tap(rows[i]);
            assertEquals(PanshiNewsWebActivity.class.getName(), page.getComponent().getClassName());
            String url = page.getStringExtra("url");
            // The url is stripped of the asset prefix and opened through AssetManager, which
            // throws if the file is missing and so fails the test.
            assertEquals(app.getString(urls[i]), url);
            // Every page is a file of the app's assets: nothing leaves the phone.
            app.getAssets().open(url.substring("file:///android_asset/".length())).close();
        }
    }

    @Test
    public void screenRowsOpenTheirScreensAndTheVersionRowSaysNoUpgrade() {
        assertEquals(PanshiFeedbackActivity.class.getName(), tap(tab.feedBack).getComponent().getClassName());
        assertEquals(PanshiPermissionsSettingActivity.class.getName(), tap(tab.permissionSettings).getComponent().getClassName());
        assertEquals(PanshiAdSetUpActivity.class.getName(), tap(tab.useSetting).getComponent().getClassName());
        // The version row starts no activity; its only effect is a toast with no_upgrade_version.
        assertNull(tap(tab.llAppVersion));
        assertEquals(app.getString(R.string.no_upgrade_version), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unsubscribeAndUnauthCancelOrClearTheAppsData() {
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        tab.cancelAuth.performClick();
        Dialog unauth = ShadowDialog.getLatestDialog();
        String name = app.getString(R.string.app_name);
        assertTrue(((TextView) unauth.findViewById(R.id.title_text)).getText().toString().contains(name));
        // Cancelling closes the dialog and leaves app data untouched; confirming the unsubscribe
        // dialog then clears it, as the shadow ActivityManager records.
        unauth.findViewById(R.id.cancel_text).performClick();
        assertFalse(unauth.isShowing());
        assertFalse(shadowOf(manager).isApplicationUserDataCleared());

        tab.unsubscribe.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.determine_text).performClick();
        assertTrue(shadowOf(manager).isApplicationUserDataCleared());
    }

    @Test
    public void webScreenShowsThePageAndAsksBeforeAnOutsideLink() {
        String url = app.getString(R.string.third_party_url);
        PanshiNewsWebActivity web = Robolectric.buildActivity(PanshiNewsWebActivity.class,
                new Intent(app, PanshiNewsWebActivity.class).putExtra("url", url).putExtra("title", "T")).setup().get();
        WebView view = web.binding.webView;
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertEquals("T", web.binding.titleView.getText().toString());

        // shouldOverrideUrlLoading returns true for an outside address and starts nothing until
        // the dialog's positive button is pressed; idling lets the click's work run before the
        // ACTION_VIEW intent is read.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://example.org/"));
        assertNull(shadowOf(web).getNextStartedActivity());
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/", browser.getDataString());

        // The icon acts as back, and clicking it finishes the activity.
        web.binding.iconView.performClick();
        assertTrue(web.isFinishing());
    }
}
