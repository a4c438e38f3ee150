/*
 * Styled header text for today's total, download and upload flow and the monthly flow; any of them
 * may be null.
 */
package flow.sort

import android.text.SpannableStringBuilder

data class FlowSortHeaderData(
        val todayTotalFlow: SpannableStringBuilder?,
        val todayDownloadFlow: SpannableStringBuilder?,
        val todayUploadFlow: SpannableStringBuilder?,
        val monthFlow: SpannableStringBuilder?,
)
