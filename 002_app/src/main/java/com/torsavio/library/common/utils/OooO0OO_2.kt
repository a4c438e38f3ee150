package com.torsavio.library.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date texts of the lock-screen page. */
class OooO0OO_2 {
    object OooO00o {
        /** Today's weekday, in the same language as the page's "MM月dd日" date. */
        @JvmStatic
        fun getWeekday(): String = SimpleDateFormat("EEEE", Locale.CHINA).format(Date())
    }
}
