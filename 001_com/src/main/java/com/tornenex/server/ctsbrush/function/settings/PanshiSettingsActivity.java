/*
 * Builds the settings screen. It shows a version caption and links that open policy and permission
 * pages in PanshiNewsWebActivity. It also has entries for feedback, the permissions page,
 * UnsubscribeDialog and UnauthDialog, plus an ad configuration entry that setClickListeners always
 * reveals. Several taps first log an event through TrackerManager before acting. Two static
 * helpers, both run by tapping the icon, work only on the test channel: dumpPolicy writes the
 * stored ad configuration to a text file under Download, then showDebugInfo lists device, build,
 * preference and attribution values in a dialog.
 */
package com.tornenex.server.ctsbrush.function.settings;

import app.core.AppConfig;

import app.databinding.ScanResultBinding;

import app.permission.dialog.UnsubscribeDialog;
import app.permission.dialog.UnauthDialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.outside.PanshiNewsWebActivity;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsConfiguration;

import java.io.File;
import java.io.FileWriter;

import app.viewmodels.BaseBindingActivity;
import app.viewmodels.AntiVirusViewModel2;

import tracker.TrackerManager;

public class PanshiSettingsActivity extends BaseBindingActivity<AntiVirusViewModel2, ScanResultBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_activity_settings;
    }

    @NonNull
    @Override
    public Class<AntiVirusViewModel2> getViewModelClass() {
        return AntiVirusViewModel2.class;
    }

    @Override
    public void setupViews() {
        setBackDrawable();
        setClickListeners();
        com.zenralix.matrix.SystemInfo.setStatusBarLightMode(this, true);
        // The caption is "V" followed by AppConfig.channel, so a value of 2.1.0 shows as V2.1.0.
        binding.captionText.setText(String.format("V%s", app.core.AppConfig.channel));
        binding.valueText.invalidate();
    }

    public final void setClickListeners() {
        // footerText serves as the back control, and setBackDrawable puts the arrow icon at its
        // start.
        binding.footerText.setOnClickListener(v -> onBackPressed());

        binding.valueText.setOnClickListener(v -> {
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_service_policy_click");
            PanshiNewsWebActivity.launch(
                    PanshiSettingsActivity.this, "用户服务协议", getString(R.string.terms_of_service_page_url));
        });
        binding.titleText.setOnClickListener(v -> {
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_privacy_policy_click");
            PanshiNewsWebActivity.launch(
                    PanshiSettingsActivity.this, "隐私政策", getString(R.string.privacy_policy_page_url));
        });
        binding.hintText.setOnClickListener(v -> {
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_renew_click");
            // No update check happens here: the tap only logs event_renew_click and shows the
            // no_upgrade_version message.
            toast.ToastCompat.makeText(
                    PanshiSettingsActivity.this, R.string.no_upgrade_version, Toast.LENGTH_LONG).show();
        });
        binding.hintDivider.setOnClickListener(v -> {
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_setting_feedback_click");
            PanshiFeedbackActivity.start(PanshiSettingsActivity.this);
        });
        binding.contentFrame.setOnClickListener(v -> {
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_setting_privacy_set_click");
            PanshiPermissionsSettingActivity.start(PanshiSettingsActivity.this);
        });

        // Unlike the policy links above, these three links open without logging an event.
        binding.panelLeft.setOnClickListener(v -> PanshiNewsWebActivity.launch(
                PanshiSettingsActivity.this, "应用权限", getString(R.string.app_permission_url)));
        binding.panelCenter.setOnClickListener(v -> PanshiNewsWebActivity.launch(
                PanshiSettingsActivity.this, "收集个人信息说明", getString(R.string.personal_data_url)));
        binding.panelRight.setOnClickListener(v -> PanshiNewsWebActivity.launch(
                PanshiSettingsActivity.this, "第三方服务列表", getString(R.string.third_party_url)));

        // Both helpers return at once outside the test channel, so on other channels this tap does
        // nothing. On the test channel the file is written before the dialog appears.
        binding.iconView.setOnClickListener(v -> {
            dumpPolicy(PanshiSettingsActivity.this);
            showDebugInfo(PanshiSettingsActivity.this);
        });

        binding.badgeDivider.setOnClickListener(
                v -> new UnsubscribeDialog(PanshiSettingsActivity.this).show());
        binding.footerDivider.setOnClickListener(
                v -> new UnauthDialog(PanshiSettingsActivity.this).show());

        // This runs on every setup, so the ad configuration entry and its divider are always
        // visible and clickable, whatever the channel.
        showAdConfigButton();
    }

    public final void setBackDrawable() {
        int w = (int) getResources().getDimension(R.dimen.dp_24);
        Drawable backDrawable = AppCompatResources.getDrawable(this, R.drawable.panshi_qx_black_back);
        // setCompoundDrawablesRelative draws with the drawable's current bounds, so setBounds must
        // run first or the icon has no size. The size is the dp_24 dimension in pixels, truncated
        // to int.
        backDrawable.setBounds(0, 0, w, w);
        binding.footerText.setCompoundDrawablesRelative(backDrawable, null, null, null);
    }

    public final void showAdConfigButton() {
        binding.extraDivider2.setVisibility(View.VISIBLE);
        binding.actionText.setVisibility(View.VISIBLE);
        binding.actionText.setOnClickListener(v -> {
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_setting_config_click");
            PanshiAdSetUpActivity.start(PanshiSettingsActivity.this);
        });
    }

    /**
     * 测试渠道下弹窗显示设备与配置调试信息
     */
    public static void showDebugInfo(Context context) {
        // Outside the test channel nothing is collected or shown.
        if (!com.jalritec.module_base.utils.TestChannelChecker.INSTANCE.isTestChannel()) {
            return;
        }
        StringBuffer info = new StringBuffer();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        info.append("ScreenWidth:").append(metrics.widthPixels).append("\n");
        info.append("ScreenHeight:").append(metrics.heightPixels).append("\n");
        info.append("ScreenDensity:").append(metrics.density).append("\n");
        info.append("DensityDPI:").append(metrics.densityDpi).append("\n");
        info.append("VersionName:").append(app.core.AppConfig.channel).append("\n");
        info.append("VersionCode:").append(app.core.AppConfig.versionCode).append("\n");
        info.append("Channel:").append(com.jalritec.module_base.ChannelUtils.getChannel()).append("\n");
        info.append("GoogleADID:").append(com.zenralix.matrix.SystemInfo.getAndroidId(context)).append("\n");
        info.append("UserDimen:").append(com.zenralix.matrix.DeviceEnvironment.getUserDimen(context)).append("\n");
        info.append("AndroidID:").append(com.zenralix.matrix.SystemInfo.getAndroidId(context)).append("\n");
        info.append("Build.MANUFACTURER:").append(android.os.Build.MANUFACTURER).append("\n");
        info.append("Build.MODEL:").append(android.os.Build.MODEL).append("\n");
        info.append("Build.PRODUCT:").append(android.os.Build.PRODUCT).append("\n");
        info.append("Build.VERSION.RELEASE:").append(android.os.Build.VERSION.RELEASE).append("\n");
        info.append("Build.VERSION.SDK_INT:").append(android.os.Build.VERSION.SDK_INT).append("\n");
        info.append("policy version code:").append(app.policy.PolicyManager.getInstance().getPolicyVersionCode()).append("\n");
        info.append("AdPolicy Version Code").append(com.zenralix.midevex.AdsEventReporter.getService().getVersion()).append("\n");
        // Both this flag and pause_lazarus are read with default true, so a key that was never
        // stored shows as true.
        info.append("Re:").append(app.preference.base.AppPreferences.getInstance(app.core.AppConfig.app)
                .getDefaultPreferences().getBoolean("key_is_verify", true)).append("\n");
        info.append("pause_lazarus:").append(app.preference.base.AppPreferences.getInstance(app.core.AppConfig.app)
                .getDefaultPreferences().getBoolean("key_pause_lazarus", true)).append("\n");
        com.zenralix.attribute.AttributeSource.AttributeCallback attr =
                com.zenralix.attribute.AttributeSource.getAttribute(context);
        // A missing attribution result prints the literal text null instead of reading the field.
        if (attr != null) {
            info.append("Attribution media source:").append(attr.mediaSource).append("\n");
        } else {
            info.append("Attribution media source:").append("null").append("\n");
        }
        info.append("strict_mode: ").append(com.zenralix.matrix.DeviceEnvironment.isStrictMode(context)).append("\n");
        info.append("disable_androidid: ").append(com.zenralix.matrix.DeviceEnvironment.isAndroidIdDisabled(context)).append("\n");
        // user_allowed is the negation of shouldShowPolicy, so it is true once the policy no
        // longer needs showing.
        info.append("user_allowed: ").append(
                !com.tornenex.server.ctsbrush.function.util.PrivacyPolicyHelper.INSTANCE
                        .shouldShowPolicy(app.core.AppConfig.app.getApplicationContext())).append("\n");
        // The StringBuffer is passed as the message, and each entry ends with a newline, so the
        // dialog shows one value per line.
        new androidx.appcompat.app.AlertDialog.Builder(context).setMessage(info).show();
    }

    /**
     * 测试渠道下将广告配置导出到下载目录
     */
    public static void dumpPolicy(Context context) {
        if (!com.jalritec.module_base.utils.TestChannelChecker.INSTANCE.isTestChannel()) {
            return;
        }
        try {
            StringBuilder builder = new StringBuilder();
            // The configuration is stored as serialized bytes under key_ads_configuration in the
            // page_ads_configuration preferences, and null means nothing is stored.
            byte[] bytes = app.preference.base.AppPreferences.getInstance(app.core.AppConfig.app)
                    .getPreferences("page_ads_configuration")
                    .getBytes("key_ads_configuration", null);
            // When no bytes are stored the builder stays empty, and an empty file is still written
            // and reported.
            if (bytes != null) {
                MideVexProto$AdsConfiguration config = MideVexProto$AdsConfiguration.parseFrom(bytes);
                builder.append("\n\nad configuration: \n");
                builder.append(com.google.protobuf.nano.MessageNanoPrinter.print(config));
            }
            long timestamp = System.currentTimeMillis();
            // The name uses the millisecond clock, so each dump gets its own file in the Download
            // folder under the external storage root.
            File file = new File(android.os.Environment.getExternalStorageDirectory(), "Download/policy_" + timestamp + ".txt");
            // try-with-resources closes the writer even when write throws.
            try (FileWriter writer = new FileWriter(file)) {
                writer.write(builder.toString());
            }
            // The toast appears only after a completed write. Any exception from parsing, creating
            // or writing the file skips the toast and is dropped, so a failed dump shows nothing.
            Toast.makeText(context, "policy dumped: " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {
        }
    }
}
