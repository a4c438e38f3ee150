/*
 * Hosts the fragment supplied by the tabs_news_content ad placement inside this screen's
 * root_layout container. maybeLoadAds starts a load only when this fragment is resumed and not yet
 * loaded, and only the ad callback's reset clears the loaded flag again. When the ad holder
 * arrives, its fragment is kept in currentFragment and swapped in at once if this screen is
 * resumed and visible. Otherwise pendingReplace defers the swap to onResume or setUserVisibleHint.
 * Once the child is attached, hidden, pause, resume and visibility changes are passed on to it by
 * hand.
 */
package app.home.file

import android.view.View
import androidx.fragment.app.Fragment
import app.databinding.FrameLayoutBinding
import app.midevex.api.AdsController
import app.midevex.api.AdsLoadCallback
import app.midevex.api.FragmentAds
import app.viewmodels.AntiVirusViewModel2
import com.tornenex.server.ctsbrush.R
import com.tornenex.server.ctsbrush.function.ads.AdHelper
import com.zenralix.matrix.SystemInfo
import com.zenralix.midevex.AdsHolder
import com.zenralix.midevex.AdsEventReporter
import displaycutout.DisplayCutoutHelper

class NewsTabsFragment : BaseBindingFragment<AntiVirusViewModel2, FrameLayoutBinding>() {

    private var currentFragment: Fragment? = null
    private var loaded = false
    /**
     * True while an ad fragment has arrived but is not yet placed in root_layout; while it is set,
     * lifecycle calls are not passed to that unattached fragment.
     */
    private var pendingReplace = false

    companion object NewsTabsFactory

    override fun getLayoutId() = R.layout.panshi_qx_fm_news

    override fun getViewModelClass(): Class<AntiVirusViewModel2> {
        return AntiVirusViewModel2::class.java
    }

    override fun setupViews() {
        if (SystemInfo.isActivityUsable(activity)) {
            SystemInfo.setLightStatusBar(requireActivity(), true)
        }
        // The header view is shown only on screens with a display cutout; otherwise it keeps the
        // visibility the layout gives it.
        if (DisplayCutoutHelper.hasDisplayCutout(requireActivity().window)) {
            binding.headerView.visibility = View.VISIBLE
        }

        // This may do nothing when the fragment is not yet resumed; the call in onResume then
        // starts the load.
        maybeLoadAds()
    }

    fun maybeLoadAds() {
        if (isResumed && !loaded) {
            loaded = true
            loadNewsAd()
        }
    }

    fun loadNewsAd() {
        if (AdHelper.isAdEnabled("tabs_news_content")) {
            val adsController: AdsController<FragmentAds>? =
                AdsEventReporter.getService().fetchPlacement("tabs_news_content")

            adsController?.let { controller ->
                controller.show(getActivity())
                // The listener is registered before load() so the result of that load reaches it.
                controller.setLoadListener(object : AdsLoadCallback<FragmentAds> {

                    override fun setCallback(adsHolder: AdsHolder<FragmentAds>?) {
                        val fragmentAds = adsHolder!!.get()
                        if (fragmentAds != null && SystemInfo.isActivityUsable(getActivity())) {
                            fragmentAds.setAdListener2(AdsRecycleListener())
                            val fragment: Fragment? = fragmentAds.fragment
                            currentFragment = fragment
                            fragment?.let {
                                // The transaction is committed only while this page is resumed and
                                // visible; otherwise the swap waits for onResume or
                                // setUserVisibleHint(true).
                                if (isResumed && userVisibleHint) {
                                    childFragmentManager.beginTransaction()
                                        .replace(R.id.root_layout, it)
                                        .commit()
                                } else {
                                    pendingReplace = true
                                }
                            }
                        }
                    }

                    override fun reset() {
                        // Clearing the flag lets the next maybeLoadAds call, from resume, unhide
                        // or becoming visible, request the ad again.
                        loaded = false
                    }
                })
                // 触发广告加载
                controller.load()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        currentFragment?.let {
            if (!pendingReplace) {
                it.onHiddenChanged(hidden)
            }
        }
        if (!hidden) {
            maybeLoadAds()
        }
    }

    override fun onPause() {
        super.onPause()
        currentFragment?.let {
            if (!pendingReplace) {
                it.onPause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        currentFragment?.let {
            if (pendingReplace) {
                // A page that is resumed but not visible, such as an off-screen tab, keeps
                // waiting; setUserVisibleHint completes the swap later.
                if (userVisibleHint) {
                    pendingReplace = false
                    childFragmentManager.beginTransaction()
                        .replace(R.id.root_layout, it)
                        .commit()
                }
            } else {
                it.onResume()
            }
        }
        maybeLoadAds()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        currentFragment?.let {
            if (pendingReplace) {
                if (isVisibleToUser && isResumed) {
                    pendingReplace = false
                    childFragmentManager.beginTransaction()
                        .replace(R.id.root_layout, it)
                        .commit()
                }
            } else {
                it.userVisibleHint = isVisibleToUser
            }
        }
        if (isVisibleToUser) {
            maybeLoadAds()
        }
    }
}
