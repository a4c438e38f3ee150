/*
 * Treats the build as a test channel when ChannelUtils reports "A0" exactly or "test" in any
 * letter case.
 */
package com.jalritec.module_base.utils

import com.jalritec.module_base.ChannelUtils

object TestChannelChecker {
    fun isTestChannel(): Boolean {
        return ChannelUtils.getChannel() == "A0" || ChannelUtils.getChannel()
            .equals("test", ignoreCase = true)
    }
}
