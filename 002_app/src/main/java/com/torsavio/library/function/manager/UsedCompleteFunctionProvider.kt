package com.torsavio.library.function.manager

/**
 * Each call returns a new empty mutable list, never a shared one.
 */
internal object UsedCompleteFunctionProvider : () -> MutableList<CompleteRecommendType> {
    override fun invoke() = ArrayList<CompleteRecommendType>()
}
