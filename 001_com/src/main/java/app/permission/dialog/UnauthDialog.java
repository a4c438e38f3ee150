/*
 * Shows a two-choice prompt whose title names the app three times. Cancel dismisses the dialog.
 * Confirm passes this app's own package name to ShellUtils.clearPackage and does not dismiss the
 * dialog itself. Both handlers are wired in onCreateView, so no setup call is needed before
 * showing.
 */
package app.permission.dialog;

import app.databinding.DialogBaseBinding;

import app.shell.ShellUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tornenex.server.ctsbrush.R;

import app.dialog2.DialogController;

public class UnauthDialog extends DialogController {

    public final Context context;
    public DialogBaseBinding binding;

    public UnauthDialog(Context context) {
        super(context);
        this.context = context;
        getBaseBinding().contentContainer.setBackground(null);
    }

    @NonNull
    @Override
    public View onCreateView(@Nullable ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.panshi_qx_dialog_unauth, parent, false);
        String appName = parent.getContext().getString(R.string.app_name);
        // The title format takes three arguments, and each is filled with the same name from
        // R.string.app_name.
        binding.titleText.setText(parent.getContext().getString(R.string.dialog_unauth_title, appName, appName, appName));
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnauthDialog.this.dismiss();
            }
        });
        binding.determineText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The package name comes from the parent view's context, which is this app's own
                // package.
                ShellUtils.clearPackage(parent.getContext().getPackageName());
            }
        });
        return binding.getRoot();
    }
}
