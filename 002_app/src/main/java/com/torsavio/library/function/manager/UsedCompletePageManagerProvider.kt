package com.torsavio.library.function.manager

import com.tornenex.server.ctsbrush.function.common.CompleteRecordManager

/**
 * Each call builds a new CompleteRecordManager, so callers never share one.
 */
internal object UsedCompletePageManagerProvider : () -> CompleteRecordManager {
    override fun invoke() = CompleteRecordManager()
}
