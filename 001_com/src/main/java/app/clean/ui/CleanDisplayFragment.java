/*
 * Shows the result of a garbage scan as an expandable list of groups, each with a grid of its
 * items, and lets the user check whole groups or single items before cleaning. setupViews reads
 * the view model's groups and per-group item lists, hides zero-size items and hands the filtered
 * lists to a CleanExpandableAdapter. The adapter's views call back into onItemRemoved and
 * onItemMoved, which toggle selection through the view model and refresh the adapter. The clean
 * button opens GarbageCleanFragment only when the selected size is non-zero.
 */
package app.clean.ui;

import app.core.AppConfig;
import app.databinding.CleanDisplayBinding;
import app.viewmodels.BaseFragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.clean.garbage.PanshiGarbageCleanActivity;
import com.torsavio.library.common.utils.SizeUtils;
import com.torsavio.library.common.utils.Toaster;
import com.torsavio.library.function.clean.CleanViewModel;
import com.torsavio.library.function.clean.garbage.GarbageGroup;
import com.torsavio.library.function.clean.garbage.GarbageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tracker.TrackerManager;

public class CleanDisplayFragment extends BaseFragment<CleanViewModel, CleanDisplayBinding> implements ItemPositionListener {

    /**
     * Created in setupViews and cleared in onDestroyView; both callbacks check it for null before
     * refreshing the list.
     */
    public CleanExpandableAdapter adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_fragment_clean_display;
    }

    @NonNull
    @Override
    public Class<CleanViewModel> getViewModelClass() {
        return CleanViewModel.class;
    }

    public static CleanDisplayFragment newInstance(Bundle bundle) {
        CleanDisplayFragment fragment = new CleanDisplayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called when a group's check icon is tapped. It flips the group's checked flag, then toggles
     * each child whose selection still equals the old flag, so every child ends up matching the
     * group. Example: a checked group with children selected [true, false, true] toggles items 0
     * and 2, leaving all three unselected and the group unchecked. The loop runs over the view
     * model's unfiltered list, zero-size items included.
     */
    @Override
    public void onItemRemoved(int index) {
        List<GarbageGroup> groups = viewModel.getGroups().getValue();
        List<List<GarbageItem>> childGroups = viewModel.getGroupItems().getValue();

        if(groups != null && childGroups != null) {
            boolean checked = groups.get(index).isChecked();
            groups.get(index).setChecked(!checked);

            List<GarbageItem> childrenItems = childGroups.get(index);
            for(int i = 0; i < childrenItems.size(); i++) {
                if(childrenItems.get(i).isSelected() == checked) {
                    viewModel.toggleItem(index, i);
                }
            }
            if(adapter != null) { adapter.notifyDataSetChanged(); }
        }
    }

    @Override
    public void onItemMoved(int index, int position) {
        List<GarbageGroup> groups = viewModel.getGroups().getValue();
        List<List<GarbageItem>> childGroups = viewModel.getGroupItems().getValue();

        if(groups != null && childGroups != null) {
            // The position counts only the displayed items, so zero-size items are skipped here.
            List<GarbageItem> items = childGroups.get(index);
            // Starts at -1 so the first non-zero item counts as position 0; the short-circuit
            // keeps zero-size items from advancing it. Example: sizes [0, 5, 0, 7] with position 1
            // toggle item 3. A position of -1 matches nothing.
            int shown = -1;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getSize() != 0 && ++shown == position) {
                    viewModel.toggleItem(index, i);
                    break;
                }
            }
            if(adapter != null) { adapter.notifyDataSetChanged(); }
        }
    }

    @Override
    public void setupViews() {
        // The formatted total is split into number and unit for the two labels and joined again
        // for the button text.
        String[] sizeText = SizeUtils.INSTANCE.formatSizeParts(viewModel.getTotalSize().getValue(), false);
        binding.sizeText.setText(sizeText[0]);
        binding.unitText.setText(sizeText[1]);

        binding.cleanButton.setText(getResources().getString(R.string.clean_up_immediately, sizeText[0] + sizeText[1]));

        binding.recyclerView.setNestedScrollingEnabled(true);
        if(getContext() != null) {
            adapter = new CleanExpandableAdapter(getContext(), this);
            binding.recyclerView.setAdapter(adapter);
            List<List<GarbageItem>> childrenList = viewModel.getGroupItems().getValue();
            List<GarbageGroup> groups = viewModel.getGroups().getValue();

            if(adapter != null) {
                if (childrenList != null) {
                    // Builds one filtered list per group, empty lists included, so child list i
                    // stays aligned with group i in the adapter.
                    List<List<GarbageItem>> childGroups = new ArrayList<>();
                    int groupIndex = 0;
                    for (List<GarbageItem> items : childrenList) {
                        List<GarbageItem> childItems = new ArrayList<>();
                        for (GarbageItem item : items) {
                            if (item.getSize() != 0) {
                                childItems.add(item);
                            }
                        }

                        childGroups.add(childItems);

                        // A group with no non-zero items gets state 2, which CleanGroupView shows
                        // as its title text with no progress bar or check icon.
                        if (childItems.size() <= 0) {
                            if (groups != null && groups.get(groupIndex) != null) {
                                groups.get(groupIndex).setState(2);
                            }
                        }

                        groupIndex++;
                    }

                    adapter.setChildGroups(childGroups);
                }

                if (groups != null) {
                    adapter.setGroups(groups);
                }

                // Expands every group so each group's item grid is visible from the start.
                for(int i = 0; i < adapter.getGroupCount(); ++i) {
                    binding.recyclerView.expandGroup(i);
                }
            }
        }
        binding.cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected the toast is shown and the method returns before the
                // tracking event; otherwise the event is sent, also when there is no activity or
                // the host is a different activity.
                if(getActivity() != null) {
                    Long size = viewModel.getSelectedSize().getValue();
                    if(size == null || size == 0) {
                        Toaster.INSTANCE.show(getActivity(), getResources().getString(R.string.no_selected_garbage_hint));
                        return;
                    } else {
                        if(getActivity() instanceof PanshiGarbageCleanActivity) {
                            ((PanshiGarbageCleanActivity)getActivity()).showFragment(GarbageCleanFragment.newInstance(null));
                        }
                    }
                }

                TrackerManager.getInstance(AppConfig.app).sendEvent("event_trash_clean_scan_click");
            }
        });

        // Replaces the initial total-size label with the selected size whenever it changes. It is
        // tied to this fragment's view lifecycle.
        viewModel.getSelectedSize().observe(getViewLifecycleOwner(), new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                binding.cleanButton.setText(getResources().getString(R.string.clean_up_immediately, SizeUtils.INSTANCE.formatSize(aLong, false)));
            }
        });

        reportScanEvent();
    }

    /**
     * Tags the scan-result event with source need when the total size is positive and status-clean
     * otherwise, so a zero total counts as already clean.
     */
    public final void reportScanEvent() {
        Long totalGarbageSize = viewModel.getTotalSize().getValue();
        Map<String, Object> reportMap = new HashMap<>();
        if (totalGarbageSize > 0) {
            reportMap.put("source", "need");
        } else {
            reportMap.put("source", "status-clean");
        }
        TrackerManager.getInstance(AppConfig.app).sendEventWithParams("event_trash_clean_scan_result", reportMap);
    }

    @Override
    public void onDestroyView() {
        // Dropping the adapter makes the callbacks skip the refresh until setupViews creates a new
        // one.
        super.onDestroyView();
        adapter = null;
    }
}
