/*
 * Feedback form with content and contact inputs. Every text change recomputes the submit button's
 * alpha, and a tap on submit validates the input before running submit. Validation checks content,
 * then contact, then the network, and toasts only the first failure. submit posts a runnable on
 * the root view that, 500 ms later, shows a success toast and goes back unless the activity is
 * finishing. The static call* helpers only forward to the instance methods.
 */
package com.tornenex.server.ctsbrush.function.settings;

import app.databinding.FeedbackBaseBinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import app.viewmodels.AntiVirusViewModel2;
import app.viewmodels.BaseBindingActivity;

import com.tornenex.server.ctsbrush.R;
import com.zenralix.matrix.SystemInfo;
import com.torsavio.library.common.utils.Toaster;

public class PanshiFeedbackActivity extends BaseBindingActivity<AntiVirusViewModel2, FeedbackBaseBinding> {

    public static void start(Context context) {
        final Intent intent = new Intent(context, PanshiFeedbackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_activity_feedback;
    }

    @NonNull
    @Override
    public Class<AntiVirusViewModel2> getViewModelClass() {
        return AntiVirusViewModel2.class;
    }

    @Override
    public void setupViews() {

        SystemInfo.setLightStatusBar(this, true);

        setupBackIcon();

        // backButton both shows the back icon set in setupBackIcon and acts as the back action.
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged does work in either watcher; either field changing
                // re-checks both fields.
                callUpdateSubmitAlpha(PanshiFeedbackActivity.this);
            }
        });
        binding.contactInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                callUpdateSubmitAlpha(PanshiFeedbackActivity.this);
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkInput shows its own toast on failure, so returning here needs no further
                // message.
                if (!callCheckInput(PanshiFeedbackActivity.this)) {
                    return;
                }
                callSubmit(PanshiFeedbackActivity.this);
            }
        });

        // Sets the starting alpha once, so with both fields empty the button starts at 0.6.
        updateSubmitAlpha();
    }

    public static boolean callCheckInput(PanshiFeedbackActivity activity) {
        return activity.checkInput();
    }

    public static void callUpdateSubmitAlpha(PanshiFeedbackActivity activity) {
        activity.updateSubmitAlpha();
    }

    public static void callSubmit(PanshiFeedbackActivity activity) {
        activity.submit();
    }

    public final boolean checkInput() {
        // These checks use the raw text, unlike the trimmed check in updateSubmitAlpha. A field
        // holding only spaces passes here even though the button stays at 0.6 alpha.
        if (TextUtils.isEmpty(binding.contentInput.getText())) {
            Toaster.show(this, R.string.feedback_content_invalid);
            return false;
        }
        if (TextUtils.isEmpty(binding.contactInput.getText())) {
            Toaster.show(this, R.string.feedback_contact_invalid);
            return false;
        }
        // The network is checked last, so empty fields are reported first even when offline.
        if (!SystemInfo.isNetworkConnected(this)) {
            Toaster.show(this, R.string.network_disconnect_error);
            return false;
        }
        return true;
    }

    public final void setupBackIcon() {
        int drawableWidth = (int) getResources().getDimension(R.dimen.dp_24);
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.panshi_qx_black_back);
        drawable.setBounds(0, 0, drawableWidth, drawableWidth);
        binding.backButton.setCompoundDrawablesRelative(drawable, null, null, null);
    }

    public final void updateSubmitAlpha() {
        // Trimmed text is used, so "  " counts as empty. The 0.6 alpha only dims the button; taps
        // still reach checkInput.
        if (TextUtils.isEmpty(binding.contactInput.getText().toString().trim())
                || TextUtils.isEmpty(binding.contentInput.getText().toString().trim())) {
            binding.submitButton.setAlpha(0.6f);
        } else {
            binding.submitButton.setAlpha(1.0f);
        }
    }

    public final void submit() {
        // The runnable is posted on the root view and runs 500 ms later on the main thread.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the user has already left within the 500 ms, this skips the toast and the
                // second back press.
                if (isFinishing()) {
                    return;
                }
                Toaster.show(PanshiFeedbackActivity.this, R.string.feedback_result_success);
                onBackPressed();
            }
        }, 500);
    }

}
