/*
 * Shows a custom view as a window added straight to the WindowManager, with show and dismiss
 * guarded by an attached flag so repeated calls do nothing. Subclasses supply the view and its
 * LayoutParams. show inflates the view once through a themed inflater, adds it, fires the click
 * listener on the first pre-draw and registers a receiver for close-system-dialog broadcasts.
 * Home, recent apps and back (when focusable) each lead to dismiss, which unregisters the
 * receiver, removes the view and notifies the dismiss listener. Position is read and written
 * through the stored LayoutParams, clamped to the display, and exposed as x and y Properties for
 * animators.
 */
package com.tornenex.server.ctsbrush.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.DisplayMetrics
import android.util.Property
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.view.doOnAttach
import com.tornenex.server.ctsbrush.R

/**
 * The view and its params are kept after dismiss, so a later show re-adds the same view with the
 * same params instead of building new ones.
 */
abstract class AbstractFloatingWindow(val context: Context) : View.OnKeyListener {
    private val windowManager: WindowManager
    /**
     * Null until the first show; getX, getY, setX and setY assert it is set, so calling them
     * earlier throws.
     */
    private var layoutParams: WindowManager.LayoutParams? = null
    private val inflater: LayoutInflater
    private val displayMetrics: DisplayMetrics
    var view: View? = null
        private set
    /**
     * Set after addView succeeds and cleared at the start of dismiss; it makes a second show or
     * dismiss return at once.
     */
    private var attached = false

    // 点击home键即会消失
    protected var closeOnHomeKey = false

    // 点击任务栏即会消失
    protected var closeOnRecentApps = false

    private var focusable = false
    var dismissListener: DismissListener? = null
    var clickListener: ViewClickListener? = null


    /**
     * Reacts only to ACTION_CLOSE_SYSTEM_DIALOGS whose reason extra matches one of the two strings
     * below, and only when the matching close flag is on; any other reason, or a missing extra, is
     * ignored.
     */
    private val closeDialogReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        private val reasonKey = "reason"
        private val recentAppsReason = "recentapps"
        private val homeKeyReason = "homekey"

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent.getStringExtra(reasonKey)
                if (homeKeyReason == reason) {
                    if (closeOnHomeKey) {
                        onHomeKeyPressed()
                        dismiss()
                    }
                } else if (recentAppsReason == reason) {
                    if (closeOnRecentApps) {
                        onRecentAppsPressed()
                        dismiss()
                    }
                }
            }
        }
    }


    @Synchronized
    open fun show() {
        if (attached) {
            return
        }
        try {
            ensureView()
            if (layoutParams == null) {
                layoutParams = createLayoutParams()
            }
            val view = this.view
            // Hooked before addView so the enter animator starts once the view is attached to the
            // new window.
            view?.doOnAttach {
                createEnterAnimator()?.start()
            }
            windowManager.addView(view, layoutParams)
            // Runs once, on the first frame after the view is added, not on a user tap.
            runWhenPreDraw(view
            ) { if (null != clickListener) clickListener!!.onViewClick(view) }
            attached = true
            val filter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            context.registerReceiver(closeDialogReceiver, filter)

            // onKey still acts on back only while focusable is true.
            view!!.setOnKeyListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
            attached = false
        }
    }

    protected fun dismiss() {
        if (!attached) {
            return
        }
        try {
            // Cleared before anything can throw, so even a failed removal leaves the window
            // counted as closed.
            attached = false
            context.unregisterReceiver(closeDialogReceiver)
            //退出动画
            val animator = createExitAnimator()
            if (animator != null) {
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        animator.removeListener(this)
                        // With an exit animator the view stays on screen until the animation ends;
                        // the listener removes itself so it fires only once.
                        windowManager.removeView(view)
                    }
                })
                animator.start()
            } else {
                windowManager.removeView(view)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // In finally, so the dismiss listener is told whether or not the removal threw.
            onDismissed(this)
            if (dismissListener != null) {
                dismissListener!!.onDismiss(this)
            }
        }
    }


    // 确保view
    private fun ensureView() {
        if (view == null) {
            view = createContentView(inflater)
        }
    }

    fun getX(): Float {
        return layoutParams!!.x.toFloat()
    }


    fun getY(): Float {
        return layoutParams!!.y.toFloat()
    }

    fun setX(x: Float) {
        val params = layoutParams
        // Clamps the window origin to the display: x = -30 gives 0, and x = 2000 on a
        // 1080-pixel-wide display gives 1080. The window's own width is not taken into account.
        params!!.x = clamp(x.toInt(), 0, displayMetrics.widthPixels)
        updateLayoutParams(params)
    }

    fun setY(y: Float) {
        val params = layoutParams
        params!!.y = clamp(y.toInt(), 0, displayMetrics.heightPixels)
        updateLayoutParams(params)
    }

    /**
     * 更新LayoutParams
     *
     * @param params LayoutParams
     */
    private fun updateLayoutParams(params: WindowManager.LayoutParams?) {
        layoutParams = params
        // Without a window token the view is not attached, so the params are only stored and used
        // by the next addView in show.
        if (params != null && view != null && view!!.windowToken != null) {
            try {
                windowManager.updateViewLayout(view, layoutParams)
            } catch (ignored: Exception) {
                // no-op
            }
        }
    }

    /**
     * One-shot: the listener removes itself before running the task and returns true so the frame
     * still draws.
     */
    protected fun runWhenPreDraw(view: View?, task: Runnable?) {
        if (view == null) {
            return
        }
        view.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                task?.run()
                return true
            }
        })
    }


    /**
     * @return True if this FloatingWindow has been closed by the back key, false otherwise.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        var handled = false
        // Only the release of the back key counts, and only while focusable; other events return
        // false and go on to the view.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && focusable) {
            onBackPressed()
            dismiss()
            handled = true
        }
        return handled
    }

    /**
     * 是否可获取焦点
     *
     * @param focusable 焦点设置
     */
    fun setFocusable(focusable: Boolean): AbstractFloatingWindow? {
        // The flag is stored even when no view exists yet; in that case null is returned and the
        // view's focus settings stay as they are.
        this.focusable = focusable
        return if (view == null) {
            null
        } else {
            view!!.isFocusable = focusable
            view!!.isFocusableInTouchMode = focusable
            // Clearing the listener when not focusable means back events no longer reach onKey.
            view!!.setOnKeyListener(if (focusable) this else null)
            if (focusable) {
                view!!.requestFocus()
            }
            this
        }
    }


    // 相关行为方法
    protected open fun onBackPressed() { // no-op

    }

    private fun onRecentAppsPressed() { // no-op

    }

    private fun onHomeKeyPressed() { // no-op
    }


    private fun onDismissed(window: AbstractFloatingWindow?) { // no-op

    }

    // 相关抽象的方法
    protected abstract fun createContentView(inflater: LayoutInflater): View
    /**
     * 创建contentView默认的布局参数.
     */
    protected abstract fun createLayoutParams(): WindowManager.LayoutParams

    // 创建相关的动画

    /**
     * 显示动画
     *
     * @return 出现动画
     */
    protected fun createEnterAnimator(): Animator? {
        return null
    }

    /**
     * 退出动画
     *
     * @return 退出动画
     */
    protected fun createExitAnimator(): Animator? {
        return null
    }

    /**
     * 创建theme
     *
     * @return ContextThemeWrapper
     */
    fun createTheme(): ContextThemeWrapper {
        return ContextThemeWrapper(context, R.style.Theme_PM)
    }


    fun interface DismissListener {
        fun onDismiss(window: AbstractFloatingWindow)
    }

    fun interface ViewClickListener {
        fun onViewClick(view: View?)
    }

    companion object {
        // 用作属性动画
        val xProperty: Property<AbstractFloatingWindow, Float> =
            object : Property<AbstractFloatingWindow, Float>(
                Float::class.java, "x"
            ) {
                override fun get(`object`: AbstractFloatingWindow): Float {
                    return `object`.getX()
                }

                override fun set(`object`: AbstractFloatingWindow, value: Float) {
                    `object`.setX(value)
                }
            }
        val yProperty: Property<AbstractFloatingWindow, Float> =
            object : Property<AbstractFloatingWindow, Float>(
                Float::class.java, "y"
            ) {
                override fun get(`object`: AbstractFloatingWindow): Float {
                    return `object`.getY()
                }

                override fun set(`object`: AbstractFloatingWindow, value: Float) {
                    `object`.setY(value)
                }
            }

        /**
         * The lower bound is applied first, so clamp(5, 0, 3) = 3 and clamp(-2, 0, 3) = 0; if min
         * exceeds max the result is max.
         */
        fun clamp(x: Int, min: Int, max: Int): Int {
            return Math.min(Math.max(x, min), max)
        }
    }

    /**
     * Runs after the property initializers above; it calls createTheme, so the inflater carries
     * the window's theme.
     */
    init {
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val theme = createTheme()
        inflater = LayoutInflater.from(theme)
        displayMetrics = context.resources.displayMetrics
    }
}
