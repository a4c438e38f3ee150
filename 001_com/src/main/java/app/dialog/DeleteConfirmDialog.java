/*
 * Builds a fresh dialog on each call, fills in its title and message, and wires the confirm and
 * cancel buttons.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.tornenex.server.ctsbrush.R;

/**
 * Asks before files are deleted: a title, a message, and confirm and cancel buttons. Either button
 * closes the dialog, then runs its listener.
 */
public class DeleteConfirmDialog {

    public static Dialog show(Activity activity, String title, String content, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.panshi_qx_dialog_delete_confirm_layout);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(content);
        // Either listener may be null, and then the button only closes the dialog; the view passed
        // on is the tapped button.
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            if (confirmListener != null) confirmListener.onClick(v);
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            if (cancelListener != null) cancelListener.onClick(v);
        });
        // The dialog is shown only while the activity is neither finishing nor destroyed;
        // otherwise it is still returned but never shown.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
        return dialog;
    }
}
