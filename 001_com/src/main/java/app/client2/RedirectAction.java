package app.client2;

import android.content.DialogInterface;

/**
 * A dialog button that leaves for another screen: runs execute, then closes the dialog.
 */
public abstract class RedirectAction implements DialogInterface.OnClickListener {
    public abstract void execute();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        execute();
        dialog.dismiss();
    }
}
