/*
 * Drives a video cleanup screen whose look, title and analytics event names depend on an integer
 * type, with 17 and 18 as special cases and any other value as the plain video case. setupViews
 * reads the arguments, styles the screen, starts the scan animation, wires the buttons and calls
 * observeData, which registers a LiveData observer before asking the view model to load videos.
 * When a scan result arrives, the found items fill a three-column grid and the scanned layout
 * animates in; an empty result jumps to the finish page after a short delay. Pressing clean starts
 * deletion, stops further scan updates, records the selected size and switches to the cleaning
 * animation until the view model's callback opens the finish page. Leaving through back or the
 * title bar goes through a confirm dialog and then an ad before the activity finishes.
 */
package function.videoclean;

import app.core.AppConfig;

import app.databinding.VideoCleanBinding;

import app.permission.dialog.ConfirmStopDialog;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.ads.AdHelper;
import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType;
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity;
import com.drakeet.multitype.MultiTypeAdapter;
import com.zenralix.matrix.SystemInfo;
import com.torsavio.library.common.utils.AnimationHelper;
import com.torsavio.library.common.utils.ResultCallback;
import com.torsavio.library.common.utils.Toaster;
import com.torsavio.library.function.video.VideoCleanViewModel;

import tracker.TrackerManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.callback2.ItemToggleListener;

import app.viewmodels.BaseFragment;

import app.video.CleanItem;

import app.video.CleanScanResult;

import lifecycle.OnBackPressedListener;

public class VideoCleanFragment extends BaseFragment<VideoCleanViewModel, VideoCleanBinding>
        implements ItemToggleListener<CleanItem>, OnBackPressedListener {
    /**
     * Holds the grid's items as plain objects, but only CleanItem is registered, so the loops
     * below skip anything else.
     */
    public MultiTypeAdapter adapter;
    // 17 为抖音, 18 为快手, 其它为普通视频
    public int type = 0;
    /**
     * Passed as the "source" parameter of the page events and to the finish page; setupViews
     * defaults it to "feature" when missing or empty.
     */
    public String source;
    /**
     * Keeps the most recently built confirm dialog so its own listeners can dismiss it.
     */
    public ConfirmStopDialog dialog = null;

    /**
     * Both values go into the fragment arguments under "type" and "source", which setupViews reads
     * back; without arguments, type stays 0 and the plain video layout is used.
     */
    public static VideoCleanFragment newInstance(int type, String source) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("source", source);
        VideoCleanFragment fragment = new VideoCleanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_fragment_video_clean_layout;
    }

    @Override
    @NonNull
    public Class<VideoCleanViewModel> getViewModelClass() {
        return VideoCleanViewModel.class;
    }

    @Override
    public void setupViews() {
        SystemInfo.fitStatusBar(binding.titleBar.getRoot());
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            source = getArguments().getString("source");
        }
        // Covers both a missing argument and an empty string, so event logs always carry a
        // non-empty source.
        if (TextUtils.isEmpty(source)) {
            source = "feature";
        }
        if (type == 17) {
            binding.getRoot().setBackgroundResource(R.drawable.panshi_video_clean_dy_bg);
            binding.btnClean.setBackgroundResource(R.drawable.panshi_video_clean_dy_btn_bg);
            binding.titleBar.titleInclude.setText(getString(R.string.dy_clean));
        } else if (type == 18) {
            binding.getRoot().setBackgroundResource(R.drawable.panshi_video_clean_ks_bg);
            binding.btnClean.setBackgroundResource(R.drawable.panshi_video_clean_ks_btn_bg);
            binding.titleBar.titleInclude.setText(getString(R.string.ks_clean));
        } else {
            binding.getRoot().setBackgroundResource(R.drawable.panshi_video_clean_bg);
            binding.titleBar.titleInclude.setText(getString(R.string.video_clean_single));
        }
        binding.resultLayout.setVisibility(View.GONE);
        // The scan animation starts before any data arrives; showScanAnimation later stops repeats
        // and fades it out once a result comes in.
        binding.lottieScan.playAnimation();


        binding.btnClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = "";
                if (type == 17) {
                    name = "event_douyin_clean_scan_click";
                } else if (type == 18) {
                    name = "event_kuaishou_clean_scan_click";
                } else {
                    name = "event_video_clean_scan_click";
                }
                TrackerManager.getInstance(AppConfig.app).logEvent(name, "source", source);
                // Deletion is only attempted when the view model reports something deletable for
                // this type; otherwise only a toast is shown.
                if (viewModel.isDeletable(type)) {
                    viewModel.cleanSelectedVideo(type, new ResultCallback<Integer>() {
                        @Override
                        public void onResult(Integer integer) {
                            // The callback may come after the user has left, so it does nothing
                            // once the activity is gone or finishing.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            // showFinishPage reads this field to build the quantity text, so it
                            // must be set first.
                            selectedCount = integer;
                            showFinishPage(false);
                        }
                    }, null);
                    // Detaching the observer here keeps a later scan result from refilling the
                    // grid or replaying the scan animation while cleaning runs.
                    viewModel.getVideoCleanLiveData().removeObservers(VideoCleanFragment.this);
                    // Runs after the clean request so the size of the items still marked selected
                    // in the adapter is added to the stored total.
                    updateSelectedSize();
                    resetScanView();
                } else {
                    Toaster.INSTANCE.show(getContext(), "没有选中文件");
                }
            }
        });
        // The observer registered here touches adapter, which is assigned on the next line, so the
        // adapter is created before this method returns.
        observeData();
        adapter = new MultiTypeAdapter();
        adapter.register(CleanItem.class, new VideoCleanAdapter(getContext(), this));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerView.setAdapter(adapter);

        binding.titleBar.bottomParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmDialog();
            }
        });

        // Toggles between selecting and clearing all items. With allSelected starting true, the
        // first tap marks every item selected, flips the flag to false and shows "全不选"; the second
        // tap clears every item and shows "全选" again.
        binding.tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    Object item = adapter.getItems().get(i);
                    if (item instanceof CleanItem) {
                        CleanItem cleanItem = (CleanItem) item;
                        // Only items whose state changes are redrawn, each with a payload-bearing
                        // notify instead of a full refresh.
                        if (cleanItem.isSelected() != allSelected) {
                            cleanItem.setSelected(allSelected);
                            adapter.notifyItemChanged(i, item);
                        }
                    }
                }
                allSelected = !allSelected;
                if (allSelected) {
                    binding.tvSelectAll.setText("全选");
                } else {
                    binding.tvSelectAll.setText("全不选");
                }
            }
        });

        String name = "";

        if (type == 17) {
            name = "event_douyin_clean_page_show";
        } else if (type == 18) {
            name = "event_kuaishou_clean_page_show";
        } else {
            name = "event_video_clean_page_show";
        }
        TrackerManager.getInstance(AppConfig.app).logEvent(name, "source", source);

        // Type 17 gets its own ad tag and every other type uses the second one; the same mapping
        // is used again in finishWithAd, so the preloaded ad matches the one shown on exit.
        String tag = "";

        if (type == 17) {
            tag = "clean_douyin_finish_standalone";
        } else {
            tag = "clean_kuaishou_finish_standalone";
        }
        if (getActivity() != null) {
            AdHelper.preloadAd(getActivity(), tag);
        }

    }

    /**
     * Means the value the next select-all tap will apply to every item, not whether all items are
     * selected now.
     */
    public boolean allSelected = true;

    /**
     * Switches from the scanning state to the result state: the result panel slides up 300dp while
     * fading in, the Lottie view shrinks to a 200dp square and the size text shrinks from 48sp to
     * 24sp, each over one second.
     */
    public final void showScanAnimation() {
        // Makes the transition run only once; a second scan result while the panel is visible
        // skips the animation and the result event.
        if (binding.resultLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        binding.layoutScanning.setAlpha(0f);
        binding.layoutScanned.setAlpha(1f);
        binding.lottieScan.setRepeatCount(0);
        binding.lottieScan.setAlpha(0);
        binding.layoutSize.setAlpha(1f);
        binding.resultLayout.setAlpha(0f);
        binding.resultLayout.setTranslationY(SystemInfo.dp2px(getContext(), 300));
        binding.resultLayout.animate().translationY(0).alpha(1).setDuration(1000).start();
        binding.resultLayout.setVisibility(View.VISIBLE);
        int height = SystemInfo.dp2px(getContext(), 200);
        // Animates from the view's current measured height, so a view not yet laid out starts from
        // 0.
        ValueAnimator animator = AnimationHelper.INSTANCE.ofInt(
                binding.lottieScan.getHeight(),
                height,
                new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        binding.lottieScan.getLayoutParams().width = (int) animation.getAnimatedValue();
                        binding.lottieScan.getLayoutParams().height = (int) animation.getAnimatedValue();
                    }
                });

        // AnimationHelper may hand back null, and in that case the size change is skipped rather
        // than started.
        if (animator != null) {
            animator.setDuration(1000);
            animator.start();
        }

        ValueAnimator valueAnimator = AnimationHelper.INSTANCE.ofFloat(48f, 24f, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                binding.tvScanSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) animation.getAnimatedValue());
            }
        });

        if (valueAnimator != null) {
            valueAnimator.setDuration(1000);
            valueAnimator.start();
        }


        String name = "";

        if (type == 17) {
            name = "event_douyin_clean_scan_result";
        } else if (type == 18) {
            name = "event_kuaishou_clean_scan_result";
        } else {
            name = "event_video_clean_scan_result";
        }
        // 事件上报
        TrackerManager.getInstance(AppConfig.app).logEvent(name);
    }

    /**
     * Moves to the cleaning state: shows the cleaning layout, loads the clear animation looping
     * without end, and slides the result panel back down 300dp while fading it out.
     */
    public final void resetScanView() {
        binding.layoutScanning.setAlpha(0f);
        binding.layoutScanned.setAlpha(0f);
        binding.layoutCleaning.setAlpha(1f);
        binding.lottieScan.clearAnimation();
        binding.lottieScan.setAnimation(R.raw.short_video_clear);
        binding.lottieScan.setRepeatCount(ValueAnimator.INFINITE);
        binding.lottieScan.setAlpha(255);
        binding.layoutSize.setAlpha(0f);
        binding.lottieScan.playAnimation();
        Float translationY = Float.valueOf(SystemInfo.dp2px(getContext(), 300));
        binding.resultLayout.animate().translationY(translationY).alpha(0).setDuration(1000).start();
        // Makes the Lottie view a square as wide as the root view, undoing the 200dp size set by
        // showScanAnimation.
        binding.lottieScan.getLayoutParams().width = binding.getRoot().getWidth();
        binding.lottieScan.getLayoutParams().height = binding.getRoot().getWidth();
    }

    public final void observeData() {
        viewModel.getVideoCleanLiveData().observe(this, new Observer<CleanScanResult>() {
            @Override
            public void onChanged(CleanScanResult cleanScanResult) {
                // The same count fills both the scan text and the clean text.
                binding.tvScanSize.setText(cleanScanResult.getCount() + "");
                binding.tvCleanSize.setText(cleanScanResult.getCount() + "");


                showScanAnimation();

                // Flattens every group into one list in the key-set order of the grouped map, so
                // grouping is not shown in the grid.
                List<Object> list = new ArrayList<>();
                if (cleanScanResult.getGroupedItems() != null) {
                    Set<String> keys = cleanScanResult.getGroupedItems().keySet();
                    for (String key : keys) {
                        list.addAll(cleanScanResult.getGroupedItems().get(key));
                    }
                }
                if (list.size() > 0) {
                    adapter.setItems(list);
                    adapter.notifyDataSetChanged();
                } else {
                    // With nothing found the screen lingers for 1200 ms so the scan result is
                    // visible, then opens the empty finish page and asks the view model to delete
                    // for this type.
                    binding.btnClean.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            showFinishPage(true);
                            viewModel.deleteVideo(type);
                        }
                    }, 1200);
                }
            }
        });

        String name = "";
        if (type == 17) {
            name = "event_douyin_clean_scan";
        } else if (type == 18) {
            name = "event_kuaishou_clean_scan";
        } else {
            name = "event_video_clean_scan";
        }
        // 事件上报
        TrackerManager.getInstance(AppConfig.app).logEvent(name);
        // Loading starts only after the observer is registered, so the first result reaches it.
        viewModel.startLoadVideoInfo(type);
    }


    public final void finishWithAd() {
        String tag = "";

        if (type == 17) {
            tag = "clean_douyin_finish_standalone";
        } else {
            tag = "clean_kuaishou_finish_standalone";
        }
        // The activity finishes only when AdHelper runs the callback, which is after the ad step
        // ends.
        AdHelper.INSTANCE.showAd(getActivity(), tag, new Runnable() {
            @Override
            public void run() {
                getActivity().finish();
            }
        });
    }

    /**
     * Sums sizes of selected CleanItems and adds them to VideoCleanStorage's running total;
     * selected items of 10, 20 and 30 add 60. With no adapter or no items, 0 is added.
     */
    public final void updateSelectedSize() {
        long totalSize = 0;
        if (adapter != null && adapter.getItems() != null) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                Object item = adapter.getItems().get(i);
                if (item instanceof CleanItem) {
                    CleanItem cleanItem = (CleanItem) item;
                    if (cleanItem.isSelected()) {
                        totalSize += cleanItem.getSize();
                    }
                }
            }
        }
        VideoCleanStorage.addTotalSize(totalSize);
    }

    /**
     * Filled by the clean callback; stays 0 on the empty path, which makes the quantity text a
     * single space.
     */
    public int selectedCount = 0;

    /**
     * Builds the finish-page text and opens it, then finishes this activity; nothing happens if
     * the activity is no longer alive. For example, type 18 with selectedCount 5 passes the
     * ks_clean title, "本次清理快手视频" and "5个".
     */
    public final void showFinishPage(boolean empty) {
        String content = empty ? getString(R.string.found_no_videos)
                : (type == 17 ? "本次清理抖音视频" : (type == 18 ? "本次清理快手视频" : "本次清理视频"));

        String quantity = selectedCount > 0 ? (selectedCount + "个") : " ";
        if (SystemInfo.isActivityAlive(getActivity())) {
            // Type 17 gets its own title, recommend type and event names; every other type goes
            // through the second call, which picks the title by type but shares the rest.
            if (type == 17) {
                PanshiNewRecommandActivity.startCompleteActivityWithSplash(getActivity(),
                        "抖音专清", content, quantity,
                        CompleteOutRecommendType.DOU_YIN,
                        "event_douyin_clean_finish_page_show", source, "event_douyin_clean_finish_page_close", false);
            } else {
                PanshiNewRecommandActivity.startCompleteActivityWithSplash(getActivity(),
                        type == 18 ? getString(R.string.ks_clean) : getString(R.string.video_clean_single), content, quantity,
                        CompleteOutRecommendType.KUAI_SHOU,
                        "event_video_clean_finish_page_show", source, "event_video_clean_finish_page_close", false);
            }
            getActivity().finish();
        }
    }

    @Override
    public void selectItem(CleanItem data) {
        // Only flips the flag on the item; the grid redraw and the stored total are handled
        // elsewhere.
        data.setSelected(!data.isSelected());
    }

    @Override
    public boolean onBackPressed() {
        // Back is turned into the confirm dialog instead of leaving at once.
        showConfirmDialog();
        return false;
    }

    /**
     * A new dialog is built on each call and stored in the field, so its listeners dismiss the
     * dialog they belong to.
     */
    public void showConfirmDialog() {
        dialog = new ConfirmStopDialog(getContext());
        dialog.setStopActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stop-action listener is the one that leaves the screen. It logs the close event
                // and exits through the ad.
                TrackerManager.getInstance(AppConfig.app).logEvent("event_clean_cancel_dialog_confirm_click");
                dialog.dismiss();
                // The close event and the ad exit run only while the activity is alive, so a stop
                // tap after it is gone just dismisses the dialog.
                if (SystemInfo.isActivityAlive(getActivity())) {
                    String event = "";
                    if (type == 17) {
                        event = "event_douyin_clean_page_close";
                    } else if (type == 18) {
                        event = "event_kuaishou_clean_page_close";
                    } else {
                        event = "event_video_clean_page_close";
                    }
                    TrackerManager.getInstance(AppConfig.app).logEvent(event);
                    finishWithAd();
                }
            }
        });
        dialog.setContinueListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The continue listener only closes the dialog and keeps the screen open.
                TrackerManager.getInstance(AppConfig.app).logEvent("event_clean_cancel_dialog_cancel_click");
                dialog.dismiss();
            }
        });
        // The dialog is shown, and its show event logged, only while the host activity is alive.
        if (SystemInfo.isActivityAlive(getActivity())) {
            dialog.show();
            TrackerManager.getInstance(AppConfig.app).logEvent("event_clean_cancel_dialog_show");
        }
    }

}
