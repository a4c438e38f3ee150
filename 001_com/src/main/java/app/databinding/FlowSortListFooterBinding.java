/*
 * An abstract binding for a footer layout that exposes no views as fields. Callers get an instance
 * through the static inflate methods, which resolve the concrete subclass from the layout
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

public abstract class FlowSortListFooterBinding extends ViewDataBinding {

    public FlowSortListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FlowSortListFooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component, which is null unless the app has
        // set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FlowSortListFooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // inflateInternal inflates the fixed footer layout and returns its binding. The cast holds
        // only if that layout maps to a FlowSortListFooterBinding subclass; otherwise it throws
        // ClassCastException.
        return (FlowSortListFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.panshi_ruyi_flow_sort_list_footer, root, attachToRoot, bindingComponent);
    }
}
