package com.tornenex.server.ctsbrush.function.ads

import app.core.AppConfig
import com.zenralix.midevex.proto.nano.MideVexProto.AdsCacheParams
import com.zenralix.midevex.proto.nano.MideVexProto.AdsConfiguration
import com.zenralix.midevex.proto.nano.MideVexProto.AdsPage
import com.zenralix.midevex.proto.nano.MideVexProto.AdsPlacement
import com.zenralix.midevex.proto.nano.MideVexProto.AdsProviderParams
import com.zenralix.midevex.proto.nano.MideVexProto.BaseAdsPlacement
import com.zenralix.midevex.proto.nano.MideVexProto.GDTSplashParams
import com.zenralix.midevex.proto.nano.MideVexProto.SplashParams
import com.zenralix.midevex.proto.nano.MideVexProto.TTExpressParams
import com.zenralix.midevex.proto.nano.MideVexProto.TTProviderParams
import com.zenralix.midevex.proto.nano.MideVexProto.UMengProviderParams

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
        // OooO0o is 1 in both factories. OooO0o0 is 2L here and 1L in createDefaultConfiguration.
        config.OooO0o = 1
        config.OooO0o0 = 2L
        config.OooO0oO = AppConfig.packageName
        
        val providerParamsList: MutableList<AdsProviderParams> = ArrayList()
        // Providers appear in the array in add order: TT first, then UMeng.
        providerParamsList.add(createTTProviderParams())
        providerParamsList.add(createUMengProviderParams())
        config.OooO0oo = providerParamsList.toTypedArray<AdsProviderParams>()
        
        val pageList: MutableList<AdsPage> = ArrayList()
        // The only page is splash_express, and it holds a single splash placement.
        pageList.addAll(createPages("splash_express"))
        config.OooO = pageList.toTypedArray<AdsPage>()
        
        // Only this factory sets OooOO0O; the default configuration leaves it unset.
        config.OooOO0O = true
        return config
    }
    
    /**
     * 创建默认广告配置对象
     */
    fun createDefaultConfiguration(): AdsConfiguration {
        // Same header as createConfiguration, but with no providers and no pages.
        val config = AdsConfiguration()
        config.OooO0o = 1
        config.OooO0o0 = 1L
        config.OooO0oO = AppConfig.packageName
        // Providers and pages are empty arrays rather than null.
        config.OooO0oo = ArrayList<AdsProviderParams>().toTypedArray<AdsProviderParams>()
        config.OooO = ArrayList<AdsPage>().toTypedArray<AdsPage>()
        return config
    }
    
    /**
     * 创建广告页面配置
     */
    private fun createPages(pageName: String): Collection<AdsPage> {
        val page = AdsPage()
        page.OooO0oO = 0
        page.OooO0o0 = pageName
        page.OooO0o = 5000
        
        val placementList: MutableList<AdsPlacement> = ArrayList()
        placementList.add(createSplashPlacement())
        page.OooO0oo = placementList.toTypedArray<AdsPlacement>()
        
        val pages: MutableList<AdsPage> = ArrayList()
        pages.add(page)
        return pages
    }
    
    /**
     * 创建穿山甲广告服务商参数
     */
    private fun createTTProviderParams(): AdsProviderParams {
        val ttParams = AdsProviderParams()
        ttParams.OooO0oO = 0
        ttParams.OooO0oo = "YOUR_TT_APP_ID"
        
        val ttProviderParams = TTProviderParams()
        ttProviderParams.OooO0oo = intArrayOf(1, 2, 3, 5, 6, 4)
        ttProviderParams.OooOO0O = 1
        ttParams.OooOo0o(ttProviderParams)
        
        // Every cache entry below sets OooO0o to 7200; the entries differ only in OooO0o0.
        val cacheParamsList: MutableList<AdsCacheParams> = ArrayList()
        
        var cacheParams = AdsCacheParams()
        cacheParams.OooO0o0 = 0
        cacheParams.OooO0o = 7200
        cacheParamsList.add(cacheParams)
        
        cacheParams.OooO0o0 = 1
        cacheParams.OooO0o = 7200
        cacheParamsList.add(cacheParams)
        
        cacheParams.OooO0o0 = 2
        cacheParams.OooO0o = 7200
        cacheParamsList.add(cacheParams)
        
        cacheParams.OooO0o0 = 3
        cacheParams.OooO0o = 7200
        cacheParamsList.add(cacheParams)
        
        cacheParams = AdsCacheParams()
        cacheParams.OooO0o0 = 6
        cacheParams.OooO0o = 7200
        cacheParamsList.add(cacheParams)
        
        cacheParams = AdsCacheParams()
        cacheParams.OooO0o0 = 5
        cacheParams.OooO0o = 7200
        cacheParamsList.add(cacheParams)
        
        cacheParams.OooO0o0 = 7
        cacheParams.OooO0o = 7200
        cacheParamsList.add(cacheParams)
        
        cacheParams.OooO0o0 = 9
        cacheParams.OooO0o = 7200
        cacheParamsList.add(cacheParams)
        
        // The array keeps the order in which entries were added.
        ttParams.OooO = cacheParamsList.toTypedArray<AdsCacheParams>()
        return ttParams
    }
    
    /**
     * 创建友盟广告服务商参数
     */
    private fun createUMengProviderParams(): AdsProviderParams {
        val umengParams = AdsProviderParams()
        // UMeng uses 11 in OooO0oO where TT uses 0.
        umengParams.OooO0oO = 11
        umengParams.OooO0oo = "YOUR_UMENG_APP_KEY"
        
        val umengProviderParams = UMengProviderParams()
        umengProviderParams.OooO0o = "default"
        umengProviderParams.OooO0o0 = "YOUR_UMENG_SECRET"
        umengParams.OooOo(umengProviderParams)
        
        val cacheParamsList: MutableList<AdsCacheParams> = ArrayList()
        // A single cache entry, with OooO0o0 set to 10 and the same 7200 as the TT entries.
        val cacheParams = AdsCacheParams()
        cacheParams.OooO0o0 = 10
        cacheParams.OooO0o = 7200
        cacheParamsList.add(cacheParams)
        umengParams.OooO = cacheParamsList.toTypedArray<AdsCacheParams>()
        return umengParams
    }
    
    /**
     * 创建开屏广告位
     */
    private fun createSplashPlacement(): AdsPlacement {
        val placement = AdsPlacement()
        val basePlacement = BaseAdsPlacement()
        // The base placement is attached first and filled in afterwards. It is the same object, so
        // the placement sees the values written below.
        placement.OooO0oO = basePlacement
        
        basePlacement.OooO0o0 = 0
        basePlacement.OooO0o = "YOUR_TT_SPLASH_PLACEMENT_ID"
        basePlacement.OooO0oo = 10000
        basePlacement.OooO = 0
        basePlacement.OooO0oO = 10
        
        val splashParams = SplashParams()
        val expressParams = TTExpressParams()
        splashParams.OooO0o0 = expressParams
        expressParams.OooO0o0 = true
        
        splashParams.OooO0o = GDTSplashParams()
        splashParams.OooO0o0 = TTExpressParams()
        
        // The splash params are attached last, after both of their sub-messages have been
        // assigned.
        placement.OooOoOO(splashParams)
        return placement
    }
}
