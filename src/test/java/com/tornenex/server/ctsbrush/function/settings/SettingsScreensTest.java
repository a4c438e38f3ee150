/*
 * Drives the settings screens under Robolectric and checks what each one shows, stores or
 * launches. Each test builds its activity with buildActivity(...).setup() and acts through the
 * view binding. It then reads the outcome from toasts, started intents, dialogs or the Prefs
 * store. Where a screen defers its result, the test runs the main looper before asserting. Prefs
 * values written by one step are read back by later steps, and by a newly built activity, within
 * the same test.
 */
package com.tornenex.server.ctsbrush.function.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.extActivity.PanshiPrivacyPolicyActivity;
import com.tornenex.server.ctsbrush.function.outside.PanshiNewsWebActivity;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zenralix.midevex.AdsEventReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import prefs.Prefs;

/** The screens the me tab opens: feedback, permissions, ad set-up, and the privacy consent page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fills both inputs, taps submit, then moves the main looper 600 ms ahead so work the click
     * posted with a delay can run. Every outcome of the form is read from the latest toast text.
     */
    private String submit(PanshiFeedbackActivity feedback, String content, String contact) {
        feedback.binding.contentInput.setText(content);
        feedback.binding.contactInput.setText(contact);
        feedback.binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void feedbackIsSentOnceBothFieldsAreFilled() {
        PanshiFeedbackActivity feedback = Robolectric.buildActivity(PanshiFeedbackActivity.class).setup().get();
        // Before any input the button sits at 0.6 alpha, and after the filled submit it reads 1,
        // so its alpha follows whether the fields hold text.
        assertEquals(0.6f, feedback.binding.submitButton.getAlpha(), 0f);
        assertEquals(app.getString(R.string.feedback_result_success), submit(feedback, "crash on clean", "a@b.c"));
        assertEquals(1f, feedback.binding.submitButton.getAlpha(), 0f);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackRejectsAMissingFieldOrNoNetwork() {
        PanshiFeedbackActivity feedback = Robolectric.buildActivity(PanshiFeedbackActivity.class).setup().get();
        // One activity takes all three attempts: empty content, then empty contact, then both
        // fields filled while offline. Each attempt yields its own toast.
        assertEquals(app.getString(R.string.feedback_content_invalid), submit(feedback, "", "a@b.c"));
        assertEquals(app.getString(R.string.feedback_contact_invalid), submit(feedback, "crash", ""));
        ConnectivityManager net = app.getSystemService(ConnectivityManager.class);
        // Clearing the active network info is what makes the screen see the device as offline.
        shadowOf(net).setActiveNetworkInfo(null);
        assertEquals(app.getString(R.string.network_disconnect_error), submit(feedback, "crash", "a@b.c"));
        // None of the failed attempts finishes the activity.
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void permissionScreenShowsEachGrantAndKeepsChargeProtection() {
        // Only the phone-state permission is granted, so the phone row reads granted while the
        // storage and location rows read denied.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        PanshiPermissionsSettingActivity screen = Robolectric.buildActivity(PanshiPermissionsSettingActivity.class).setup().get();
        assertEquals(app.getString(R.string.permission_granted), screen.binding.phoneStatusText.getText().toString());
        assertEquals(app.getString(R.string.permission_denied), screen.binding.storageStatusText.getText().toString());
        assertEquals(app.getString(R.string.permission_denied), screen.binding.locationStatusText.getText().toString());
        // Tapping a denied row opens the system details page for this app, addressed by a package:
        // URI.
        screen.binding.locationRow.performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + app.getPackageName(), details.getDataString());

        // Switching protection on is stored at once, with no prompt.
        screen.binding.protectModeSwitch.performClick();
        assertTrue(Prefs.Companion.getBoolean2("charge_protect_mode", false));
        // Turning it off asks first; only the confirm button stores it.
        screen.binding.protectModeSwitch.performClick();
        assertTrue(Prefs.Companion.getBoolean2("charge_protect_mode", false));
        // The confirmation dialog is not fetchable until the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(Prefs.Companion.getBoolean2("charge_protect_mode", false));
    }

    @Test
    public void adSwitchIsStoredAndReachesTheAdsLayer() {
        PanshiAdSetUpActivity screen = Robolectric.buildActivity(PanshiAdSetUpActivity.class).setup().get();
        // With nothing stored yet, the ads layer starts with personalised ads disabled.
        assertTrue(AdsEventReporter.getManager().isPersonalAdDisabled());
        // One tap on the panel flips the switch on. The pref is written, the ads manager stops
        // reporting personal ads disabled, and the label shows the formatted on text.
        screen.binding.rightPanel.performClick();
        assertTrue(Prefs.Companion.getBoolean2("is_show_allow_recommend_switch", false));
        assertFalse(AdsEventReporter.getManager().isPersonalAdDisabled());
        // The bundled configuration's TT provider hands the switch on to its SDK.
        assertTrue(TTAdSdk.config.data.contains("\"value\":\"1\""));
        String on = String.format(app.getString(R.string.setting_switch_text), app.getString(R.string.setting_switch_on));
        assertEquals(on, ((TextView) screen.findViewById(R.id.tv_setting_switch)).getText().toString());
        // A new screen reads the stored state back.
        assertTrue(Robolectric.buildActivity(PanshiAdSetUpActivity.class).setup().get().allowRecommend);
    }

    @Test
    public void privacyPageLinkOpensTheWebScreen() {
        PanshiPrivacyPolicyActivity page = Robolectric.buildActivity(PanshiPrivacyPolicyActivity.class).setup().get();
        // The page hides the recommendation row, not the policy text.
        assertEquals(View.GONE, page.findViewById(R.id.ll_personal_recommend).getVisibility());
        Spanned text = (Spanned) page.binding.textVersion.getText();
        // The policy text carries at least two clickable spans, and the second one, index 1, is
        // the one that leads to the policy page.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[1].onClick(page.binding.textVersion);
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(PanshiNewsWebActivity.class.getName(), web.getComponent().getClassName());
        // The web screen takes its address from the url extra, here the privacy_policy_page_url
        // string.
        assertEquals(app.getString(R.string.privacy_policy_page_url), web.getStringExtra("url"));
    }
}
