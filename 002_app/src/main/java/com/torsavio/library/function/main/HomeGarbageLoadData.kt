/*
 * Publishes the home garbage figures from an IO thread: the cleaner's measured size when it is
 * nonzero, otherwise a random share of the base size, plus two random values.
 */
package com.torsavio.library.function.main

import com.torsavio.library.common.utils.SizeUtils
import com.torsavio.library.function.clean.garbage.GarbageCleanManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.random.Random

internal suspend fun HomeGarbageViewModel.loadData() {
    val cleanManager = GarbageCleanManager.getInstance()
    // The block runs on the IO dispatcher, so every result goes out through postValue rather than
    // setValue.
    withContext(Dispatchers.IO) {
        if (cleanManager.garbageSize != 0L) {
            garbageSizeLiveData.postValue(cleanManager.garbageSize)
        } else {
            // random share of 40..79 percent of the base size
            val rnd = Random.nextInt(40) + 40
            // Example: with rnd 50, the result is the base size times 1024, halved.
            garbageSizeLiveData.postValue(SizeUtils.getBaseSize() * rnd * 1024 / 100)
        }
        // fValue lands in 8..14 and sValue in 40..59.
        val fValue = Random.nextInt(7) + 8
        val sValue = Random.nextInt(20) + 40
        firstValueLiveData.postValue(fValue)
        secondValueLiveData.postValue(sValue)
    }
}
