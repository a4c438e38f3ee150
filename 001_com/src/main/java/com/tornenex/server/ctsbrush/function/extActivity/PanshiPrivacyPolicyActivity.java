/*
 * Shows the privacy policy and agreement texts with tappable links and waits for the user to
 * confirm. On confirm it records consent, copies a stored ads configuration into the ads service,
 * marks the policy as shown, opens the splash screen, reports or defers a key event, and closes.
 * disableRecommendSwitch runs during view setup, hiding the bottom layout, disabling the ads
 * service and saving that the recommend switch is not shown. Back presses do nothing, so the title
 * and the confirm button are what close this page.
 */
package com.tornenex.server.ctsbrush.function.extActivity;

import app.core.AppConfig;

import app.databinding.AbstractAboutBinding;

import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.mainpage.PanshiSplashActivity;
import com.tornenex.server.ctsbrush.function.util.PrivacyPolicyHelper;
import com.zenralix.attribute.AttributeSource;
import com.zenralix.matrix.DeviceEnvironment;
import com.zenralix.midevex.AdsEventReporter;
import com.jalritec.module_base.utils.ReportKeyEventUtils;

import app.preference.base.AppPreferences;
import app.preference.base.ExtendedPreferences;

import app.policy.PolicyManager;

import app.viewmodels.BaseBindingActivity;
import app.viewmodels.AntiVirusViewModel2;

import tracker.TrackerManager;

public class PanshiPrivacyPolicyActivity extends BaseBindingActivity<AntiVirusViewModel2, AbstractAboutBinding> {

    public int getLayoutId() {
        return R.layout.panshi_qx_activity_privacy_policy;
    }

    public void setupViews() {
        binding.textVersion.setText(AgreementHelper.INSTANCE.getPrivacyPolicyText(this));
        // LinkMovementMethod makes link spans in the text respond to taps; without it the links
        // render but do nothing.
        binding.textVersion.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textFeedback.setText(AgreementHelper.INSTANCE.getSplashAgreeText(this));
        binding.textFeedback.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.buttonAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The policy config is reset, consent stored and the ads configuration loaded
                // before the splash screen is launched.
                PolicyManager.getInstance().updateConfig(null);
                DeviceEnvironment.setPrivacyAgreed(PanshiPrivacyPolicyActivity.this, true);
                loadAdsConfiguration();
                PrivacyPolicyHelper.INSTANCE.markPolicyShown();
                startActivity(new Intent(PanshiPrivacyPolicyActivity.this, PanshiSplashActivity.class));
                
                // When an attribution value exists the key event is reported now with "1";
                // otherwise only a pending flag of 1 is set.
                if (AttributeSource.getAttribute(PanshiPrivacyPolicyActivity.this) != null) {
                    ReportKeyEventUtils.reportKeyEvent(String.valueOf(1), PanshiPrivacyPolicyActivity.this);
                } else {
                    ReportKeyEventUtils.INSTANCE.setPendingReportFlag(1);
                }

                
                TrackerManager.getInstance(AppConfig.app).trackEvent("policy_dialog_confirm");
                finish();
            }
        });
        disableRecommendSwitch();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored until the user confirms the policy
    }

    public final void disableRecommendSwitch() {
        // 8 is View.GONE, so the bottom layout is hidden and takes no space.
        binding.layoutBottom.setVisibility(8);
        AdsEventReporter.getService().setEnabled(false);
        prefs.Prefs.Companion.putBoolean2("is_show_allow_recommend_switch", false);
    }

    public final void loadAdsConfiguration() {
        ExtendedPreferences extendedPreferences = AppPreferences.getInstance(AppConfig.app).getPreferences("page_ads_configuration");
        try {
            // The strict-ads setting picks which stored key is read; with the null default a
            // missing entry leaves the service config unchanged.
            byte[] bytes = extendedPreferences.getBytes(DeviceEnvironment.isStrictAdsEnabled(this) ? "key_strict_ads_configuration" : "key_ads_configuration", null);
            if (bytes != null) {
                AdsEventReporter.getService().saveConfig(bytes);
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            throw th;
        }
    }

    @NonNull
    @Override
    public Class<AntiVirusViewModel2> getViewModelClass() {
        return AntiVirusViewModel2.class;
    }
}
