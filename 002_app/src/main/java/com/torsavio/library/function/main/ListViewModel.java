/*
 * Keeps an observable list of items and an Integer-keyed map of ThorCache entries; the static
 * getter returns the map itself, untyped.
 */
package com.torsavio.library.function.main;

import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class ListViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<Object>> items = new MutableLiveData<>();
    public final ArrayMap<Integer, ThorCache> cache = new ArrayMap<>();

    public static final ArrayMap getCache(ListViewModel model) {
        return model.cache;
    }
}
