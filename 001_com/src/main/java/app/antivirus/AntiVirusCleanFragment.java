/*
 * Drives the cleanup progress screen. setupViews reads the splash flag and source from the
 * arguments, sets the progress bar padding, and hides the host activity's back button. It then
 * calls observeViewModel, which registers the progress and status observers before calling
 * startClean. When progress reaches 100, showFinishPage opens the completion screen and finishes
 * the host activity. It also stores the clean time and the view model's virus count in prefs.
 */
package app.antivirus;

import app.databinding.ScanProgressBindingBase;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.antivirus.PanshiAntiVirusActivity;
import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType;
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity;
import com.zenralix.matrix.SystemInfo;
import com.torsavio.library.function.antivirus.AntiVirusViewModel;

import java.util.Locale;

import app.viewmodels.BaseFragment;

import prefs.Prefs;

public class AntiVirusCleanFragment extends BaseFragment<AntiVirusViewModel, ScanProgressBindingBase> {

    public boolean fromSplash = false;
    public String source = "";

    public static AntiVirusCleanFragment newInstance(Bundle args) {
        AntiVirusCleanFragment fragment = new AntiVirusCleanFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_fragment_virus_clean_layout;
    }

    @NonNull
    @Override
    public Class<AntiVirusViewModel> getViewModelClass() {
        return AntiVirusViewModel.class;
    }

    @Override
    public void setupViews() {
        // Arguments are null when built through newInstance(null), as the result fragment does, so
        // fromSplash stays false and source stays empty.
        if (getArguments() != null) {
            fromSplash = getArguments().getBoolean("extra_launch_splash");
            source = getArguments().getString("source");
        }

        if (getContext() != null) {
            // Two density-independent pixels are converted to pixels for the current screen before
            // being applied as padding.
            binding.progressBar.setProgressPadding(SystemInfo.dpToPx(getContext(), 2));

            // The cast requires the host to be PanshiAntiVirusActivity; any other host activity
            // throws ClassCastException here.
            if(getActivity()!=null){
                ((PanshiAntiVirusActivity)getActivity()).setBackButtonVisible(false);
            }
        }

        observeViewModel();
    }

    public final void observeViewModel() {
        viewModel.getCleanProgress().observe(this, progress -> {
            if (progress != null) {
                binding.progressBar.setProgress(progress);
                // Formats the integer as a percentage, for example 42 becomes "42%".
                binding.percentText.setText(String.format(Locale.CHINA, "%d%%", progress));
                // Only an exact value of 100 ends the flow; a value above 100 would not trigger
                // the finish page.
                if (progress == 100) {
                    showFinishPage();
                }
            }
        });

        viewModel.getCleanStatus().observe(this, s -> {
            if (s != null) {
                binding.statusText.setText(s);
            }
        });

        viewModel.startClean();
    }

    public final void showFinishPage() {

        if (getContext() != null) {
            PanshiNewRecommandActivity.startCompleteActivityWithSplash(getContext(), getResources().getString(R.string.anti_virus),"您的手机已经很安全了","", CompleteOutRecommendType.ANTIVIRUS, "event_antivirus_finish_page_show", source, "event_antivirus_finish_page_close", fromSplash);

            // The host activity is closed after the completion screen is started, so back
            // navigation does not return to this progress screen.
            if (SystemInfo.isActivityAlive(getActivity()))
                getActivity().finish();

            // Defaults to zero when the view model has no virus count yet.
            long virusCount = 0;

            Prefs.Companion.putLong2("pre_anti_virus_time", System.currentTimeMillis());
            Integer value = viewModel.getVirusCount().getValue();
            if (value != null) {
                virusCount = value;
            }
            Prefs.Companion.putLong2("pre_anti_virus_count", virusCount);
        }
    }
}
