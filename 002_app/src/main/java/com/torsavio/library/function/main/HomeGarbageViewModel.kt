package com.torsavio.library.function.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The home garbage card's figures that loadData (HomeGarbageLoadData.kt) posts. */
class HomeGarbageViewModel : ViewModel() {
    val garbageSizeLiveData = MutableLiveData<Long>()
    val firstValueLiveData = MutableLiveData<Int>()
    val secondValueLiveData = MutableLiveData<Int>()
}
