/*
 * Opens a video-cleaning screen for a given type and source. When the view model reports the type
 * as selected, it hosts a VideoCleanFragment in R.id.parent. Otherwise it at once launches a
 * completion page with the found_no_videos text and closes itself. Types 17 and 18 pick different
 * titles, and type 17 also picks a different recommend type and event names. Back presses go
 * through the fragment first.
 */
package com.tornenex.server.ctsbrush.function.video;

import app.databinding.ConstraintLayoutBinding;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType;
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity;
import com.torsavio.library.function.video.VideoCleanViewModel;

import app.viewmodels.BaseBindingActivity;

import function.videoclean.VideoCleanFragment;

public class PanshiVideoCleanActivity extends BaseBindingActivity<VideoCleanViewModel, ConstraintLayoutBinding> {

    /**
     * Set only on the selected path of setupViews; it stays null when the activity finishes
     * straight away.
     */
    public VideoCleanFragment cleanFragment = null;
    public String source;

    /**
     * setupViews reads these extras back. A missing type defaults to 17 there.
     */
    public static void start(Context context, int type, String source) {
        Intent intent = new Intent(context, PanshiVideoCleanActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_activity_video;
    }

    @NonNull
    @Override
    public Class<VideoCleanViewModel> getViewModelClass() {
        return VideoCleanViewModel.class;
    }

    @Override
    public void setupViews() {
        int type = getIntent().getIntExtra("type", 17);
        source = getIntent().getStringExtra("source");

        // A null or empty source becomes "feature", which is then passed on to the fragment or the
        // completion page.
        if (TextUtils.isEmpty(source)) {
            source = "feature";
        }

        if (viewModel.isSelected(type)) {
            // After recreation the fragment manager may already hold the fragment, so it is reused
            // rather than added a second time.
            Fragment existing = getSupportFragmentManager().findFragmentById(R.id.parent);
            if (existing instanceof VideoCleanFragment) {
                cleanFragment = (VideoCleanFragment) existing;
            } else {
                cleanFragment = VideoCleanFragment.newInstance(type, source);
                // commitAllowingStateLoss lets the add go through even if the activity state has
                // already been saved.
                getSupportFragmentManager().beginTransaction().add(R.id.parent, cleanFragment).commitAllowingStateLoss();
            }
        } else {
            // 17 对应抖音清理
            boolean isDY = type == 17;
            String space = getString(R.string.video_clean_single);
            // Type 18 takes the ks_clean title; any type other than 17 or 18 falls back to
            // video_clean_single.
            String title = isDY ? getString(R.string.dy_clean) : (type == 18 ? getString(R.string.ks_clean) : space);
            String content = getString(R.string.found_no_videos);
            if (isDY) {
                PanshiNewRecommandActivity.startCompleteActivityWithSplash(this,
                        title, content, " ", CompleteOutRecommendType.DOU_YIN
                        , "event_douyin_clean_finish_page_show", source,
                        "event_douyin_clean_finish_page_close", false);
            } else {
                PanshiNewRecommandActivity.startCompleteActivityWithSplash(this,
                        title, content, " ", CompleteOutRecommendType.VIDEO_CLEAN
                        , "event_video_clean_finish_page_show", source,
                        "event_video_clean_finish_page_close", false);
            }
            // Finishing here leaves the completion page as the only screen started from this one.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Super runs only when the fragment exists and its onBackPressed returns true. Otherwise
        // the press is consumed and the activity stays open.
        if (cleanFragment != null && cleanFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
