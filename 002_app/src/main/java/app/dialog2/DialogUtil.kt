/*
 * Guards for showing and dismissing dialogs. Each helper refuses to act when an attached-dialog
 * window belongs to a finishing activity, and swallows any Throwable. After a successful dismiss,
 * destroy2 detaches the dismiss, show, key and cancel listeners. Logging runs only when DEBUG is
 * true.
 */
package app.dialog2

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.util.Log
import android.view.WindowManager

object DialogUtil {
    /**
     * Empty unless DEBUG is true; it is used only by log calls that the DEBUG checks already skip.
     */
    private val TAG = if (DEBUG) "DialogUtil" else ""

    private const val DEBUG = false


    @JvmStatic
    fun dismissDialog2(dialog: Dialog?) {
        if (DEBUG) Log.d(TAG, "dismissDialog() called with: dialog = [$dialog]")
        if (dialog == null) return
        try {
            // Only windows of the attached-dialog type get the activity check. A null window makes
            // the !! throw, which the catch below absorbs.
            if (dialog.window!!.attributes.type == WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG) {
                var context = dialog.context
                // Unwraps just one ContextWrapper level to reach the activity.
                if (context is ContextWrapper) {
                    context = context.baseContext
                }
                if (context is Activity ) {
                    val activity = context
                    if (activity.isFinishing) return
                }
            }
            if (dialog.isShowing) {
                dialog.dismiss()
                // Clearing listeners right after dismiss stops callbacks set by the owner from
                // firing on any later reuse of this dialog.
                destroy2(dialog)
            }
        } catch (_: Throwable) {
        }
    }

    @JvmStatic
    fun showDialog2(dialog: Dialog?): Boolean {
        if (DEBUG) Log.d(TAG, "showDialog() called with: dialog = [$dialog]")
        if (dialog == null) return false
        return try {
            if (dialog.window == null) return false
            if (dialog.window!!.attributes.type == WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG) {
                var context = dialog.context
                if (context is ContextWrapper) {
                    context = context.baseContext
                }
                // Unlike dismiss, show refuses when the unwrapped context is not an Activity.
                if (context !is Activity ) return false
                if (context.isFinishing) return false
            }
            // A dialog that is already visible is not shown again, and the result is false.
            if (dialog.isShowing) return false
            dialog.show()

            true
        } catch (_: Throwable) {
            false
        }
    }

    fun destroy2(dialog: Dialog?) {
        if (DEBUG) Log.d(TAG, "destroy() called with: dialog = [$dialog]")
        if (dialog != null) {
            dialog.setOnDismissListener(null)
            dialog.setOnShowListener(null)
            dialog.setOnKeyListener(null)
            dialog.setOnCancelListener(null)
        }
    }
}
