package com.jalritec.module_base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This module declares no binding layouts, so lookups return null or 0 and binding is left to the
 * collected dependency mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    public static class BrIdHolder {
        public static final SparseArray<String> brNames = new SparseArray<>(1);
        static {
            // Id 0 is the "_all" property; other ids map to null.
            brNames.put(0, "_all");
        }
    }

    public static class LayoutIdHolder {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    public static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> collected = new ArrayList<DataBinderMapper>(1);
        collected.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return collected;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // tagRequiredLayouts is empty, so this check never throws.
        if (tagRequiredLayouts.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdHolder.brNames.get(localId);
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // 0 signals an unknown layout tag.
            return 0;
        }
        Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (tagRequiredLayouts.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
