package outside.power

import android.view.View
import android.widget.ImageView

/** Styles the two device choices of the charging screen: their background and icons. */
interface IconDecorator {
    fun applyBackground(view: View)
    fun applyMacIcon(imageView: ImageView)
    fun applyFacilityIcon(imageView: ImageView)
}
