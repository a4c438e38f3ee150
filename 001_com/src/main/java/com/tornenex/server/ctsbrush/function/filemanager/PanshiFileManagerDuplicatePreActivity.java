/*
 * Shows one group of duplicate files, chosen by the MD5 passed in the launch intent, and lets the
 * user pick copies and delete them. setupViews registers a header binder for the DuplicateGroup
 * and a row binder for each FileModel, then observes the shared FileDataProvider's duplicate list,
 * and each delivery rebuilds the adapter items through onDuplicatesLoaded. The selectedFiles list
 * is the shared state: row and header clicks, the initial load and deletion all change it, and
 * each change is followed by refreshSummary, which updates the size label and the delete button.
 * deleteSelected removes the files on a background thread, asks the provider to reload duplicates,
 * then prunes the lists and shows a toast and an ad on the UI thread.
 */
package com.tornenex.server.ctsbrush.function.filemanager;

import app.core.AppConfig;

import app.databinding.RecyclerSelectBinding;

import app.permission.dialog.ConfirmStopDialog;

import app.dialog.DeleteConfirmDialog;
import app.dialog.LoadingDialog;
import app.dialog.ItemActionListener;

import app.adapter.DuplicateHeaderAdapter;
import app.adapter.DuplicateContentBinder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.ads.AdHelper;
import com.drakeet.multitype.MultiTypeAdapter;
import com.zenralix.matrix.SystemInfo;
import com.torsavio.library.common.utils.ClickUtils;
import com.torsavio.library.common.utils.Toaster;
import com.torsavio.library.function.filemanager.control.FileDataProvider;
import com.torsavio.library.function.filemanager.extensions.ContextKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.misc.FileModel;

import app.viewmodels.BaseBindingActivity;
import app.viewmodels.AntiVirusViewModel2;

import tracker.TrackerManager;

import log.LogUtils;

import app.misc.DuplicateGroup;

public class PanshiFileManagerDuplicatePreActivity extends BaseBindingActivity<AntiVirusViewModel2, RecyclerSelectBinding> {
    /**
     * Item order is fixed: index 0 is the DuplicateGroup header and every later index is a
     * FileModel; the header listener and updateSelectAll rely on this.
     */
    public MultiTypeAdapter adapter = null;
    public FileDataProvider fileDataProvider = null;
    /**
     * Read from the "file_md5" extra and used to find the matching group in each duplicate list
     * delivered to onDuplicatesLoaded.
     */
    public String fileMd5 = null;
    public LoadingDialog loadingDialog = null;
    /**
     * Files the user has marked for deletion; refreshSummary sums their sizes and deleteSelected
     * walks this list.
     */
    public final ArrayList<FileModel> selectedFiles = new ArrayList<>();
    public ConfirmStopDialog stopDialog = null;

    /**
     * 获取布局ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_activity_duplicate_preview_file;
    }

    /**
     * Runs on each duplicate list delivery; the loop does not break, so if several groups share
     * the MD5 the last one wins.
     */
    private void onDuplicatesLoaded(List<DuplicateGroup> list) {
        DuplicateGroup group = null;
        for (DuplicateGroup fileModel : list) {
            // A null fileMd5 never matches here, so the screen then closes through the group ==
            // null branch.
            if (fileModel.getMd5().equals(this.fileMd5)) {
                group = fileModel;
            }
        }
        if (group != null) {
            long size = 0L;
            for (FileModel file : group.getFiles()) {
                size += file.getFile().getSize();
            }
            ArrayList<Object> fileModels = new ArrayList<>();
            fileModels.add(group);
            // Files already flagged selected in the provider's data start out in selectedFiles, so
            // the summary and header state reflect them right away.
            for (int i = 0, len = group.getFiles().size(); i < len; i++) {
                FileModel file = group.getFiles().get(i);
                if (file.isSelected()) {
                    this.selectedFiles.add(file);
                }
                fileModels.add(file);
            }
            this.adapter.setItems(fileModels);
            this.adapter.notifyDataSetChanged();
            refreshSummary();
            updateSelectAll();
        }
        // Closes the screen when the list has no group with this MD5, for example when a later
        // delivery no longer contains it.
        if (group == null) {
            finish();
        }
    }

    /**
     * Opens this screen for the group with the given MD5, with request code 0, so the caller
     * receives a result callback when it finishes.
     */
    public static void start(Activity context, String str, boolean z) {
        Intent intent = new Intent(context, PanshiFileManagerDuplicatePreActivity.class);
        intent.putExtra("file_md5", str);
        intent.putExtra("is_checked", z);
        context.startActivityForResult(intent, 0);
    }

    public void setupViews() {
        ((RecyclerSelectBinding) this.binding).tvFileVideoCount.setText("重复文件");
        ((RecyclerSelectBinding) this.binding).layoutSelectAll.setOnClickListener(v -> onCloseClick(v));
        this.fileMd5 = getIntent().getStringExtra("file_md5");
        ((RecyclerSelectBinding) this.binding).layoutBottom.setEnabled(false);
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", "feature");
        params.put("type", "duplicate_file");
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_file_preview_click", params);
        ItemActionListener<DuplicateGroup> header = new ItemActionListener<DuplicateGroup>() {

            @Override
            public void onItemClick(DuplicateGroup fileModel, int i) {
                // Every adapter item after the header, that is, only the file rows.
                List<Object> items = PanshiFileManagerDuplicatePreActivity.this.adapter.getItems().subList(1, PanshiFileManagerDuplicatePreActivity.this.adapter.getItems().size());
                items.get(0);
                // Toggles the group. If it was all selected, every row is cleared; otherwise every
                // row but the first is selected. Example with three files: the first ends
                // unselected, the other two selected, and selectedFiles holds those two.
                if (fileModel.isAllSelected()) {
                    for (Object obj : items) {
                        if (obj instanceof FileModel) {
                            ((FileModel) obj).setSelected(false);
                        }
                    }
                    PanshiFileManagerDuplicatePreActivity.this.selectedFiles.clear();
                } else {
                    PanshiFileManagerDuplicatePreActivity.this.selectedFiles.clear();
                    // Select every duplicate except the first one, which is kept
                    int currentGroupId = -1;
                    for (Object obj2 : items) {
                        // Counts positions within the file rows, so 0 is always the first file,
                        // which stays unselected and is kept.
                        currentGroupId++;
                        if (obj2 instanceof FileModel) {
                            if (currentGroupId == 0) {
                                ((FileModel) obj2).setSelected(false);
                            } else {
                                FileModel fileModel3 = (FileModel) obj2;
                                fileModel3.setSelected(true);
                                PanshiFileManagerDuplicatePreActivity.this.selectedFiles.add(fileModel3);
                            }
                        }
                    }
                }
                PanshiFileManagerDuplicatePreActivity.this.refreshSummary();
                PanshiFileManagerDuplicatePreActivity.this.updateSelectAll();
                PanshiFileManagerDuplicatePreActivity.this.adapter.notifyDataSetChanged();
            }

            @Override
            public void onSelect(DuplicateGroup fileModel) {
            }
        };
        ItemActionListener<FileModel> content = new ItemActionListener<FileModel>() {

            @Override
            public void onSelect(FileModel fileModel) {
                // Changes selectedFiles first, based on the old flag, and flips the flag
                // afterwards, so the list and the flag agree once this method returns.
                if (fileModel.isSelected()) {
                    PanshiFileManagerDuplicatePreActivity.this.selectedFiles.remove(fileModel);
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("source", "feature");
                    params.put("type", "duplicate_file");
                    TrackerManager.getInstance(AppConfig.app).trackEvent("event_file_selected_click", params);
                    PanshiFileManagerDuplicatePreActivity.this.selectedFiles.add(fileModel);
                }
                fileModel.setSelected(!fileModel.isSelected());
                PanshiFileManagerDuplicatePreActivity.this.refreshSummary();
                PanshiFileManagerDuplicatePreActivity.this.updateSelectAll();
                PanshiFileManagerDuplicatePreActivity.this.adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(FileModel fileModel, int i) {
            }
        };
        this.fileDataProvider = FileDataProvider.Companion.getInstance();
        // Registered with this activity as lifecycle owner, so deliveries stop when it is
        // destroyed.
        this.fileDataProvider.getDuplicatesLiveData().observe(this, list -> onDuplicatesLoaded(list));
        this.adapter = new MultiTypeAdapter();
        this.adapter.register(FileModel.class, new DuplicateContentBinder(content));
        this.adapter.register(DuplicateGroup.class, new DuplicateHeaderAdapter(header));
        ((RecyclerSelectBinding) this.binding).recyclerView.setAdapter(this.adapter);
        ((RecyclerSelectBinding) this.binding).layoutBottom.setOnClickListener(new View.OnClickListener() {

            // Any exception from deleteSelected is printed and swallowed, so the screen stays
            // open.
            private void confirmDelete(HashMap params, View view1) {
                LogUtils.log("delete files");
                TrackerManager.getInstance(AppConfig.app).trackEvent("event_file_delete_dialog_confirm", params);
                try {
                    deleteSelected();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            @Override
            public void onClick(View view) {
                // Ignores rapid repeat taps so that only one confirmation dialog opens.
                if (!ClickUtils.Companion.getInstance().isFastClick(view)) {
                    final HashMap<String, Object> params = new HashMap<>();
                    params.put("type", "dulicate_file");
                    TrackerManager.getInstance(AppConfig.app).trackEvent("event_file_delete_click", params);
                    TrackerManager.getInstance(AppConfig.app).trackEvent("event_file_delete_dialog_show", params);
                    DeleteConfirmDialog.show(PanshiFileManagerDuplicatePreActivity.this, PanshiFileManagerDuplicatePreActivity.this.getString(R.string.delete_confirm_title), PanshiFileManagerDuplicatePreActivity.this.getString(R.string.delete_content),
                            view1 -> confirmDelete(params, view1),
                            view1 -> onDeleteCancel(params, view1));
                }
            }

            // Only records the cancel event; the selection is left as it was.
            public static void onDeleteCancel(HashMap params, View view) {
                TrackerManager.getInstance(AppConfig.app).trackEvent("event_file_delete_dialog_cancel", params);
            }
        });
    }

    /**
     * The header counts as "all selected" when every file but one is selected.
     */
    public final void updateSelectAll() {
        // Sets the header's all-selected flag: false when the first file is selected, otherwise
        // true only when every other file is selected. Example: with three files, first unselected
        // and two selected, selectedCount is 2, 2 + 1 == 3, so the flag is true.
        List<Object> items = this.adapter.getItems();
        int size = this.adapter.getItems().size();
        List<Object> selectedChoiceAll = items.subList(1, size);
        Object first = selectedChoiceAll.get(0);
        if (first instanceof FileModel) {
            if (((FileModel) first).isSelected()) {
                ((DuplicateGroup) this.adapter.getItems().get(0)).setAllSelected(false);
            } else {
                long selectedCount = 0L;
                for (Object obj : selectedChoiceAll) {
                    if (obj instanceof FileModel && ((FileModel) obj).isSelected()) {
                        selectedCount += 1L;
                    }
                }
                ((DuplicateGroup) this.adapter.getItems().get(0)).setAllSelected(selectedCount + 1L == selectedChoiceAll.size());
            }
        }
    }

    public final void deleteSelected() {
        showLoading(false);
        // File deletion runs off the UI thread; the loading dialog shown just before stays up
        // until the UI-thread block below dismisses it.
        com.simplemobiletools.commons.helpers.ConstantsKt.ensureBackgroundThread(() -> {
            long size = 0;
            final ArrayList<FileModel> deleted = new ArrayList<>();
            Iterator<FileModel> it = PanshiFileManagerDuplicatePreActivity.this.selectedFiles.iterator();
            while (it.hasNext()) {
                FileModel file = it.next();
                // Size is read before the file is removed and counted only if the file is gone, so
                // the toast reports what was freed.
                long fileSize = file.getFile().getSize();
                // The MediaStore entry is removed first, before the file is deleted from disk.
                ContextKt.deleteFromMediaStore(PanshiFileManagerDuplicatePreActivity.this.getApplicationContext(), file.getFile().getPath());
                File absPath = new File(file.getFile().getPath());
                if (absPath.exists()) {
                    absPath.delete();
                }
                // A file that still exists after delete is skipped: it stays in selectedFiles and
                // in the adapter, and its size is not counted.
                if (absPath.exists()) {
                    continue;
                }
                // Example: deleting 1 MB and 2 MB files where only the first is removed gives a
                // total of 1 MB in the toast.
                size += fileSize;
                // The lists are changed on the UI thread below.
                deleted.add(file);
            }
            // Asks the provider to rebuild its duplicate data, which may lead to a new delivery to
            // onDuplicatesLoaded.
            PanshiFileManagerDuplicatePreActivity.this.fileDataProvider.loadDuplicateMd5Medias();
            // Copied into a final local so the Runnable can capture it.
            long finalSize = size;
            PanshiFileManagerDuplicatePreActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    PanshiFileManagerDuplicatePreActivity.this.selectedFiles.removeAll(deleted);
                    // Only the removed file rows are dropped; the header at index 0 stays.
                    PanshiFileManagerDuplicatePreActivity.this.adapter.getItems().removeAll(deleted);
                    PanshiFileManagerDuplicatePreActivity.this.adapter.notifyDataSetChanged();
                    PanshiFileManagerDuplicatePreActivity.this.refreshSummary();
                    Toaster.show(PanshiFileManagerDuplicatePreActivity.this.getApplicationContext(), com.simplemobiletools.commons.extensions.LongKt.formatSize(finalSize) + "空间已经释放");
                    PanshiFileManagerDuplicatePreActivity.this.dismissLoading();
                    // The ad is requested after the loading dialog is dismissed, so the two do not
                    // overlap.
                    PanshiFileManagerDuplicatePreActivity.this.showDeleteAd();
                }
            });
            return null;
        });
    }

    public final void refreshSummary() {
        ((RecyclerSelectBinding) this.binding).layoutBottom.setEnabled(this.selectedFiles.size() != 0);
        // An empty selection shows "0KB" in white and skips the size sum.
        if (this.selectedFiles.size() == 0) {
            ((RecyclerSelectBinding) this.binding).tvFileSize.setText("0KB");
            ((RecyclerSelectBinding) this.binding).tvFileSize.setTextColor(Color.parseColor("#ffffff"));
            return;
        }
        long size = 0L;
        Iterator<FileModel> it = this.selectedFiles.iterator();
        while (it.hasNext()) {
            // Sums the sizes of the selected files, and the total is then shown through
            // formatSize.
            size += it.next().getFile().getSize();
        }
        ((RecyclerSelectBinding) this.binding).tvFileSize.setText(com.simplemobiletools.commons.extensions.LongKt.formatSize(size));
        ((RecyclerSelectBinding) this.binding).tvFileSize.setTextColor(Color.parseColor("#FFFFFB00"));
    }

    public final void dismissLoading() {
        LoadingDialog loadingDialog = this.loadingDialog;
        // The dialog is created lazily by showLoading, so it may still be null here.
        if (loadingDialog != null) {
            loadingDialog.dismissSafely();
        }
    }

    public final void showLoading(boolean z) {
        // A dialog is shown only while SystemInfo reports the activity as valid; one LoadingDialog
        // is created once and reused for later calls.
        if (SystemInfo.isValidActivity(this)) {
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(this);
            }
            this.loadingDialog.show(z);
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    public final void showDeleteAd() {
        // Shows the ad for the "file_delete_standalone" placement; onAdDismissed is its dismissal
        // callback and does nothing.
        AdHelper.INSTANCE.showAd(this, "file_delete_standalone", () -> onAdDismissed());
    }

    public static void onAdDismissed() {
    }

    @NonNull
    @Override
    public Class<AntiVirusViewModel2> getViewModelClass() {
        // Tells the base activity which view model class to supply for this screen.
        return AntiVirusViewModel2.class;
    }
}
