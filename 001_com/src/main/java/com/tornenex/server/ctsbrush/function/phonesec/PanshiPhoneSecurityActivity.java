/*
 * Runs a timed phone-security scan screen, or skips straight to the completion page when no scan
 * is needed. start() decides: a count of zero or less, or a scan finished under 30 minutes ago,
 * opens the completion page directly. Otherwise this activity runs a progress animation lasting
 * count × 2.5 seconds, with a Handler swapping the scan message at even steps. Reaching the end
 * records the finish time and opens the completion page. Back, close, or leaving the screen
 * (onStop) stop the animation and the message ticks; confirming the stop dialog shows an ad before
 * finishing.
 */
package com.tornenex.server.ctsbrush.function.phonesec;

import app.core.AppConfig;

import app.databinding.ProgressCardBinding;

import app.permission.dialog.ConfirmStopDialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.ads.AdHelper;
import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType;
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity;
import com.zenralix.matrix.SystemInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.viewmodels.BaseBindingActivity;

import viewmodel.PhoneSecurityViewModel;

import prefs.Prefs;

import tracker.TrackerManager;

public class PanshiPhoneSecurityActivity extends BaseBindingActivity<PhoneSecurityViewModel, ProgressCardBinding> {

    /**
     * Number of scan steps, which sets both the total duration and the message interval;
     * setupViews replaces this default from the intent.
     */
    public int count = 4;

    public ConfirmStopDialog dialog = null;
    public ValueAnimator progressAnimator;

    // Message rotation state
    public ArrayList<String> messages = new ArrayList<>();
    /**
     * Position in messages of the text currently shown; -1 means the list has run out and ticks
     * have stopped.
     */
    public int index = 0;
    /**
     * Total animation length in ms, set in startProgressAnimation before the first tick uses it.
     */
    public long duration = 0L;
    /**
     * Each message 100 moves to the next text and schedules another tick duration/count ms later.
     * Once index passes the end it becomes -1 and nothing is rescheduled. For example, with count
     * 4 the ticks come every 2500 ms.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            index++;
            if (index >= messages.size() || index < 0) {
                index = -1;
            } else {
                binding.messageText.setText(messages.get(index));
            }
            if (index == -1) {
                handler.removeMessages(100);
            } else {
                handler.sendEmptyMessageDelayed(100, duration / count);
            }
            return false;
        }
    });

    // A new scan is allowed only 30 minutes after the last finished one
    public static boolean isScanDue() {
        // A missing key reads as 0, so a device that never finished a scan is always due.
        long lastTime = Prefs.Companion.getLong("phone_security_time", 0L);
        // 30 minutes is 1,800,000 ms, measured against the wall clock.
        return System.currentTimeMillis() - lastTime >= TimeUnit.MINUTES.toMillis(30L);
    }

    public static void start(Context context, int count) {
        // Non-positive counts never open the scan screen; this completion call passes empty event
        // names, unlike the not-due branch below.
        if (count <= 0) {
            PanshiNewRecommandActivity.startCompleteActivity(
                    context,
                    context.getResources().getString(R.string.phone_security),
                    context.getResources().getString(R.string.phone_security_done),
                    "",
                    CompleteOutRecommendType.PHONE_MANAGER,
                    "",
                    "home",
                    "");
            return;
        }
        if (isScanDue()) {
            Intent intent = new Intent(context, PanshiPhoneSecurityActivity.class);
            intent.putExtra("count", count);
            context.startActivity(intent);
        } else {
            PanshiNewRecommandActivity.startCompleteActivity(
                    context,
                    context.getResources().getString(R.string.phone_security),
                    context.getResources().getString(R.string.phone_security_done),
                    "",
                    CompleteOutRecommendType.PHONE_MANAGER,
                    "event_network_optimize_finish_page_show",
                    "home",
                    "event_network_optimize_finish_page_close");
        }
    }

    @Override
    public void setupViews() {
        // Negative extras are clamped to 0, and a missing extra gives 4; zero steps would divide
        // by zero in the tick delay, so the activity closes instead.
        count = Math.max(0, getIntent().getIntExtra("count", 4));
        if (count == 0) {
            finish();
            return;
        }

        // Build the rotating scan messages
        String[] phoneSecArray = getResources().getStringArray(R.array.phone_sec);
        // setupViews must fill messages before the animation starts, because onAnimationStart
        // reads the first entry.
        messages = viewModel.buildMessages(phoneSecArray, count);

        // Click handlers for back/close
        binding.iconView.setOnClickListener(this::onBackClick);
        binding.titleText.setOnClickListener(this::onCloseClick);

        // Start progress animation + message rotation
        startProgressAnimation();
        reportPageShow();
        // Preloads the same placement that showAdAndFinish later shows.
        AdHelper.preloadAd(this, "phone_guardian_finish_standalone");
    }

    @Override
    public int getLayoutId() {
        return com.tornenex.server.ctsbrush.R.layout.panshi_activity_phone_security;
    }

    @NonNull
    @Override
    public Class<PhoneSecurityViewModel> getViewModelClass() {
        return PhoneSecurityViewModel.class;
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }

    public final void startProgressAnimation() {
        progressAnimator = ValueAnimator.ofInt(0, 100);
        // For example, count 4 gives 10,000 ms for progress 0 to 100.
        duration = count * 2500L;
        progressAnimator.setDuration(duration);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                binding.progressIndicator.setProgress(value, true);
            }
        });
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                binding.animationView.cancelAnimation();
                // ValueAnimator also fires onAnimationEnd after a cancel; clearing the listeners
                // here keeps a stopped scan from reaching finishScan.
                progressAnimator.removeAllUpdateListeners();
                progressAnimator.removeAllListeners();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.animationView.cancelAnimation();
                finishScan();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                binding.animationView.playAnimation();
                // Show first message
                if (!messages.isEmpty()) {
                    // The first text is shown here directly, so the handler's first tick advances
                    // to index 1.
                    binding.messageText.setText(messages.get(0));
                }
                // The tick interval is duration/count; for example 10,000 / 4 gives 2500 ms.
                handler.sendEmptyMessageDelayed(100, duration / count);
            }
        });
        progressAnimator.start();
    }

    public final void finishScan() {
        PanshiNewRecommandActivity.startCompleteActivity(
                this,
                getResources().getString(R.string.phone_security),
                getResources().getString(R.string.phone_security_done),
                "",
                CompleteOutRecommendType.PHONE_MANAGER,
                "event_network_optimize_finish_page_show",
                "home",
                "event_network_optimize_finish_page_close");
        // This timestamp is what isScanDue checks, so only a scan that ran to the end starts the
        // 30-minute wait.
        Prefs.Companion.putLong("phone_security_time", System.currentTimeMillis());
        finish();
    }

    public final void showAdAndFinish() {
        // This uses the placement preloaded in setupViews. The activity finishes from the ad
        // callback rather than right away.
        AdHelper.INSTANCE.showAd(this, "phone_guardian_finish_standalone", this::finish);
    }

    public final void showCancelDialog() {
        // Each call builds a new dialog and overwrites the field; the listeners dismiss whichever
        // dialog the field holds when clicked.
        dialog = new ConfirmStopDialog(this);
        dialog.setMessage("您确定要停止病毒扫描吗");
        dialog.setStopActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_confirm_click");
                // The scan is stopped before dismissing so no tick or end callback runs while the
                // ad is shown.
                stopScan();
                dialog.dismiss();
                showAdAndFinish();
            }
        });
        dialog.setContinueListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_cancel_click");
                // Continuing only dismisses the dialog; the scan was never paused, so it carries
                // on.
                dialog.dismiss();
            }
        });
        // Showing the dialog and logging the event are both skipped when the activity can no
        // longer host a dialog.
        if (SystemInfo.isActivityUsable(this)) {
            dialog.show();
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_show");
        }
    }

    public final void reportPageShow() {
        Map<String, Object> params = new HashMap<>();
        String source = getIntent().getStringExtra("source");
        // The source parameter is added only when the launching intent carries it; start() never
        // sets it.
        if (!TextUtils.isEmpty(source)) {
            params.put("source", source);
        }
        TrackerManager.getInstance(AppConfig.app).trackEventWithParams("event_network_optimize_page_show", params);
    }

    public final void stopScan() {
        // Clears pending message ticks even when the animator has already ended.
        handler.removeMessages(100);
        binding.animationView.cancelAnimation();
        if (progressAnimator != null && progressAnimator.isRunning()) {
            // cancel goes through onAnimationCancel, which strips the listeners, so this activity
            // will not run finishScan afterwards.
            progressAnimator.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always asks for confirmation first.
        showCancelDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen stops the scan without recording a finish time, so the scan stays
        // due.
        stopScan();
    }
}
