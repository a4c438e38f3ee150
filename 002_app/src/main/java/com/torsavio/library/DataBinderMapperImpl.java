/*
 * Ties this module's single binding layout to its binding class. getDataBinder and getLayoutId
 * both accept only c_dialog_base with the tag layout/c_dialog_base_0, and answer null or 0 for
 * anything else. collectDependencies chains in the base adapters' mapper.
 */
package com.torsavio.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ContainerLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The library module's one binding layout is the dialog frame c_dialog_base; other layouts are
 * left to the other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> collected = new ArrayList<DataBinderMapper>(1);
        collected.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return collected;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A matching id with a wrong or missing tag is treated as an error, not a miss: it throws
        // and shows the tag it got.
        if (layoutId == R.layout.c_dialog_base) {
            if ("layout/c_dialog_base_0".equals(view.getTag())) {
                return new ContainerLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for c_dialog_base is invalid. Received: " + view.getTag());
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not mapped here; every such request gets null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The reverse of getDataBinder's check: only the exact tag string maps back, and any other
        // tag, null included, gives 0.
        return "layout/c_dialog_base_0".equals(tag) ? R.layout.c_dialog_base : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 is the "_all" property; this module declares no other.
        return localId == 0 ? "_all" : null;
    }
}
