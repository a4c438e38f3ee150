/*
 * Runs the scan screen. observeData subscribes to scan progress, the scan item list and the virus
 * count, then starts the view model scan with the scan item array resource. It then hands
 * VirusScanHelper.checkVirus to ThreadUtils. When progress reaches 100, a delayed post on the
 * progress bar swaps in AntiVirusResultFragment through the host activity. reportScanPageShow logs
 * the page view with the source argument when arguments exist.
 */
package app.antivirus;

import app.core.AppConfig;

import app.databinding.LottieProgressBinding;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.antivirus.PanshiAntiVirusActivity;
import com.zenralix.matrix.SystemInfo;
import com.torsavio.library.function.antivirus.AntiVirusManager;
import com.torsavio.library.function.antivirus.AntiVirusScanItem;
import com.torsavio.library.function.antivirus.AntiVirusViewModel;

import java.util.HashMap;
import java.util.Locale;

import app.viewmodels.BaseFragment;

import util.system.ThreadUtils;

import tracker.TrackerManager;

public class AntiVirusScanFragment extends BaseFragment<AntiVirusViewModel, LottieProgressBinding> {

    public static AntiVirusScanFragment newInstance() {
        return new AntiVirusScanFragment();
    }

    @NonNull
    @Override
    public Class<AntiVirusViewModel> getViewModelClass() {
        return AntiVirusViewModel.class;
    }


    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_fragment_anti_virus_layout;
    }

    @Override
    public void setupViews() {
        if (getContext() != null)
            binding.progressBar.setProgressPadding(SystemInfo.dpToPx(getContext(), 2));
        observeData();
    }

    public final void observeData() {
        viewModel.getScanProgress().observe(this, progress -> {
            // Null progress values are ignored, so the bar and text keep their last value.
            if (progress == null) return;
            binding.progressBar.setProgress(progress);
            binding.subtitleText.setText(String.format(Locale.CHINA, "%d%%", progress));

            if (progress == 100) {
                // The switch waits 0 ms in quick-scan mode and 200 ms otherwise. Before swapping,
                // the runnable checks that the activity is still alive, because it may run after
                // the user has left.
                binding.progressBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (SystemInfo.isActivityAlive(getActivity())) {
                            ((PanshiAntiVirusActivity) getActivity()).showFragment(AntiVirusResultFragment.newInstance());
                        }
                    }
                }, AntiVirusManager.Companion.getInstance().isQuickScan() ? 0 : 200);
            }
        });

        viewModel.getScanItems().observe(this, list -> {
            AntiVirusScanItem item = null;
            // The loop keeps the last active entry, not the first; if entries two and four are
            // active, the title of entry four is shown.
            for (AntiVirusScanItem app : list) {
                if (app.isActive()) {
                    item = app;
                }
            }

            if (item != null) {
                binding.titleText.setText(item.getTitle());
            }
        });

        viewModel.getVirusCount().observe(this, count -> {
            if (count != null) {
                // Shows the raw count without a percent sign, for example 3 as "3".
                binding.percentText.setText(String.format(Locale.CHINA, "%d", count));
            }
        });

        viewModel.startScan(R.array.scan_anti_virus_item);
        // The network check runs through ThreadUtils rather than inline. Exceptions from the
        // request, including IOException, are caught and printed, so the scan screen carries on.
        ThreadUtils.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    VirusScanHelper.checkVirus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        reportScanPageShow();
    }

    public final void reportScanPageShow() {
        if (getArguments() != null) {
            HashMap<String, Object> param = new HashMap<>();
            Bundle extras = getArguments();
            // The source is added only when present, so the event may be logged with an empty
            // parameter map.
            if (extras.getString("source") != null) {
                param.put("source", extras.getString("source"));
            }
            TrackerManager.getInstance(AppConfig.app).logEventWithParams("event_antivirus_scan_page_show", param);
        }
    }
}
