/*
 * Runs a scan-then-clean screen built on CleanViewModel2. setupViews reads the source argument,
 * registers PellaNiaAdapter on a MultiTypeAdapter in a two-column grid, and wires the back and
 * clean buttons; observeViewModel then subscribes to the item list, message, selected size and
 * total size before it starts the scan. The first selected-size value shows the result panel; if
 * that value is zero, the completion page opens after a delay. Otherwise the clean button plays
 * the clean animation, runs the view model's scan callback, adds the size to PellaNiaSizeStore,
 * opens the completion page and finishes the activity. The visibility of bottomParent is the
 * shared flag that marks whether results have been shown.
 */
package app.pellania;

import app.core.AppConfig;

import app.databinding.CleanFragmentBindingBase;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.clean.wechat.PanshiPellaNiaActivity;
import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType;
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity;
import com.drakeet.multitype.MultiTypeAdapter;
import com.zenralix.matrix.SystemInfo;
import com.torsavio.library.common.utils.AnimationHelper;
import com.torsavio.library.common.utils.SizeUtils;
import com.torsavio.library.common.utils.ResultCallback;
import com.torsavio.library.common.utils.Toaster;
import com.torsavio.library.function.clean.CleanFileInfo;
import com.torsavio.library.function.clean.PellaNiaManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback2.ItemToggleListener;

import app.viewmodels.BaseFragment;

import app.listeners.CleanItemBean;
import app.listeners.CleanViewModel2;

import tracker.TrackerManager;

/**
 * Also acts as the adapter's ItemToggleListener, so a cell tap comes back here and is handed to
 * the view model.
 */
public class PellaNiaFragment extends BaseFragment<CleanViewModel2, CleanFragmentBindingBase> implements ItemToggleListener<CleanItemBean> {


    /**
     * Tracking label for where the screen was opened from; it falls back to "feature" when no
     * argument is given.
     */
    public String source;
    public MultiTypeAdapter adapter;

    /**
     * Puts the source in the fragment arguments, which survive fragment recreation, instead of in
     * a field.
     */
    public static PellaNiaFragment newInstance(String source) {
        Bundle args = new Bundle();
        args.putString("source", source);
        PellaNiaFragment fragment = new PellaNiaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_fragment_wx_clean_layout;
    }

    @NonNull
    @Override
    public Class<CleanViewModel2> getViewModelClass() {
        return CleanViewModel2.class;
    }

    @Override
    public void setupViews() {
        SystemInfo.fitStatusBar(binding.titleInclude.getRoot());
        if (getArguments() != null) {
            // The default covers a bundle without the key, and the else branch covers a fragment
            // that has no arguments at all.
            source = getArguments().getString("source", "feature");
        } else {
            source = "feature";
        }
        binding.titleInclude.bottomParent.setOnClickListener(v -> {
            if (!SystemInfo.isActivityAlive(getActivity())) {
                return;
            }
            // Back is handled only when the host is PanshiPellaNiaActivity. Under any other host
            // the click does nothing.
            if (getActivity() instanceof PanshiPellaNiaActivity) {
                ((PanshiPellaNiaActivity) getActivity()).showCancelDialog();
            }
        });
        adapter = new MultiTypeAdapter();
        // Passing this fragment as the listener routes every cell tap to selectItem.
        adapter.register(CleanItemBean.class, new PellaNiaAdapter(getContext(), this));
        binding.recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recycler.setAdapter(adapter);
        binding.titleInclude.titleInclude.setText(getString(R.string.wechat_clean_title));
        binding.tvClean.setOnClickListener(v -> {
            TrackerManager.getInstance(AppConfig.app).logEvent("event_wechat_clean_scan_click");
            // A null or zero selection shows a toast and returns before any animation or scan
            // starts, so the clean flow never runs with nothing selected.
            if (viewModel.getSelectedSize().getValue() == null || viewModel.getSelectedSize().getValue() == 0) {
                Toaster.INSTANCE.show(getContext(), "尚未选中垃圾",
                        Toast.LENGTH_SHORT);
                return;
            }
            playCleanAnimation();

            viewModel.scanWithCallback(new ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean stop) {
                    // The size is added to the stored total before the activity check, so the
                    // total grows even when the screen has already gone.
                    PellaNiaSizeStore.addTotalSize(viewModel.getSelectedSize().getValue());
                    if (!SystemInfo.isActivityAlive(getActivity())) {
                        return;
                    }
                    // The selected size is read again here at callback time, so the completion
                    // page shows the value held when the scan finished.
                    String sizeStr = SizeUtils.INSTANCE.formatSize(viewModel.getSelectedSize().getValue(), false);
                    PanshiNewRecommandActivity.startCompleteActivityWithSplash(getActivity(), "微信专清",
                            "本次清理微信", sizeStr,
                            CompleteOutRecommendType.WX_CLEAN, "event_wechat_clean_finish_page_show",
                            null, null, false);
                    // The cache is cleared only after the completion page has been launched with
                    // the formatted size, and then the host activity closes.
                    viewModel.cleanCache();
                    getActivity().finish();
                }
            });
        });

        // The result panel starts hidden; showScanLayout and the firstResult check in the
        // selected-size observer both read this visibility.
        binding.bottomParent.setVisibility(View.GONE);
        binding.lottieAnim.playAnimation();
        // Attaches the observers and starts the scan, so it has to run after adapter and binding
        // are set up above.
        observeViewModel();
        TrackerManager.getInstance(AppConfig.app).logEventParam("event_wechat_clean_page_show", "source", source);
    }

    public final void observeViewModel() {
        // Each observer uses this fragment as lifecycle owner, so updates stop when the fragment
        // is destroyed.
        viewModel.getItemList().observe(PellaNiaFragment.this, new Observer<List<CleanItemBean>>() {
            @Override
            public void onChanged(List<CleanItemBean> permissionCheckers) {
                // A null or empty list is ignored, and the grid keeps whatever it showed before.
                if (permissionCheckers != null && permissionCheckers.size() > 0) {
                    adapter.setItems(permissionCheckers);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.getMessage().observe(PellaNiaFragment.this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                // Shows scan progress text; showScanLayout hides this view once results appear.
                binding.tvScanFile.setText(result);
            }
        });

        viewModel.getSelectedSize().observe(PellaNiaFragment.this, new Observer<Long>() {
            @Override
            public void onChanged(Long results) {
                String unit = SizeUtils.INSTANCE.formatSize(results, false);
                binding.tvClean.setText(getResources().getString(R.string.wechat_clean_text, unit));
                // Must be read before showScanLayout, which makes bottomParent visible; read
                // afterwards it would always be false.
                boolean firstResult = binding.bottomParent.getVisibility() != View.VISIBLE;
                showScanLayout();
                // Unselect the files of every type that is not shown in the list
                for (int type = 257; type <= 273; type++) {
                    List<CleanFileInfo> list = PellaNiaManager.Companion.getInstance().getFilesByType(type);
                    // Of the 17 codes from 257 to 273, only 257, 258, 259 and 263 keep their
                    // selection; for example, files of type 260 are all cleared. This runs on
                    // every selected-size change, not only the first.
                    if (list != null && !list.isEmpty() && type != 257 && type != 263 && type != 259 && type != 258) {
                        for (CleanFileInfo bean : list) {
                            bean.setSelected(false);
                        }
                    }

                }
                // When the scan result has nothing selected, the completion page opens after
                // 1200 ms instead of waiting for a clean.
                if (results == 0 && firstResult) {
                    // Posted on a view so it runs on the main thread. The activity is checked
                    // again because the screen may close during the wait.
                    binding.tvClean.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!SystemInfo.isActivityAlive(getActivity())) {
                                return;
                            }
                            Map<String, Object> objectMap = new HashMap<>();
                            objectMap.put("status", "clean");
                            TrackerManager.getInstance(AppConfig.app).logEventParams("event_wechat_clean_scan_result", objectMap);
                            PanshiNewRecommandActivity.startCompleteActivityWithSplash(getActivity(),
                                    "微信专清", "微信已清理干净",
                                    " ", CompleteOutRecommendType.WX_CLEAN,
                                    null, null, null, false);

                            viewModel.cleanCache();
                            getActivity().finish();
                        }
                    }, 1200);
                } else {
                    // Every nonzero value, and also any zero value after the first result, ends
                    // here; for example a later change to 0 logs "need" instead of opening the
                    // completion page.
                    Map<String, Object> objectMap = new HashMap<>();
                    objectMap.put("status", "need");
                    TrackerManager.getInstance(AppConfig.app).logEventParams("event_wechat_clean_scan_result", objectMap);
                }
            }
        });
        viewModel.getTotalSize().observe(PellaNiaFragment.this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                // formatSizeParts returns the number at index 0 and the unit at index 1, shown in
                // two separate views.
                if (aLong != null) {
                    String[] fileSize = SizeUtils.INSTANCE.formatSizeParts(aLong, false);
                    binding.tvNumber.setText(fileSize[0]);
                    binding.tvFileUnit.setText(fileSize[1]);
                }
            }
        });
        TrackerManager.getInstance(AppConfig.app).logEvent("event_wechat_clean_scan");
        // The scan starts only after all four observers are attached.
        viewModel.startScan();
    }

    /**
     * Switches the screen into cleaning mode: the animation view grows, the clean animation loops,
     * the result panel slides away, and the size text gets larger.
     */
    public final void playCleanAnimation() {
        binding.tvWxScanClean.setText("清理中…");
        binding.tvWxScanClean.setAlpha(1);
        binding.llYyFileSize.setAlpha(0);
        // Starts from the view's current height and grows to the root's width; width and height
        // get the same value so the view stays square.
        ValueAnimator anim = AnimationHelper.INSTANCE.ofInt(binding.lottieAnim.getHeight(), binding.getRoot().getWidth(), (valueAnimator -> {
            binding.lottieAnim.getLayoutParams().width = (int) valueAnimator.getAnimatedValue();
            binding.lottieAnim.getLayoutParams().height = (int) valueAnimator.getAnimatedValue();
        }));
        // A null animator from the helper just skips that animation; the rest of the sequence
        // still runs.
        if (anim != null) {
            anim.setDuration(1000);
            anim.start();
        }
        binding.lottieAnim.clearAnimation();
        binding.lottieAnim.setAnimation(R.raw.wechat_clear);
        binding.lottieAnim.setAlpha(255);
        // Loops without end; the loop stops only when the screen changes, for example when the
        // activity finishes after the scan callback.
        binding.lottieAnim.setRepeatCount(ValueAnimator.INFINITE);
        binding.lottieAnim.playAnimation();

        // The same 300 dp offset that showScanLayout slides the panel in from, so the panel leaves
        // the way it came.
        int totalHeight = SystemInfo.dp2px(getContext(), 300);

        binding.bottomParent.animate()
                .translationY(totalHeight)
                .alpha(0)
                .setDuration(1000)
                .start();


        // The number grows from 36 sp to 60 sp and the unit from 24 sp to 36 sp over the same 1000
        // ms as the other animations.
        ValueAnimator anim2 = AnimationHelper.INSTANCE.ofFloat(36f, 60f, (valueAnimator -> {
            binding.tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) valueAnimator.getAnimatedValue());
        }));
        if (anim2 != null) {
            anim2.setDuration(1000);
            anim2.start();
        }

        ValueAnimator anim3 = AnimationHelper.INSTANCE.ofFloat(24f, 36f, (valueAnimator -> {
            binding.tvFileUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) valueAnimator.getAnimatedValue());
        }));

        if (anim3 != null) {
            anim3.setDuration(1000);
            anim3.start();
        }
    }

    /**
     * Returns at once when the panel is already visible, so only the first selected-size update
     * runs the reveal.
     */
    public final void showScanLayout() {
        if (binding.bottomParent.getVisibility() == View.VISIBLE) {
            return;
        }
        binding.tvWxScanClean.setAlpha(0);
        binding.lottieAnim.setRepeatCount(0);
        binding.lottieAnim.setAlpha(0);
        binding.bottomParent.setAlpha(0f);
        // The panel starts 300 dp down and fully transparent, then moves into place while fading
        // in over 1000 ms.
        binding.bottomParent.setTranslationY(SystemInfo.dp2px(getContext(), 300));
        binding.bottomParent.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(1000)
                .start();
        binding.llYyFileSize.animate()
                .alpha(1f)
                .setDuration(1000)
                .start();
        // Setting VISIBLE here is what later turns firstResult false and makes the guard above
        // return.
        binding.bottomParent.setVisibility(View.VISIBLE);
        binding.tvScanFile.setVisibility(View.GONE);
        // The animation view shrinks or grows from its current height to a 200 dp square.
        int paddingPx = SystemInfo.dp2px(getContext(), 200);
        ValueAnimator anim = AnimationHelper.INSTANCE.ofInt(binding.lottieAnim.getHeight(), paddingPx, (valueAnimator -> {
            binding.lottieAnim.getLayoutParams().width = (int) valueAnimator.getAnimatedValue();
            binding.lottieAnim.getLayoutParams().height = (int) valueAnimator.getAnimatedValue();
        }));
        if (anim != null) {
            anim.setDuration(1000);
            anim.start();
        }
        // The number text goes from 60 sp to 50 sp and the unit from 36 sp to 20 sp.
        ValueAnimator anim2 = AnimationHelper.INSTANCE.ofFloat(60f, 50f, (valueAnimator -> {
            binding.tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) valueAnimator.getAnimatedValue());
        }));
        if (anim2 != null) {
            anim2.setDuration(1000);
            anim2.start();
        }

        ValueAnimator anim3 = AnimationHelper.INSTANCE.ofFloat(36f, 20f, (valueAnimator -> {
            binding.tvFileUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) valueAnimator.getAnimatedValue());
        }));
        if (anim3 != null) {
            anim3.setDuration(1000);
            anim3.start();
        }
    }

    /**
     * Called from the adapter's click handler, which redraws the check icon right after this
     * returns.
     */
    @Override
    public void selectItem(CleanItemBean item) {
        viewModel.toggleItem(item);
    }

}
