/*
 * Holds three drawable resource ids and applies them as an IconDecorator: one background shared by
 * item containers, plus separate images for the facility and mac icons.
 */
package outside.power

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes

class IconStyle(
    @DrawableRes private val backgroundRes: Int,
    @DrawableRes private val facilityIconRes: Int,
    @DrawableRes private val macIconRes: Int
) : IconDecorator {

    override fun applyBackground(view: View) {
        view.setBackgroundResource(backgroundRes)
    }

    override fun applyMacIcon(imageView: ImageView) {
        imageView.setImageResource(macIconRes)
    }

    override fun applyFacilityIcon(imageView: ImageView) {
        imageView.setImageResource(facilityIconRes)
    }
}
