/*
 * Runs the Wi-Fi channel optimisation screen, driven by an 8-second ValueAnimator while a Lottie
 * animation plays. Starting the animator calls pickBestChannel on WifiChannelViewModel, and any
 * non-null value from its channel LiveData is kept as text in scoreText. At the animator's end the
 * screen closes: it shows a toast when there is no network, or first opens the completion page
 * when a value has arrived. Back, the close icon and the description text all open a confirm
 * dialog; its stop action pauses the animator and leaves through an ad.
 */
package com.tornenex.server.ctsbrush.function.wifi;

import app.core.AppConfig;

import app.databinding.AbstractLottieItemBinding;

import app.permission.dialog.ConfirmStopDialog;

import network.NetworkUtils;

import app.viewmodels.BaseBindingActivity;

import app.dialog2.DialogController;

import app.wifi.WifiChannelViewModel;

import tracker.TrackerManager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.ads.AdHelper;
import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType;
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity;
import com.zenralix.matrix.SystemInfo;
import com.torsavio.library.common.utils.Toaster;

public class PanshiWifiYouHuaActivity extends BaseBindingActivity<WifiChannelViewModel, AbstractLottieItemBinding> {
    /**
     * Started once in setupViews. Its 0 to 100 values are never read; only its duration and end
     * matter.
     */
    public ValueAnimator progressAnimator = ValueAnimator.ofInt(0, 100);
    /**
     * Null until the channel LiveData emits a non-null value; still null at the animator's end
     * means no completion page.
     */
    public String scoreText = null;
    public DialogController cancelDialog = null;

    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, PanshiWifiYouHuaActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_activity_wifi_channel_optimizate;
    }

    @Override
    @NonNull
    public Class<WifiChannelViewModel> getViewModelClass() {
        return WifiChannelViewModel.class;
    }

    @Override
    public void setupViews() {
        // Preloads the ad shown when the user stops early.
        AdHelper.preloadAd(this, "wifi_channel_finish_standalone");
        final String source = getIntent().getStringExtra("source");
        ((AbstractLottieItemBinding) this.binding).imageIcon.setOnClickListener(view -> onCloseClick(view));
        ((AbstractLottieItemBinding) this.binding).textDescription.setOnClickListener(view -> onBackClick(view));
        ((AbstractLottieItemBinding) this.binding).lottieAnimation.playAnimation();
        TrackerManager.getInstance(AppConfig.app).logEvent("event_channel_optimization_page_show");
        ((WifiChannelViewModel) this.viewModel).getChannelLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Null emissions are ignored and the earlier value is kept; for example, an
                // emitted 6 becomes the text "6".
                if (integer != null) {
                    PanshiWifiYouHuaActivity.this.scoreText = integer.toString();
                }
            }
        });
        // Each frame sets the same optimizing string; the animated value is not shown.
        this.progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ((AbstractLottieItemBinding) PanshiWifiYouHuaActivity.this.binding).textTitle.setText(PanshiWifiYouHuaActivity.this.getString(R.string.wifi_optimizing));
            }
        });
        // 8000 ms in total; the end callback below is the only path to the completion page.
        this.progressAnimator.setDuration(8000L);
        this.progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Listeners are dropped first, so a later cancel, such as the one in onDestroy,
                // has nothing to notify.
                PanshiWifiYouHuaActivity.this.progressAnimator.removeAllUpdateListeners();
                PanshiWifiYouHuaActivity.this.progressAnimator.removeAllListeners();
                ((AbstractLottieItemBinding) PanshiWifiYouHuaActivity.this.binding).lottieAnimation.cancelAnimation();
                // Without a connection any result is discarded: a toast is shown and the screen
                // closes.
                if (!NetworkUtils.INSTANCE.isConnected(PanshiWifiYouHuaActivity.this.getApplicationContext())) {
                    Toaster.INSTANCE.show(PanshiWifiYouHuaActivity.this.getApplicationContext(), R.string.wifi_not_connected);
                    PanshiWifiYouHuaActivity.this.finish();
                    return;
                }
                // If no value has arrived within the 8 seconds, the screen closes without a
                // completion page.
                if (PanshiWifiYouHuaActivity.this.scoreText != null) {
                    PanshiNewRecommandActivity.startCompleteActivity(PanshiWifiYouHuaActivity.this, "wifi优化", PanshiWifiYouHuaActivity.this.getString(R.string.wifi_channel_result), PanshiWifiYouHuaActivity.this.scoreText, CompleteOutRecommendType.NETWORK_OPTIMIZE, "event_channel_optimization_finish_page_show", source, "event_channel_optimization_finish_page_close");
                }
                PanshiWifiYouHuaActivity.this.finish();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // The channel pick starts with the animator, so its result has the full 8 seconds
                // to reach scoreText before the end check.
                super.onAnimationStart(animation);
                ((WifiChannelViewModel) PanshiWifiYouHuaActivity.this.viewModel).pickBestChannel(PanshiWifiYouHuaActivity.this);
            }
        });
        // start delivers onAnimationStart, which begins the channel pick.
        this.progressAnimator.start();
    }

    /**
     * The close icon and the description text both route to onBackPressed and so to the cancel
     * dialog.
     */
    private void onCloseClick(View view) {
        onBackPressed();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    public void showCancelDialog() {
        final ConfirmStopDialog dialog = new ConfirmStopDialog(this);
        this.cancelDialog = dialog;
        dialog.setStopActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerManager.getInstance(AppConfig.app).logEvent("event_clean_cancel_dialog_confirm_click");
                // Pausing keeps the animator from reaching its end, so the completion page does
                // not open while the ad shows. The ad callback finishes the activity instead.
                PanshiWifiYouHuaActivity.this.progressAnimator.pause();
                dialog.dismiss();
                PanshiWifiYouHuaActivity.this.showAdThenFinish();
            }
        });
        dialog.setContinueListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                TrackerManager.getInstance(AppConfig.app).logEvent("event_clean_cancel_dialog_cancel_click");
            }
        });
        // The dialog and its show event happen only when the activity is usable. The animator
        // keeps running behind an open dialog.
        if (SystemInfo.isActivityUsable(this)) {
            dialog.show();
            TrackerManager.getInstance(AppConfig.app).logEvent("event_clean_cancel_dialog_show");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are removed before cancel because ValueAnimator.cancel also delivers
        // onAnimationEnd. That callback would otherwise open the completion page or call finish
        // during destruction.
        this.progressAnimator.removeAllUpdateListeners();
        this.progressAnimator.removeAllListeners();
        this.progressAnimator.cancel();
        // The animator's end can finish the activity while this dialog is still open.
        if (this.cancelDialog != null) {
            this.cancelDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back only opens the cancel dialog.
        showCancelDialog();
    }

    /**
     * Finishing is left to the ad helper's callback; the slot name matches the one preloaded in
     * setupViews.
     */
    public final void showAdThenFinish() {
        AdHelper.INSTANCE.showAd(this, "wifi_channel_finish_standalone", new Runnable() {
            @Override
            public void run() {
                PanshiWifiYouHuaActivity.this.finish();
            }
        });
    }
}
