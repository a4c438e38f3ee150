/*
 * Shows the outcome of a scan. setupViews fills the list from the view model's scan-result strings
 * and shows their count. A non-null empty result goes straight to the completion screen. Tapping
 * the title swaps in AntiVirusCleanFragment through the host activity, and reportScanResult logs
 * whether anything was found. showFinishPage stores the time and the view model's virus count in
 * prefs, then finishes the activity.
 */
package app.antivirus;

import app.core.AppConfig;

import app.databinding.ListPageBindingBase;

import android.view.View;

import androidx.annotation.NonNull;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.antivirus.PanshiAntiVirusActivity;
import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType;
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity;
import com.zenralix.matrix.SystemInfo;
import com.torsavio.library.common.utils.ClickUtils;
import com.torsavio.library.function.antivirus.AntiVirusResultItem;
import com.torsavio.library.function.antivirus.AntiVirusViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.viewmodels.BaseFragment;

import prefs.Prefs;

import tracker.TrackerManager;

public class AntiVirusResultFragment extends BaseFragment<AntiVirusViewModel, ListPageBindingBase> {

    public AntiVirusResultAdapter adapter = null;
    public String source = "";

    public static AntiVirusResultFragment newInstance() {
        return new AntiVirusResultFragment();
    }

    @NonNull
    @Override
    public Class<AntiVirusViewModel> getViewModelClass() {
        return AntiVirusViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_fragment_virus_result_layout;
    }

    @Override
    public void setupViews() {
        if (getArguments() != null) {
            source = getArguments().getString("source", "");
        }
        adapter = new AntiVirusResultAdapter();
        binding.recycler.setAdapter(adapter);

        // The value may be null; buildResultItems then returns an empty list and the count below
        // shows zero.
        List<String> list = viewModel.getScanResults().getValue();

        adapter.setList(buildResultItems(list));

        int virusCount = 0;

        if (list != null) {
            virusCount = list.size();
        }
        // The count comes from the result list size, not from the view model's virus count; three
        // strings show "3".
        binding.subtitleText.setText(String.format(Locale.CHINA, "%d", virusCount));
        // A null list does not reach this branch, so only a list that exists and is empty skips
        // ahead to the completion screen.
        if (list != null && list.isEmpty()) {
            showFinishPage();
        }

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ClickUtils rejects the click, so neither the fragment switch
                // nor the event log runs.
                if (!ClickUtils.isValidClick())
                    return;
                if (SystemInfo.isActivityAlive(getActivity())) {
                    ((PanshiAntiVirusActivity) getActivity()).showFragment(AntiVirusCleanFragment.newInstance(null));
                }
                TrackerManager.getInstance(AppConfig.app).logEvent("event_antivirus_scan_click");
            }
        });

        // Re-reads the scan results from the view model rather than reusing the local list.
        reportScanResult();
    }

    public final ArrayList<AntiVirusResultItem> buildResultItems(List<String> sources) {
        ArrayList<AntiVirusResultItem> resultList = new ArrayList<>();
        // Null and empty input both yield a new empty list, so the adapter always receives a
        // non-null list.
        if (sources == null || sources.isEmpty()) {
            return resultList;
        }
        for (int i = 0; i < sources.size(); i++) {
            int icon;
            String str = sources.get(i);
            // Only the first entry gets the private icon; with three sources the icons are
            // private, internet, internet.
            if (i == 0) {
                icon = R.drawable.panshi_qx_ic_private_gray;
            } else {
                icon = R.drawable.panshi_qx_ic_internet_gray;
            }
            resultList.add(new AntiVirusResultItem(icon, str));
        }
        return resultList;
    }

    public final void showFinishPage() {
        if (getContext() != null) {

            long virusCount = 0;
            // Falls back to a count of zero if the view model or its virus count value is missing.
            if (viewModel != null) {
                Integer value = viewModel.getVirusCount().getValue();
                if (value != null) {
                    virusCount = value;
                }
            }

            // Unlike the clean fragment, this path always passes false for the splash flag.
            PanshiNewRecommandActivity.startCompleteActivityWithSplash(requireContext(),getResources().getString(R.string.anti_virus), "您的手机已经很安全了","",CompleteOutRecommendType.ANTIVIRUS, "event_antivirus_finish_page_show", source, "event_antivirus_finish_page_close", false);
            Prefs.Companion.putLong2("pre_anti_virus_time", System.currentTimeMillis());
            Prefs.Companion.putLong2("pre_anti_virus_count", virusCount);

            if (SystemInfo.isActivityAlive(getActivity())) {
                getActivity().finish();
            }
        }
    }

    public final void reportScanResult() {
        List<String> sources = viewModel.getScanResults().getValue();
        int count = sources == null ? 0 : sources.size();
        HashMap<String, Object> param = new HashMap<>();
        // Logs "need" when at least one result exists, otherwise "clean"; a null list counts as
        // zero results.
        param.put("source", (count > 0 ? "need" : "clean"));
        TrackerManager.getInstance(AppConfig.app).logEventWithParams("event_antivirus_scan_result", param);
    }

}
