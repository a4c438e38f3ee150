package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.tornenex.server.ctsbrush.R;

/**
 * Progress shown while files are deleted. show(true) also shows the message line under the
 * spinner. The activity owns it: release() drops the dialog when the page goes away.
 */
public class LoadingDialog {
    private final Activity activity;
    private Dialog dialog;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(boolean showMessage) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.panshi_qx_dialog_progress);
        }
        dialog.findViewById(R.id.tv_content).setVisibility(showMessage ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Dismisses only while the window is still attached, so a late call never throws. */
    public void dismissSafely() {
        if (isShowing() && !activity.isDestroyed()) {
            dismiss();
        }
    }

    public void release() {
        dismiss();
        dialog = null;
    }
}
