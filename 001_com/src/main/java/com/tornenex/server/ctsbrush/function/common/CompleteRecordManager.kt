/*
 * Keeps a shared, duplicate-free list of CompleteOutRecommendType values marked as used. Both the
 * shared instance and the list are built lazily by providers on first access. addUsedType skips
 * values already present, while removal and clearing act on the same list.
 */
package com.tornenex.server.ctsbrush.function.common

import com.torsavio.library.function.manager.UsedCompleteFunctionProvider
import com.torsavio.library.function.manager.UsedCompletePageManagerProvider

class CompleteRecordManager {
    companion object {
        private val mUsedCompletePageManager by lazy(UsedCompletePageManagerProvider)
        fun getInstanceLazy(): CompleteRecordManager = mUsedCompletePageManager
    }

    val mUsedCompleteFunction: MutableList<CompleteOutRecommendType> by lazy(UsedCompleteFunctionProvider)

    fun addUsedType(type: CompleteOutRecommendType) {
        // contains check keeps each type at most once; adding the same type twice leaves one
        // entry.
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
