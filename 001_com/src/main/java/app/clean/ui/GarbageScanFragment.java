/*
 * Starts a garbage scan on a CleanViewModel, shows its progress messages, and moves the host
 * screen on when results arrive. setupViews attaches observers for the scan result, garbage
 * groups, scanned size, scan message and garbage size, then starts the scan and logs an analytics
 * event. Of these observers, only the message one updates the view; the result one asks the host
 * to show CleanDisplayFragment. The host must be a PanshiGarbageCleanActivity for that switch to
 * happen; otherwise the result is ignored.
 */
package app.clean.ui;

import app.core.AppConfig;

import app.databinding.LottieLinearBinding;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.clean.garbage.PanshiGarbageCleanActivity;
import com.torsavio.library.function.clean.CleanViewModel;
import com.torsavio.library.function.clean.garbage.GarbageItem;
import com.torsavio.library.function.clean.garbage.GarbageGroup;
import tracker.TrackerManager;

import java.util.List;

import app.viewmodels.BaseFragment;

public class GarbageScanFragment extends BaseFragment<CleanViewModel, LottieLinearBinding> {

    public static GarbageScanFragment newInstance(Bundle args){
        GarbageScanFragment fragment = new GarbageScanFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void setupViews() {
        // When the scan result arrives, the host activity switches to the result list.
        viewModel.getScanResult().observe(GarbageScanFragment.this, new Observer<List<List<GarbageItem>>>() {
            @Override
            public void onChanged(List<List<GarbageItem>> garbages) {
                FragmentActivity activity = getActivity();
                // The instanceof test also fails for null, so a detached fragment or another host
                // simply does nothing.
                if (activity != null && activity instanceof PanshiGarbageCleanActivity){
                    ((PanshiGarbageCleanActivity)activity).showFragment(CleanDisplayFragment.newInstance(null));
                }
            }
        });

        viewModel.getGarbageGroups().observe(GarbageScanFragment.this, new Observer<List<GarbageGroup>>() {
            @Override
            public void onChanged(List<GarbageGroup> groups) {

            }
        });

        viewModel.getScannedSize().observe(GarbageScanFragment.this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {

            }
        });

        // Each scan message string replaces the text of messageText.
        viewModel.getScanMessage().observe(GarbageScanFragment.this, new Observer<String>() {
            @Override
            public void onChanged(String o) {
                binding.messageText.setText(o);
            }
        });

        viewModel.getGarbageSize().observe(GarbageScanFragment.this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {

            }
        });

        // Observers are attached before the scan starts, so early messages and results are
        // delivered here.
        viewModel.startScan();
        // Logged on every setupViews call, so each time the views are built counts as a separate
        // scan event.
        trackScanEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_fragment_new_clean;
    }

    @NonNull
    @Override
    public Class<CleanViewModel> getViewModelClass() {
        return CleanViewModel.class;
    }

    /**
     * Sends the fixed scan event name through the TrackerManager instance obtained with the
     * application object.
     */
    public final void trackScanEvent(){
        TrackerManager.getInstance(AppConfig.app).onEvent("event_trash_clean_scan");
    }
}
