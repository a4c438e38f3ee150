/*
 * Shows whether the phone-state, storage and fine-location permissions are granted, and holds the
 * charge protection switch. setupViews paints the first state. Each permission row opens the
 * system app-details page with request code 1. Coming back from that page, or from a permission
 * request, re-runs updatePermissionStatus so the labels follow the real state. The switch keeps
 * the boolean "charge_protect_mode" in Prefs: it turns on at once but turns off only after the
 * user confirms a dialog.
 */
package com.tornenex.server.ctsbrush.function.settings;

import app.databinding.PermissionsSettingBinding;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.tornenex.server.ctsbrush.R;
import com.zenralix.matrix.SystemInfo;
import com.torsavio.library.common.utils.PermissionChecker2;

import app.viewmodels.BaseBindingActivity;
import app.viewmodels.AntiVirusViewModel2;

import prefs.Prefs;

import app.dialog.ConfirmDialogBuilder;

/**
 * 权限管理页面 - 展示真实权限状态
 */
public class PanshiPermissionsSettingActivity extends BaseBindingActivity<AntiVirusViewModel2, PermissionsSettingBinding> {

    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this page in the
     * task, so the page is not stacked twice.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PanshiPermissionsSettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_activity_permissions_setting;
    }

    @NonNull
    @Override
    public Class<AntiVirusViewModel2> getViewModelClass() {
        return AntiVirusViewModel2.class;
    }

    @Override
    public void setupViews() {
        SystemInfo.setStatusBarLightMode(this, true);
        setBackDrawable();
        setClickListeners();
        updatePermissionStatus();
        
        // 初始化电量保护模式开关
        boolean shouldProtectApp = Prefs.Companion.getBoolean2("charge_protect_mode", false);
        binding.protectModeSwitch.setImageResource(shouldProtectApp ? R.drawable.panshi_qx_btn_on : R.drawable.panshi_qx_btn_off);
        
        // 隐藏验证提示
        android.content.SharedPreferences preferences = app.preference.base.AppPreferences.getInstance(app.core.AppConfig.app).getDefaultPreferences();
        // key_is_verify defaults to true when absent, so the hint stays visible only when the flag
        // is stored as false or the preferences object is null.
        if (preferences != null && preferences.getBoolean("key_is_verify", true)) {
            binding.verifyHint.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * 设置点击监听
     */
    public final void setClickListeners() {
        binding.backButton.setOnClickListener(v -> onBackPressed());

        // 电话权限点击
        binding.phoneRow.setOnClickListener(v -> openAppSettings());

        // 存储权限点击
        binding.storageRow.setOnClickListener(v -> openAppSettings());

        // 位置权限点击
        binding.locationRow.setOnClickListener(v -> openAppSettings());

        // 电池保护开关点击
        binding.protectModeSwitch.setOnClickListener(v -> {
            final Prefs.Companion prefs = Prefs.Companion;
            // This is the state after the tap. Going from off to on gives true, which is saved at
            // once. Going from on to off gives false, which is left to showProtectModeDialog, so
            // closing the dialog without confirming keeps the switch on.
            boolean isShouldProtectApp = !prefs.getBoolean2("charge_protect_mode", false);
            if (!isShouldProtectApp) {
                showProtectModeDialog();
            } else {
                prefs.putBoolean2("charge_protect_mode", isShouldProtectApp);
                binding.protectModeSwitch.setImageResource(isShouldProtectApp ? R.drawable.panshi_qx_btn_on : R.drawable.panshi_qx_btn_off);
            }
        });
    }

    /**
     * 更新权限状态显示
     */
    public final void updatePermissionStatus() {
        // Each check sets one label: granted shows permission_granted in color_FF8420, and
        // anything else shows permission_denied in black_alpha_40.
        PermissionChecker2 permissionChecker = PermissionChecker2.INSTANCE;

        // 检查电话权限
        if (permissionChecker.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            binding.phoneStatusText.setText(R.string.permission_granted);
            binding.phoneStatusText.setTextColor(getResources().getColor(R.color.color_FF8420));
        } else {
            binding.phoneStatusText.setText(R.string.permission_denied);
            binding.phoneStatusText.setTextColor(getResources().getColor(R.color.black_alpha_40));
        }

        // 检查存储权限
        if (permissionChecker.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            binding.storageStatusText.setText(R.string.permission_granted);
            binding.storageStatusText.setTextColor(getResources().getColor(R.color.color_FF8420));
        } else {
            binding.storageStatusText.setText(R.string.permission_denied);
            binding.storageStatusText.setTextColor(getResources().getColor(R.color.black_alpha_40));
        }

        // 检查位置权限
        if (permissionChecker.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            binding.locationStatusText.setText(R.string.permission_granted);
            binding.locationStatusText.setTextColor(getResources().getColor(R.color.color_FF8420));
        } else {
            binding.locationStatusText.setText(R.string.permission_denied);
            binding.locationStatusText.setTextColor(getResources().getColor(R.color.black_alpha_40));
        }
    }

    /**
     * 打开应用设置页面
     */
    public final void openAppSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(android.net.Uri.fromParts("package", getPackageName(), null));
        // Request code 1 is the value onActivityResult compares against before refreshing, so the
        // two must change together.
        startActivityForResult(intent, 1);
    }

    public final void setBackDrawable() {
        int w = (int) getResources().getDimension(R.dimen.dp_24);
        Drawable backDrawable = AppCompatResources.getDrawable(this, R.drawable.panshi_qx_black_back);
        backDrawable.setBounds(0, 0, w, w);
        binding.backButton.setImageDrawable(backDrawable);
    }

    public final void showProtectModeDialog() {
        final ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(this);
        // Only the confirm listener writes false, and it also resets the image, because the click
        // handler left both untouched.
        dialog.setOnConfirmClickListener(v -> {
            dialog.dismiss();
            boolean isShouldProtectApp = false;
            Prefs.Companion.putBoolean2("charge_protect_mode", isShouldProtectApp);
            binding.protectModeSwitch.setImageResource(isShouldProtectApp ? R.drawable.panshi_qx_btn_on : R.drawable.panshi_qx_btn_off);
        });
        dialog.show();
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The refresh runs for every request code, since any result may change one of the three
        // labels.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 权限请求结果返回后，刷新权限状态显示
        updatePermissionStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从系统设置页返回后，刷新权限状态显示
        if (requestCode == 1) {
            updatePermissionStatus();
        }
    }
}
