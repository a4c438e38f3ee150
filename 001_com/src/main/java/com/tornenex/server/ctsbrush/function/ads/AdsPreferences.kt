/*
 * Assembles the default preference items and the ad-configuration storage as nano protobuf
 * messages, each built with PreferenceItemBuilder. buildStorage starts from buildDefaultItems,
 * which creates a fixed list of boolean and string-array items, appends the splash express item
 * and runs postProcess on that same list. buildStorage then adds two byte-valued ad-configuration
 * items. The debug flag picks which AdConfigFactory configuration goes under key_ads_configuration
 * and which long (-1 or -2) is written to OooO0o0. Items keep their insertion order in the storage
 * array.
 */
package com.tornenex.server.ctsbrush.function.ads

import com.google.protobuf.nano.MessageNano
import com.zenralix.mpsp.nano.`PreferenceProto$PreferenceItem` as PreferenceItem
import com.zenralix.mpsp.nano.`PreferenceProto$PreferenceStorage` as PreferenceStorage
import com.zenralix.mpsp.nano.`PreferenceProto$StringArray` as StringArray
import com.jalritec.module_base.ChannelUtils.getChannel as channel
import config.BuildConfig

object AdsPreferences {

    /**
     * 添加闪屏信息流开关
     */
    fun addSplashExpressItem(prefs: MutableList<PreferenceItem>) {
        // The item is enabled unless the string from getChannel contains "3"; for example, a
        // channel of "a3b" yields false. Type 11 makes the builder store the value through
        // setBooleanValue, so the value must be a Boolean.
        prefs.add(
            PreferenceItemBuilder()
                .page("splash_express")
                .key("key_enable")
                .type(11)
                .value(!channel().contains("3"))
                .flag(false)
                .build()
        )
    }

    /**
     * 后置处理
     */
    fun postProcess(list: MutableList<PreferenceItem>) {

    }

    /**
     * The storage array holds the default items first, then key_ads_configuration, then
     * key_strict_ads_configuration. Both configuration items are serialized with
     * MessageNano.toByteArray as type 16 byte values.
     */
    fun buildStorage(debug: Boolean): PreferenceStorage {
        val storage = PreferenceStorage()
        val list = buildDefaultItems()
        // The if expression both appends the configuration item and yields the long that is later
        // written to OooO0o0. With debug it uses the createConfiguration bytes and -1; otherwise
        // it uses the createDefaultConfiguration bytes and -2.
        val configuration = if (debug) {
            list.add(
                PreferenceItemBuilder()
                    .key("key_ads_configuration")
                    .type(16)
                    .value(MessageNano.toByteArray(AdConfigFactory.createConfiguration()))
                    .flag(false)
                    .page("page_ads_configuration")
                    .build()
            )
            -1L
        } else {
            list.add(
                PreferenceItemBuilder()
                    .key("key_ads_configuration")
                    .type(16)
                    .value(MessageNano.toByteArray(AdConfigFactory.createDefaultConfiguration()))
                    .flag(false)
                    .page("page_ads_configuration")
                    .build()
            )
            -2L
        }


        // This item is added whether or not debug is set, so both configuration keys sit on
        // page_ads_configuration. In a non-debug build both carry the same default configuration
        // bytes.
        list.add(
            PreferenceItemBuilder()
                .key("key_strict_ads_configuration")
                .type(16)
                .value(MessageNano.toByteArray(AdConfigFactory.createDefaultConfiguration()))
                .flag(false)
                .page("page_ads_configuration")
                .build()
        )

        storage.OooO0o0 = configuration
        // toTypedArray copies the list at this point, so later changes to list do not reach the
        // storage.
        storage.OooO0o = list.toTypedArray()
        return storage
    }

    fun buildDefaultItems(): MutableList<PreferenceItem> {
        return arrayListOf<PreferenceItem>().apply {
            // This is true only when both DEBUG and TD_ENABLED are set, and it is reused for both
            // disable_android_id items.
            val debuggable = BuildConfig.DEBUG && BuildConfig.TD_ENABLED
            add(
                PreferenceItemBuilder()
                    .key("disable_android_id")
                    .type(11)
                    .value(debuggable)
                    .flag(true)
                    .page("page_default")
                    .build()
            )
            // This is the same key as above on the matrix page, so the key appears twice in the
            // list and the two entries differ only by page.
            add(
                PreferenceItemBuilder()
                    .key("disable_android_id")
                    .type(11)
                    .value(debuggable)
                    .flag(true)
                    .page("matrix")
                    .build()
            )
            // strict_verify_mode follows DEBUG alone and is also added twice, once for
            // page_default and once for matrix.
            add(
                PreferenceItemBuilder()
                    .key("strict_verify_mode")
                    .type(11)
                    .value(BuildConfig.DEBUG)
                    .flag(true)
                    .page("page_default")
                    .build()
            )
            add(
                PreferenceItemBuilder()
                    .key("strict_verify_mode")
                    .type(11)
                    .value(BuildConfig.DEBUG)
                    .flag(true)
                    .page("matrix")
                    .build()
            )
            add(
                PreferenceItemBuilder()
                    .key("key_is_verify")
                    .type(11)
                    .value(true)
                    .flag(false)
                    .page("page_default")
                    .build()
            )
            add(
                PreferenceItemBuilder()
                    .key("key_pause_lazarus")
                    .type(11)
                    .value(BuildConfig.PAUSE_LAZARUS)
                    .flag(false)
                    .page("page_default")
                    .build()
            )

            // Type 32 makes the builder cast the value to StringArray; the empty array leaves the
            // black list empty by default.
            add(
                PreferenceItemBuilder()
                    .key("key_event_black_list")
                    .type(32)
                    .value(StringArray().apply {
                        OooO0o0 = arrayOf()
                    })
                    .flag(false)
                    .page("page_default")
                    .build()

            )

            add(
                PreferenceItemBuilder()
                    .key("key_baidu_news_home")
                    .type(11)
                    .value(false)
                    .flag(false)
                    .page("page_default")
                    .build()
            )

            // This runs after all the fixed items, so the splash item comes last. Both
            // addSplashExpressItem and postProcess change this list in place.
            addSplashExpressItem(this)

            postProcess(this)
        }
    }
}
