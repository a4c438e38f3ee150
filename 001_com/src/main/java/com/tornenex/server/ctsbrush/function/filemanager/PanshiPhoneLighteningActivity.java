/*
 * Builds a summary list of cleanable file groups: photos, videos, audio, documents, big files and
 * duplicate files. setupViews attaches an observer to each of the six FileDataProvider streams and
 * then starts that stream's load. Every result goes through handleMedia or handleDuplicates, which
 * update the shared mediaGroups map keyed by type and rebuild the whole adapter list from the map.
 * Leaving the screen while the list is not empty goes through a confirm dialog whose stop action
 * shows an ad and then finishes.
 */
package com.tornenex.server.ctsbrush.function.filemanager;

import app.core.AppConfig;

import databinding.PhoneLighteningBinding;

import app.permission.dialog.ConfirmStopDialog;

import app.model.CleanItem;

import app.adapter.CleanAdapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.ads.AdHelper;
import com.drakeet.multitype.MultiTypeAdapter;
import com.zenralix.matrix.SystemInfo;
import com.torsavio.library.function.filemanager.control.FileDataProvider;
import com.torsavio.library.function.filemanager.models.Medium;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.misc.DuplicateGroup;

import app.viewmodels.BaseBindingActivity;
import app.viewmodels.AntiVirusViewModel2;

import log.LogUtils;

import tracker.TrackerManager;

public class PanshiPhoneLighteningActivity extends BaseBindingActivity<AntiVirusViewModel2, PhoneLighteningBinding> {

    /**
     * The adapter's item list is rebuilt from mediaGroups on every result and is checked by both
     * back paths.
     */
    public MultiTypeAdapter adapter = null;
    public FileDataProvider dataProvider = null;
    /**
     * Holds at most one CleanItem per type key, so a later result for a type replaces the earlier
     * one.
     */
    public final HashMap<String,CleanItem> mediaGroups = new HashMap<>();
    public ConfirmStopDialog cancelDialog = null;

    /**
     * A null or empty list removes the type's row. Otherwise sizes are summed over the whole list,
     * while only the first two media supply preview paths and types. For example, three items of
     * 100, 200 and 300 bytes give one row of 600 bytes showing items 0 and 1. A single item uses
     * -1 and an empty path for the second preview.
     */
    public final void handleMedia(String media_type, List<Medium> mediumGroup) {
        LogUtils.log("handData " + media_type);
        if(mediumGroup == null||mediumGroup.isEmpty()){
            mediaGroups.remove(media_type);
        }else{
            long totalSize = 0;
            for(Medium medium:mediumGroup){
                totalSize += medium.getSize();
            }
            if(mediumGroup.size() == 1){
                mediaGroups.put(media_type,new CleanItem(media_type,mediumGroup.get(0).getPath(),mediumGroup.get(0).getType(),-1,"",totalSize));
            }
            if(mediumGroup.size() > 1){
                mediaGroups.put(media_type,new CleanItem(media_type,mediumGroup.get(0).getPath(),mediumGroup.get(0).getType(),mediumGroup.get(1).getType(),mediumGroup.get(1).getPath(),totalSize));
            }
        }
        // The list follows HashMap iteration order, so row order is not fixed between updates.
        ArrayList<CleanItem> mediaTypes = new ArrayList<>();
        for(Map.Entry<String,CleanItem> entry:mediaGroups.entrySet()){
            mediaTypes.add(entry.getValue());
        }

        LogUtils.log("handData:"+mediaTypes.size());
        adapter.setItems(mediaTypes);
        adapter.notifyDataSetChanged();
        // The empty view and the list swap visibility based on whether any type has data.
        if(adapter.getItems().isEmpty()){
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }else{
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike handleMedia, a null list returns at once and leaves both the map and the list
     * unchanged, while an empty list removes the duplicate row. The size total covers every group,
     * and only the first two groups feed the preview fields.
     */
    public final void handleDuplicates(String media_duplicate_type,List<DuplicateGroup> duplicateGroups) {
        LogUtils.log("handDuplicate " + media_duplicate_type);
        if(duplicateGroups == null){
            return;
        }
        if(duplicateGroups.isEmpty()){
            mediaGroups.remove(media_duplicate_type);
        }else{
            long totalSize = 0;
            for(DuplicateGroup duplicateGroup : duplicateGroups){
                totalSize+= duplicateGroup.getSize();
            }
            if(duplicateGroups.size() == 1){
                mediaGroups.put(media_duplicate_type,new CleanItem(media_duplicate_type,duplicateGroups.get(0).getPath(),duplicateGroups.get(0).getType(),-1,"",totalSize));
            }else if(duplicateGroups.size() > 1){
                mediaGroups.put(media_duplicate_type,new CleanItem(media_duplicate_type,duplicateGroups.get(0).getPath(),duplicateGroups.get(0).getType(),duplicateGroups.get(1).getType(),duplicateGroups.get(1).getPath(),totalSize));
            }
        }
        ArrayList<CleanItem> mediaTypes = new ArrayList<>();
        for(Map.Entry<String,CleanItem> entry:mediaGroups.entrySet()){
            mediaTypes.add(entry.getValue());
        }
        LogUtils.log("handDuplicate:%s",mediaTypes.size());
        adapter.setItems(mediaTypes);
        adapter.notifyDataSetChanged();
        if(adapter.getItems().isEmpty()){
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }else{
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    private void onImagesLoaded(List<Medium> mediumGroup) {
        handleMedia("media_type_image",mediumGroup);
    }

    private void onVideosLoaded(List<Medium> mediumGroup) {
        handleMedia("media_type_video",mediumGroup);
    }

    private void onAudioLoaded(List<Medium> mediumGroup) {
        handleMedia("media_type_audio",mediumGroup);
    }

    private void onDocsLoaded(List<Medium> mediumGroup) {
        handleMedia("media_type_doc",mediumGroup);
    }

    private void onBigFilesLoaded(List<Medium> mediumGroup) {
        handleMedia("media_type_bigfile",mediumGroup);
    }

    private void onDuplicatesLoaded(List<DuplicateGroup> duplicateGroups) {
        handleDuplicates("media_type_duplicate_file",duplicateGroups);
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_activity_phone_lighten_layout;
    }

    @Override
    public void setupViews() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The finishing and destroyed check keeps a click that arrives during teardown
                // from opening a dialog.
                if(!PanshiPhoneLighteningActivity.this.isFinishing()&&!PanshiPhoneLighteningActivity.this.isDestroyed()){
                    if(adapter.getItems().isEmpty()){
                        finish();
                    }else{
                        showCancelDialog();
                    }
                }
            }
        });
        binding.titleView.setText(R.string.phone_light);
        adapter = new MultiTypeAdapter();

        dataProvider = FileDataProvider.Companion.getInstance();
        adapter.register(CleanItem.class,new CleanAdapter());
        binding.recyclerView.setAdapter(adapter);
        // Each stream's observer is attached just before its load call. All six callbacks write
        // into the same map, in whatever order their results arrive.
        dataProvider.getPhotosLiveData().observe(this,(imageList)->{
            onImagesLoaded(imageList);
        }) ;
        dataProvider.loadPhotoFile();
        dataProvider.getVideosLiveData().observe(this,(videoList)->{
            onVideosLoaded(videoList);
        });
        dataProvider.loadVideoFile();
        dataProvider.getAudiosLiveData().observe(this,(audioList)->{
            onAudioLoaded(audioList);
        });
        dataProvider.loadAudioFile();
        dataProvider.getDocumentsLiveData().observe(this,(docList)->{
            onDocsLoaded(docList);
        });
        dataProvider.loadDocumentFile();
        dataProvider.getBigDataLiveData().observe(this,(bigFilesList->{
            onBigFilesLoaded(bigFilesList);
        }));
        dataProvider.loadBigDataFile();
        dataProvider.getDuplicatesLiveData().observe(this,(duplicateGroupList->{
            onDuplicatesLoaded(duplicateGroupList);
        }));
        dataProvider.loadDuplicateMd5Medias();

        // The ad is preloaded under the same placement name that showAdThenFinish uses on exit.
        AdHelper.preloadAd(this, "file_manager_standalone");
    }


    @NonNull
    @Override
    public Class<AntiVirusViewModel2> getViewModelClass() {
        return AntiVirusViewModel2.class;
    }

    /**
     * A new dialog is created on each call. The stop-action listener runs onCleanConfirm, which leaves
     * the screen, and the continue listener runs onCleanCancel, which only closes the dialog.
     */
    public final void showCancelDialog() {
        cancelDialog = new ConfirmStopDialog(this);
        cancelDialog.setStopActionListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                onCleanConfirm(view);
            }
        });
        cancelDialog.setContinueListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCleanCancel(view);
            }
        });
        // The dialog is built even if the activity is not alive, but it is shown and tracked only
        // if it is.
        if(SystemInfo.isActivityAlive(this)) {
            cancelDialog.show();
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_show");
        }
    }

    private void onCleanCancel(View view) {
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_cancel_click");
        // cancelDialog refers to the dialog from the latest showCancelDialog call.
        cancelDialog.dismiss();
    }


    private void onCleanConfirm(View view) {
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_confirm_click");
        cancelDialog.dismiss();
        showAdThenFinish();
    }

    @Override
    public void onBackPressed() {
        //显示一个确认框
        if(adapter.getItems().isEmpty()){
            super.onBackPressed();
            return;
        }
        showCancelDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed, so it is not left attached to the destroyed
        // activity's window.
        if(cancelDialog!=null){
            cancelDialog.dismiss();
        }
    }

    public final void showAdThenFinish() {
       // finish is handed to AdHelper as the callback rather than called here.
       AdHelper.INSTANCE.showAd(this,"file_manager_standalone",this::finish);
    }

}
