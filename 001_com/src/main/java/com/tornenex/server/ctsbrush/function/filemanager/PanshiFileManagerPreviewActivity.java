/*
 * Shows the media items of one type as swipeable pages, lets the user mark pages, and deletes the
 * marked files. setupViews reads the launch extras, wires the pager and buttons, and observes the
 * shared file list; each emission passes through onMediaLoaded, which fills the adapter and
 * restores the page. Deleting runs in stages: deleteSelected removes files on the main thread,
 * deleteFilesInBackground sends change notices on an executor, and onSpaceFreed returns to the UI
 * thread to reload, report the freed size and show an ad that closes the page. currentPosition and
 * the adapter's selection flags are the state these steps share.
 */
package com.tornenex.server.ctsbrush.function.filemanager;

import app.core.AppConfig;

import app.databinding.FileViewPagerBinding;

import app.permission.dialog.ConfirmStopDialog;

import app.dialog.DeleteConfirmDialog;
import app.dialog.LoadingDialog;
import app.dialog.MediaPagerAdapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.ads.AdHelper;
import com.zenralix.matrix.SystemInfo;
import com.torsavio.library.common.utils.ClickUtils;
import com.torsavio.library.function.filemanager.control.FileDataProvider;
import com.torsavio.library.function.filemanager.control.FileManagerDataProvider;
import com.simplemobiletools.commons.extensions.ContextKt;
import com.simplemobiletools.commons.extensions.LongKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.misc.FileModel;

import app.viewmodels.BaseBindingActivity;
import app.viewmodels.AntiVirusViewModel2;

import log.LogUtils;

import tracker.TrackerManager;

import com.torsavio.library.function.filemanager.utils.TaskExecutor;

public class PanshiFileManagerPreviewActivity extends BaseBindingActivity<AntiVirusViewModel2, FileViewPagerBinding> {

    public String source = "";
    public String mediaType = "";
    public int mediaId = 0;
    public MediaPagerAdapter pagerAdapter = null;
    public int currentPosition = 0;
    public LoadingDialog progressDialog = null;
    public String mediaTypeName = "";
    public ConfirmStopDialog actionMenu = null;

    /**
     * Turns a media type key into the label sent with tracking events; an unrecognised key yields
     * an empty string.
     */
    public final String mapMediaTypeToName(String mediaType) {
        switch (mediaType) {
            case "media_type_doc":
                return "document";
            case "media_type_bigfile":
                return "big_file";
            case "media_type_audio":
                return "audio";
            case "media_type_image":
                return "picture";
            case "media_type_video":
                return "video";
            default:
                return "";
        }
    }

    /**
     * Recounts from every adapter item, not just the current page. For example, two selected items
     * of 1000 and 500 bytes give a count of 2 and a formatted size of 1500 bytes, and the rubbish
     * icon switches to its "on" image because the count is above zero.
     */
    public final void updateSelectionInfo() {
        int count = 0;
        long size = 0;
        for (FileModel item : pagerAdapter.getItems()) {
            if (item.isSelected()) {
                count++;
                size += item.getMedium().getSize();
            }
        }
        binding.tvFirst.setText(getString(R.string.file_count, count));
        binding.tvSecond.setText(getString(R.string.file_had_choose,
                LongKt.formatSize(size)));
        if (count > 0) {
            binding.ivThird.setImageResource(R.drawable.panshi_qx_ic_wechatclean_rubbish_on);
        } else {
            binding.ivThird.setImageResource(R.drawable.panshi_qx_ic_wechatclean_rubbish);
        }
    }

    /**
     * Runs on the UI thread after the background notices. It asks for a fresh load of the same
     * type, shows the freed size, hides the progress dialog, and then shows the ad whose callback
     * closes the page.
     */
    private void onSpaceFreed(long size) {
        loadMediaByType(mediaType);
        ContextKt.toast(getApplicationContext(), LongKt.formatSize(size) + " 空间已经释放", Toast.LENGTH_SHORT);
        dismissProgress();
        showStandaloneAd();
    }

    /**
     * Every item in the list was already selected and deleted or missing, so each one gets a
     * folder notice and a file notice. Its path is then blanked, and the UI work is posted back
     * because this runs on an executor thread.
     */
    private void deleteFilesInBackground(ArrayList<FileModel> items, long size) {
        for (FileModel item : items) {
            String parentPath = item.getMedium().getParentPath();
            com.torsavio.library.function.filemanager.extensions.ContextKt.notifyFolderChanged(getApplicationContext(), parentPath);
            com.torsavio.library.function.filemanager.extensions.ContextKt.notifyFileDeleted(getApplicationContext(), item.getMedium().getPath());
            if (item.isSelected()) {
                item.getMedium().setPath("");
            }
        }
        runOnUiThread(() -> onSpaceFreed(size));
    }

    /**
     * An empty or null list finishes the page, since nothing is left to preview. If the requested
     * position is out of range the pager falls back to page 0, but currentPosition keeps its old
     * value, and the indicator is drawn from that value.
     */
    private void onMediaLoaded(int position, List<FileModel> models) {
        if (models == null || models.isEmpty()) {
            finish();
            return;
        }
        pagerAdapter.setItems(models);
        if (position < models.size()) {
            binding.pager.setCurrentItem(position, false);
            currentPosition = position;
        } else {
            binding.pager.setCurrentItem(0, false);
        }
        updatePageIndicator(currentPosition);
    }

    /**
     * Only starts a reload for the given type. The new list reaches this page through the observer
     * set up in setupViews, not through a return value, and an unknown type loads nothing.
     */
    public final void loadMediaByType(String mediaType) {
        switch (mediaType) {
            case "media_type_image":
                FileDataProvider.Companion.getInstance().loadPhotoFile();
                break;
            case "media_type_audio":
                FileDataProvider.Companion.getInstance().loadAudioFile();
                break;
            case "media_type_video":
                FileDataProvider.Companion.getInstance().loadVideoFile();
                break;
            case "media_type_doc":
                FileDataProvider.Companion.getInstance().loadDocumentFile();
                break;
            case "media_type_bigfile":
                FileDataProvider.Companion.getInstance().loadBigDataFile();
                break;
        }
    }

    /**
     * The extra keys must match those read in setupViews. Request code 0 is used so the caller gets
     * onActivityResult when this finishes.
     */
    public static void start(Activity activity, String mediaType, int position, String source, int id) {
        Intent intent = new Intent(activity, PanshiFileManagerPreviewActivity.class);
        intent.putExtra("media_type", mediaType);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        intent.putExtra("source", source);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void setupViews() {
        // A missing position or id defaults to -1.
        source = getIntent().getStringExtra("source");
        mediaType = getIntent().getStringExtra("media_type");
        int position = getIntent().getIntExtra("position", -1);
        mediaId = getIntent().getIntExtra("id", -1);

        pagerAdapter = new MediaPagerAdapter(mediaType);
        binding.pager.setAdapter(pagerAdapter);
        // The listener keeps currentPosition in step with the visible page, because the select
        // button acts on currentPosition.
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updatePageIndicator(position);
                currentPosition = position;
            }
        });

        mediaTypeName = mapMediaTypeToName(mediaType);
        HashMap<String, Object> map = new HashMap<>();
        map.put("source", source);
        map.put("type", mediaTypeName);
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_file_preview_click", map);

        // The lambda captures the launch position, so every later emission, including the one
        // after a delete, tries to return to that same page index.
        FileManagerDataProvider.Companion.getInstance().getFiles().observe(this,models -> {
            onMediaLoaded(position, models);
        });

        binding.ivFirst.setOnClickListener(view -> {
            finish();
        });

        // Toggles the mark on the visible page only. The tracking event fires only when an item
        // becomes selected, and the binding flag and the totals are refreshed after the model flag
        // changes.
        binding.layoutThird.setOnClickListener(view -> {
            try {
                FileModel item = pagerAdapter.getItem(currentPosition);
                if(item == null){
                    return;
                }
                boolean state = item.isSelected();
                boolean newState = !state;
                if (newState) {
                    //按钮点击了选中
                    HashMap<String, Object> map1 = new HashMap<>();
                    map1.put("type", mediaTypeName);
                    TrackerManager.getInstance(AppConfig.app).trackEvent("event_file_selected_click", map1);
                }

                item.setSelected(!state);
                //刷新一下状态
                binding.setSelected(!state);
                updateSelectionInfo();
            }catch (Exception exception){
                exception.printStackTrace();
            }

        });
        binding.layoutSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A repeated quick tap is ignored, so it cannot open a second confirm dialog.
                if(ClickUtils.Companion.getInstance().isFastClick(view)){
                    return;
                }

                //如果啊没有选中直接过滤
                boolean hasSelected = false;
                // The loop stops the dialog from opening when nothing is marked.
                int size = pagerAdapter.getItems().size();
                for (int i = 0; i < size; i++) {
                    if (pagerAdapter.getItems().get(i).isSelected()) {
                        hasSelected = true;
                    }
                }
                if(!hasSelected){
                    return;
                }

                // The same map is passed to the click, dialog-show, confirm and cancel events, so
                // all four carry the same type label.
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", mediaTypeName);
                TrackerManager.getInstance(AppConfig.app).trackEvent("event_file_delete_click", map);
                TrackerManager.getInstance(AppConfig.app).trackEvent("event_file_delete_dialog_show", map);
                DeleteConfirmDialog.show(PanshiFileManagerPreviewActivity.this, getString(R.string.delete_confirm_title), getString(R.string.delete_content), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onDeleteConfirm(map,view);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onDeleteCancel(map,view);
                    }
                });
            }

            // Any exception from deleteSelected is printed and swallowed. In that case the
            // progress dialog shown at its start is not dismissed here.
            private void onDeleteConfirm(HashMap map,View view) {
                LogUtils.log("delete files");
                TrackerManager.getInstance(AppConfig.app).trackEvent("event_file_delete_dialog_confirm",map);
                try{
                    deleteSelected();
                }catch (Exception exception){
                    exception.printStackTrace();
                }

            }

            void onDeleteCancel(HashMap map,View view) {
                TrackerManager.getInstance(AppConfig.app).trackEvent("event_file_delete_dialog_cancel",map);
            }

        });
    }

    /**
     * Files are deleted here on the main thread, while the change notifications run later in the
     * background. totalSize adds the recorded size of every selected item whose file was deleted,
     * or no longer exists; an item whose file could not be deleted is skipped.
     */
    public final void deleteSelected() {
        // The progress dialog is shown before any file is touched and is hidden later by
        // onSpaceFreed.
        showProgress(false);
        //已经选择的内容需要筛选出来
        final ArrayList<FileModel> fileModels = new ArrayList<>();
        ArrayList<String> filePaths = new ArrayList<>();
        long totalSize = 0L;
        // Example: selected A (2 MB) is deleted, selected B (1 MB) is already gone, and selected C
        // fails to delete. totalSize becomes 3 MB and fileModels holds A and B.
        for (FileModel item : this.pagerAdapter.getItems()) {
            filePaths.add(item.getMedium().getPath());
            if (item.isSelected()) {
                File file = new File(item.getMedium().getPath());
                //主线程先进行删除
                if (file.exists() && !file.delete()) {
                    continue;
                }
                totalSize += item.getMedium().getSize();
                fileModels.add(item);
            }
        }
        // The copy is needed because the lambda can only capture an effectively final local.
        final long lamdaTotalSize = totalSize;
        TaskExecutor.getInstance().getExecutor().execute(()->deleteFilesInBackground(fileModels,lamdaTotalSize));
    }

    public final void dismissProgress() {
        // progressDialog stays null until showProgress has run once.
        if(progressDialog !=null){
            progressDialog.dismissSafely();
        }
    }

    public final void showProgress(boolean justFiles) {
        // Nothing is shown once the activity is no longer alive. The dialog is created on first
        // use and reused afterwards.
        if(!SystemInfo.isActivityAlive(this)){
            return;
        }
        if(progressDialog == null){
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.show(justFiles);
    }

    public final void updatePageIndicator(int position) {
        // The indicator is 1-based. Position 2 of a five-item adapter reads "3/5".
        binding.tvThird.setText(String.format(Locale.CHINA, "%d/%d", position + 1, pagerAdapter.getCount()));

        FileModel item = pagerAdapter.getItems().get(position);
        binding.setSelected(item.isSelected());

        updateSelectionInfo();
    }

    private void closePage() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_activity_fm_preview;
    }

    @NonNull
    @Override
    public Class<AntiVirusViewModel2> getViewModelClass() {
        return AntiVirusViewModel2.class;
    }

    public final void showStandaloneAd() {
        AdHelper.INSTANCE.showAd(this, "file_delete_standalone",this::closePage);
    }
}
