/*
 * A full-screen cleaning flow that plays a looping vibration together with a sound clip, either
 * through the loudspeaker or the earpiece on tab 0, or through the loudspeaker on tab 1. Clicks go
 * through setSpeakerMode, which routes audio, and then startCleaning, which creates the
 * MediaPlayer, starts vibration and starts the progressHandler polling loop. When the clip
 * finishes, the completion listener opens the result screen and closes this one. stopCleaning
 * undoes a run early, and onStop calls it too, so leaving the screen always cancels a run in
 * progress. onDestroy puts back the stream volumes saved in setupViews.
 */
package com.tornenex.server.ctsbrush.function.ash;

import app.core.AppConfig;

import app.databinding.ProgressBaseBinding;

import app.permission.dialog.ConfirmStopDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.ads.AdHelper;
import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType;
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity;
import com.zenralix.matrix.SystemInfo;
import com.torsavio.library.common.utils.ClickUtils;

import java.util.HashMap;

import app.viewmodels.BaseBindingActivity;
import app.viewmodels.AntiVirusViewModel2;

import ui.handler.WeakHandler;

import tracker.TrackerManager;

public class PanshiAshCleanActivity extends BaseBindingActivity<AntiVirusViewModel2, ProgressBaseBinding> {
    private ConfirmStopDialog cancelDialog = null;

    private MediaPlayer mediaPlayer = null;

    private int tabIndex = 0;  // 0-扬尘清扫，1-手机排水
    private Vibrator vibrator = null;

    /**
     * Guards startCleaning against a second start while a clip is playing, and selects whether a
     * messageText click starts or stops a run.
     */
    private Boolean running = false;

    private AudioManager audioManager;
    /**
     * Volumes read once in setupViews, before any click changes them, and written back in
     * onDestroy; the ring value is read from the voice-call stream.
     */
    private int originalMusicVolume = 0;
    private int originalRingVolume = 0;

    /**
     * True means earpiece routing, as set by setSpeakerMode(true); the completion listener maps
     * false to "speaker" and true to "earpiece" for tracking.
     */
    private boolean speakerOn = false;

    private String source = "";

    /**
     * The extra keys here must match the ones read in setupViews.
     */
    public static void start(Context context, String source, int tabIndex) {
        Intent intent = new Intent(context, PanshiAshCleanActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("extra_tab_index", tabIndex);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_activity_ash_removal;
    }

    @NonNull
    @Override
    public Class<AntiVirusViewModel2> getViewModelClass() {
        return AntiVirusViewModel2.class;
    }

    @Override
    public void setupViews() {
        // The extra may be absent; TextUtils.isEmpty treats null as empty, so the "source" param
        // is left out rather than sent as null.
        source = getIntent().getStringExtra("source");
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(source)) {
            params.put("source", source);
        }
        TrackerManager.getInstance(AppConfig.app).trackEventWithParams("event_clear_dust_page_show", params);

        binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
            }
        });

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat clicks, so two quick taps cannot start two runs.
                if (ClickUtils.Companion.getInstance().isFastClick(v)) {
                    return;
                }

                // After a run starts, startCleaning hides titleText, so the only way to stop a run
                // is through messageText.
                if (!running) {
                    TrackerManager.getInstance(AppConfig.app).trackEvent("event_clear_dust_speaker_click");
                    // Passing false selects loudspeaker routing at full music volume; the flag
                    // names the earpiece mode, not the speaker.
                    setSpeakerMode(false);
                    startCleaning();
                    binding.percentText.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.VISIBLE);
                    setButtonsEnabled(false);
                    binding.loadingAnimation.playAnimation();
                }
            }
        });

        binding.messageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.Companion.getInstance().isFastClick(v)) {
                    return;
                }
                // This button acts as a toggle. While idle it starts a run: earpiece on tab 0,
                // loudspeaker drain on tab 1. While running, startCleaning has relabelled it as a
                // stop button, and it cancels the run.
                if (!running) {
                    startCleaning();
                    if (tabIndex == 0) {
                        TrackerManager.getInstance(AppConfig.app).trackEvent("event_clear_dust_earpiece_click");
                        setSpeakerMode(true);
                        binding.successAnimation.setVisibility(View.VISIBLE);
                        binding.loadingAnimation.setVisibility(View.INVISIBLE);
                        binding.successAnimation.playAnimation();
                    } else {
                        TrackerManager.getInstance(AppConfig.app).trackEvent("event_clear_water_click");
                        setSpeakerMode(false);
                        binding.progressAnimation.playAnimation();
                    }
                    binding.percentText.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.VISIBLE);
                    setButtonsEnabled(false);
                } else {
                    stopCleaning();
                    binding.percentText.setVisibility(View.INVISIBLE);
                    binding.progressBar.setVisibility(View.INVISIBLE);
                    setButtonsEnabled(true);
                    // Calling switchTab again restores the idle labels, visibility and animation
                    // that startCleaning and the tab-0 branch changed, without changing the tab.
                    switchTab(tabIndex);  // 恢复原来的Tab状态
                }
            }
        });

        binding.progressFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(0);  // 切换到扬尘清扫
            }
        });

        binding.overlayFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(1);  // 切换到手机排水
            }
        });

        // 按传入的Tab显示，默认扬尘清扫
        switchTab(getIntent().getIntExtra("extra_tab_index", 0));

        // The volume baseline is captured here, after the initial switchTab and before any run, so
        // onDestroy restores the levels the user had on arrival.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        originalMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        originalRingVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

        // Preloading here means showAdAndFinish can usually show the same placement straight away
        // when the user confirms leaving.
        AdHelper.preloadAd(this, "clean_dust_finish_standalone");
    }

    /**
     * The two frames are the tab switchers; they are disabled during a run so tabIndex cannot
     * change while the clip for the current tab is playing.
     */
    private void setButtonsEnabled(boolean enabled) {
        binding.progressFrame.setEnabled(enabled);
        binding.overlayFrame.setEnabled(enabled);
    }

    private void setSpeakerMode(boolean speakerOn) {
        if (audioManager == null) return;
        this.speakerOn = speakerOn;
        // Speaker path: music stream at its maximum, speakerphone on, normal mode. Earpiece path:
        // voice-call stream at its maximum, speakerphone off, communication mode, which routes
        // output to the earpiece.
        if (!speakerOn) {
            // 扬声器模式
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
            audioManager.setSpeakerphoneOn(true);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        } else {
            // 听筒模式
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
    }

    private void showCancelDialog() {
        // A new dialog is built on each call, and the field keeps the latest one so onDestroy can
        // dismiss it.
        cancelDialog = new ConfirmStopDialog(PanshiAshCleanActivity.this);
        cancelDialog.setStopActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerManager.getInstance(AppConfig.app).trackEvent("event_clear_dust_page_close");
                TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_confirm_click");
                cancelDialog.dismiss();
                // Leaving goes through the ad first; the activity finishes only from the ad
                // callback.
                showAdAndFinish();
            }
        });
        cancelDialog.setContinueListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_cancel_click");
                cancelDialog.dismiss();
            }
        });
        // Skips showing the dialog when the activity is no longer alive, for example during
        // teardown.
        if (SystemInfo.isActivityAlive(this)) {
            cancelDialog.show();
            TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_show");
        }
    }

    private void startCleaning() {
        if (running) return;
        binding.titleText.setVisibility(View.INVISIBLE);
        binding.messageText.setText("停止");
        running = true;
        // The clip is chosen from tabIndex at start time, which is why the tab switchers are
        // disabled for the whole run.
        mediaPlayer = MediaPlayer.create(this, tabIndex == 0 ? R.raw.speaker_cleaning : R.raw.phone_drain);
        mediaPlayer.setVolume(1, 1);
        mediaPlayer.start();
        // Progress is measured in milliseconds of playback. For example, a 30000 ms clip gives a
        // max of 30000, and the one-second poll moves the bar by about 1000 per tick.
        binding.progressBar.setMax(mediaPlayer.getDuration());
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releases the player and stops the endless vibration, because the repeating
                // pattern would otherwise keep running after playback ends.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
                if (vibrator != null) {
                    vibrator.cancel();
                }
                mediaPlayer = null;

                String title;
                HashMap<String, Object> params = new HashMap<>();
                if (tabIndex == 0) {
                    // The "type" param is added only for tab 0; a drain run sends an empty map.
                    if (!speakerOn) params.put("type", "speaker");
                    else params.put("type", "earpiece");
                    title = "手机清灰已完成";
                }else {
                    title = "手机排水已完成";
                }
                TrackerManager.getInstance(AppConfig.app).trackEventWithParams("event_clear_dust_finish_page_show", params);
                PanshiNewRecommandActivity.startCompleteActivityWithSplash(PanshiAshCleanActivity.this, "清灰排水", title, "", CompleteOutRecommendType.ASH_REMOVE, "event_clear_dust_finish_page_close", source, "", false);
                // Finishing right after launching the result screen keeps this screen out of the
                // back stack.
                PanshiAshCleanActivity.this.finish();
            }
        });

        // The pattern waits 1000 ms, vibrates 2000 ms, waits 3000 ms and vibrates 4000 ms. Repeat
        // index 0 loops it from the start until vibrator.cancel() is called.
        vibrator.vibrate(new long[]{1000, 2000, 3000, 4000}, 0);

        // Starts the progress polling loop; each message schedules the next one, so the loop runs
        // until removeCallbacksAndMessages breaks it.
        progressHandler.sendEmptyMessageDelayed(0, 1000);
    }

    private void stopCleaning() {
        binding.loadingAnimation.cancelAnimation();
        binding.successAnimation.cancelAnimation();
        binding.progressAnimation.cancelAnimation();
        binding.percentText.setVisibility(View.INVISIBLE);
        running = false;
        // Removing all pending messages ends the self-rescheduling progress loop.
        progressHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        mediaPlayer = null;

        // The bar's max is left as it was; the next startCleaning sets it again from the new
        // clip's duration.
        binding.progressBar.setProgress(0);
    }

    /**
     * Only 0 and 1 change the views; any other value just sets tabIndex. Tab 1 hides titleText, so
     * messageText is its only start button.
     */
    private void switchTab(int tab) {
        tabIndex = tab;
        if (tab == 0) {
            binding.actionText.setTextColor(Color.parseColor("#0C5BFF"));
            binding.actionText.setTypeface(null, Typeface.BOLD);
            binding.dividerView.setVisibility(View.VISIBLE);

            binding.hintText.setTextColor(Color.parseColor("#99000000"));
            binding.hintText.setTypeface(null, Typeface.NORMAL);
            binding.spacerView.setVisibility(View.GONE);

            binding.successAnimation.setVisibility(View.INVISIBLE);
            binding.progressAnimation.setVisibility(View.INVISIBLE);
            binding.loadingAnimation.setVisibility(View.VISIBLE);

            binding.titleText.setVisibility(View.VISIBLE);
            binding.messageText.setVisibility(View.VISIBLE);
            binding.titleText.setText(R.string.fun_ash_ysq);
            binding.messageText.setText(R.string.fun_ash_tt);
        } else if (tab == 1) {
            binding.hintText.setTextColor(Color.parseColor("#0C5BFF"));
            binding.hintText.setTypeface(null, Typeface.BOLD);
            binding.spacerView.setVisibility(View.VISIBLE);

            binding.actionText.setTextColor(Color.parseColor("#99000000"));
            binding.actionText.setTypeface(null, Typeface.NORMAL);
            binding.dividerView.setVisibility(View.GONE);

            binding.successAnimation.setVisibility(View.INVISIBLE);
            binding.progressAnimation.setVisibility(View.VISIBLE);
            binding.loadingAnimation.setVisibility(View.INVISIBLE);

            binding.titleText.setVisibility(View.INVISIBLE);
            binding.messageText.setVisibility(View.VISIBLE);
            binding.messageText.setText(R.string.fun_ash_start_drain);
        }
    }

    private final Dialog loadingDialog = null;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != cancelDialog) cancelDialog.dismiss();
        // The handler is removed before the player is released, so no queued tick runs against a
        // torn-down activity.
        progressHandler.removeCallbacksAndMessages(null);
        // Runs without a null check; any exception from restoring audio is logged so the player
        // and vibrator cleanup below still run.
        try {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalMusicVolume, 0);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, originalRingVolume, 0);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        mediaPlayer = null;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Going to the background always ends a run and resets the screen to its idle state for
        // the current tab. Because the completion path sets mediaPlayer to null first, this call
        // is harmless after a normal finish.
        stopCleaning();
        binding.percentText.setVisibility(View.INVISIBLE);
        binding.progressBar.setVisibility(View.INVISIBLE);
        setButtonsEnabled(true);
        switchTab(tabIndex);
    }

    private void showAdAndFinish() {
        AdHelper.INSTANCE.showAd(this, "clean_dust_finish_standalone", new Runnable() {
            @Override
            public void run() {
                // The ad callback may arrive after the activity is already finishing, so finish is
                // called only while it is still alive.
                if (SystemInfo.isActivityAlive(PanshiAshCleanActivity.this)) {
                    PanshiAshCleanActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is intercepted so it goes through the same confirm, ad and finish path as the close
        // icon.
        showCancelDialog();
    }

    private final Handler progressHandler = new WeakHandler<PanshiAshCleanActivity>(this, Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Reads the activity through the handler's reference and skips the tick when it
            // returns null.
            PanshiAshCleanActivity activity = getReference().get();
            if (activity != null) {
                if (msg.what == 0) {
                    if (mediaPlayer != null) {
                        // Progress is read from the current player only while one exists; the tick
                        // still reschedules after a run ends, until stopCleaning or onDestroy
                        // clears the queue.
                        activity.binding.progressBar.setProgress(mediaPlayer.getCurrentPosition());
                    }
                    progressHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };
}
