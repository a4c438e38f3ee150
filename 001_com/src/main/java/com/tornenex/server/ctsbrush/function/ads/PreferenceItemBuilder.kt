/*
 * A fluent builder that collects key, page, flag, type code and value; build copies them into a
 * new PreferenceItem. The type code decides which typed setter receives the value, so the value
 * must match the code or the cast in build throws. An unknown code sets no value at all. page
 * defaults to page_default when it is not set.
 */
package com.tornenex.server.ctsbrush.function.ads

import com.zenralix.mpsp.nano.`PreferenceProto$IntArray` as IntArray
import com.zenralix.mpsp.nano.`PreferenceProto$PreferenceItem` as PreferenceItem
import com.zenralix.mpsp.nano.`PreferenceProto$StringArray` as StringArray
import com.zenralix.mpsp.nano.`PreferenceProto$TimeInterval` as TimeInterval

class PreferenceItemBuilder {
    var key: String? = null
    var value: Any? = null
    var type = 0
    var flag = false
    var page = "page_default"
    fun build(): PreferenceItem {
        return PreferenceItem().also {
            // These four fields are written for every item, whatever its type code.
            it.OooO0oO = key
            it.OooO0oo = type
            it.OooO = flag
            it.OooOO0 = page
            // 按类型码写入对应类型的值
            when (type) {
                // The casts for codes 11, 17, 14, 12 and 13 throw when the value is null; the
                // byte, string, array and interval codes accept null. For example,
                // type(11).value(true) calls setBooleanValue(true), while type(12).value(1L)
                // throws because a Long is not an Int.
                11 -> it.setBooleanValue(value as Boolean)
                16 -> it.setBytesValue(value as ByteArray?)
                17 -> it.setFloatValue(value as Float)
                14 -> it.setDoubleValue(value as Double)
                12 -> it.setIntValue(value as Int)
                13 -> it.setLongValue(value as Long)
                15 -> it.setStringValue(value as String?)
                32 -> it.setStringArray(value as StringArray?)
                33 -> it.setIntArray(value as IntArray?)
                31 -> it.setTimeInterval(value as TimeInterval?)
            }
        }
    }

    /**
     * Each setter returns this, so the calls can be chained in any order before build.
     */
    fun key(key: String?): PreferenceItemBuilder {
        this.key = key
        return this
    }

    fun page(page: String): PreferenceItemBuilder {
        this.page = page
        return this
    }

    fun flag(flag: Boolean): PreferenceItemBuilder {
        this.flag = flag
        return this
    }

    fun type(type: Int): PreferenceItemBuilder {
        this.type = type
        return this
    }

    fun value(value: Any?): PreferenceItemBuilder {
        this.value = value
        return this
    }
}
