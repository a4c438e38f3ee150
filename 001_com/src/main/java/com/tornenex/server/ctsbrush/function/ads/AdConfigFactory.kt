/*
 * Builds ad configuration objects from fixed values. createConfiguration assembles a full
 * configuration with two provider entries and one splash page, while createDefaultConfiguration
 * returns one whose provider and page arrays are empty. Each call builds a new object graph, so
 * two returned configurations share no mutable objects. Lists are gathered in ArrayLists and then
 * converted with toTypedArray because the configuration fields are array-typed. Both factories
 * read the package name from AppConfig.packageName at call time.
 */
package com.tornenex.server.ctsbrush.function.ads

import app.core.AppConfig
import com.zenralix.midevex.proto.nano.`MideVexProto$AdsCacheParams` as AdsCacheParams
import com.zenralix.midevex.proto.nano.`MideVexProto$AdsConfiguration` as AdsConfiguration
import com.zenralix.midevex.proto.nano.`MideVexProto$AdsPage` as AdsPage
import com.zenralix.midevex.proto.nano.`MideVexProto$AdsPlacement` as AdsPlacement
import com.zenralix.midevex.proto.nano.`MideVexProto$AdsProviderParams` as AdsProviderParams
import com.zenralix.midevex.proto.nano.`MideVexProto$BaseAdsPlacement` as BaseAdsPlacement
import com.zenralix.midevex.proto.nano.`MideVexProto$GDTSplashParams` as GDTSplashParams
import com.zenralix.midevex.proto.nano.`MideVexProto$SplashParams` as SplashParams
import com.zenralix.midevex.proto.nano.`MideVexProto$TTExpressParams` as TTExpressParams
import com.zenralix.midevex.proto.nano.`MideVexProto$TTProviderParams` as TTProviderParams
import com.zenralix.midevex.proto.nano.`MideVexProto$UMengProviderParams` as UMengProviderParams

/**
 * 广告配置工厂类
 * 创建广告配置对象
 */
object AdConfigFactory {
    
    /**
     * 创建广告配置对象
     */
    fun createConfiguration(): AdsConfiguration {
        val config = AdsConfiguration()
        // format is 1 in both factories. version is 2L here and 1L in createDefaultConfiguration.
        config.format = 1
        config.version = 2L
        config.packageName = AppConfig.packageName
        
        val providerParamsList: MutableList<AdsProviderParams> = ArrayList()
        // Insertion order carries into the array, so the TT entry is element 0 and the UMeng entry
        // is element 1.
        providerParamsList.add(createTTProviderParams())
        providerParamsList.add(createUMengProviderParams())
        config.providers = providerParamsList.toTypedArray<AdsProviderParams>()
        
        val pageList: MutableList<AdsPage> = ArrayList()
        // createPages returns a one-element collection, so the resulting pages array holds exactly
        // one page, named splash_express.
        pageList.addAll(createPages("splash_express"))
        config.pages = pageList.toTypedArray<AdsPage>()
        
        // Only this factory sets debug; the default configuration leaves it unset.
        config.debug = true
        return config
    }
    
    /**
     * 创建默认广告配置对象
     */
    fun createDefaultConfiguration(): AdsConfiguration {
        // Same format and packageName as createConfiguration, but providers and pages are set to
        // empty arrays, not left unset, so a reader can iterate them directly.
        val config = AdsConfiguration()
        config.format = 1
        config.version = 1L
        config.packageName = AppConfig.packageName
        config.providers = ArrayList<AdsProviderParams>().toTypedArray<AdsProviderParams>()
        config.pages = ArrayList<AdsPage>().toTypedArray<AdsPage>()
        return config
    }
    
    /**
     * 创建广告页面配置
     */
    private fun createPages(pageName: String): Collection<AdsPage> {
        val page = AdsPage()
        page.adsType = 0
        page.pageName = pageName
        page.minWaitMsec = 5000
        
        // The page holds a single placement, which is the one built by createSplashPlacement.
        val placementList: MutableList<AdsPlacement> = ArrayList()
        placementList.add(createSplashPlacement())
        page.placements = placementList.toTypedArray<AdsPlacement>()
        
        // Wrapped in a list so createConfiguration can pass it to addAll on its own page list.
        val pages: MutableList<AdsPage> = ArrayList()
        pages.add(page)
        return pages
    }
    
    /**
     * 创建穿山甲广告服务商参数
     */
    private fun createTTProviderParams(): AdsProviderParams {
        val ttParams = AdsProviderParams()
        // Provider 0 is the same value that createSplashPlacement gives basePlacement.provider.
        ttParams.provider = 0
        ttParams.appId = "YOUR_TT_APP_ID"
        
        val ttProviderParams = TTProviderParams()
        ttProviderParams.directDownloadNetworkType = intArrayOf(1, 2, 3, 5, 6, 4)
        ttProviderParams.downloadType = 1
        ttParams.setTtProviderParams(ttProviderParams)
        
        // Every cache entry below sets timeout to 7200; the entries differ only in adsType.
        val cacheParamsList: MutableList<AdsCacheParams> = ArrayList()
        
        var cacheParams = AdsCacheParams()
        cacheParams.adsType = 0
        cacheParams.timeout = 7200
        cacheParamsList.add(cacheParams)
        
        cacheParams.adsType = 1
        cacheParams.timeout = 7200
        cacheParamsList.add(cacheParams)
        
        cacheParams.adsType = 2
        cacheParams.timeout = 7200
        cacheParamsList.add(cacheParams)
        
        cacheParams.adsType = 3
        cacheParams.timeout = 7200
        cacheParamsList.add(cacheParams)
        
        cacheParams = AdsCacheParams()
        cacheParams.adsType = 6
        cacheParams.timeout = 7200
        cacheParamsList.add(cacheParams)
        
        cacheParams = AdsCacheParams()
        cacheParams.adsType = 5
        cacheParams.timeout = 7200
        cacheParamsList.add(cacheParams)
        
        cacheParams.adsType = 7
        cacheParams.timeout = 7200
        cacheParamsList.add(cacheParams)
        
        cacheParams.adsType = 9
        cacheParams.timeout = 7200
        cacheParamsList.add(cacheParams)
        
        // The collected list becomes this provider's cacheParams array in insertion order.
        ttParams.cacheParams = cacheParamsList.toTypedArray<AdsCacheParams>()
        return ttParams
    }
    
    /**
     * 创建友盟广告服务商参数
     */
    private fun createUMengProviderParams(): AdsProviderParams {
        val umengParams = AdsProviderParams()
        // UMeng uses 11 as provider where TT uses 0.
        umengParams.provider = 11
        umengParams.appId = "YOUR_UMENG_APP_KEY"
        
        val umengProviderParams = UMengProviderParams()
        umengProviderParams.channel = "default"
        umengProviderParams.messageSecret = "YOUR_UMENG_SECRET"
        // The UMeng-specific block is attached through setUmengParams, in the same way that
        // setTtProviderParams attaches the TT block above.
        umengParams.setUmengParams(umengProviderParams)
        
        val cacheParamsList: MutableList<AdsCacheParams> = ArrayList()
        // A single cache entry, with adsType set to 10 and the same 7200 as the TT entries.
        val cacheParams = AdsCacheParams()
        cacheParams.adsType = 10
        cacheParams.timeout = 7200
        cacheParamsList.add(cacheParams)
        umengParams.cacheParams = cacheParamsList.toTypedArray<AdsCacheParams>()
        return umengParams
    }
    
    /**
     * 创建开屏广告位
     */
    private fun createSplashPlacement(): AdsPlacement {
        val placement = AdsPlacement()
        val basePlacement = BaseAdsPlacement()
        // The base object is attached before its fields are filled in. Because placement.base
        // holds this same reference, the assignments below still show up in the placement.
        placement.base = basePlacement
        
        basePlacement.provider = 0
        basePlacement.placementId = "YOUR_TT_SPLASH_PLACEMENT_ID"
        // This timeout of 10000 is separate from the 7200 cache timeouts set on the provider
        // entries.
        basePlacement.timeout = 10000
        basePlacement.priority = 0
        basePlacement.ecpm = 10
        
        val splashParams = SplashParams()
        val expressParams = TTExpressParams()
        splashParams.ttExpressParams = expressParams
        // expressView is set after expressParams was assigned to splashParams, and it still takes
        // effect because the field keeps the same object reference.
        expressParams.expressView = true
        
        splashParams.gdtSplashParams = GDTSplashParams()
        splashParams.ttExpressParams = expressParams
        
        // The finished splash params reach the placement only through setSplashParams.
        placement.setSplashParams(splashParams)
        return placement
    }
}
