/*
 * Shows an agreement prompt with scrollable text that can hold tappable links. onCreateView
 * inflates the layout, calls setupWindow, fills the description from AgreementHelper and enables
 * link taps. The dialog reports itself as not cancelable, and the caller supplies the agree and
 * disagree handlers.
 */
package app.permission.dialog;

import app.databinding.ScrollableContentBaseBinding;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.extActivity.AgreementHelper;

import app.dialog2.DialogController;

/**
 * Non-cancelable agreement prompt. setAgreeButtonListener and setDisagreeButtonListener must be
 * called after onCreateView, because binding is null before it.
 */
public class PolicyGuideDialog extends DialogController {

    public final Context context;
    public ScrollableContentBaseBinding binding;

    public PolicyGuideDialog(Context context) {
        super(context);
        this.context = context;
        // Clears the frame container's background drawable, so the background shown is the
        // inflated layout's own.
        getBaseBinding().contentContainer.setBackground(null);
    }

    public void setDisagreeButtonListener(View.OnClickListener listener) {
        binding.disagreeText.setOnClickListener(listener);
    }

    public void setAgreeButtonListener(View.OnClickListener listener) {
        binding.agreeButton.setOnClickListener(listener);
    }

    @NonNull
    @Override
    public View onCreateView(@Nullable ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.panshi_qx_dialog_policy_guide_agree, parent, false);
        setupWindow();
        binding.descText.setText(AgreementHelper.INSTANCE.getSplashAgreeText(parent.getContext()));
        // Without LinkMovementMethod, clickable spans in the agreement text would render but would
        // not respond to taps.
        binding.descText.setMovementMethod(LinkMovementMethod.getInstance());
        return binding.getRoot();
    }

    @Override
    public boolean isCancelable() {
        // Returns false, so closing depends on the agree or disagree handlers the caller supplies.
        return false;
    }
}
