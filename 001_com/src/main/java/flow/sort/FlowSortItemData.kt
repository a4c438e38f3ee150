package flow.sort

import android.graphics.drawable.Drawable

/**
 * 流量数据
 */
data class FlowSortItemData(
    val appName: String?,
    val flowProgress: Int,
    val appFlow: String?,
    val appIcon: Drawable?,
    val flowLong: Long?
)
