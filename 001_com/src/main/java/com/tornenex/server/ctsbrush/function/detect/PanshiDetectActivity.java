/*
 * Runs a phone-detection screen: a Lottie animation plays, and when it ends the activity opens the
 * completion page for PHONE_DETECT and closes. Back, the text action and the icon all open a stop
 * dialog instead of leaving. Confirming in the dialog stops the animation, shows an ad and
 * finishes, while continuing only dismisses the dialog. The source given by the caller is sent
 * with the page events.
 */
package com.tornenex.server.ctsbrush.function.detect;

import app.core.AppConfig;

import app.databinding.AbstractLottieBinding;

import app.permission.dialog.ConfirmStopDialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.ads.AdHelper;
import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType;
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity;
import com.zenralix.matrix.SystemInfo;

import tracker.TrackerManager;

import app.viewmodels.AntiVirusViewModel2;
import app.viewmodels.BaseBindingActivity;

public class PanshiDetectActivity extends BaseBindingActivity<AntiVirusViewModel2, AbstractLottieBinding>{

    public String source = "";

    public ConfirmStopDialog presenter = null;
    /**
     * The source extra names the caller; setupViews uses home when it is missing.
     */
    public static void start(Context context,String source){
        Intent intent = new Intent(context, PanshiDetectActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_activity_detection;
    }

    @NonNull
    @Override
    public Class<AntiVirusViewModel2> getViewModelClass() {
        return AntiVirusViewModel2.class;
    }

    @Override
    public void setupViews() {
        if(getIntent().getStringExtra("source") != null){
            source = getIntent().getStringExtra("source");
        }else {
            source = "home";
        }


        binding.textAction.setOnClickListener(this::onBackButtonClick);
        binding.imageIcon.setOnClickListener(this::onCloseClick);

        TrackerManager.getInstance(AppConfig.app).trackEvent("event_phone_detection_page_show",
                "source",source);

        binding.lottieAnimation.playAnimation();
        binding.lottieAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                finishWithResult(PanshiDetectActivity.this);
            }
        });
    }


    public static void finishWithResult(PanshiDetectActivity activity) {
        activity.showResultAndFinish();


    }

    public final void showResultAndFinish(){
        // Closes any stop dialog that is still open so it does not outlive the activity.
        if(presenter != null && presenter.getDialog().isShowing()){
            presenter.dismiss();
        }
        // Stops here if the screen is already finishing or destroyed, for example after
        // finishActivity has run, so no completion page is opened late.
        if(isDestroyed() || isFinishing()){
            return;
        }

        PanshiNewRecommandActivity.startCompleteActivityWithFragment(this,
                getResources().getString(R.string.phone_detect), "您的手机检测已完成",
                "", "查看详情",
                CompleteOutRecommendType.PHONE_DETECT,"event_phone_detection_finish_page_show",
               source,"event_phone_detection_finish_page_close",true
        );
        // Finishing after the launch removes the detection screen from the back stack.
        finish();
    }


    /**
     * Super is not called, so system back never closes this screen directly; it only opens the
     * stop dialog.
     */
    @Override
    public void onBackPressed() {

        startDetection();

    }

    public void startDetection() {

        // A new dialog is built on every back press and replaces the presenter reference.
        presenter = new ConfirmStopDialog(this);

        // The stop-action listener stops detection and goes to the ad. The continue listener only closes
        // the dialog, so the animation keeps running.
        presenter.setStopActionListener(this::onCancelConfirmClick);
        presenter.setContinueListener(this::onCancelClick);

        // The dialog is shown only when SystemInfo.isActivityUsable passes for this activity.
        if(SystemInfo.isActivityUsable(this))
            presenter.show();
    }
    private void onCancelClick(View view) {
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_cancel_click");
        presenter.dismiss();
    }

    private void onCancelConfirmClick(View view) {
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_confirm_click");
        presenter.dismiss();
        // The animation is stopped after the dialog is dismissed. The ad is shown only if the
        // activity is still usable; otherwise nothing further happens and the screen stays open.
        binding.lottieAnimation.cancelAnimation();
        if(SystemInfo.isActivityUsable(this))
            showAdThenFinish();
    }

    public final void showAdThenFinish(){
        // finishActivity is passed as the ad callback, so the screen closes when AdHelper invokes
        // it.
        AdHelper.INSTANCE.showAd(this,"clean_kuaishou_finish_standalone",this::finishActivity);
    }

    private void onBackButtonClick(View view){
        onBackPressed();
    }

    private void onCloseClick(View view){
        onBackPressed();
    }

    private void finishActivity(){
        finish();
    }
}
