/*
 * Shows a floating guide window whose layout id comes from the intent, and finishes at once if no
 * valid id is given. createIntent builds that intent. GuideDialog inflates the layout, wires
 * img_close, and fills the tip text for the two permission layouts. The close button and the back
 * key both dismiss the window and finish the activity when SystemInfo.isActivityUsable allows it.
 */
package com.tornenex.server.ctsbrush.function.clean.accelerate

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.tornenex.server.ctsbrush.R
import com.tornenex.server.ctsbrush.ui.widget.AbstractFloatingWindow
import com.zenralix.matrix.SystemInfo
import com.torsavio.library.common.utils.PermissionUtils

class PanshiApplyPermissionGuideActivity : AppCompatActivity() {

    companion object {

        /**
         * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-Activity context.
         */
        fun createIntent(ctx: Context, @LayoutRes layoutRes: Int): Intent {
            return Intent(ctx, PanshiApplyPermissionGuideActivity::class.java).apply {
                putExtra("EXTRA_GUIDE_LAYOUT", layoutRes)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }

    private var guideDialog: GuideDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing zero animations before super.onCreate suppresses the opening transition.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        val guideLayout = intent.getIntExtra("EXTRA_GUIDE_LAYOUT", 0)
        // A missing extra reads as 0, fails this check and finishes the activity.
        if (guideLayout > 0) {
            // The activity itself is passed as the context, which closeIfSystemAllowed later casts
            // to AppCompatActivity.
            guideDialog = GuideDialog(this, guideLayout)
            guideDialog?.show()
        } else {
            finish()
        }
    }

    class GuideDialog(
        context: Context,
        @LayoutRes
        private var layoutRes: Int
    ) : AbstractFloatingWindow(context), View.OnClickListener {
        /**
         * Back first dismisses the window and may finish the activity, then falls through to the
         * base handling.
         */
        override fun onBackPressed() {
            closeIfSystemAllowed()
            super.onBackPressed()
        }
        /**
         * The window fills the screen with a transparent format, so the guide layout sets what is
         * visible.
         */
        override fun createLayoutParams(): WindowManager.LayoutParams = WindowManager.LayoutParams().apply {
            gravity = Gravity.BOTTOM
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            format = PixelFormat.TRANSPARENT
        }

        override fun createContentView(inflater: LayoutInflater): View {
            val contentView = inflater.inflate(layoutRes, null)
            val imgClose = contentView.findViewById<View>(R.id.img_close)
            // Every guide layout must contain img_close, otherwise the !! throws during inflation.
            imgClose!!.setOnClickListener(this)
            // 动态设置提示文字
            bindDescription(contentView, layoutRes)
            return contentView
        }

        override fun show() {
            super.show()
            // Focusability is changed only after super.show() has put the window up.
            setFocusable(false)
        }

        private fun bindDescription(view: View, layoutResId: Int) {
            // Only the two permission guides get tv_one_des2 filled from PermissionUtils. Other
            // layouts keep their own text.
            when (layoutResId) {
                R.layout.panshi_qx_apply_open_background_guide,
                R.layout.panshi_qx_apply_float_permission_guide -> {
                    // Both permission layouts must contain tv_one_des2, or the !! below throws.
                    val tvGuide = view.findViewById<TextView>(R.id.tv_one_des2)
                    tvGuide!!.text = PermissionUtils.getFloatWindowPermissionTip()
                }
            }
        }

        /**
         * The window is always dismissed, but the activity finishes only when SystemInfo.isActivityUsable
         * returns true. The cast requires the context to be an AppCompatActivity.
         */
        private fun closeIfSystemAllowed() {
            dismiss()
            val context = context as AppCompatActivity
            if (SystemInfo.isActivityUsable(context)) {
                context.finish()
            }
        }

        /**
         * Any view this listener is set on, here only img_close, closes the guide.
         */
        override fun onClick(v: View) {
            closeIfSystemAllowed()
        }
    }
}
