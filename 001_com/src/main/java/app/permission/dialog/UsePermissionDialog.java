/*
 * Shows a permission request that names a feature and the permission it needs, with both colored
 * inside a formatted message. onCreateView must run first: it inflates binding, wires cancel to
 * dismiss and, if a dialog already exists, tracks each show. Callers then call setPermissionInfo,
 * which fills appName and permissionDesc and rebuilds the message. The remaining setters change
 * the action button's label and handlers.
 */
package app.permission.dialog;

import app.databinding.UsePermissionBinding;

import app.core.AppConfig;

import tracker.TrackerManager;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tornenex.server.ctsbrush.R;

import app.dialog2.DialogController;

/**
 * 授权弹窗
 */
public class UsePermissionDialog extends DialogController {
    public final Context context;
    public final boolean useSettings = true;
    public UsePermissionBinding binding;
    /**
     * These fields default to empty strings, so the format call never receives null for descText
     * or subText, which this class never assigns.
     */
    public String permissionDesc = "";
    public String descText = "";
    public String subText = "";
    public String appName = "";

    public UsePermissionDialog(Context context) {
        super(context);
        this.context = context;
        getBaseBinding().contentContainer.setBackground(null);
    }

    // permission: 1 为定位权限，2 为存储权限
    public void setPermissionInfo(int permission, String title) {
        if (permission == 1) {
            appName = TextUtils.isEmpty(title) ? context.getResources().getString(R.string.request_loc_perm_title) : title;
            permissionDesc = context.getResources().getString(R.string.loc_perm_ext);
        } else if (permission == 2) {
            appName = TextUtils.isEmpty(title) ? "清理垃圾" : title;
            permissionDesc = context.getResources().getString(R.string.sd_perm);
        } else {
            appName = title;
        }
        binding.contentText.setText(buildUsePermText());
    }

    @NonNull
    @Override
    public View onCreateView(@Nullable ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.panshi_qx_dialog_use_permission, parent, false);
        // The show listener is attached only if a dialog exists at inflation time. Each later show
        // then fires the authority_dialog_show event.
        if (getDialog() != null) {
            getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    TrackerManager.getInstance(AppConfig.app).onEvent("authority_dialog_show");
                }
            });
        }
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UsePermissionDialog.this.dismiss();
            }
        });
        return binding.getRoot();
    }

    public final SpannableStringBuilder buildUsePermText() {
        String text = context.getResources().getString(R.string.use_perm_content, appName, permissionDesc, descText, subText);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        try {

            ForegroundColorSpan appNameSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_0C5BFF));
            // indexOf marks the first match. For example, appName "Cleaner" in "Cleaner needs
            // storage" spans 0 to 7. A missing name yields -1, so setSpan throws, and the catch
            // returns the text with that span and any later span unset.
            int first = text.indexOf(appName);
            spannableStringBuilder.setSpan(appNameSpan, first, first + appName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            ForegroundColorSpan permSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_0C5BFF));
            int second = text.indexOf(permissionDesc);
            spannableStringBuilder.setSpan(permSpan, second, second + permissionDesc.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
        }
        return spannableStringBuilder;
    }

    public void setButtonToSettings(boolean settings) {
        // True shows the to-settings label and false shows the to-grant label. The click handler
        // stays as it is.
        if (settings) {
            binding.settingsButton.setText(context.getResources().getString(R.string.to_settings));
        } else {
            binding.settingsButton.setText(context.getResources().getString(R.string.to_grant));
        }
    }

    public void setSettingsListener(View.OnClickListener listener) {
        binding.settingsButton.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        // Replaces the default dismiss handler set in onCreateView, since a view holds only one
        // click listener.
        binding.cancelButton.setOnClickListener(listener);
    }
}
