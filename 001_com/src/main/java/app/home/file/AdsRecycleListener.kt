/*
 * Recycles an ad as soon as it is exposed; clicks and closes have no effect.
 */
package app.home.file

import app.midevex.api.AdsLifecycleListener
import com.zenralix.midevex.MideVex

class AdsRecycleListener : AdsLifecycleListener {
    override fun onAdExposed(ads: MideVex) {
        ads.recycle()
    }

    override fun onAdClicked(ads: MideVex) {
        // Ignored
    }

    override fun onAdClosed(ads: MideVex) {
        // Ignored
    }
}
