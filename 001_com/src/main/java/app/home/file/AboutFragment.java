/*
 * Builds an about and settings screen on top of BaseBindingFragment, which calls setupViews once,
 * on the first onCreateView; that call shows the version and wires every row's click listener.
 * Most rows log a tracker event and then open an in-app web page or a settings activity, while two
 * rows open confirmation dialogs. Tapping the app icon runs two static helpers in order: the first
 * writes the stored ad configuration to a text file, the second shows device and configuration
 * details in a dialog. Both helpers do nothing unless the build is on the test channel.
 */
package app.home.file;

import app.core.AppConfig;

import app.databinding.SettingsBase;

import app.permission.dialog.UnsubscribeDialog;
import app.permission.dialog.UnauthDialog;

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
import com.tornenex.server.ctsbrush.function.settings.PanshiAdSetUpActivity;
import com.tornenex.server.ctsbrush.function.settings.PanshiFeedbackActivity;
import com.tornenex.server.ctsbrush.function.settings.PanshiPermissionsSettingActivity;
import com.tornenex.server.ctsbrush.function.util.PrivacyPolicyHelper;
import com.google.protobuf.nano.MessageNanoPrinter;
import com.zenralix.attribute.AttributeSource;
import com.zenralix.matrix.DeviceEnvironment;
import com.zenralix.matrix.SystemInfo;
import com.zenralix.midevex.AdsEventReporter;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsConfiguration;
import com.torsavio.library.function.filemanager.control.FileDataProvider;
import com.jalritec.module_base.ChannelUtils;
import com.jalritec.module_base.utils.TestChannelChecker;

import java.io.File;
import java.io.FileWriter;

import app.policy.PolicyManager;

import app.preference.base.AppPreferences;

import app.viewmodels.AntiVirusViewModel2;

import toast.ToastCompat;

import tracker.TrackerManager;

public class AboutFragment extends BaseBindingFragment<AntiVirusViewModel2, SettingsBase> implements View.OnClickListener {

    @Override
    public void setupViews() {
        // Runs only when BaseBindingFragment first inflates the view, so a reused view does not
        // repeat this check.
        FileDataProvider.Companion.getInstance().checkLastMediaChanged();
        SystemInfo.fitStatusBar(binding.llTitle);
        // Formatting with "%s" turns the value into a String, so a null versionName shows as the
        // text "null" rather than failing.
        binding.appVersionName.setText(String.format("%s", AppConfig.versionName));
        setupClickListeners();
    }

    @Override
    public int getLayoutId() {
        // BaseBindingFragment inflates this layout into the SettingsBase binding that the
        // listeners below use.
        return R.layout.panshi_home_about_fragment;
    }

    @NonNull
    @Override
    public Class<AntiVirusViewModel2> getViewModelClass() {
        // The ViewModel is obtained through the host activity's ViewModelProvider, so this
        // fragment shares its instance with the activity and its other fragments.
        return AntiVirusViewModel2.class;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(android.view.View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Attaches twelve listeners to the current binding, so it must run after the binding is
     * inflated; getActivity() is read at click time, so a tap while detached passes null on to the
     * launched screen.
     */
    public final void setupClickListeners() {
        binding.serviceTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackerManager.getInstance(AppConfig.app).trackEvent("event_service_policy_click");
                // Each web row passes a fixed title and a URL from a string resource; the URL can
                // change per build without touching this code.
                PanshiNewsWebActivity.launch(getActivity(), "用户服务协议", getString(R.string.terms_of_service_page_url));
            }
        });
        binding.privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackerManager.getInstance(AppConfig.app).trackEvent("event_privacy_policy_click");
                PanshiNewsWebActivity.launch(getActivity(), "隐私政策", getString(R.string.privacy_policy_page_url));
            }
        });
        binding.feedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackerManager.getInstance(AppConfig.app).trackEvent("event_setting_feedback_click");
                PanshiFeedbackActivity.start(getActivity());
            }
        });
        binding.permissionSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                TrackerManager.getInstance(AppConfig.app).trackEvent("event_setting_privacy_set_click");
                PanshiPermissionsSettingActivity.start(getActivity());
            }
        });
        binding.llAppPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the rows above, this and the next two web rows log no tracker event.
                PanshiNewsWebActivity.launch(getActivity(), "应用权限", getString(R.string.app_permission_url));
            }
        });
        binding.llPersonalView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                PanshiNewsWebActivity.launch(getActivity(), "收集个人信息说明", getString(R.string.personal_data_url));
            }
        });
        binding.llThirdParty.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                PanshiNewsWebActivity.launch(getActivity(), "第三方服务列表", getString(R.string.third_party_url));
            }
        });
        binding.appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The file dump runs before the dialog, and both return at once outside the test
                // channel, so icon taps do nothing in other builds.
                dumpPolicy(getActivity());
                showDebugInfo(getActivity());
            }
        });

        binding.unsubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every tap, so repeated taps can stack several
                // instances.
                UnsubscribeDialog dialog = new UnsubscribeDialog(getActivity());
                dialog.show();
            }
        });

        binding.cancelAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnauthDialog dialog = new UnauthDialog(getActivity());
                dialog.show();
            }
        });

        binding.useSetting.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                TrackerManager.getInstance(AppConfig.app).trackEvent("event_setting_config_click");
                PanshiAdSetUpActivity.start(getActivity());
            }
        });
        binding.llAppVersion.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                TrackerManager.getInstance(AppConfig.app).trackEvent("event_renew_click");
                // Always shows the same no-upgrade message; no version lookup happens here.
                ToastCompat.makeText(getContext(), R.string.no_upgrade_version, Toast.LENGTH_LONG).show();
            }
        });
    }

    // Test channel only: writes the stored ad configuration to external storage
    public static void writePolicyFile(Context context) {
        // Everything below, including the toast, is skipped outside the test channel.
        if (TestChannelChecker.INSTANCE.isTestChannel()) {
            try {
                StringBuilder sb = new StringBuilder();
                // A null default means an absent stored configuration comes back as null rather
                // than as an empty array.
                byte[] serializedData = AppPreferences.getInstance(AppConfig.app)
                        .getPreferences("page_ads_configuration")
                        .getBytes("key_ads_configuration", null);
                // With no stored bytes the builder stays empty, and an empty file is still written
                // and reported.
                if (serializedData != null) {
                    MideVexProto$AdsConfiguration configuration = MideVexProto$AdsConfiguration
                            .parseFrom(serializedData);
                    sb.append("\n\nad configuration: \n");
                    sb.append(MessageNanoPrinter.print(configuration));
                }
                long timestamp = System.currentTimeMillis();
                // The millisecond timestamp makes each dump a separate file, named like
                // policy_<millis>.txt under Download on external storage; if that folder is
                // missing or not writable, FileWriter throws.
                File file = new File(Environment.getExternalStorageDirectory(), "Download/policy_" + timestamp + ".txt");
                // try-with-resources closes the writer before the toast reports the path.
                try (FileWriter writer = new FileWriter(file)) {
                    writer.write(sb.toString());
                }
                Toast.makeText(context, "policy dumped: " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            } catch (Exception ignored) {
            }
        }
    }

    // Test channel only: shows device, build and configuration details in a dialog
    public static void showDebugDialog(Context context) {
        // Outside the test channel no text is built and no dialog appears.
        if (TestChannelChecker.INSTANCE.isTestChannel()) {
            // Each entry is appended as a label, its value and a newline, so the dialog shows one
            // fact per line.
            StringBuffer sb = new StringBuffer();
            // The metrics come from the passed context's resources, so they match the display that
            // context is attached to.
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            sb.append("ScreenWidth:");
            sb.append(displayMetrics.widthPixels);
            sb.append("\n");
            sb.append("ScreenHeight:");
            sb.append(displayMetrics.heightPixels);
            sb.append("\n");
            sb.append("ScreenDensity:");
            sb.append(displayMetrics.density);
            sb.append("\n");
            sb.append("DensityDPI:");
            sb.append(displayMetrics.densityDpi);
            sb.append("\n");
            sb.append("VersionName:");
            sb.append(AppConfig.versionName);
            sb.append("\n");
            sb.append("VersionCode:");
            sb.append(AppConfig.versionCode);
            sb.append("\n");
            sb.append("Channel:");
            sb.append(ChannelUtils.getChannel());
            sb.append("\n");
            sb.append("GoogleADID:");
            sb.append(SystemInfo.getAndroidId(context));
            sb.append("\n");
            sb.append("UserDimen:");
            sb.append(DeviceEnvironment.getUserDimen(context));
            sb.append("\n");
            sb.append("AndroidID:");
            sb.append(SystemInfo.getAndroidId(context));
            sb.append("\n");
            sb.append("Build.MANUFACTURER:");
            sb.append(Build.MANUFACTURER);
            sb.append("\n");
            sb.append("Build.MODEL:");
            sb.append(Build.MODEL);
            sb.append("\n");
            sb.append("Build.PRODUCT:");
            sb.append(Build.PRODUCT);
            sb.append("\n");
            sb.append("Build.VERSION.RELEASE:");
            sb.append(Build.VERSION.RELEASE);
            sb.append("\n");
            sb.append("Build.VERSION.SDK_INT:");
            sb.append(Build.VERSION.SDK_INT);
            sb.append("\n");

            sb.append("policy version code:");
            // The line labelled as a version code actually shows PolicyManager's last update time.
            sb.append(PolicyManager.getInstance().getLastUpdateTime());
            sb.append("\n");
            sb.append("AdPolicy Version Code");
            sb.append(AdsEventReporter.getService().getVersion());
            sb.append("\n");

            sb.append("Re:");
            // Both preference flags default to true, so a key that was never stored shows as true.
            sb.append(AppPreferences.getInstance(AppConfig.app).getDefaultPreferences().getBoolean("key_is_verify", true));
            sb.append("\n");
            sb.append("pause_lazarus:");
            sb.append(AppPreferences.getInstance(AppConfig.app).getDefaultPreferences().getBoolean("key_pause_lazarus", true));
            sb.append("\n");

            // When no attribution callback is available, the literal text "null" is shown in its
            // place.
            AttributeSource.AttributeCallback attributeCallback = AttributeSource.getAttribute(context);
            if (attributeCallback != null) {
                sb.append("Attribution media source:");
                sb.append(attributeCallback.mediaSource);
                sb.append("\n");
            } else {
                sb.append("Attribution media source:");
                sb.append("null");
                sb.append("\n");
            }

            sb.append("strict_mode: ").append(DeviceEnvironment.isStrictMode(context))
                    .append("\n")
                    .append("disable_androidid: ").append(DeviceEnvironment.isAndroidIdDisabled(context))
                    .append("\n")
                    .append("user_allowed: ").append(!PrivacyPolicyHelper.INSTANCE.shouldShowPolicy(AppConfig.app.getApplicationContext()))
                    .append("\n");

            // The dialog has no buttons; it closes through the default cancel behaviour, such as
            // back or an outside tap.
            new AlertDialog.Builder(context)
                    .setMessage(sb)
                    .show();
        }
    }

    /**
     * The app icon listener calls this wrapper; it only forwards to writePolicyFile.
     */
    public static void dumpPolicy(Context context) {
        writePolicyFile(context);
    }

    /**
     * Forwards to showDebugDialog, which the icon listener runs after the file dump.
     */
    public static void showDebugInfo(Context context) {
        showDebugDialog(context);
    }
}
