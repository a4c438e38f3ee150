/*
 * Holds three observable progress values, a Long total and Integer current and max, each empty
 * until set; the static getters return the same MutableLiveData instances as raw types.
 */
package com.torsavio.library.function.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ProgressViewModel extends ViewModel {
    public final MutableLiveData<Long> total = new MutableLiveData<>();
    public final MutableLiveData<Integer> current = new MutableLiveData<>();
    public final MutableLiveData<Integer> max = new MutableLiveData<>();

    public static final MutableLiveData getMax(ProgressViewModel model) {
        return model.max;
    }

    public static final MutableLiveData getCurrent(ProgressViewModel model) {
        return model.current;
    }

    public static final MutableLiveData getTotal(ProgressViewModel model) {
        return model.total;
    }
}
