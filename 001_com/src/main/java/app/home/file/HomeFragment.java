/*
 * Drives the home screen: a memory bar, a phone-security card, brand, model and CPU text, a brand
 * image and a two-column grid with two cleaning shortcuts. setupViews wires clicks, the grid and
 * the memory bar, while onResume redraws the security card and both shortcut size labels each time
 * the screen comes back. Shortcuts that need storage check permission first. Without it, a dialog
 * requests permission with a code (1, 19 or 20), and onRequestPermissionsResult maps that same
 * code back to the screen to open. The risk count is kept in KeyValueStore under one key that
 * getSecurityLevel reads, seeds and resets.
 */
package app.home.file;

import app.core.AppConfig;

import app.databinding.OptimizeScrollBinding;

import app.permission.dialog.UsePermissionDialog;

import app.model2.LockItem;

import app.pellania.PellaNiaSizeStore;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.clean.accelerate.PanshiAccelerateActivity;
import com.tornenex.server.ctsbrush.function.clean.garbage.PanshiGarbageCleanActivity;
import com.tornenex.server.ctsbrush.function.clean.wechat.PanshiPellaNiaActivity;
import com.tornenex.server.ctsbrush.function.mainpage.PanshiMainHomeActivity;
import com.tornenex.server.ctsbrush.function.phonesec.PanshiPhoneSecurityActivity;
import com.tornenex.server.ctsbrush.function.util.PermissionHelper;
import com.tornenex.server.ctsbrush.function.util.DeviceInfoUtils;
import com.tornenex.server.ctsbrush.function.util.MemoryUtils;
import com.tornenex.server.ctsbrush.function.video.PanshiVideoCleanActivity;
import com.zenralix.matrix.SystemInfo;
import com.torsavio.library.common.utils.SizeUtils;
import com.torsavio.library.function.main.HomeViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import function.videoclean.VideoCleanStorage;

import storage.KeyValueStore;

import tracker.TrackerManager;

/**
 * 首页功能
 */
public class HomeFragment extends BaseBindingFragment<HomeViewModel, OptimizeScrollBinding> {

    /**
     * One adapter instance serves the grid and the refresh methods, which change its items in
     * place and then notify it.
     */
    public ItemListAdapter adapter = new ItemListAdapter();
    /**
     * Type 1 is the value the grid click switch matches, and it is also reused as this shortcut's
     * permission request code. The last two text fields are overwritten by refreshWechatStatus.
     */
    public LockItem wechatItem = new LockItem(1, R.drawable.panshi_ic_img, R.drawable.panshi_bg_wechat,
            "微信清理", "已清理", "", "GB");
    /**
     * Type 19 plays the same double role as type 1: click switch key and permission request code
     * for the video-clean shortcut.
     */
    public LockItem douyinItem = new LockItem(19, R.drawable.panshi_ic_tiktok, R.drawable.panshi_bg_douyin,
            "抖音清理", "已清理", "", "GB");

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_fragment_home;
    }

    @Override
    @NonNull
    public Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }

    @Override
    public void setupViews() {
        // Turns on the light status bar style before any content is bound. The remaining setup
        // works only on this fragment's binding.
        SystemInfo.setLightStatusBar(getActivity(), true);

        setClickListeners();
        setupRecyclerView();
        updateStorageInfo();

        // 基础设备信息
        binding.phoneBrandText.setText("手机品牌： " + DeviceInfoUtils.getBrand());
        binding.phoneModelText.setText("手机型号： " + android.os.Build.MODEL);
        binding.cpuText.setText("CPU规格：" + DeviceInfoUtils.getHardware());

        updateDeviceImage();
    }

    public final void setClickListeners() {
        binding.oneKeyLayout.setOnClickListener(v -> onEmptyClick(v));
        binding.cleanNowLayout.setOnClickListener(v -> onEmptyClick(v));

        // 滚动监听器
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Title background alpha equals scrollY/100, capped at 1. For example, scrollY 40
                // gives 1 - 60/100 = 0.4, and anything from 100 up is fully opaque.
                if (scrollY >= 100) {
                    binding.titleBgView.setAlpha(1f);
                } else {
                    binding.titleBgView.setAlpha(1 - (100 - scrollY) / 100f);
                }
            }
        });

        // These method-reference listeners replace the onEmptyClick listeners set above on the
        // same two layouts, so the later assignment is the one that takes effect.
        binding.oneKeyLayout.setOnClickListener(this::onAccelerateClick);
        binding.storageDetailText.setOnClickListener(this::onMenuClick);
        binding.cleanNowLayout.setOnClickListener(this::onTrashCleanClick);
        binding.solveNowLayout.setOnClickListener(this::onNetworkOptimizeClick);
    }

    public final void setupRecyclerView() {
        // Two columns, so the two shortcut items sit side by side in one row.
        binding.funRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.funRecyclerView.setAdapter(adapter);

        List<LockItem> list = new ArrayList<>();
        list.add(wechatItem);
        list.add(douyinItem);
        // The list holds the same LockItem objects as the fields, so later setAction and
        // setSubtitle calls on the fields show up after notifyDataSetChanged.
        adapter.updateItems(list);
        adapter.setItemClickListener(new ItemListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LockItem item) {
                // Only types 1 and 19 are handled; any other item type does nothing.
                switch (item.getType()) {
                    case 1:
                        // 微信
                        HashMap<String, Object> event3 = new HashMap<>();
                        event3.put("location", "home");
                        TrackerManager.getInstance(AppConfig.app).trackEvent("event_wechat_clean_click", event3);
                        if (PermissionHelper.INSTANCE.hasStoragePermission()) {
                            PanshiPellaNiaActivity.start(getContext(), "home");
                        } else {
                            showAuthorityDialog(1, "清理微信垃圾");
                        }
                        break;

                    case 19:
                        HashMap<String, Object> event4 = new HashMap<>();
                        event4.put("location", "home");
                        TrackerManager.getInstance(AppConfig.app).trackEvent("event_douyin_clean_click", event4);
                        if (PermissionHelper.INSTANCE.hasStoragePermission()) {
                            // With permission already granted, this opens the same screen that
                            // onRequestPermissionsResult opens for code 19.
                            PanshiVideoCleanActivity.start(getContext(), 17, "home");
                        } else {
                            showAuthorityDialog(19, "清理抖音垃圾");
                        }
                        break;
                }
            }
        });
    }

    public final void updateStorageInfo() {
        try {
            String[] totalParts = MemoryUtils.getTotalMemoryParts();
            String[] availableParts = MemoryUtils.getAvailableMemoryParts();

            // Each parts array is read as a value followed by its unit, so both must have at least
            // two entries.
            binding.storageSizeText.setText("已用" + availableParts[0] + availableParts[1] + "/总" + totalParts[0] + totalParts[1]);

            // 安全限制内存使用百分比在0-100范围内
            int usedPercent = MemoryUtils.getMemoryUsagePercent();
            // 确保usedPercent不低于0
            usedPercent = Math.max(usedPercent, 0);
            // 确保usedPercent不超过100
            usedPercent = Math.min(usedPercent, 100);

            LinearLayout.LayoutParams cleanFrontParams = (LinearLayout.LayoutParams) binding.cleanFrontView.getLayoutParams();
            // The two weights always sum to 100, so the front view takes usedPercent of the bar.
            // For example, 73 gives weights 73 and 27.
            cleanFrontParams.weight = (float) usedPercent;
            binding.cleanFrontView.setLayoutParams(cleanFrontParams);

            LinearLayout.LayoutParams cleanAfterParams = (LinearLayout.LayoutParams) binding.cleanAfterView.getLayoutParams();
            cleanAfterParams.weight = 100 - usedPercent;
            binding.cleanAfterView.setLayoutParams(cleanAfterParams);
        } catch (Exception e) {
            // Any failure here leaves the bar and label as they were, such as a parts array
            // shorter than two or layout params that are not LinearLayout params.
            e.printStackTrace();
        }
    }

    public final void updateSecurityCard() {
        // 手机安全卡片
        int size = getSecurityLevel();
        // Converts a risk count out of 8 into a percentage. For example, a count of 2 gives
        // 2/8*100 = 25, so the bar weights are 25 and 75.
        float securityPercent = size * 1.0f / 8.0f * 100.0f;
        LinearLayout.LayoutParams securityFrontParams = (LinearLayout.LayoutParams) binding.securityFrontView.getLayoutParams();
        securityFrontParams.weight = securityPercent;
        binding.securityFrontView.setLayoutParams(securityFrontParams);

        LinearLayout.LayoutParams securityAfterParams = (LinearLayout.LayoutParams) binding.securityAfterView.getLayoutParams();
        securityAfterParams.weight = 100 - securityPercent;
        binding.securityAfterView.setLayoutParams(securityAfterParams);

        // getSecurityLevel is called again here and in the colour and text helpers. Once the
        // stored count is nonzero it is kept while a scan is due, so every call returns the same
        // number.
        binding.securitySizeText.setText(getSecurityLevel() + "项风险");
        binding.securityText.setText(getSecurityText());
        binding.securityText.setTextColor(getSecurityColor());
        // The button label follows the scan-due flag rather than the risk count.
        if (PanshiPhoneSecurityActivity.isScanDue()) {
            binding.securityButtonText.setText("立即解决");
        } else {
            binding.securityButtonText.setText("无安全风险");
        }
    }

    public final int getSecurityColor() {
        // Risk tiers: 0, then 1–2, then 3–5, and every other value, including 6 and above, falls
        // to default.
        switch (getSecurityLevel()) {
            case 0:
                return Color.parseColor("#00DA27");
            case 1:
            case 2:
                return Color.parseColor("#F0B900");
            case 3:
            case 4:
            case 5:
                return Color.parseColor("#F08004");
            default:
                return Color.parseColor("#FF0303");
        }
    }

    public final String getSecurityText() {
        // Uses the same tiers as getSecurityColor, so text and colour always agree for a given
        // count.
        switch (getSecurityLevel()) {
            case 0:
                return "安全";
            case 1:
            case 2:
                return "风险较低";
            case 3:
            case 4:
            case 5:
                return "风险较高";
            default:
                return "高风险";
        }
    }

    public final int getSecurityLevel() {
        // Keeps one persisted count under this key. When a scan is due and the stored count is 0,
        // it stores nextInt(8)+1, a value from 1 to 8. When no scan is due, it resets the count to
        // 0. It then returns the stored value read back.
        int securitySize = KeyValueStore.Companion.getInt("phone_security_size", 0);
        if (PanshiPhoneSecurityActivity.isScanDue()) {
            if (securitySize == 0) {
                KeyValueStore.Companion.putInt("phone_security_size", new Random().nextInt(8) + 1);
            }
        } else {
            KeyValueStore.Companion.putInt("phone_security_size", 0);
        }
        return KeyValueStore.Companion.getInt("phone_security_size", 0);
    }

    public void refreshWechatStatus() {
        // The first part of the formatted size becomes the item's action text and the second its
        // subtitle. The adapter is refreshed because the item object already sits in its list.
        String[] result = SizeUtils.INSTANCE.formatSizeParts(PellaNiaSizeStore.getTotalSize(), false);
        wechatItem.setAction(result[0]);
        wechatItem.setSubtitle(result[1]);
        adapter.notifyDataSetChanged();
    }

    public void refreshDouyinStatus() {
        // Mirrors refreshWechatStatus, using the video-clean store's total for the second
        // shortcut.
        String[] result = SizeUtils.INSTANCE.formatSizeParts(VideoCleanStorage.getTotalSize(), false);
        douyinItem.setAction(result[0]);
        douyinItem.setSubtitle(result[1]);
        adapter.notifyDataSetChanged();
    }

    // ====================== 权限相关方法 ======================

    /**
     * 显示权限申请对话框
     */
    public final void showAuthorityDialog(int requestCode, String title) {
        // Returns with no dialog when the fragment is not attached to an activity.
        if (getActivity() == null) return;

        UsePermissionDialog dialog = new UsePermissionDialog(getActivity());
        dialog.setPermissionInfo(2, title);

        // Read once when the dialog opens, then captured by the settings listener, so the button
        // mode and the confirm action stay consistent.
        boolean isPermanentlyDenied = PermissionHelper.INSTANCE.isStoragePermanentlyDenied(getActivity());
        dialog.setButtonToSettings(isPermanentlyDenied);

        dialog.setCancelListener(v -> {
            dialog.dismiss();
        });

        dialog.setSettingsListener(v -> {
            onAuthorityConfirmClick(isPermanentlyDenied, requestCode, dialog, v);
        });

        dialog.show();
    }

    /**
     * 处理权限确认点击
     */
    private void onAuthorityConfirmClick(boolean permanentlyDenied, int requestCode, UsePermissionDialog dialog, View v) {
        TrackerManager.getInstance(AppConfig.app).trackSimpleEvent("authority_dialog_confirm");
        if (permanentlyDenied) {
            // The settings route does not go through this fragment's permission callback, so no
            // screen opens automatically when the user returns.
            PermissionHelper.openPermissionSettings(getActivity());
        } else {
            // The request code passed here comes back in onRequestPermissionsResult, which uses it
            // to choose the screen to open.
            PermissionHelper.INSTANCE.requestStoragePermission(this, requestCode);
            PermissionHelper.INSTANCE.markStorageRequested();
        }
        // The dialog is dismissed on both paths.
        dialog.dismiss();
    }

    // ====================== 点击事件方法 ======================

    /**
     * 加速点击
     */
    private void onAccelerateClick(View v) {
        // The screen is opened before the click event is tracked.
        PanshiAccelerateActivity.start2(getContext(), "home", false);
        HashMap<String, Object> event3 = new HashMap<>();
        event3.put("location", "home");
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_accelerate_click", event3);
    }

    /**
     * 菜单点击
     */
    private void onMenuClick(View v) {
        // Does nothing unless the host is PanshiMainHomeActivity.
        if (getActivity() instanceof PanshiMainHomeActivity) {
            ((PanshiMainHomeActivity) getActivity()).showFileTab();
        }
    }

    /**
     * 垃圾清理点击
     */
    private void onTrashCleanClick(View v) {
        HashMap<String, Object> event5 = new HashMap<>();
        event5.put("location", "home");
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_trash_clean_click", event5);
        if (PermissionHelper.INSTANCE.hasStoragePermission()) {
            PanshiGarbageCleanActivity.start(getContext(), "home", false);
        } else {
            // Code 20 is used only by this shortcut, and onRequestPermissionsResult maps it to the
            // garbage-clean screen.
            showAuthorityDialog(20, "清理垃圾");
        }
    }

    /**
     * 手机安全点击
     */
    private void onNetworkOptimizeClick(View v) {
        // Passes the current risk count. The call can seed a new random count if a scan is due and
        // none is stored.
        PanshiPhoneSecurityActivity.start(getContext(), getSecurityLevel());
        HashMap<String, Object> event6 = new HashMap<>();
        event6.put("location", "home");
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_network_optimize_click", event6);
    }

    public static void onEmptyClick(View v) {

    }

    public final void updateDeviceImage() {
        // Starts from the default drawable. The brand checks run in order, so if several matched,
        // the last one would win.
        int resourceId = R.drawable.panshi_img_equipment_qita;
        if (DeviceInfoUtils.isHuawei()) {
            // 华为
            resourceId = R.drawable.panshi_img_equipment_huawei;
        }
        if (DeviceInfoUtils.isXiaomi()) {
            // 小米
            resourceId = R.drawable.panshi_img_equipment_xiaomi;
        }
        if (DeviceInfoUtils.isOppo()) {
            // oppo
            resourceId = R.drawable.panshi_img_equipment_oppo;
        }
        if (DeviceInfoUtils.isVivo()) {
            // vivo
            resourceId = R.drawable.panshi_img_equipment_vivo;
        }

        binding.phoneBrandImage.setImageResource(resourceId);
    }

    // ====================== 生命周期方法 ======================

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Does nothing when permission is still missing, and unknown request codes are ignored.
        if (PermissionHelper.INSTANCE.hasStoragePermission()) {
            if (requestCode == 1) {
                PanshiPellaNiaActivity.start(getContext(), "home");
            } else if (requestCode == 19) {
                PanshiVideoCleanActivity.start(getContext(), 17, "home");
            } else if (requestCode == 20) {
                PanshiGarbageCleanActivity.start(getContext(), "home", false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The security card is drawn only here, so it reflects any scan state changed while
        // another screen was open.
        updateSecurityCard();
        refreshWechatStatus();
        refreshDouyinStatus();
    }

}
