/*
 * Builds and shows the welcome authority dialog and records in the "splash" preferences that it
 * has been shown. createDialog inflates the layout, wires the confirm button to onConfirmClick,
 * tracks the show event, shows the dialog, widens its window and hides permission rows through
 * applyRegionVisibility. Any dismissal sets has_shown_welcome, but only confirm invokes the
 * caller's ConfirmCallback.
 */
package com.tornenex.server.ctsbrush.function.mainpage

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.core.AppConfig
import com.tornenex.server.ctsbrush.R
import com.tornenex.server.ctsbrush.function.util.PermissionRequester
import tracker.TrackerManager

object AuthorityDialogHelper {

    /**
     * Called only from the confirm button, never when the dialog is dismissed another way.
     */
    interface ConfirmCallback {
        fun onConfirm()
    }

    fun createDialog(context: Context, callback: ConfirmCallback, hideLocal: Boolean) : Dialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.panshi_qx_dialog_welcome_use, null, false)
        val builder = AlertDialog.Builder(context, R.style.TipsDialog)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialogView.findViewById<Button>(R.id.btn_confirm)!!.setOnClickListener {
            onConfirmClick(callback, dialog, it)
        }
        TrackerManager.getInstance(AppConfig.app)
            .track("authority_dialog_show")
        dialog.show()
        // Window attributes are adjusted after show(); the !! throws if the dialog has no window.
        val window = dialog.window!!
        val params = window.attributes
        params.apply {
            gravity = Gravity.CENTER
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window.attributes = params

            // Back-key or outside-tap dismissals also record the welcome as shown; after confirm
            // this writes the same flag a second time.
            dialog.setOnDismissListener{ onDialogDismiss(it) }

            applyRegionVisibility(dialogView, hideLocal)

        return dialog
    }

    fun onConfirmClick(pcallback: ConfirmCallback, pdialog: AlertDialog, view: View) {
        TrackerManager.getInstance(AppConfig.app)
            .track("authority_dialog_confirm")
        // The flag is written before the callback runs, so code the callback triggers already
        // reads it as set; apply() saves to disk asynchronously.
        markWelcomeShown()
        pcallback.onConfirm()
        pdialog.dismiss()
    }

    fun onDialogDismiss(di: DialogInterface?) {
        markWelcomeShown()
    }


    fun markWelcomeShown() {
        var sp = AppConfig.app.getSharedPreferences("splash", Context.MODE_PRIVATE)
        sp.edit().putBoolean("has_shown_welcome", true).apply()
    }

    fun applyRegionVisibility(contentView: View, hideLocal: Boolean) {
        // Once every permission is granted both rows are hidden regardless of hideLocal; otherwise
        // only ll_local follows hideLocal and ll_phone keeps its layout visibility.
        if (PermissionRequester.isAllGranted()) {
            // Each lookup uses !!, so a layout lacking these ids throws a NullPointerException.
            contentView.findViewById<LinearLayout>(R.id.ll_local)!!.visibility = View.GONE
            contentView.findViewById<LinearLayout>(R.id.ll_phone)!!.visibility = View.GONE
            return
        }
        if (hideLocal) {
            contentView.findViewById<LinearLayout>(R.id.ll_local)!!.visibility = View.GONE
        } else {
            contentView.findViewById<LinearLayout>(R.id.ll_local)!!.visibility = View.VISIBLE
        }
    }

}
