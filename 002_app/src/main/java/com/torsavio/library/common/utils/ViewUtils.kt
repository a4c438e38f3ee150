package com.torsavio.library.common.utils

import android.view.View

/** Runs the action once the view is attached to a window (at once if it already is). */
object ViewUtils {
    fun doOnAttach(view: View?, action: () -> Unit) {
        if (view == null) return
        if (view.isAttachedToWindow) {
            action()
            return
        }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                action()
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}
