/*
 * When cancelled, clears the pending result on the dispatcher's callback and dismisses the
 * updating dialog if it is still showing.
 */
package apiclient.manager;

import android.app.Dialog;

public final class DialogDismisser extends Cancelable2 {

    public final ResultDispatcher dispatcher;

    public final Dialog dialog;

    public DialogDismisser(ResultDispatcher dispatcher, Dialog dialog) {
        this.dispatcher = dispatcher;
        this.dialog = dialog;
    }

    @Override
    public final void cancel() {
        dispatcher.callback.reset();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
