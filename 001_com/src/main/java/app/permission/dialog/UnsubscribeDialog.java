/*
 * Shows a confirm-or-cancel prompt. Cancel dismisses the dialog. Confirm records the
 * event_logout_click tracking event, then passes this app's package name to
 * ShellUtils.clearPackage, without dismissing. All the wiring happens in onCreateView, so callers
 * need no setters.
 */
package app.permission.dialog;

import app.databinding.ConfirmDialogBaseBinding;

import app.core.AppConfig;

import app.shell.ShellUtils;

import tracker.TrackerManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tornenex.server.ctsbrush.R;

import app.dialog2.DialogController;

public class UnsubscribeDialog extends DialogController {
    public final Context context;
    public ConfirmDialogBaseBinding binding;

    public UnsubscribeDialog(Context context) {
        super(context);
        this.context = context;
        // Clears the frame container's background drawable, leaving the look to the inflated
        // layout.
        getBaseBinding().contentContainer.setBackground(null);
    }

    @NonNull
    @Override
    public View onCreateView(@Nullable ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.panshi_qx_dialog_unsubscribe, parent, false);
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.determineText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is sent first, ahead of the package call, so it goes out before
                // anything clearPackage does.
                TrackerManager.getInstance(AppConfig.app)
                        .trackEvent("event_logout_click");
                ShellUtils.clearPackage(parent.getContext().getPackageName());
            }
        });
        return binding.getRoot();
    }
}
