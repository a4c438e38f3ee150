/*
 * Wraps an AlertDialog in a shared base layout: a full-window shadow view, plus a container that
 * holds the view a subclass builds in onCreateView. The constructor builds everything up front and
 * disables the dialog's own outside-touch cancel, so taps on the shadow view decide dismissal
 * through isCancelable. show() goes through DialogUtil.showDialog2 and then widens the window to
 * match the parent with a transparent background and the custom animation. dismiss() goes through
 * DialogUtil.dismissDialog2, which also clears the dialog's listeners.
 */
package app.dialog2

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.binding.ContainerLayoutBindingBase
import app.dialog2.DialogUtil.dismissDialog2
import app.dialog2.DialogUtil.showDialog2
import com.torsavio.library.R

abstract class DialogController(context: Context) {
    private var context: Context
    private var dialog: AlertDialog
    private var binding: ContainerLayoutBindingBase

    protected fun setupWindow() {
        // Returning true for the back key consumes it, so back never cancels the dialog; every
        // other key passes on. This applies only after a subclass calls setupWindow.
        dialog.setOnKeyListener { _dialog: DialogInterface?, keyCode: Int, _event: KeyEvent? ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dialog.setOnDismissListener(listener)
    }

    /**
     * Read during construction for the outside-touch setting and again on each shadow-view tap.
     */
    open fun isCancelable(): Boolean {
        return true
    }

    abstract fun onCreateView(parent: ViewGroup?): View

    /**
     * Not open, so it is always false and the fullscreen flag at construction is never set.
     */
    protected fun shouldSetFullscreen(): Boolean {
        return false
    }

    protected fun getAnimRes(): Int {
        return R.style.customDialogAnim
    }

    private val dimAmount: Float
        get() = 0.85f

    protected open fun onShow(dialog: DialogInterface?) {
    }

    val isDialogShowing: Boolean
        get() {
            var result = false
            if (this.dialog != null && this.dialog.isShowing) {
                result = true
            }
            return result
        }

    fun getDialog(): AlertDialog {
        return dialog
    }

    fun getBaseBinding(): ContainerLayoutBindingBase {
        return binding
    }

    init {
        this.context = context
        this.dialog = AlertDialog.Builder(context).create()

        // The window exists once create() returns, so the dim amount and flags can be set before
        // the first show.
        dialog.window?.apply {
            setDimAmount(dimAmount)
            if (shouldSetFullscreen()) {
                setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        }

        dialog.setOnShowListener { _dialog: DialogInterface? ->
            onShow(
                _dialog
            )
        }
        dialog.setCanceledOnTouchOutside(this.isCancelable())

        // A null parent with attachToRoot false leaves the root unattached until setView takes it.
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.c_dialog_base,
                null,
                false
            )
        // 点击遮罩层时，允许点外部取消才关闭
        binding.shadowView.setOnClickListener {
            if (isCancelable()) {
                dismiss()
            }
        }
        // 拦截内容区域的点击，避免传递到遮罩层
        binding.containerLayout.setOnClickListener { }
        // onCreateView and isCancelable run from this constructor, before a
        // subclass's own property initializers. Overrides must not rely on subclass fields.
        val contentView = onCreateView(binding.containerLayout)
        // The view returned by onCreateView must not already have a parent, or addView throws.
        binding.containerLayout.addView(contentView)
        dialog.setView(binding.root)
        // This replaces the value set from isCancelable above; only the shadow-view listener now
        // handles outside taps.
        dialog.setCanceledOnTouchOutside(false)
    }

    fun dismiss() {
        if (dialog != null) {
            if (dialog.isShowing) {
                // Exceptions thrown by a dismiss during teardown are ignored, so calling dismiss
                // late does not crash.
                try {
                    dismissDialog2(dialog)
                } catch (_: IllegalStateException) {
                } catch (_: IllegalArgumentException) {
                }
            }
        }
    }

    /**
     * 设置窗口样式
     */
    protected fun applyWindowStyle() {
        // Skips styling when the hosting activity is finishing. A non-Activity context always
        // passes this check.
        if (dialog == null || (context is Activity && (context as Activity).isFinishing)) {
            return
        }

        val window = dialog.window ?: return

        // 正确的设置窗口大小方式
        val layoutParams = WindowManager.LayoutParams()
        // Starting from the current attributes keeps the dim amount and flags set at construction,
        // and changes only the size.
        layoutParams.copyFrom(window.attributes)
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams

        // 移除默认的padding
        window.decorView.setPadding(0, 0, 0, 0)

        // 设置背景透明
        window.setBackgroundDrawable(ColorDrawable())

        // 设置动画
        if (getAnimRes() != 0) {
            dialog.window?.setWindowAnimations(getAnimRes())
        }
    }

    /**
     * 在dialog show之后更新窗口样式
     */
    fun show() {
        if (dialog != null) {
            showDialog2(dialog)
            // Runs after show, whether or not showDialog2 actually showed the dialog. Applying the
            // style after the dialog is shown keeps its default layout from replacing these window
            // settings.
            applyWindowStyle()
        }
    }
}
