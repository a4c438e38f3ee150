/*
 * Builds the file-cleaning home screen: a 2-column grid of four category cards (image, audio, big
 * file, duplicate), a storage-usage bar and a garbage-clean entry. setupViews wires everything in
 * a fixed order, and LiveData from the shared FileDataProvider singleton later fills each card's
 * size text through updateMediumCategory or updateGroupCategory. Taps go through openCategory.
 * That method either starts the matching activity or, without storage permission, shows
 * showCleanDialog, which requests permission using the category type as the request code.
 * onRequestPermissionsResult then replays that code into openCategory, and onResume either
 * refreshes media or resets the cards to placeholder text.
 */
package app.home.file;

import app.core.AppConfig;

import app.databinding.RecyclerPageBase;

import app.permission.dialog.UsePermissionDialog;

import app.model2.LockItem;

import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.clean.garbage.PanshiGarbageCleanActivity;
import com.tornenex.server.ctsbrush.function.filemanager.PanshiFileManagerActivity;
import com.tornenex.server.ctsbrush.function.filemanager.PanshiFileManagerDuplicateFileActivity;
import com.tornenex.server.ctsbrush.function.util.MemoryUtils;
import com.tornenex.server.ctsbrush.function.util.PermissionHelper;
import com.torsavio.library.common.utils.SizeUtils;
import com.torsavio.library.function.filemanager.control.FileDataProvider;
import com.torsavio.library.function.filemanager.models.Medium;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.viewmodels.AntiVirusViewModel2;

import app.misc.DuplicateGroup;

import tracker.TrackerManager;

/**
 * 文件清理首页
 */
public class HomeFileFragment extends BaseBindingFragment<AntiVirusViewModel2, RecyclerPageBase> implements View.OnClickListener {
    /**
     * Process-wide provider; its LiveData streams outlive this fragment, so observers below are
     * bound to the fragment lifecycle.
     */
    public final FileDataProvider fileProvider = FileDataProvider.Companion.getInstance();

    public ItemListAdapter adapter;
    /**
     * Backing list for the adapter; insertion order in setupRecycler is the grid order, and the
     * card objects below are shared by reference, so mutating a field updates the listed item.
     */
    public final List<LockItem> categories = new ArrayList<>();
    //图片清理
    public LockItem imageCategory = new LockItem(11, R.drawable.panshi_ic_img, R.drawable.panshi_bg_img, "图片", "", "", "GB");
    //声音清理
    public LockItem audioCategory = new LockItem(13, R.drawable.panshi_ic_voice, R.drawable.panshi_bg_voice, "声音", "", "", "GB");
    //大文件清理
    public LockItem bigFileCategory = new LockItem(22, R.drawable.ic_file, R.drawable.panshi_bg_file, "大文件", "", "", "GB");
    //重复文件清理
    public LockItem duplicateCategory = new LockItem(21, R.drawable.panshi_ic_repeat, R.drawable.panshi_bg_repeat, "重复文件", "", "", "GB");

    @Override
    public int getLayoutId() {
        return R.layout.panshi_home_file_fragment;
    }

    @NonNull
    @Override
    public Class<AntiVirusViewModel2> getViewModelClass() {
        return AntiVirusViewModel2.class;
    }

    @Override
    public void setupViews() {
        // Asks the provider to rescan if media changed since its last check, before any observer
        // is registered.
        FileDataProvider.Companion.getInstance().checkLastMediaChanged();
        
        // Order matters: observeData registers callbacks that call adapter, which only exists
        // after setupRecycler runs.
        initViews();
        updateStorageUsage();
        bindListeners();
        observeData();
        setupRecycler();
    }

    public final void initViews() {
    }

    /**
     * Sums byte sizes of all media and writes the formatted total into the card matching type; an
     * empty list yields 0 and marks the card checked.
     */
    public final void updateMediumCategory(int type, List<Medium> data) {
        long res = 0;
        for (int i = 0; i < data.size(); i++) {
            Medium item = data.get(i);
            res += item.getSize();
        }
        // The first part goes to the card's action text and the second to its subtitle, so
        // formatting decides how number and unit are split across two views.
        String[] value = SizeUtils.INSTANCE.formatSizeParts(res, true);

        switch (type) {
            case 11:
                imageCategory.setSummary("共");
                imageCategory.setAction(value[0]);
                imageCategory.setSubtitle(value[1]);
                // checked is true only when nothing was found, e.g. an empty photo list gives res
                // 0 and checked true.
                imageCategory.setChecked(res == 0);
                break;
            case 13:
                audioCategory.setSummary("共");
                audioCategory.setAction(value[0]);
                audioCategory.setSubtitle(value[1]);
                audioCategory.setChecked(res == 0);
                break;
            // Code 21 never arrives from the media observers; duplicates come in through
            // updateGroupCategory instead.
            case 21:
                duplicateCategory.setSummary("共");
                duplicateCategory.setAction(value[0]);
                duplicateCategory.setSubtitle(value[1]);
                break;
            case 22:
                bigFileCategory.setSummary("共");
                bigFileCategory.setAction(value[0]);
                bigFileCategory.setSubtitle(value[1]);
                bigFileCategory.setChecked(res == 0);
                break;
        }
        // Requires adapter to be non-null, i.e. setupRecycler must already have run.
        adapter.updateItems(categories);
    }

    public final void bindListeners() {
        ((RecyclerPageBase)binding).scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Divider fades in over the first 100 px of scroll: at scrollY 40, fraction is
                // 60/100 = 0.6 and alpha is 0.4; from 100 upward alpha stays 1.
                final int threshold = 100;
                if (scrollY >= threshold) {
                    ((RecyclerPageBase)binding).dividerMiddle.setAlpha(1);
                } else {
                    int width = threshold - scrollY;
                    float fraction = width / (float) threshold;
                    ((RecyclerPageBase)binding).dividerMiddle.setAlpha(1 - fraction);
                }
            }
        });

        ((RecyclerPageBase)binding).headerText.setOnClickListener(this::onGarbageClick);
        ((RecyclerPageBase)binding).shadowContainer.setOnClickListener(this::onStorageClick);
    }

    /**
     * Same card update as updateMediumCategory, but totals each group's getTotalSize and always
     * targets duplicateCategory; the type argument is not read.
     */
    public final void updateGroupCategory(int type, List<DuplicateGroup> data) {
        long res = 0;
        for (int i = 0; i < data.size(); i++) {
            DuplicateGroup item = data.get(i);
            res += item.getTotalSize();
        }

        duplicateCategory.setChecked(res == 0);
        String[] value = SizeUtils.INSTANCE.formatSizeParts(res, true);
        duplicateCategory.setSummary("共");
        duplicateCategory.setAction(value[0]);
        duplicateCategory.setSubtitle(value[1]);

        // Refreshes the whole adapter instead of passing categories again.
        adapter.notifyDataSetChanged();
    }

    public final void observeData() {
        // Only rescans when storage access is held; the load calls below run regardless.
        if (PermissionHelper.INSTANCE.hasStoragePermission()) {
            FileDataProvider.Companion.getInstance().checkLastMediaChanged();
        }
        // Each load call is paired with observing its LiveData, so the card updates whenever the
        // provider publishes a new list.
        fileProvider.loadPhotoFile();
        fileProvider.getPhotosLiveData().observe(this, new Observer<List<Medium>>() {
            @Override
            public void onChanged(List<Medium> items) {
                updateMediumCategory(11, items);
            }
        });

        fileProvider.loadAudioFile();
        fileProvider.getAudiosLiveData().observe(this, new Observer<List<Medium>>() {
            @Override
            public void onChanged(List<Medium> items) {
                updateMediumCategory(13, items);
            }
        });

        // Document loading feeds the big-file stream, which maps to card type 22.
        fileProvider.loadDocumentFile();
        fileProvider.getBigDataLiveData().observe(this, new Observer<List<Medium>>() {
            @Override
            public void onChanged(List<Medium> items) {
                updateMediumCategory(22, items);
            }
        });

        // No load is started here; duplicate results arrive only when the provider publishes them.
        fileProvider.getDuplicatesLiveData().observe(this, new Observer<List<DuplicateGroup>>() {
            @Override
            public void onChanged(List<DuplicateGroup> items) {
                updateGroupCategory(21, items);
            }
        });
    }

    /**
     * Must run only once: each call appends the four cards to categories again.
     */
    public final void setupRecycler() {
        ((RecyclerPageBase)binding).recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new ItemListAdapter();
        ((RecyclerPageBase)binding).recyclerView.setAdapter(adapter);
        
        // 初始化分类数据
        categories.add(imageCategory);
        categories.add(audioCategory);
        categories.add(bigFileCategory);
        categories.add(duplicateCategory);
        adapter.updateItems(categories);
        
        // 设置点击监听器
        adapter.setItemClickListener(new ItemListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LockItem item) {
                // Passes true so a missing permission shows the dialog instead of silently doing
                // nothing.
                openCategory(item.getType(), true);
            }
        });
    }

    /**
     * type uses the same codes as the LockItem constructors: 11 image, 13 audio, 22 big file, 21
     * duplicate, plus 20 for garbage. Without storage permission, a dialog is shown only when
     * applyPermission is true, except for 20, which always shows it.
     */
    public final void openCategory(int type, boolean applyPermission) {
        // The same params are sent for every type, including an unknown one, because tracking runs
        // after the switch.
        HashMap<String, Object> params = new HashMap<>();
        params.put("location", "feature");
        switch (type) {
            case 11:
                if (PermissionHelper.INSTANCE.hasStoragePermission()) {
                    PanshiFileManagerActivity.startWithoutId(getContext(), "media_type_image", "清理图片");
                } else if (applyPermission) {
                    showCleanDialog(11, "图片清理");
                }
                break;
            case 13:
                if (PermissionHelper.INSTANCE.hasStoragePermission()) {
                    PanshiFileManagerActivity.startWithoutId(getContext(), "media_type_audio", "feature");
                } else if (applyPermission) {
                    showCleanDialog(13, "清理音频");
                }
                break;
            case 22:
                if (PermissionHelper.INSTANCE.hasStoragePermission()) {
                    PanshiFileManagerActivity.startWithoutId(getContext(), "media_type_bigfile", "feature");
                } else if (applyPermission) {
                    showCleanDialog(22, "清理大文件");
                }
                break;
            case 21:
                if (PermissionHelper.INSTANCE.hasStoragePermission()) {
                    PanshiFileManagerDuplicateFileActivity.start(getContext(), "feature");
                } else if (applyPermission) {
                    showCleanDialog(21, "清理重复文件");
                }
                break;
            case 20:
                // Shares its behaviour with onGarbageClick, so both paths show the dialog when
                // permission is missing.
                if (PermissionHelper.INSTANCE.hasStoragePermission()) {
                    PanshiGarbageCleanActivity.start(getContext(), "feature", false);
                } else {
                    showCleanDialog(20, "清理垃圾");
                }
                break;
        }

        // Logged on every call, whether an activity opened, a dialog showed or nothing happened.
        TrackerManager.getInstance(AppConfig.app)
                .trackEventWithParams("event_wechat_clean_click", params);
    }

    /**
     * Header tap goes straight to garbage cleaning, using the same type code 20 as openCategory
     * for the permission request.
     */
    private void onGarbageClick(View v) {
        if (PermissionHelper.INSTANCE.hasStoragePermission()) {
            PanshiGarbageCleanActivity.start(getContext(), "feature", false);
        } else {
            showCleanDialog(20, "清理垃圾");
        }
    }

    private void onStorageClick(View v) {
        // startActivityForResult throws if no app handles the picker intent; the catch keeps the
        // tap from crashing the fragment.
        try {
            openDocumentPicker();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openDocumentPicker() {
        // Opens the system document picker for any openable file of any MIME type, with
        // EXTRA_INITIAL_URI only hinting at the starting folder.
        final Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        // Request code 1 does not collide with the category codes 11 to 22 used by permission
        // requests.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Used when storage permission is missing, so cards show placeholder text rather than sizes
     * from an earlier scan; checked flags are left as they were.
     */
    public final void resetCategoryDetails() {
        imageCategory.setSummary("查看详情");
        imageCategory.setAction("");
        imageCategory.setSubtitle("");
        audioCategory.setSummary("查看详情");
        audioCategory.setAction("");
        audioCategory.setSubtitle("");
        bigFileCategory.setSummary("查看详情");
        bigFileCategory.setAction("");
        bigFileCategory.setSubtitle("");
        duplicateCategory.setSummary("查看详情");
        duplicateCategory.setAction("");
        duplicateCategory.setSubtitle("");
        adapter.updateItems(categories);
    }

    public final void updateStorageUsage() {
        try {
            // Each call returns value and unit as separate parts, which are concatenated into the
            // footer text.
            String[] total = MemoryUtils.getTotalMemoryParts();
            String[] used = MemoryUtils.getAvailableMemoryParts();
            ((RecyclerPageBase)binding).footerText.setText("已用" + used[0] + used[1] + "/总共" + total[0] + total[1]);

            // Clamped to 0..100 so the two weights always sum to 100; e.g. 73 gives the top bar
            // weight 73 and the bottom 27.
            int percent = Math.max(Math.min(MemoryUtils.getMemoryUsagePercent(), 100), 0);
            LinearLayout.LayoutParams paramsTop = (LinearLayout.LayoutParams)((RecyclerPageBase)binding).dividerTop.getLayoutParams();
            paramsTop.weight = percent;
            ((RecyclerPageBase)binding).dividerTop.setLayoutParams(paramsTop);

            LinearLayout.LayoutParams paramsBottom = (LinearLayout.LayoutParams)((RecyclerPageBase)binding).dividerBottom.getLayoutParams();
            paramsBottom.weight = 100 - percent;
            ((RecyclerPageBase)binding).dividerBottom.setLayoutParams(paramsBottom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showCleanDialog(int type, String title) {
        // Without a host activity, nothing is shown and the tap has no effect.
        if (getActivity() != null) {
            final UsePermissionDialog dialog = new UsePermissionDialog(getActivity());
            dialog.setPermissionInfo(2, title);
            // Captured once, so the confirm button acts on the state when the dialog opened, not
            // when it is clicked.
            boolean showSetting = PermissionHelper.INSTANCE.isStoragePermanentlyDenied(getActivity());
            dialog.setButtonToSettings(showSetting);
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setSettingsListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackerManager.getInstance(AppConfig.app).trackEvent("authority_dialog_confirm");
                    if (showSetting) {
                        PermissionHelper.openPermissionSettings(getActivity());
                    } else {
                        // The category type is used as the request code, so
                        // onRequestPermissionsResult can reopen the same category.
                        PermissionHelper.INSTANCE.requestStoragePermission(HomeFileFragment.this, type);
                        // Records that a request was made, which the helper can later use to tell
                        // a permanent denial apart from a first ask.
                        PermissionHelper.INSTANCE.markStorageRequested();
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are not read; the current permission state alone decides, so a denial does
        // nothing.
        if (PermissionHelper.INSTANCE.hasStoragePermission()) {
            // Passes false so that, for codes other than 20, no dialog loop starts even if
            // permission were still missing.
            openCategory(requestCode, false);
            FileDataProvider.Companion.getInstance().checkLastMediaChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, e.g. after the user grants permission in system
        // settings.
        if (PermissionHelper.INSTANCE.hasStoragePermission()) {
            FileDataProvider.Companion.getInstance().checkLastMediaChanged();
        } else {
            resetCategoryDetails();
        }
    }
}
