package com.torsavio.library.common.utils

import android.animation.ValueAnimator

/** Value animators from one number to another, each frame handed to the listener; the caller sets the duration and starts it. */
object AnimationHelper {
    fun ofInt(from: Int, to: Int, listener: ValueAnimator.AnimatorUpdateListener): ValueAnimator =
        ValueAnimator.ofInt(from, to).apply { addUpdateListener(listener) }

    fun ofFloat(from: Float, to: Float, listener: ValueAnimator.AnimatorUpdateListener): ValueAnimator =
        ValueAnimator.ofFloat(from, to).apply { addUpdateListener(listener) }
}
