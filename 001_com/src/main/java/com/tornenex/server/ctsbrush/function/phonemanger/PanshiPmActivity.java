/*
 * Runs a staged phone optimization screen, or skips straight to the completion page when no
 * optimization is due. setupViews reads the launch source, wires the click targets and observes
 * three view-model streams: progress drives updateStep, finished drives showOptimizeDone, and
 * score fills the subtitle. A finished run waits 1.5 seconds, then opens the completion page and
 * closes. Back presses and the icon view open a stop dialog, and confirming it shows an ad whose
 * callback closes the screen.
 */
package com.tornenex.server.ctsbrush.function.phonemanger;

import app.core.AppConfig;

import app.databinding.PmDetailBaseBinding;

import app.permission.dialog.ConfirmStopDialog;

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

import app.viewmodels.BaseBindingActivity;

import tracker.TrackerManager;

public class PanshiPmActivity extends BaseBindingActivity<PhoneManagerViewModel, PmDetailBaseBinding> {
    /**
     * Tracking label taken from the "source" extra, or "home" when the extra is absent; it is sent
     * with the page-show event and passed on to the completion page.
     */
    public String source = "";
    /**
     * Set by startOptimize and never reset in this class, so any later start tap does nothing for
     * the rest of this activity's life.
     */
    public boolean optimizing = false;
    /**
     * Holds the dialog last built by showCancelDialog; its click handlers dismiss whatever this
     * field points to, so each new dialog replaces the old reference.
     */
    public ConfirmStopDialog dialog = null;

    /**
     * When isOptimizeDue is false no activity is opened here; the caller lands on the completion
     * page with the points label, e.g. a saved point of 12 joined directly to the text_point
     * string.
     */
    public static void start(Context context, String str) {
        PhoneManagerViewModel.PhoneManagerCompanion phoneManagerCompanion = PhoneManagerViewModel.PhoneManagerCompanion;
        if (phoneManagerCompanion.isOptimizeDue()) {
            Intent intent = new Intent(context, PanshiPmActivity.class);
            intent.putExtra("source", str);
            context.startActivity(intent);
            return;
        }
        PanshiNewRecommandActivity.startCompleteActivityWithSplash(context, phoneManagerCompanion.getVendorManagerName(), " ", phoneManagerCompanion.getSavedPoint() + context.getResources().getString(R.string.text_point), CompleteOutRecommendType.PHONE_MANAGER, "event_phone_butler_finish_page_show", str, "event_phone_butler_finish_page_close", false);
    }

    private void showOptimizeDone(Boolean bool) {
        // Only a true value acts; false leaves the title and animation as they are.
        if (bool) {
            ((PmDetailBaseBinding) this.binding).titleText.setText("\u4f18\u5316\u5b8c\u6210");
            ((PmDetailBaseBinding) this.binding).animationView.cancelAnimation();
            ((PmDetailBaseBinding) this.binding).getRoot().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    PanshiPmActivity.this.finishOptimize();
                }
            },1500L);
        }
    }

    /**
     * Stops the animation even when SystemInfo.isActivityUsable returns false; in that case no ad is shown
     * and the activity is not closed here.
     */
    private void onDialogConfirmClick(View view) {
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_confirm_click");
        // The dialog is dismissed before the ad is requested, so it never stays over the ad.
        this.dialog.dismiss();
        ((PmDetailBaseBinding) this.binding).animationView.cancelAnimation();
        if (SystemInfo.isActivityUsable(this)) {
            showFinishAd();
        }
    }

    /**
     * Continuing only dismisses the dialog; the animation and view-model progress keep running.
     */
    private void onDialogCancelClick(View view) {
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_clean_cancel_dialog_cancel_click");
        this.dialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_activity_phone_manager;
    }

    @Override
    @NonNull
    public Class<PhoneManagerViewModel> getViewModelClass() {
        return PhoneManagerViewModel.class;
    }

    @Override
    public void setupViews() {
        SystemInfo.fitNavigationBar(((PmDetailBaseBinding) this.binding).bottomLayout);
        if (getIntent().getStringExtra("source") != null) {
            this.source = getIntent().getStringExtra("source");
        } else {
            this.source = "home";
        }
        // Tracked after the fallback is applied, so a missing extra is reported as "home".
        TrackerManager.getInstance(AppConfig.app).trackEventWithParam("event_phone_butler_page_show", "source", this.source);
        ((PmDetailBaseBinding) this.binding).iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PanshiPmActivity.this.onCleanButtonClick(view);
            }
        });
        ((PmDetailBaseBinding) this.binding).actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PanshiPmActivity.this.onStartClick(view);
            }
        });
        ((PmDetailBaseBinding) this.binding).middleDivider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PanshiPmActivity.this.onOptimizeClick(view);
            }
        });
        ((PhoneManagerViewModel) this.viewModel).getProgressData().observe(this, new Observer() {
            @Override
            public void onChanged(Object obj) {
                PanshiPmActivity.this.onStepChanged((Integer) obj);
            }
        });
        ((PhoneManagerViewModel) this.viewModel).getFinishedData().observe(this, new Observer() {
            @Override
            public void onChanged(Object obj) {
                PanshiPmActivity.this.showOptimizeDone((Boolean) obj);
            }
        });
        ((PhoneManagerViewModel) this.viewModel).getScoreData().observe(this, new Observer() {
            @Override
            public void onChanged(Object obj) {
                PanshiPmActivity.this.setProgressText((Integer) obj);
            }
        });
        ((PmDetailBaseBinding) this.binding).footerText.setText(PhoneManagerViewModel.PhoneManagerCompanion.getVendorManagerName());
        // Runs on every setup, so the shared optimize state is reset and the row texts are
        // re-randomised before the user starts.
        refreshItems();
    }

    private void onCleanButtonClick(View view) {
        if (SystemInfo.isActivityUsable(this)) {
            showCancelDialog();
        }
    }

    private void onStartClick(View view) {
        startOptimize();
    }

    private void onOptimizeClick(View view) {
        startOptimize();
    }

    private void setProgressText(Integer num) {
        // A null score leaves the previous subtitle text in place.
        if (num != null) {
            ((PmDetailBaseBinding) this.binding).subtitleText.setText(String.valueOf(num));
        }
    }

    private void onStepChanged(Integer num) {
        updateStep(num);
    }

    private void finishOptimize() {
        finishWithRecommend();
    }

    /**
     * Clears the companion's shared optimize state, then gives each row a random description from
     * the view model. The rows are filled in the same order updateStep works through them: third,
     * first, fourth, second.
     */
    public final void refreshItems() {
        PhoneManagerViewModel.PhoneManagerCompanion.resetOptimizeState();
        ((PmDetailBaseBinding) this.binding).thirdItemView.setDesc(((PhoneManagerViewModel) this.viewModel).randomSecurityText());
        ((PmDetailBaseBinding) this.binding).firstItemView.setDesc(((PhoneManagerViewModel) this.viewModel).randomInterceptText());
        ((PmDetailBaseBinding) this.binding).fourthItemView.setDesc(((PhoneManagerViewModel) this.viewModel).randomCleanText());
        ((PmDetailBaseBinding) this.binding).secondItemView.setDesc(((PhoneManagerViewModel) this.viewModel).randomOptimizeText());
    }

    /**
     * When the activity is not usable this does nothing, and the screen stays open.
     */
    public final void finishWithRecommend() {
        if (SystemInfo.isActivityUsable(this)) {
            PhoneManagerViewModel.PhoneManagerCompanion companion = PhoneManagerViewModel.PhoneManagerCompanion;
            PanshiNewRecommandActivity.startCompleteActivityWithSplash(this, companion.getVendorManagerName(), " ", companion.getSavedPoint() + getResources().getString(R.string.text_point), CompleteOutRecommendType.PHONE_MANAGER, "event_phone_butler_finish_page_show", this.source, "event_phone_butler_finish_page_close", false);
            finish();
        }
    }

    /**
     * Bails out while a run is in progress or the activity is unusable. It disables only
     * actionButton; middleDivider stays clickable and relies on the flag.
     */
    public final void startOptimize() {
        if (this.optimizing || !SystemInfo.isActivityUsable(this)) {
            return;
        }
        this.optimizing = true;
        ((PmDetailBaseBinding) this.binding).animationView.playAnimation();
        ((PmDetailBaseBinding) this.binding).actionButton.setEnabled(false);
        ((PhoneManagerViewModel) this.viewModel).startProgress();
    }

    // Each step marks the previous item as done and starts the next one; 130 is View.FOCUS_DOWN.
    public final void updateStep(int i) {
        // Steps visit the rows as third, first, fourth, second; a value outside 0 to 4 changes
        // nothing. For example, i = 2 scrolls a page down, marks the first row done and starts the
        // fourth row's spinner.
        if (i == 0) {
            ((PmDetailBaseBinding) this.binding).thirdItemView.showProgress(true);
            ((PmDetailBaseBinding) this.binding).thirdItemView.setChecked(true);
        } else if (i == 1) {
            ((PmDetailBaseBinding) this.binding).thirdItemView.showSuccess();
            ((PmDetailBaseBinding) this.binding).firstItemView.showProgress(true);
            ((PmDetailBaseBinding) this.binding).firstItemView.setChecked(true);
        } else if (i == 2) {
            ((PmDetailBaseBinding) this.binding).scrollView.pageScroll(130);
            ((PmDetailBaseBinding) this.binding).firstItemView.showSuccess();
            ((PmDetailBaseBinding) this.binding).fourthItemView.showProgress(true);
            ((PmDetailBaseBinding) this.binding).fourthItemView.setChecked(true);
        } else if (i == 3) {
            ((PmDetailBaseBinding) this.binding).scrollView.pageScroll(130);
            ((PmDetailBaseBinding) this.binding).fourthItemView.showSuccess();
            ((PmDetailBaseBinding) this.binding).secondItemView.showProgress(true);
            ((PmDetailBaseBinding) this.binding).secondItemView.setChecked(true);
        } else if (i == 4) {
            ((PmDetailBaseBinding) this.binding).secondItemView.showSuccess();
        }
    }

    /**
     * A new dialog is built on every call, so repeated back presses each create a fresh one and
     * overwrite the field.
     */
    public void showCancelDialog() {
        this.dialog = new ConfirmStopDialog(this);
        this.dialog.setStopActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PanshiPmActivity.this.onDialogConfirmClick(view);
            }
        });
        this.dialog.setContinueListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PanshiPmActivity.this.onDialogCancelClick(view);
            }
        });
        // The dialog is still created when SystemInfo.isActivityUsable returns false, but it is not shown.
        if (SystemInfo.isActivityUsable(this)) {
            this.dialog.show();
        }
    }

    private void finishActivity() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The activity closes only when AdHelper invokes the callback; this class has no other exit on
     * the stop path.
     */
    public final void showFinishAd() {
        AdHelper.INSTANCE.showAd(this, "clean_kuaishou_finish_standalone", () -> PanshiPmActivity.this.finishActivity());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the screen directly. The user
        // leaves only through the confirm-and-ad path or the completion page.
        showCancelDialog();
    }
}
