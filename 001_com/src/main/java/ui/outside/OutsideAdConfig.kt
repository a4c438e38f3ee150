package ui.outside

import com.tornenex.server.ctsbrush.R

/**
 * What the screens shown outside the app brand themselves with: the app's icon and name.
 */
object OutsideAdConfig {
    @JvmField
    var iconRes: Int? = R.mipmap.ic_launcher

    @JvmField
    var appName: String? = null
}
