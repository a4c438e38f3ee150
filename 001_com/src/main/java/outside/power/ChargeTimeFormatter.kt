package outside.power

import java.util.concurrent.TimeUnit

/** Formats a charging duration as hours and minutes, e.g. 65 minutes as "1小时5分钟". */
object ChargeTimeFormatter {
    fun format(durationMillis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis)
        return if (minutes >= 60) "${minutes / 60}小时${minutes % 60}分钟" else "${minutes}分钟"
    }
}
