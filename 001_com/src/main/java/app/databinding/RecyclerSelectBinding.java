/*
 * Holds the views of a selectable list screen: the list itself, a select-all row, a bottom bar
 * with delete and size labels, a count label and a divider. Subclasses map these views from their
 * layout and pass them in this parameter order. mEditing is exposed to data binding for the
 * editing state.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSelectBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutSelectAll;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvFileSize;
    @NonNull
    public final TextView tvFileVideoCount;
    @NonNull
    public final View viewLine;
    /**
     * Bindable editing flag; this class declares no setter, so any write and rebind happen in
     * subclasses or callers.
     */
    @Bindable
    public boolean mEditing;

    public RecyclerSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutBottom
        , LinearLayout layoutSelectAll
        , RecyclerView recyclerView
        , TextView tvDelete
        , TextView tvFileSize
        , TextView tvFileVideoCount
        , View viewLine
        ) {
        // Views are stored in the same order as the parameters, so the subclass's argument order
        // decides which field gets which view.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBottom = layoutBottom;
        this.layoutSelectAll = layoutSelectAll;
        this.recyclerView = recyclerView;
        this.tvDelete = tvDelete;
        this.tvFileSize = tvFileSize;
        this.tvFileVideoCount = tvFileVideoCount;
        this.viewLine = viewLine;
    }

}
