/*
 * Shows one function entry: a FrameLayout that inflates a data-bound item layout into itself
 * during construction, then fills its title, icon and three text lines. Styled attributes only
 * supply the defaults for title and icon, since the constructor passes no attribute set.
 */
package com.tornenex.server.ctsbrush.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import com.tornenex.server.ctsbrush.R
import databinding.ItemFunctionLayoutBinding
import utils.DisplayUtils

class FuncItemView(context: Context) : FrameLayout(context) {

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        binding = DataBindingUtil.inflate<ItemFunctionLayoutBinding?>(
            LayoutInflater.from(context),
            R.layout.panshi_qx_item_function_layout,
            this,
            true
        )
        // With a null attribute set the lookups return their defaults, so title becomes empty and
        // the icon falls back to the default drawable.
        val array = context.obtainStyledAttributes(attrs, R.styleable.FuncItemView, 0, 0)
        try {
            title = array.getString(R.styleable.FuncItemView_fiv_name) ?: ""
            iconRes =
                array.getResourceId(R.styleable.FuncItemView_fiv_icon, R.drawable.panshi_qx_ic_cleanash_b)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            array.recycle()
        }
        bindContent(
            iconRes, title,
            "", "", ""
        )
    }

    var binding: ItemFunctionLayoutBinding? = null

    private var title: String = ""

    @DrawableRes
    private var iconRes: Int = R.drawable.panshi_qx_ic_cleanash_b

    /**
     * Must stay below the property declarations: initializers run in textual order, and a binding
     * = null placed after this block would wipe the binding just inflated.
     */
    init {
        initAttributes(context, null)
    }

    fun bindContent(
        @DrawableRes res: Int,
        text: String,
        content1: String,
        bigSizeContent: String,
        content2: String
    ) {
        setIcon(res)
        binding?.title?.text = text
        binding?.content1?.text = content1
        binding?.bigSizeContent?.text = bigSizeContent
        binding?.content2?.text = content2
    }

    fun setIcon(@DrawableRes res: Int) {
        val drawable = context.getDrawable(res)
        // setCompoundDrawables draws with the drawable's bounds, so the icon is sized here to 20
        // dp square.
        drawable?.bounds = Rect(0, 0, DisplayUtils.dpToPx(20f), DisplayUtils.dpToPx(20f))
        binding?.title?.setCompoundDrawables(drawable, null, null, null)
    }

    fun setBackGround(@DrawableRes res: Int) {
        binding?.container?.background = context.getDrawable(res)
    }

    fun setClickListener(listener: View.OnClickListener) {
        setOnClickListener(listener)
    }
}
