/*
 * Builds a stop-confirmation panel inside the shared dialog frame. onCreateView inflates the
 * layout into binding. The setters then write the message and attach the caller's click handlers,
 * so they work only after that inflation has run.
 */
package app.permission.dialog;

import app.databinding.ActionButtonBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tornenex.server.ctsbrush.R;

import app.dialog2.DialogController;

public class ConfirmStopDialog extends DialogController {

    public final Context context;
    /**
     * Null until onCreateView runs, and every setter below dereferences it.
     */
    public ActionButtonBinding binding;

    public ConfirmStopDialog(Context context) {
        super(context);
        this.context = context;
        // Removes the frame container's background drawable, leaving the background to the
        // inflated layout.
        getBaseBinding().contentContainer.setBackground(null);
    }

    public void setMessage(String text) {
        binding.titleText.setText(text);
    }

    public void setContinueListener(View.OnClickListener listener) {
        binding.continueButton.setOnClickListener(listener);
    }

    public void setStopActionListener(View.OnClickListener listener) {
        binding.stopActionText.setOnClickListener(listener);
    }

    @NonNull
    @Override
    public View onCreateView(@Nullable ViewGroup parent) {
        // Inflated with attachToParent false, so the root is returned to the caller, which places
        // it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.panshi_qx_dialog_confirm_stop, parent, false);
        // Default action until setContinueListener overrides it.
        binding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return binding.getRoot();
    }


}
