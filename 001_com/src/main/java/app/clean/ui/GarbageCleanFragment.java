/*
 * Runs the garbage clean on a CleanViewModel, shows the formatted size as text while it runs, and
 * opens the completion page when it ends. setupViews reads the garbage size once into cleanedSize,
 * subscribes to clean progress and clean-finished updates, then calls startClean. The finish
 * update leads to launchResultPage, which passes cleanedSize to the result page and to Prefs. The
 * arguments Bundle given to newInstance supplies the "source" and "extra_launch_splash" values
 * read there.
 */
package app.clean.ui;

import app.databinding.LottieTextBinding2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType;
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity;
import com.torsavio.library.common.utils.SizeUtils;
import com.torsavio.library.function.clean.CleanViewModel;

import app.viewmodels.BaseFragment;

import prefs.Prefs;

public class GarbageCleanFragment extends BaseFragment<CleanViewModel, LottieTextBinding2> {

    /**
     * Set only once in setupViews, so progress updates change the text but not this value; the
     * result page and Prefs get the size read at setup.
     */
    public Long cleanedSize = 0L;

    public static GarbageCleanFragment newInstance(Bundle args){
        GarbageCleanFragment fragment = new GarbageCleanFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void setupViews() {
        // Unboxes whatever the garbage size LiveData holds when the views are built; no observer
        // is attached to it here.
        cleanedSize = (Long) viewModel.getGarbageSize().getValue();
        showCleanedSize(cleanedSize);

        // Each progress value replaces the displayed text with its formatted size.
        viewModel.getCleanProgress().observe(GarbageCleanFragment.this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                showCleanedSize(aLong);
            }
        });

        // Any emitted value, true or false, starts the result page, because the Boolean is not
        // checked.
        viewModel.getCleanFinished().observe(GarbageCleanFragment.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                launchResultPage();
            }
        });

        // Called after all observers are attached, so progress and finish updates from this clean
        // reach this fragment.
        viewModel.startClean();
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_fragment_new_clean_up;
    }

    @NonNull
    @Override
    public Class<CleanViewModel> getViewModelClass() {
        return CleanViewModel.class;
    }

    public final void showCleanedSize(Long size){
        String str = SizeUtils.INSTANCE.formatSize(size, false);
        binding.messageText.setText(str);
    }

    // Opens the result page, stores the time and size of this clean and closes the host activity.
    public final void launchResultPage(){
        String cleanedSizeStr = SizeUtils.INSTANCE.formatSize(cleanedSize, false);

        if (getContext() != null){
            // Defaults to false when the key is absent; the flag is passed through unchanged to
            // the completion page call.
            boolean isLaunchSplash = getArguments().getBoolean("extra_launch_splash", false);
        	PanshiNewRecommandActivity.startCompleteActivityWithSplash(
                getContext(), getResources().getString(R.string.garbage_clean),
                getResources().getString(R.string.this_clean_up_garbage),
                cleanedSizeStr, CompleteOutRecommendType.NONE,
                "event_trash_clean_finish_page_show",
                getArguments().getString("source"), "event_trash_clean_finish_page_close",
                isLaunchSplash);

            // Records the wall-clock time in milliseconds of this clean next to the cleaned byte
            // count.
            Prefs.Companion.putLong("pre_garbage_clean_time", System.currentTimeMillis());
            Prefs.Companion.putLong("pre_garbage_clean_count", cleanedSize);

            // Closes the cleaning screen after the completion page is started, so going back skips
            // it.
            if (getActivity() != null){
                getActivity().finish();
            }
        }
    }
}
