/*
 * Shows groups of duplicate files from the shared FileDataProvider and lets the user delete every
 * file in a selected group except the first. The selection lives in two lists, selectedGroups and
 * selectedFiles, alongside the checked flags on each group and file. The item listener,
 * setSelectAll, onResume and onDataChanged keep the lists and flags in step, and updateDeleteView
 * derives the delete button state and the size label from them. A confirmed delete shows a loading
 * dialog, deletes on a background thread, reloads the provider and resets the selection on the UI
 * thread. Leaving through back goes through a confirm dialog and a return ad before finishing.
 */
package com.tornenex.server.ctsbrush.function.filemanager;

import app.core.AppConfig;

import app.databinding.VideoListBinding;

import app.permission.dialog.ConfirmStopDialog;

import app.dialog.DeleteConfirmDialog;
import app.dialog.LoadingDialog;
import app.dialog.ItemActionListener;

import app.adapter.DuplicateFileBinder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.ads.AdHelper;
import com.tornenex.server.ctsbrush.function.ads.FullScreenAdHelper;
import com.tornenex.server.ctsbrush.function.util.AppMPSPUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.zenralix.matrix.SystemInfo;
import com.zenralix.midevex.AdsHolder;
import com.torsavio.library.common.utils.ClickUtils;
import com.torsavio.library.common.utils.Toaster;
import com.torsavio.library.function.filemanager.control.FileDataProvider;
import com.torsavio.library.function.filemanager.extensions.ContextKt;
import com.simplemobiletools.commons.extensions.LongKt;
import com.simplemobiletools.commons.helpers.ConstantsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import app.preference.base.ExtendedPreferences;

import app.misc.FileModel;
import app.misc.DuplicateGroup;

import app.midevex.api.ActivityAds;
import app.midevex.api.AdsLoadCallback;

import app.viewmodels.BaseBindingActivity;
import app.viewmodels.AntiVirusViewModel2;

import log.LogUtils;

import tracker.TrackerManager;

public class PanshiFileManagerDuplicateFileActivity extends BaseBindingActivity<AntiVirusViewModel2, VideoListBinding> {
    /**
     * Set in setupViews from the provider's shared instance; onDestroy also calls it, so it relies
     * on setupViews having run.
     */
    public FileDataProvider dataProvider;
    /**
     * Null until setupViews builds it; setSelectAll, onDataChanged and onResume dereference it.
     */
    public MultiTypeAdapter adapter = null;
    /**
     * Tracks the select-all state: set directly by setSelectAll, and recomputed by the item
     * listener as true only when every listed group is selected.
     */
    public boolean editMode = false;
    public final ArrayList<DuplicateGroup> selectedGroups = new ArrayList<>();
    /**
     * Holds the checked files of the selected groups; updateDeleteView sums its sizes for the
     * label.
     */
    public final ArrayList<FileModel> selectedFiles = new ArrayList<>();
    /**
     * Group last opened in the preview screen; onResume syncs its selection, and onDataChanged
     * drops it when a reload no longer contains its key.
     */
    public DuplicateGroup pendingGroup = null;
    /**
     * Created on the first showLoading and released in onDestroy.
     */
    public LoadingDialog loadingDialog = null;
    /**
     * Replaced with a new dialog on each showCleanDialog call.
     */
    public ConfirmStopDialog cleanDialog = null;

    private void toggleEditMode(View view) {
        // The click event is logged only when entering select-all, not when clearing it.
        if (!editMode) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("source", "feature");
            map.put("type", "duplicate_file");
            TrackerManager.getInstance(AppConfig.app).logEvent("event_file_selected_click", map);
        }

        // Flips the current state: off selects all groups, on clears the whole selection.
        setSelectAll(!editMode);
    }

    /**
     * Runs through ConstantsKt.ensureBackgroundThread from deleteFiles, so all UI work is posted with runOnUiThread.
     * The first file of every selected group is never touched; only files at index 1 and up are
     * deleted. Any exception stops the remaining deletions, but the reload and UI reset below
     * still run.
     */
    private Unit deleteSelected() {
        long totalSize = 0L;
        try {
            for (DuplicateGroup group : selectedGroups) {
                for (int i = 0; i < group.getFiles().size(); ++i) {
                    FileModel fileData = group.getFiles().get(i);
                    // the first file of each group is kept
                    if (i > 0) {
                        // Size is added only when the delete succeeds. Example: a selected group
                        // of three 10 MB files reports 20 MB.
                        File file = new File(fileData.getFileInfo().getPath());
                        if (file.exists() && file.delete()) {
                            totalSize += fileData.getFileInfo().getSize();
                        }
                        // Runs for each file at index 1 and up, whether or not the file delete
                        // above succeeded.
                        ContextKt.deleteFromMediaStore(getApplicationContext(), fileData.getFileInfo().getPath());
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        // Reloading publishes a new list to the LiveData observed in setupViews, which rebuilds the
        // selection in onDataChanged.
        dataProvider.loadDuplicateMd5Medias();
        // Copied into a final local so the Runnable can capture it.
        final long fs = totalSize;
        this.runOnUiThread(new Runnable() {
            @Override
            public void run(){
                Toaster.show(getApplicationContext(), LongKt.formatSize(fs) + "空间已经释放");
                dismissLoading();
                selectedGroups.clear();
                selectedFiles.clear();
                updateDeleteView();
                showDeleteAd();
            }
        });

        // Returns null so the method fits the lambda passed to ensureBackgroundThread.
        return null;
    }

    private void showDeleteConfirm(View view) {
        // A rapid repeat tap on the same view is ignored, so only one dialog opens.
        if (ClickUtils.Companion.getInstance().isFastClick(view)) {
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "dulicate_file");
        TrackerManager.getInstance(AppConfig.app).logEvent("event_file_delete_click", map);

        TrackerManager.getInstance(AppConfig.app).logEvent("event_file_delete_dialog_show", map);
        // The same map goes to the confirm and cancel handlers, so both dialog events carry the
        // same type value.
        DeleteConfirmDialog.show(this, getString(R.string.delete_confirm_title),
                getString(R.string.delete_content),
                view1 -> onDeleteConfirmed(map, view1),
                view1 -> onDeleteCancelled(map, view1));
    }

    private void onDeleteConfirmed(HashMap hashMap, View view) {
        TrackerManager.getInstance(AppConfig.app).logEvent("event_file_delete_dialog_confirm", hashMap);
        LogUtils.log("delete files");
        try{
        // Failures while showing the loading dialog or scheduling the background work are caught
        // here, so the dialog callback does not throw.
        deleteFiles();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onDataChanged(List list2) {
        LogUtils.log("duplicateFileData observe()");
        // The toast and finish happen only when the list is null or empty and SystemInfo.isActivityUsable
        // returns true.
        if ((list2 != null && !list2.isEmpty()) || !SystemInfo.isActivityUsable(this)) {
            final List<DuplicateGroup> list = list2;
            // Preserve selected files
            ArrayList<DuplicateGroup> tmpSelectedGroups = new ArrayList<>(selectedGroups);
            Set<String> selectedFilePaths = new HashSet<>();
            for (FileModel fileData : selectedFiles) {
                // Only files still flagged as checked are carried over, matched by path because
                // the reload supplies new file objects.
                if (fileData.isChecked()) {
                    selectedFilePaths.add(fileData.getFileInfo().getPath());
                }
            }
            selectedGroups.clear();
            selectedFiles.clear();

            boolean pendingFound = false;
            for (DuplicateGroup group : list) {
                boolean selected = false;
                for (final DuplicateGroup oldGroup : tmpSelectedGroups) {
                    // Groups are matched by key. Example: if the old selection held a group with
                    // key K and the new list has a group with key K, that new group is checked.
                    if (oldGroup.getKey().equals(group.getKey())) {
                        selected = true;
                        break;
                    }
                }
                group.setChecked(selected);
                if (group.isChecked()) {
                    for (FileModel fileData : group.getFiles()) {
                        // Files of a kept group are re-checked only if their path was selected
                        // before; new files in that group stay unchecked.
                        if (selectedFilePaths.contains(fileData.getFileInfo().getPath())) {
                            fileData.setChecked(true);
                            selectedFiles.add(fileData);
                        }
                    }
                }

                if (pendingGroup != null && pendingGroup.getKey().equals(group.getKey())) {
                    pendingFound = true;
                }
            }
            if (!pendingFound) {
                pendingGroup = null;
            }

            // The adapter shows the new list, and the count label uses its size.
            adapter.setItems(list);
            ((VideoListBinding) binding).countView.setText(getString(R.string.duplicate_files, list.size()));
            adapter.notifyDataSetChanged();
            updateDeleteView();
        } else{
            Toaster.show(this, "未扫描到此类型文件");
            finish();
        }
    }

    private void onCleanConfirmed(View view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("source", "feature");
        map.put("type", "duplicate_file");
        TrackerManager.getInstance(AppConfig.app).logSimpleEvent("event_clean_cancel_dialog_confirm_click");
        TrackerManager.getInstance(AppConfig.app).logEvent("event_file_page_close", map);
        // Dismisses before the return ad; the ad callback closeIfRequired then finishes the
        // activity.
        cleanDialog.dismiss();
        showReturnAd();
    }

    private void onCleanCancelled(View view) {
        TrackerManager.getInstance(AppConfig.app).logSimpleEvent("event_clean_cancel_dialog_cancel_click");
        cleanDialog.dismiss();
    }

    public int getLayoutId() {
        return R.layout.panshi_qx_activity_duplicate_file;
    }

    @NonNull
    public Class<AntiVirusViewModel2> getViewModelClass() {
        return AntiVirusViewModel2.class;
    }

    public static void start(Context context, String source) {
        Intent intent = new Intent(context, PanshiFileManagerDuplicateFileActivity.class);
        // Puts the caller's source string into the intent under the key source.
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    public final void showDeleteAd() {
        // The completion callback is the empty onDeleteAdDone, so nothing follows the ad.
        AdHelper.INSTANCE.showAd(this, "file_delete_standalone", PanshiFileManagerDuplicateFileActivity::onDeleteAdDone);
    }

    public static void onDeleteAdDone() {
    }

    public final void showReturnAd() {
        // The activity finishes in the ad's completion callback rather than here.
        AdHelper.INSTANCE.showAd(this, "file_manager_return_standalone", this::closeIfRequired);
    }

    /**
     * Closes only when SystemInfo.isActivityUsable returns true.
     */
    private void closeIfRequired() {
        if (SystemInfo.isActivityUsable(this)) {
            finish();
        }
    }

    public void setupViews() {
        ((VideoListBinding) binding).titleView.setText("重复文件");
        ((VideoListBinding) binding).deleteButton.setEnabled(false);

        ExtendedPreferences prefs = AppMPSPUtils.Companion.getInstance().getSharedPrefs();
        // The prompt stays visible on each open until the close button stores the flag, after
        // which later opens hide it.
        if (!prefs.getBoolean("is_prompt_duplicate_file", false)) {
            ((VideoListBinding) binding).promptLayout.setVisibility(View.VISIBLE);
        } else {
            ((VideoListBinding) binding).promptLayout.setVisibility(View.GONE);
        }

        ((VideoListBinding) binding).promptCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.edit().putBoolean("is_prompt_duplicate_file", true).apply();
                ((VideoListBinding) binding).promptLayout.setVisibility(View.GONE);
            }
        });

        ((VideoListBinding) binding).backButton.setOnClickListener(this::onCleanClick);

        ((VideoListBinding) binding).selectAllButton.setOnClickListener(this::toggleEditMode);

        FullScreenAdHelper.getInstance().showFullScreenAd(this, "file_manager_standalone", new AdsLoadCallback<ActivityAds>() {
            @Override
            public void setCallback(AdsHolder<ActivityAds> adsHolder) {
                // Preloads the same placement again once the full-screen ad calls back, but only
                // while the activity is usable.
                if (SystemInfo.isActivityUsable(PanshiFileManagerDuplicateFileActivity.this)) {
                    AdHelper.preloadAd(PanshiFileManagerDuplicateFileActivity.this, "file_manager_standalone");
                }
            }

            @Override
            public void reset() {
            }

        });

        ItemActionListener itemListener = new ItemActionListener<DuplicateGroup>() {
            @Override
            public void onItemClick(DuplicateGroup group, int position) {
                // Remembered so onResume can copy back the checked state set in the preview
                // screen.
                pendingGroup = group;
                PanshiFileManagerDuplicatePreActivity.start(PanshiFileManagerDuplicateFileActivity.this, group.getKey(), group.isChecked());
            }

            @Override
            public void onSelect(DuplicateGroup group) {
                // The flag is read before it is flipped at the end of this method, so true here
                // means the tap deselects.
                if (group.isChecked()) {
                    selectedGroups.remove(group);
                    for (FileModel fileData :
                            group.getFiles()) {
                        fileData.setChecked(false);
                    }
                    selectedFiles.removeAll(group.getFiles());
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("source", "feature");
                    map.put("type", "duplicate_file");
                    TrackerManager.getInstance(AppConfig.app).logEvent("event_file_selected_click", map);

                    selectedGroups.add(group);
                    for (int i = 0; i < group.getFiles().size(); ++i) {
                        FileModel fileData = group.getFiles().get(i);
                        // On select, files at index 1 and up are checked and tracked, and the
                        // first file is removed from the list so it can never be deleted. Example:
                        // a group of three adds two files.
                        if (i > 0) {
                            fileData.setChecked(true);
                            selectedFiles.add(fileData);
                        } else {
                            selectedFiles.remove(fileData);
                        }
                    }
                }

                // Computed before the toggle below. Example: with 4 groups listed and the 4th just
                // added, select-all turns on.
                editMode = adapter.getItems().size() == selectedGroups.size();
                updateDeleteView();
                ((VideoListBinding) binding).setAllSelected(editMode);
                // The group flag is flipped last, after the lists and the delete view have been
                // updated.
                group.setChecked(!group.isChecked());
                adapter.notifyDataSetChanged();
            }
        };
        adapter = new MultiTypeAdapter();
        adapter.register(DuplicateGroup.class, new DuplicateFileBinder(itemListener));
        ((VideoListBinding) binding).recyclerView.setAdapter(adapter);
        ((VideoListBinding) binding).setAllSelected(editMode);

        //observe result
        dataProvider = FileDataProvider.Companion.getInstance();
        // The observer is registered before the load below, so the first result reaches
        // onDataChanged.
        dataProvider.getDuplicatesLiveData().observe(this, data -> onDataChanged(data));

        dataProvider.loadDuplicateMd5Medias();

        //削除リスナー
        ((VideoListBinding) binding).deleteButton.setOnClickListener(this::showDeleteConfirm);

        HashMap<String, Object> map = new HashMap<>();
        map.put("source", "feature");
        map.put("type", "duplicate_file");
        TrackerManager.getInstance(AppConfig.app).logEvent("event_file_page_show", map);

        // Both placements are preloaded so showDeleteAd and showReturnAd can show them later.
        AdHelper.preloadAd(this, "file_delete_standalone");
        AdHelper.preloadAd(this, "file_manager_return_standalone");
    }

    private void onCleanClick(View view) {
        // The back button goes through the same confirm dialog as the system back key.
        showCleanDialog();
    }

    public static void onDeleteCancelled(HashMap hashMap, View view) {
        TrackerManager.getInstance(AppConfig.app).logEvent("event_file_delete_dialog_cancel", hashMap);
    }

    public final void updateDeleteView() {
        LogUtils.log("checkDeleteView");
        ((VideoListBinding) binding).deleteButton.setEnabled(selectedGroups.size() != 0);
        if (selectedGroups.size() == 0) {
            ((VideoListBinding) binding).sizeView.setText("0KB");
            ((VideoListBinding) binding).sizeView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            long totalSize = 0L;
            for (FileModel fileData : selectedFiles) {
                totalSize += fileData.getFileInfo().getSize();
            }
            ((VideoListBinding) binding).sizeView.setText(LongKt.formatSize(totalSize));
            ((VideoListBinding) binding).sizeView.setTextColor(Color.parseColor("#FFFFFB00"));
        }
    }

    public final void setSelectAll(boolean selectAll) {
        editMode = selectAll;
        ((VideoListBinding) binding).setAllSelected(selectAll);

        List<Object> items = adapter.getItems();
        ArrayList<DuplicateGroup> groups = new ArrayList();
        // Items that are not DuplicateGroup are skipped.
        for (Object items1 : items
        ) {
            if (items1 instanceof DuplicateGroup) {
                DuplicateGroup group = (DuplicateGroup) items1;
                // Every listed group gets the new flag here, whichever branch runs below.
                group.setChecked(selectAll);
                groups.add(group);
            }
        }

        if (selectAll) {
            //select all
            selectedGroups.clear();
            selectedFiles.clear();
            selectedGroups.addAll(groups);
            for (DuplicateGroup group : groups
            ) {
                ArrayList<FileModel> fileList = group.getFiles();
                for (int i = 0; i < fileList.size(); ++i) {
                    FileModel fileData = fileList.get(i);
                    // Index 0 is explicitly unchecked and kept out of selectedFiles; the other
                    // files are checked and tracked.
                    fileList.get(i).setChecked(i > 0);
                    if (i > 0) {
                        selectedFiles.add(fileData);
                    }
                }
            }
        } else {
            //unselect
            for (FileModel fileData : selectedFiles
            ) {
                fileData.setChecked(false);
            }
            for (DuplicateGroup group : selectedGroups
            ) {
                group.setChecked(false);
            }
            selectedGroups.clear();
            selectedFiles.clear();
        }

        updateDeleteView();
        adapter.notifyDataSetChanged();
    }

    public final void dismissLoading() {
        // The dialog is created lazily, so it may still be null here.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final void deleteFiles() {
        // Called on the UI thread; the loading dialog is shown before the file work starts on a
        // background thread.
        showLoading(false);
        ConstantsKt.ensureBackgroundThread(() -> deleteSelected());
    }

    public final void showCleanDialog() {
        // A new dialog is built on each call and its listeners are attached before it is shown.
        cleanDialog = new ConfirmStopDialog(this);
        // The dialog's stop-action listener leads to the close path (return ad, then finish), while its
        // continue listener only dismisses.
        cleanDialog.setStopActionListener(view -> onCleanConfirmed(view));
        cleanDialog.setContinueListener(view -> onCleanCancelled(view));

        // When the activity is not usable, the dialog is built but neither shown nor logged.
        if (SystemInfo.isActivityUsable(this)) {
            cleanDialog.show();
            TrackerManager.getInstance(AppConfig.app).logSimpleEvent("event_clean_cancel_dialog_show");
        }
    }

    /**
     * One dialog is created lazily and reused. Nothing is shown unless SystemInfo.isActivityUsable returns
     * true.
     */
    public final void showLoading(boolean showGuide) {
        if (!SystemInfo.isActivityUsable(this)) {
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The dialog is shown with the given guide flag; deleteFiles passes false.
        loadingDialog.show(showGuide);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The confirm dialog is dismissed so it does not outlive the activity.
        if (cleanDialog != null) {
            cleanDialog.dismiss();
        }
        // Asks the shared provider to reload duplicates as the screen closes.
        dataProvider.loadDuplicateMd5Medias();

        if (loadingDialog != null) {
            loadingDialog.release();
            // Cleared after release, so a later showLoading would build a new dialog.
            loadingDialog = null;
        }
    }

    /**
     * pendingGroup is the group last opened in the preview screen. Its checked flag is read as it
     * stands on return. If checked, all of its files except the first go into selectedFiles.
     * A checked group with no files ends up unchecked.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (pendingGroup != null) {
                // sync the selection of the group opened in the preview screen
                selectedGroups.remove(pendingGroup);
                boolean canSelect = false;
                LogUtils.log("duplicateFileData remove");

                for (FileModel fileModel :
                        pendingGroup.getFiles()) {
                    selectedFiles.remove(fileModel);
                    if (pendingGroup.isChecked()) {
                        // The first file is compared by reference against the group's own list.
                        if (fileModel != pendingGroup.getFiles().get(0)) {
                            selectedFiles.add(fileModel);
                        }
                        // Any file in a checked group sets this, so a checked group with files
                        // stays checked.
                        canSelect = true;
                    }
                }
                pendingGroup.setChecked(canSelect);

                if (pendingGroup.isChecked()) {
                    selectedGroups.add(pendingGroup);
                }
            }
            // Cleared even when nothing was pending, so the sync runs once per return from the
            // preview.
            pendingGroup = null;
            adapter.notifyDataSetChanged();
            updateDeleteView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key opens the confirm dialog instead of finishing directly.
        showCleanDialog();
    }

}
