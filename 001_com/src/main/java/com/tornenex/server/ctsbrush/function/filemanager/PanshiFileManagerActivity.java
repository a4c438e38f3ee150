/*
 * Shows the files of one media type (video, image, audio, document or big file), grouped into tabs
 * by their top-level folder under internal storage, and lets the user select and delete them.
 * setupViews reads the launch extras, picks a grid or list binder, and subscribes to the shared
 * FileDataProvider. Each loaded list goes to onMediaLoaded, which rebuilds albumMap; setupTabs
 * then turns albumMap into tabs, and selecting a tab fills the adapter with FileModel wrappers.
 * Selection lives in selectedItems and selectMode, which every UI handler updates together. A
 * confirmed delete sums the selected sizes, removes the files and trims albumMap on a background
 * thread, then redraws on the UI thread.
 */
package com.tornenex.server.ctsbrush.function.filemanager;

import app.core.AppConfig;

import app.databinding.VideoTabBaseBinding;

import app.permission.dialog.ConfirmStopDialog;

import app.dialog.DeleteConfirmDialog;
import app.dialog.ItemActionListener;
import app.dialog.LoadingDialog;
import app.dialog.MediaContextKt;

import app.adapter.ImageVideoBinder;
import app.adapter.OtherFileAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.ads.AdHelper;
import com.tornenex.server.ctsbrush.function.ads.FullScreenAdHelper;
import com.drakeet.multitype.MultiTypeAdapter;
import com.google.android.material.tabs.TabLayout;
import com.zenralix.matrix.SystemInfo;
import com.zenralix.midevex.AdsHolder;
import com.torsavio.library.common.utils.ClickUtils;
import com.torsavio.library.common.utils.Toaster;
import com.torsavio.library.function.filemanager.control.FileDataProvider;
import com.torsavio.library.function.filemanager.control.FileManagerDataProvider;
import com.torsavio.library.function.filemanager.models.Medium;
import com.simplemobiletools.commons.extensions.ContextKt;
import com.simplemobiletools.commons.extensions.LongKt;
import com.simplemobiletools.commons.helpers.ConstantsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

import app.misc.FileModel;

import app.midevex.api.ActivityAds;
import app.midevex.api.AdsLoadCallback;

import app.viewmodels.AntiVirusViewModel2;
import app.viewmodels.BaseBindingActivity;

import log.LogUtils;

import tracker.TrackerManager;

import pub.devrel.easypermissions.EasyPermissions;

import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * The class implements EasyPermissions.PermissionCallbacks so that onRequestPermissionsResult can
 * forward results here and reach onPermissionsGranted or onPermissionsDenied.
 */
public class PanshiFileManagerActivity extends BaseBindingActivity<AntiVirusViewModel2, VideoTabBaseBinding> implements EasyPermissions.PermissionCallbacks {

    /**
     * Set in setupViews from getBaseContext before anything else runs. initStorageRoots,
     * getAlbumName and the permission check all read it, so none of them may be called earlier.
     */
    public Context context;
    public FileDataProvider fileDataProvider;
    /**
     * Taken from the "source" launch extra and passed on to tracking events and to the preview
     * screen.
     */
    public String source = "";

    /**
     * setupViews branches on five values: media_type_image, media_type_video, media_type_audio,
     * media_type_doc and media_type_bigfile. The same value also picks the loader in
     * refreshMediaLoader and the count label text.
     */
    public String mediaType = "";//当前类型 视频 图片 通用
    /**
     * Stays -1 when the page is opened through startWithoutId; otherwise it holds the "id" extra,
     * which is forwarded unchanged to the preview screen.
     */
    public int itemId = -1;

    public MultiTypeAdapter adapter = null;
    /**
     * Filled with source and type in setupViews. It is reused for the page-show event and for the
     * event sent when select-all is turned on.
     */
    public final HashMap<String, Object> extraParams = new HashMap<>();

    /**
     * Under the ALL_DATA key it holds every loaded item; every other key is an album name produced
     * by getAlbumName. onMediaLoaded rebuilds it on the UI thread, while deleteSelectedFiles edits
     * it on a background thread.
     */
    public final ConcurrentHashMap<String, ArrayList<Medium>> albumMap = new ConcurrentHashMap<>();

    //是否多选Boolean
    public boolean selectMode = Boolean.FALSE;

    //当前选中的相册标记
    public String currentAlbum = "_al0_al_";

    //选中的文件
    public final ArrayList<FileModel> selectedItems = new ArrayList<>();

    /**
     * Created lazily by showProgress and reused on later deletes. It stays null if the activity
     * was not usable when showProgress ran, which is why hideProgressDialog checks for null.
     */
    public LoadingDialog progressDialog = null;

    /**
     * Set to video, picture, voice, document or big_file in setupViews, and sent as the "type"
     * value in tracking maps.
     */
    public String typeName = "";

    /**
     * Replaced on every showCleanDialog call. The stop and continue handlers dismiss whichever
     * instance was created last.
     */
    public ConfirmStopDialog cleanDialog = null;

    /**
     * Returns null to satisfy the Unit-returning task passed by loadStorageAsync. Storage roots
     * whose slash-stripped path equals the internal storage path or SD card path are skipped. The rest are
     * registered with both configs.
     */
    private Unit initStorageRoots() {
        String[] paths = MediaContextKt.getStoragePaths(context);
        for (int i = 0; i < paths.length; i++) {
            String storage = paths[i];
            if (!MediaContextKt.trimEnd(storage, '/').equals(MediaContextKt.getInternalStoragePath(context)) &&
                    !MediaContextKt.trimEnd(storage, '/').equals(MediaContextKt.getSdCardPath(context))) {
                // This method only ever sets the flag to true, and only when at least one root
                // passes the check.
                MediaContextKt.setFeatureEnabled(context, true);

                // The stored form has no trailing slash, so "/mnt/extra/" is registered as
                // "/mnt/extra".
                storage = MediaContextKt.trimEnd(storage, '/');

                MediaContextKt.getCommonsConfig(context).addPath(storage);

                MediaContextKt.getFileManagerConfig(context).addStoragePath(storage);

            }
        }
        return null;
    }

    /**
     * Runs on the UI thread after a whole album has been deleted. It rebuilds the tabs from the
     * trimmed albumMap instead of editing the adapter in place, so the deleted album's tab
     * disappears.
     */
    private void reloadAfterChange() {
        selectedItems.clear();
        updateSelectionUi();
        setupTabs();
        hideProgressDialog();
    }

    /**
     * Runs from startDeleteTask through ConstantsKt.ensureBackgroundThread and hands UI work back with
     * runOnUiThread. Both arguments carry the same byte total. value is shown on the partial-album
     * path and value2 on the "all" tab path. Files are removed from disk first, then albumMap is
     * brought in line by one of three paths.
     */
    private Unit deleteSelectedFiles(long value, long value2) {
        ArrayList<String> fileDirItems = new ArrayList<>();
        // Each item has its own try, so an exception on one item does not skip the files after it.
        // For example, if the second of three throws, the third is still opened and deleted.
        for (FileModel item : selectedItems) {
            try {
                fileDirItems.add(item.getMedium().getPath());
                MediaContextKt.notifyFileDeleted(context, item.getMedium().getPath());
                File file = new File(item.getMedium().getPath());
                // A path that no longer exists is skipped without error.
                if (file.exists()) file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A named album tab is showing; the else branch handles the "all" tab.
        if (!currentAlbum.equals("_al0_al_")) {
            // Either list may be missing. Removal relies on Medium equality, so the same objects
            // are taken out of both the all list and the album list.
            ArrayList<Medium> allData = albumMap.get("_al0_al_");
            ArrayList<Medium> playData = albumMap.get(currentAlbum);
            List<Medium> needRemoveMedium = new ArrayList<>();
            for (FileModel item : selectedItems) {
                needRemoveMedium.add(item.getMedium());
            }
            if (allData != null) {
                allData.removeAll(needRemoveMedium);
            }
            if (playData != null) {
                playData.removeAll(needRemoveMedium);
            }

            // selectMode is true only when every item in the current tab was selected, so the
            // whole album is gone and its key is dropped from albumMap.
            if (selectMode) {
                //全选
                try {
                    ArrayList<Medium> list2 = albumMap.get(currentAlbum);
                    albumMap.remove(currentAlbum);

                    albumMap.get("_al0_al_").removeAll(list2);

                    // An empty selection throws here and is swallowed, which skips notifyFolderChanged but
                    // still refreshes below.
                    Medium media = selectedItems.get(0).getMedium();

                    MediaContextKt.notifyFolderChanged(context, media.getParentPath());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Asks the provider to reload the current type. setupViews observes the matching
                // LiveData with onMediaLoaded, which rebuilds albumMap and the tabs from fresh
                // data.
                refreshMediaLoader();
                runOnUiThread(() -> {
                    reloadAfterChange();
                });
            } else {
                try {
                    // Only the first selected item's parent folder is reported as changed. An
                    // empty selection throws here and skips the loop below.
                    Medium media = selectedItems.get(0).getMedium();
                    MediaContextKt.notifyFolderChanged(context, media.getParentPath());

                    for (FileModel item : selectedItems) {
                        // Each item's album key comes from its parent path, so an item in
                        // DCIM/Camera is removed from the "DCIM" list. An album emptied here stays
                        // in albumMap as an empty list.
                        String key = getAlbumName(item.getMedium().getParentPath());
                        ArrayList<Medium> list = albumMap.get(key);
                        list.remove(item.getMedium());
                        albumMap.get(ALL_DATA).remove(item.getMedium());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> {
                    // This path does no provider reload; the adapter is edited in place with the
                    // freed size shown.
                    showFreedSpaceAndRefresh(value);
                });
            }

        } else {
            // The "all" tab can hold items from many albums, so each item's own album is looked
            // up. Albums left empty are removed, so setupTabs builds no tab for them.
            try {
                for (FileModel item : selectedItems) {
                    Medium media = item.getMedium();
                    MediaContextKt.notifyFolderChanged(context, media.getParentPath());

                    String key = getAlbumName(media.getParentPath());
                    ArrayList<Medium> list = albumMap.get(key);
                    if (list != null) {
                        list.remove(media);
                    }
                    if (albumMap.get("_al0_al_") != null) {
                        ArrayList allData = albumMap.get("_al0_al_");
                        allData.remove(media);
                    }

                    if (list != null && list.isEmpty()) {
                        albumMap.remove(key);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            refreshMediaLoader();
            runOnUiThread(() -> {
                // value2 is the same byte total computed in startDeleteTask.
                showFreedSpaceAndReset(value2);
            });
        }

        return null;
    }

    /**
     * Works on the UI thread after a partial delete inside one album. It keeps the current tab
     * instead of rebuilding every tab, unless nothing is left.
     */
    private void showFreedSpaceAndRefresh(long value) {
        List<FileModel> allVideos = new ArrayList<>();
        for (Object item : adapter.getItems()) {
            if (item instanceof FileModel) {
                allVideos.add((FileModel) item);
            }
        }
        // Uses FileModel equality against selectedItems. For example, a tab of 10 with 3 selected
        // keeps 7, and the current album's and the all tab's labels are then recomputed from
        // albumMap.
        allVideos.removeAll(selectedItems);
        if (allVideos.size() != 0) {
            updateTabSize(currentAlbum);
            updateTabSize(ALL_DATA);

            adapter.setItems(allVideos);
            adapter.notifyDataSetChanged();

        } else {
            // The last items of this tab were removed, so the tabs are rebuilt from albumMap.
            setupTabs();
        }
        Toaster.INSTANCE.show(this, LongKt.formatSize(value) + " 空间已经释放");
        // Clearing must come after removeAll above, which needs the selection to know what to
        // drop.
        selectedItems.clear();
        updateSelectionUi();
        hideProgressDialog();
    }

    /**
     * Used after a delete from the "all" tab. The selection is cleared before setupTabs so that
     * the rebuilt first tab starts with nothing selected; the delete ad is shown last.
     */
    private void showFreedSpaceAndReset(long value) {
        selectedItems.clear();
        updateSelectionUi();
        setupTabs();
        hideProgressDialog();
        Toaster.INSTANCE.show(this, LongKt.formatSize(value) + " 空间已经释放");
        showDeleteAd();
    }

    /**
     * Puts the three extras that setupViews reads: media_type picks the view, id is forwarded to
     * the preview, and source is used for tracking. setFlags replaces any other flags with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    public static void startWithId(Context context, String mediaType, int id, String source) {
        Intent intent = new Intent(context, PanshiFileManagerActivity.class);
        intent.putExtra("media_type", mediaType);
        intent.putExtra("id", id);
        intent.putExtra("source", source);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Same as startWithId but without "id", so itemId falls back to -1.
     */
    public static void startWithoutId(Context context, String mediaType, String source) {
        Intent intent = new Intent(context, PanshiFileManagerActivity.class);
        intent.putExtra("media_type", mediaType);
        intent.putExtra("source", source);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_activity_fm_image_video;
    }

    /**
     * Ignored while the page is finishing or destroyed. Otherwise it opens the same confirm dialog
     * as the back key.
     */
    private void onBackButtonClicked(View view) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        showCleanDialog();
    }

    /**
     * Tracks the event only when switching select-all on, then flips the current state.
     */
    private void onSelectModeClicked(View view) {
        if (!this.selectMode) {
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_file_selected_click", extraParams);
        }
        setSelectAll(!this.selectMode);
    }

    /**
     * Rapid repeat taps are dropped. The same map is handed to the confirm and cancel handlers, so
     * all four delete events carry the same type.
     */
    private void onDeleteClicked(View view) {
        if (ClickUtils.Companion.getInstance().isFastClick(view)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", typeName);
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_file_delete_click", map);
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_file_delete_dialog_show", map);
        DeleteConfirmDialog.show(this, getString(R.string.delete_confirm_title), getString(R.string.delete_content), v -> onDeleteConfirmed(map, v), v -> onDeleteCancelled(map, v));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing is needed on grant, because setupViews already started loading.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Always shows a toast. The system settings dialog is added only when some permission was
     * denied with "don't ask again".
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Toaster.INSTANCE.show(this, R.string.no_storage_permissions);
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Rebuilds selectedItems from each FileModel's own selected flag, for example after returning
     * from the preview screen. Selected items whose path is empty are dropped from the list
     * instead of being kept selected.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            ArrayList<FileModel> allData = new ArrayList<>();
            ArrayList<FileModel> removeData = new ArrayList<>();
            if (adapter != null) {
                selectedItems.clear();
                for (Object item : adapter.getItems()) {
                    if (item instanceof FileModel) {
                        allData.add((FileModel) item);
                        FileModel fileModel = (FileModel) item;
                        if (fileModel.isSelected()) {
                            if (fileModel.getMedium().getPath().isEmpty()) {
                                removeData.add(fileModel);
                            } else {
                                selectedItems.add(fileModel);
                            }
                        }
                    }
                }

                allData.removeAll(removeData);
                adapter.setItems(allData);
                // Select-all is on only when every remaining item is selected. An empty list gives
                // 0 == 0, so it turns on in that case.
                selectMode = (adapter.getItems().size() == selectedItems.size());
                binding.setSelected(selectMode);

                updateSelectionUi();
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupViews() {

        // Must come first, because loadStorageAsync reads context on a background thread right
        // away.
        context = getBaseContext();
        loadStorageAsync();
        mediaType = getIntent().getStringExtra("media_type");
        itemId = getIntent().getIntExtra("id", -1);
        source = getIntent().getStringExtra("source");

        binding.layoutTitle.setOnClickListener(this::onBackButtonClicked);

        // Shows the entry ad. When the callback arrives and the page is still usable, the same
        // slot is preloaded again; reset does nothing.
        FullScreenAdHelper.getInstance().showFullScreenAd(this, "file_manager_standalone", new AdsLoadCallback<ActivityAds>() {

            @Override
            public void setCallback(AdsHolder<ActivityAds> adsHolder) {
                if (SystemInfo.isActivityUsable(PanshiFileManagerActivity.this)) {
                    AdHelper.preloadAd(PanshiFileManagerActivity.this, "file_manager_standalone");
                }
            }

            @Override
            public void reset() {

            }
        });
        fileDataProvider = FileDataProvider.Companion.getInstance();
        adapter = new MultiTypeAdapter();
        ItemActionListener<FileModel> listener = new ItemActionListener<FileModel>() {
            @Override
            public void onSelect(FileModel doc) {
                if (doc.isSelected()) {
                    selectedItems.remove(doc);
                } else {
                    selectedItems.add(doc);

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("source", source);
                    map.put("type", typeName);
                    TrackerManager.getInstance(AppConfig.app).trackEvent("event_file_selected_click", map);
                }
                selectMode = adapter.getItems().size() == selectedItems.size();
                updateSelectionUi();
                binding.setSelected(selectMode);
                doc.setSelected(!doc.isSelected());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(FileModel doc, int position) {
                // Passes every FileModel in the adapter to the preview through the shared
                // provider. position goes through unchanged and matches data because every
                // setItems call here supplies only FileModel items.
                List<FileModel> data = new ArrayList<>();
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (adapter.getItems().get(i) instanceof FileModel) {
                        data.add((FileModel) adapter.getItems().get(i));
                    }
                }
                FileManagerDataProvider.Companion.getInstance().getFiles().setValue(data);
                PanshiFileManagerPreviewActivity.start(PanshiFileManagerActivity.this, mediaType, position, source, itemId);
            }

        };
        // Images and videos use a four-column grid with ImageVideoBinder; video goes through
        // onVideoListChanged, image straight to onMediaLoaded.
        if (mediaType.equals("media_type_image") || mediaType.equals("media_type_video")) {
            if (mediaType.equals("media_type_video")) {
                typeName = "video";
                binding.tvTitle.setText(R.string.video_file);
                loadVideoMedia();
            } else if (mediaType.equals("media_type_image")) {
                typeName = "picture";
                binding.tvTitle.setText(R.string.images);
                loadImageMedia();
            }
            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            binding.recyclerView.setLayoutManager(layoutManager);
            adapter.register(FileModel.class, new ImageVideoBinder(listener, mediaType));
        } else if (mediaType.equals("media_type_audio") || mediaType.equals("media_type_doc") || mediaType.equals("media_type_bigfile")) {
            adapter.register(FileModel.class, new OtherFileAdapter(listener));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.recyclerView.setLayoutManager(layoutManager);

            switch (mediaType) {
                case "media_type_audio":
                    binding.tvTitle.setText(R.string.file_audio);
                    typeName = "voice";
                    fileDataProvider.getAudiosLiveData().observe(this, this::onMediaLoaded);
                    FileDataProvider.Companion.getInstance().loadAudioFile();
                    break;
                case "media_type_doc":
                    binding.tvTitle.setText(R.string.file_document);
                    typeName = "document";
                    fileDataProvider.getDocumentsLiveData().observe(this, this::onMediaLoaded);
                    FileDataProvider.Companion.getInstance().loadDocumentFile();
                    break;
                case "media_type_bigfile":
                    binding.tvTitle.setText(R.string.file_big);
                    typeName = "big_file";
                    fileDataProvider.getBigDataLiveData().observe(this, this::onMediaLoaded);
                    FileDataProvider.Companion.getInstance().loadBigDataFile();
                    break;
            }
        }

        // Filled after typeName is set in the branches above, so the page-show event carries the
        // type.
        extraParams.put("source", source);
        extraParams.put("type", typeName);
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_file_page_show", extraParams);

        binding.recyclerView.setAdapter(adapter);
        binding.setSelected(selectMode);
        binding.llSelectAll.setOnClickListener(this::onSelectModeClicked);
        binding.layoutBottom.setOnClickListener(this::onDeleteClicked);

        // Requests both storage permissions with request code 0 when either is missing. The
        // outcome comes back through onRequestPermissionsResult.
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        if (!EasyPermissions.hasPermissions(context, perms)) {
            EasyPermissions.requestPermissions(this, "当前功能需要存储权限", 0, perms);
        }
        // Warms up the two slots later used by showDeleteAd and showReturnAd.
        AdHelper.preloadAd(this, "file_delete_standalone");
        AdHelper.preloadAd(this, "file_manager_return_standalone");
    }

    /**
     * Called after every change to selectedItems or the adapter, to keep the delete bar, the size
     * label and the count label in step with them.
     */
    public final void updateSelectionUi() {
        // The delete bar is enabled only while at least one item is selected.
        binding.layoutBottom.setEnabled(selectedItems.size() == 0 ? false : true);
        if (binding.tvFileSize.getVisibility() == View.VISIBLE) {
            if (selectedItems.size() == 0) {
                binding.tvFileSize.setText("0KB");
                binding.tvFileSize.setTextColor(Color.WHITE);
            } else {
                // The byte total of the selection; for example, items of 1000 and 2500 bytes give
                // 3500 before formatSize.
                long size = 0;
                for (FileModel selectedItem : this.selectedItems) {
                    size += selectedItem.getMedium().getSize();
                }
                binding.tvFileSize.setText(LongKt.formatSize(size));
                binding.tvFileSize.setTextColor(Color.parseColor("#FFFFFB00"));
            }
        }
        // Only video and image counts are refreshed here; the other types get their count when a
        // tab is selected.
        if (adapter != null) {
            if (mediaType.equals("media_type_video")) {
                binding.tvFileVideoCount.setText(getString(R.string.video_file_count, adapter.getItemCount()));

            } else if (mediaType.equals("media_type_image")) {
                binding.tvFileVideoCount.setText(getString(R.string.file_image_count, adapter.getItemCount()));
            }
        }
    }

    /**
     * Applies the flag to every FileModel in the adapter. selectedItems is then either replaced
     * with all of them or emptied, so it never keeps items from an earlier tab.
     */
    public final void setSelectAll(boolean selectAll) {
        this.selectMode = selectAll;
        binding.setSelected(selectAll);
        List<FileModel> allVideos = new ArrayList<>();
        for (Object item : adapter.getItems()) {
            if (item instanceof FileModel) {
                allVideos.add((FileModel) item);
            }
        }
        for (FileModel video : allVideos) {
            video.setSelected(selectAll);
        }

        if (selectAll) {
            selectedItems.clear();
            selectedItems.addAll(allVideos);
        } else {
            selectedItems.clear();
        }
        updateSelectionUi();
        adapter.notifyDataSetChanged();
    }

    /**
     * Any exception from starting the delete is caught and printed here.
     */
    private void onDeleteConfirmed(HashMap<String, Object> map, View view) {
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_file_delete_dialog_confirm", map);
        LogUtils.log("delete files");
        try {
            startDeleteTask();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelling only sends a tracking event; the dialog's own handling closes it.
     */
    public static void onDeleteCancelled(HashMap<String, Object> map, View view) {
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_file_delete_dialog_cancel", map);
    }

    /**
     * The total is summed on the UI thread before the background task starts, so it reflects the
     * selection at confirm time. For example, files of 2, 3 and 5 MB pass 10 MB as both arguments.
     */
    public final void startDeleteTask() {
        showProgress(false);
        long size = 0;
        for (FileModel selectedItem : this.selectedItems) {
            size += selectedItem.getMedium().getSize();
        }
        long finalSize = size;
        ConstantsKt.ensureBackgroundThread(() -> deleteSelectedFiles(finalSize, finalSize));
    }

    /**
     * Strips every occurrence of the internal storage path from path. An empty result maps to "其他".
     * Otherwise the first character is dropped and the text up to the next '/' is kept. For
     * example, internal storage path + "/DCIM/Camera" gives "DCIM".
     */
    public final String getAlbumName(String path) {
        String str = path.replace(MediaContextKt.getInternalStoragePath(context), "");
        if (TextUtils.isEmpty(str)) {
            str = "其他";
        } else {
            // Assumes a leading slash remains after the strip. A path outside internal storage
            // keeps its own first segment, so "/mnt/media/x" gives "mnt".
            str = str.substring(1);
            if (str.contains("/")) {
                str = str.substring(0, str.indexOf("/"));
            }
        }

        return str;
    }


    /**
     * Serves as the no-op close callback for the delete ad.
     */
    public static void doNothing() {
    }

    /**
     * progressDialog is null if showProgress never created it; failures while dismissing are
     * caught.
     */
    public final void hideProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismissSafely();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This is the same literal that currentAlbum starts with and that deleteSelectedFiles uses
     * directly.
     */
    private static final String ALL_DATA = "_al0_al_";

    /**
     * Does nothing for a missing or empty album, so its label keeps the old size. Otherwise it
     * finds the tab whose tag is key and writes the summed size: the all_size text for the all
     * tab, or the album name followed by the formatted size in parentheses.
     */
    public final void updateTabSize(String key) {
        ArrayList<Medium> data = albumMap.get(key);
        if (data == null || data.isEmpty()) {
            return;
        }

        int tabCount = binding.tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null && tab.getTag() != null && tab.getTag() == key) {
                long size = 0;
                for (Medium medium : data) {
                    size += medium.getSize();
                }
                if (key == ALL_DATA) {
                    tab.setText(getString(R.string.all_size, LongKt.formatSize(size)));
                } else {
                    tab.setText(key + String.format("(%s)", LongKt.formatSize(size)));
                }
                break;

            }
        }
    }

    /**
     * A new dialog is made each time. Its stop button leads to closing the page, and its continue
     * button keeps the user here.
     */
    public final void showCleanDialog() {

        cleanDialog = new ConfirmStopDialog(this);
        cleanDialog.setStopActionListener(this::onCleanConfirmClicked);
        cleanDialog.setContinueListener(this::onCleanCancelClicked);
        // The dialog is shown, and its show event tracked, only while the activity is usable.
        if (SystemInfo.isActivityUsable(this)) {
            cleanDialog.show();
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_show");
        }

    }

    /**
     * Sends the close events, dismisses the dialog, then shows the return ad, whose close callback
     * finishes the page.
     */
    private void onCleanConfirmClicked(View v) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("source", source);
        map.put("type", typeName);
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_file_page_close", map);
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_confirm_click");
        cleanDialog.dismiss();
        showReturnAd();
    }

    /**
     * Keeps the user on the page and only dismisses the dialog.
     */
    private void onCleanCancelClicked(View v) {
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_cancel_click");
        cleanDialog.dismiss();
    }

    /**
     * The dialog is created once and reused. Nothing is shown if the activity is no longer usable.
     */
    public final void showProgress(boolean det) {
        if (SystemInfo.isActivityUsable(this)) {
            if (progressDialog == null) {
                progressDialog = new LoadingDialog(this);
            }
            progressDialog.show(det);
        }
    }

    /**
     * Removes all tabs and attaches the selection listener before adding new ones. Both branches
     * add an "all" tab first, so tab 0 always exists afterwards.
     */
    public final void setupTabs() {
        ContextKt.getBaseConfig(this).getStoragePaths();
        binding.tabLayout.removeAllTabs();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs always resets the selection and select-all. Each Medium is
                // wrapped in a new FileModel, so the adapter never shares wrappers with the
                // previous tab.
                selectedItems.clear();
                updateSelectionUi();
                selectMode = false;
                binding.setSelected(selectMode);
                String key = (String) tab.getTag();
                currentAlbum = key;
                if (albumMap.containsKey(key)) {
                    List<FileModel> allVideos = new ArrayList<>();
                    for (Medium video : albumMap.get(key)) {
                        allVideos.add(new FileModel(video));
                    }
                    int size = allVideos.size();
                    if (mediaType.equals("media_type_video")) {
                        binding.tvFileVideoCount.setText(getString(R.string.video_file_count, size));
                    } else if (mediaType.equals("media_type_image")) {
                        binding.tvFileVideoCount.setText(getString(R.string.file_image_count, size));
                    } else if (mediaType.equals("media_type_doc")) {
                        binding.tvFileVideoCount.setText(getString(R.string.file_document_count, size));
                    } else if (mediaType.equals("media_type_audio")) {
                        binding.tvFileVideoCount.setText(getString(R.string.file_audio_count, size));
                    } else if (mediaType.equals("media_type_bigfile")) {
                        binding.tvFileVideoCount.setText(getString(R.string.file_all_count, size));
                    }
                    adapter.setItems(allVideos);
                    adapter.notifyDataSetChanged();
                }

            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // With nothing loaded, a "0M" all tab is added, and an empty ALL_DATA list is stored so
        // that later lookups on that key find a list.
        if (albumMap == null || albumMap.size() == 0) {
            TabLayout.Tab tab = binding.tabLayout.newTab().setText(getString(R.string.all_size, "0M"));
            tab.setTag(ALL_DATA);
            albumMap.put(ALL_DATA, new ArrayList<>());
            binding.tabLayout.addTab(tab);
        } else {
            long size = 0L;
            // The all tab's label shows the size of every loaded item.
            for (Medium video : albumMap.get(ALL_DATA)) {
                size += video.getSize();
            }

            //增加一个全部
            TabLayout.Tab tab = binding.tabLayout.newTab().setText(getString(R.string.all_size, LongKt.formatSize(size)));
            tab.setTag(ALL_DATA);
            binding.tabLayout.addTab(tab);

            Set<Map.Entry<String, ArrayList<Medium>>> set = albumMap.entrySet();
            for (Map.Entry<String, ArrayList<Medium>> entry : set) {
                // ALL_DATA already has its tab at the front, so it is skipped here. The other
                // albums follow in map iteration order.
                if (entry.getKey().equals(ALL_DATA)) {
                    continue;
                }
                size = 0L;
                for (Medium medium : entry.getValue()) {
                    size += medium.getSize();
                }

                tab = binding.tabLayout.newTab().setText(entry.getKey() + String.format("(%s)", LongKt.formatSize(size)));
                tab.setTag(entry.getKey());
                binding.tabLayout.addTab(tab);
            }
        }
        // Selects the first tab after 100 ms.
        binding.tabLayout.postDelayed(() -> {
            scrollToFirstTab();
        }, 100);

    }

    private void scrollToFirstTab() {
        binding.tabLayout.getTabAt(0).select();
    }

    /**
     * Triggers a reload for the current type; the result arrives through the LiveData observed in
     * setupViews. An unknown type does nothing.
     */
    public final void refreshMediaLoader() {
        switch (mediaType) {
            case "media_type_image":
                fileDataProvider.loadPhotoFile();
                break;
            case "media_type_video":
                fileDataProvider.loadVideoFile();
                break;
            case "media_type_audio":
                fileDataProvider.loadAudioFile();
                break;
            case "media_type_doc":
                fileDataProvider.loadDocumentFile();
                break;
            case "media_type_bigfile":
                fileDataProvider.loadBigDataFile();
                break;
        }
    }

    public final void onMediaLoaded(List<Medium> list) {
        // An empty result, including a reload after every file was deleted, shows a toast and
        // closes the page.
        if (list.isEmpty()) {
            Toaster.INSTANCE.show(this, "未扫描到此类型文件");
            finish();
            return;
        }
        albumMap.clear();
        // The all list is a copy, so the edits made by deletes do not touch the provider's list.
        // For example, items under DCIM/Camera, DCIM/Shots and Download give an all list of 3,
        // "DCIM" with 2 and "Download" with 1.
        albumMap.put(ALL_DATA, new ArrayList<>(list));
        //相册
        for (Medium medium : list) {
            String key = getAlbumName(medium.getParentPath());
            if (albumMap.containsKey(key)) {
                albumMap.get(key).add(medium);
            } else {
                ArrayList<Medium> videos = new ArrayList<>();
                videos.add(medium);
                albumMap.put(key, videos);
            }
        }

        setupTabs();
    }

    /**
     * The observer is registered before the load starts, and each delivery goes through
     * onVideoListChanged to onMediaLoaded.
     */
    public final void loadVideoMedia() {
        fileDataProvider.getVideosLiveData().observe(this, this::onVideoListChanged);
        fileDataProvider.loadVideoFile();
    }

    private void onVideoListChanged(List<Medium> videos) {
        onMediaLoaded(videos);
    }

    public final void loadImageMedia() {
        fileDataProvider.getPhotosLiveData().observe(this, this::onMediaLoaded);
        fileDataProvider.loadPhotoFile();
    }

    /**
     * Storage roots are read and registered off the UI thread; initStorageRoots returns null to
     * satisfy the Unit task.
     */
    public final void loadStorageAsync() {
        ConstantsKt.ensureBackgroundThread(this::initStorageRoots);
    }

    /**
     * The page finishes only after the ad closes and only if the activity is still usable.
     */
    public final void showReturnAd() {
        AdHelper.INSTANCE.showAd(this, "file_manager_return_standalone", () -> {
            finishIfAdClosed();
        });
    }

    private void finishIfAdClosed() {
        if (SystemInfo.isActivityUsable(this)) {
            finish();
        }
    }

    /**
     * Shown after a delete from the "all" tab; nothing happens when it closes.
     */
    public final void showDeleteAd() {
        AdHelper.INSTANCE.showAd(this, "file_delete_standalone", PanshiFileManagerActivity::doNothing);
    }

    /**
     * super is not called, so the back key only opens the confirm dialog, and the page closes
     * through its stop button and the return ad.
     */
    @Override
    public void onBackPressed() {
        showCleanDialog();
    }

    @NonNull
    @Override
    public Class<AntiVirusViewModel2> getViewModelClass() {
        return AntiVirusViewModel2.class;
    }

}
