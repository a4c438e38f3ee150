/*
 * Holds a panel with a primary button and a stop button, and the caller supplies both handlers
 * through the setters. onCreateView only inflates the layout, so neither button responds until
 * those setters run after inflation.
 */
package app.permission.dialog;

import app.databinding.ActionPanelBaseBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tornenex.server.ctsbrush.R;

import app.dialog2.DialogController;

public class PermRepairDialog extends DialogController {
    public final Context context;
    /**
     * Null until onCreateView runs, and both setters dereference it.
     */
    public ActionPanelBaseBinding binding;

    public PermRepairDialog(Context context) {
        super(context);
        this.context = context;
        // Clears the frame container's background drawable, leaving the look to the panel layout.
        getBaseBinding().contentContainer.setBackground(null);
    }

    public void setRepairListener(View.OnClickListener listener) {
        binding.primaryButton.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        binding.stopButton.setOnClickListener(listener);
    }

    @NonNull
    @Override
    public View onCreateView(@Nullable ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.panshi_qx_dialog_perm_repair, parent, false);

        return binding.getRoot();
    }
}
