/*
 * Shows the about screen: the version label, links that open web pages with a Chinese title and a
 * URL from string resources, dialogs for revoking authorization and for unsubscribing, and a long
 * press on the version row that runs two debug tools. Both debug tools return at once unless
 * TestChannelChecker reports the test channel. One writes the stored ads configuration to a text
 * file and the other shows a dialog of display, build, channel and preference values. The terms,
 * privacy and upgrade clicks send a TrackerManager event before their action.
 */
package com.tornenex.server.ctsbrush.function.settings;

import app.core.AppConfig;

import databinding.SettingsBaseBinding;

import app.permission.dialog.UnauthDialog;
import app.permission.dialog.UnsubscribeDialog;

import app.dialog2.DialogController;

import app.policy.PolicyManager;

import app.preference.base.AppPreferences;

import app.viewmodels.AntiVirusViewModel2;
import app.viewmodels.BaseBindingActivity;

import tracker.TrackerManager;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.outside.PanshiNewsWebActivity;
import com.tornenex.server.ctsbrush.function.util.PrivacyPolicyHelper;
import com.google.protobuf.nano.MessageNanoPrinter;
import com.zenralix.attribute.AttributeSource;
import com.zenralix.matrix.DeviceEnvironment;
import com.zenralix.matrix.SystemInfo;
import com.zenralix.midevex.AdsEventReporter;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsConfiguration;
import com.jalritec.module_base.ChannelUtils;
import com.jalritec.module_base.utils.TestChannelChecker;

import java.io.File;
import java.io.FileWriter;

import toast.ToastCompat;

public class PanshiAboutUsActivity extends BaseBindingActivity<AntiVirusViewModel2, SettingsBaseBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.panshi_activity_about_us;
    }

    @NonNull
    @Override
    public Class<AntiVirusViewModel2> getViewModelClass() {
        return AntiVirusViewModel2.class;
    }

    @Override
    public void setupViews() {
        SystemInfo.setLightStatusBar(this, true);
        // The same AppConfig.versionName value also appears as VersionName in the device info
        // dialog.
        binding.versionText.setText(AppConfig.versionName);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.termsOfServiceItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is tracked before the page opens; the Chinese literal is the title
                // handed to PanshiNewsWebActivity along with the resource URL.
                TrackerManager.getInstance(AppConfig.app).trackEvent("event_service_policy_click");
                PanshiNewsWebActivity.launch(PanshiAboutUsActivity.this, "用户服务协议", getString(R.string.terms_of_service_page_url));
            }
        });

        binding.privacyPolicyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackerManager.getInstance(AppConfig.app).trackEvent("event_privacy_policy_click");
                PanshiNewsWebActivity.launch(PanshiAboutUsActivity.this, "隐私政策", getString(R.string.privacy_policy_page_url));
            }
        });

        // 长按版本号
        binding.versionItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The two tools run in this order, each with its own test channel check, so
                // outside the test channel a long press shows nothing.
                callDumpAdsConfiguration(PanshiAboutUsActivity.this);
                callShowDeviceInfo(PanshiAboutUsActivity.this);
                // Returning true marks the long press as handled.
                return true;
            }
        });
        binding.renewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackerManager.getInstance(AppConfig.app).trackEvent("event_renew_click");
                // This shows the no-upgrade toast on every tap; no version check is made here.
                ToastCompat.makeText(PanshiAboutUsActivity.this, R.string.no_upgrade_version, Toast.LENGTH_LONG).show();
            }
        });
        binding.thirdPartyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the terms and privacy items, this item and the ones below send no tracker
                // event.
                PanshiNewsWebActivity.launch(PanshiAboutUsActivity.this, "第三方服务列表", getString(R.string.third_party_url));
            }
        });

        binding.personalDataItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PanshiNewsWebActivity.launch(PanshiAboutUsActivity.this, "收集个人信息说明", getString(R.string.personal_data_url));
            }
        });

        binding.unauthItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new dialog controller; no reference is kept, so repeated taps
                // create separate dialogs.
                DialogController controller = new UnauthDialog(PanshiAboutUsActivity.this);
                controller.show();
            }
        });

        binding.unsubscribeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogController controller = new UnsubscribeDialog(PanshiAboutUsActivity.this);
                controller.show();
            }
        });

        binding.permissionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PanshiNewsWebActivity.launch(PanshiAboutUsActivity.this, "应用权限", getString(R.string.app_permission_url));
            }
        });
    }


    /**
     * Static wrapper that only forwards to showDeviceInfo; the long press handler goes through it.
     */
    public static void callShowDeviceInfo(Context context) {
        showDeviceInfo(context);
    }

    /**
     * Static wrapper that only forwards to dumpAdsConfiguration.
     */
    public static void callDumpAdsConfiguration(Context context) {
        dumpAdsConfiguration(context);
    }

    /**
     * Writes the stored ads configuration as text to a file under the shared Download folder and
     * toasts the file's path. It returns at once outside the test channel. Any
     * exception, including a failed parse or a refused write, ends the method with no toast.
     */
    public static void dumpAdsConfiguration(Context context) {
        if (!TestChannelChecker.INSTANCE.isTestChannel()) {
            return;
        }
        try {
            StringBuilder stringBuilder = new StringBuilder();
            byte[] bytes = AppPreferences.getInstance(AppConfig.app).getPreferences("page_ads_configuration")
                    .getBytes("key_ads_configuration", null);
            // With no stored bytes the builder stays empty, so an empty file is still written and
            // the path toast still shows.
            if (bytes != null) {
                MideVexProto$AdsConfiguration parseFrom = MideVexProto$AdsConfiguration.parseFrom(bytes);
                stringBuilder.append("\n\nad configuration: \n");
                stringBuilder.append(MessageNanoPrinter.print(parseFrom));
            }
            // The millisecond timestamp gives each call its own file name, of the form
            // Download/policy_<millis>.txt.
            long currentTimeMillis = System.currentTimeMillis();
            File card = new File(Environment.getExternalStorageDirectory(), "Download/policy_" + currentTimeMillis + ".txt");
            // try-with-resources closes the writer even when write throws; that exception then
            // reaches the catch, so no toast appears.
            try (FileWriter writer = new FileWriter(card)) {
                writer.write(stringBuilder.toString());
            }
            Toast.makeText(context, "policy dumped: " + card.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Builds one "label:value" line per entry and shows them all in an AlertDialog built on the
     * given context, so the context must be able to host a dialog, as the activity passed by the
     * long press is.
     */
    public static void showDeviceInfo(Context context) {
        if (!TestChannelChecker.INSTANCE.isTestChannel()) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        // Screen size, density and DPI come from the context's resources, so they describe the
        // current configuration, such as the current orientation.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        sb.append("ScreenWidth:").append(metrics.widthPixels).append("\n");
        sb.append("ScreenHeight:").append(metrics.heightPixels).append("\n");
        sb.append("ScreenDensity:").append(metrics.density).append("\n");
        sb.append("DensityDPI:").append(metrics.densityDpi).append("\n");
        sb.append("VersionName:").append(AppConfig.versionName).append("\n");
        sb.append("VersionCode:").append(AppConfig.versionCode).append("\n");
        sb.append("Channel:").append(ChannelUtils.getChannel()).append("\n");
        sb.append("GoogleADID:").append(SystemInfo.getAndroidIdOrEmpty(context)).append("\n");
        sb.append("UserDimen:").append(DeviceEnvironment.getUserDimen(context)).append("\n");
        sb.append("AndroidID:").append(SystemInfo.getAndroidIdOrEmpty(context)).append("\n");
        sb.append("Build.MANUFACTURER:").append(Build.MANUFACTURER).append("\n");
        sb.append("Build.MODEL:").append(Build.MODEL).append("\n");
        sb.append("Build.PRODUCT:").append(Build.PRODUCT).append("\n");
        sb.append("Build.VERSION.RELEASE:").append(Build.VERSION.RELEASE).append("\n");
        sb.append("Build.VERSION.SDK_INT:").append(Build.VERSION.SDK_INT).append("\n");
        // This single chain appends two lines: PolicyManager's last update time and then the ads
        // service version.
        sb.append("policy version code:").append(PolicyManager.getInstance().getLastUpdateTime()).append("\n").append("AdPolicy Version Code").append(AdsEventReporter.getService().getVersion()).append("\n");
        // Both preference reads fall back to true, so a key that was never stored shows as true.
        sb.append("Re:").append(AppPreferences.getInstance(AppConfig.app).getDefaultPreferences().getBoolean("key_is_verify", true)).append("\n");
        sb.append("pause_lazarus:").append(AppPreferences.getInstance(AppConfig.app).getDefaultPreferences().getBoolean("key_pause_lazarus", true)).append("\n");
        AttributeSource.AttributeCallback attributeCallback = AttributeSource.getAttribute(context);
        // When no attribution is available the dialog prints the literal text null rather than
        // failing.
        if (attributeCallback != null) {
            sb.append("Attribution media source:").append(attributeCallback.mediaSource).append("\n");
        } else {
            sb.append("Attribution media source:").append("null").append("\n");
        }
        sb.append("strict_mode: ").append(DeviceEnvironment.isStrictMode(context)).append("\n");
        sb.append("disable_androidid: ").append(DeviceEnvironment.isAndroidIdDisabled(context)).append("\n");
        // This prints the negation of shouldShowPolicy, so it reads true once the privacy policy
        // no longer needs to be shown.
        sb.append("user_allowed: ").append(!PrivacyPolicyHelper.INSTANCE.shouldShowPolicy(AppConfig.app.getApplicationContext())).append("\n");
        new AlertDialog.Builder(context).setMessage(sb).show();
    }
}
