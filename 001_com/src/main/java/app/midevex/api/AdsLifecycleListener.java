package app.midevex.api;

import com.zenralix.midevex.MideVex;

/**
 * Callbacks for exposure, click and close of a single ad object.
 */
public interface AdsLifecycleListener {
    /**
     * 广告位展示
     *
     * @param mideVex 广告对象
     */
    void onAdExposed(MideVex mideVex);

    /**
     * 广告被点击
     *
     * @param mideVex 广告对象
     */
    void onAdClicked(MideVex mideVex);

    /**
     * 广告位关闭
     *
     * @param mideVex 广告对象
     */
    void onAdClosed(MideVex mideVex);
}
