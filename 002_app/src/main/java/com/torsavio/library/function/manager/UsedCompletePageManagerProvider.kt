package com.torsavio.library.function.manager

/**
 * Each call builds a new UsedCompletePageRecordManager, so callers never share one.
 */
internal object UsedCompletePageManagerProvider : () -> UsedCompletePageRecordManager {
    override fun invoke() = UsedCompletePageRecordManager()
}
