/*
 * Supplies a new, empty mutable list of CompleteOutRecommendType values on each call.
 */
package com.torsavio.library.function.manager

import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType

internal object UsedCompleteFunctionProvider : () -> MutableList<CompleteOutRecommendType> {
    override fun invoke() = ArrayList<CompleteOutRecommendType>()
}
