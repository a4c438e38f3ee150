/*
 * Base class for full-width dialog fragments that keeps a showing flag so repeated show and
 * dismiss calls do nothing. Callers go through showDialog or show. Show sets the flag before
 * adding the fragment, and dismiss clears it after the framework dismisses. The flag is also saved
 * to and restored from the instance bundle. Subclasses supply only the content view through
 * createView, and onViewCreated then applies a DialogConfig to the window's size, dim and gravity
 * and to cancelability.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.tornenex.server.ctsbrush.R

abstract class BaseDialogFragment : DialogFragment() {
    private lateinit var dialogConfig: DialogConfig
    private var isShowing = false

    /**
     * Uses the concrete subclass's simple name as the tag, for example TrafficPermissionDialog.
     */
    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, javaClass.simpleName)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.isDestroyed) {
            return
        }
        if (isShowing()) {
            return
        }
        // The flag is set before the transaction, so a second call made before the fragment
        // attaches returns early.
        isShowing = true
        if (isResumed) {
            super.show(manager, tag)
        } else {
            // Not resumed: add the fragment without the saved-state check
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        }
    }

    override fun dismiss() {
        if (!isShowing()) {
            return
        }
        super.dismiss()
        isShowing = false
    }

    fun isShowing(): Boolean {
        return isShowing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.base_dialog_style)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createView(inflater)
    }

    abstract fun createView(inflater: LayoutInflater): View
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that onViewCreated can restore the flag when the fragment is recreated.
        outState.putBoolean("base_dialog_state", isShowing)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            isShowing = savedInstanceState.getBoolean("base_dialog_state")
        }
        dialogConfig = createDefaultConfig()
        val window = dialog?.window
        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)
            val attr = window.attributes
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attr.horizontalMargin = 0f
            // The default dimAmount of -1 leaves the window's own dim alone; only values of zero
            // or more are applied.
            if (dialogConfig.dimAmount >= 0) {
                attr.dimAmount = dialogConfig.dimAmount
            }
            window.attributes = attr
            window.setGravity(dialogConfig.gravity)
        }
        // With the default config, back press and outside touches do not close the dialog.
        setCancelable(dialogConfig.isCancelable)
    }

    fun createDefaultConfig(): DialogConfig {
        return DialogConfig()
    }

    companion object
}
