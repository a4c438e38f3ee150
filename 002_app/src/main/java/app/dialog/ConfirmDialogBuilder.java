/*
 * Builds an AlertDialog in the constructor with a fixed message and cancel and confirm buttons.
 * The confirm click handler is attached each time the dialog is shown, because the button only
 * exists after show.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tornenex.server.ctsbrush.R;

/**
 * Asks before the charge protection is turned off. Cancel only closes; confirm hands its button to
 * the listener, which closes the dialog itself.
 */
public class ConfirmDialogBuilder {

    public final AlertDialog dialog;
    public View.OnClickListener confirmListener;

    public ConfirmDialogBuilder(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.protect_mode_close_confirm)
                .setNegativeButton(R.string.dialog_cancel_text, null)
                .setPositiveButton(R.string.dialog_confirm_text, null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // Replacing the button's click listener stops the default dismiss-on-click, so
                // confirmListener has to close the dialog itself. The listener is read at show
                // time, so setOnConfirmClickListener must run before show() to take effect.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(confirmListener);
            }
        });
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        // A null listener leaves the confirm button with no action once the dialog is shown, so
        // the dialog then stays open until cancel is pressed.
        confirmListener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
