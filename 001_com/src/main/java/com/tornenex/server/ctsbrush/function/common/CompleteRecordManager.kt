package com.tornenex.server.ctsbrush.function.common

/**
 * This is a process-wide singleton, and the recorded types live only in memory.
 */
class CompleteRecordManager {
    companion object {
        private val mUsedCompletePageManager by lazy {
            CompleteRecordManager()
        }
        fun getInstance(): CompleteRecordManager = mUsedCompletePageManager
    }

    val mUsedCompleteFunction: MutableList<CompleteOutRecommendType> by lazy { mutableListOf() }

    /**
     * The list never holds duplicates, so adding a type that is already recorded does nothing.
     */
    fun addUsedType(type: CompleteOutRecommendType) {
        if (mUsedCompleteFunction.contains(type)) {
            return
        }
        mUsedCompleteFunction.add(type)
    }

    fun removeUsedType(type: CompleteOutRecommendType) {
        mUsedCompleteFunction.remove(type)
    }

    fun clearUsedTypes() {
        mUsedCompleteFunction.clear()
    }
}
