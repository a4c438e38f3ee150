/*
 * Maps data-binding layout ids and root-view tags to binding classes for one layout.
 * collectDependencies chains the base-adapters mapper, so the framework can ask that mapper about
 * any id this one answers with null or 0.
 */
package com.global.ads.outside;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads-outside module's one binding layout, the charging screen's ots_dialog_outside_power; other
 * layouts are left to the other mappers.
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
        // Both the id and the root tag must match, so a view with a different tag gets null rather
        // than a binding of the wrong shape.
        if (layoutId == R.layout.ots_dialog_outside_power && "layout/ots_dialog_outside_power_0".equals(view.getTag())) {
            return new outside.power.databinding.OutsidePowerBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has several roots, so every request of this form returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This is the reverse of the tag check in getDataBinder; any other tag yields 0, which
        // stands for an unknown layout.
        return "layout/ots_dialog_outside_power_0".equals(tag) ? R.layout.ots_dialog_outside_power : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 is the "_all" property; this module declares no other.
        return localId == 0 ? "_all" : null;
    }
}
