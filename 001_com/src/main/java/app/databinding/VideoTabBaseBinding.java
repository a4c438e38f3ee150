/*
 * Holds the views of a tabbed video list screen: a back icon, a title bar, tabs, a divider, a
 * video header with a count, a select-all row, the list and a bottom delete bar with a size label.
 * Subclasses map the views from their layout and pass them in this parameter order. They also
 * implement setSelected to store the bindable flag and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VideoTabBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout layoutBottom;
    @NonNull
    public final android.widget.LinearLayout layoutTitle;
    @NonNull
    public final LinearLayout llSelectAll;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final android.widget.TextView tvFileSize;
    @NonNull
    public final android.widget.TextView tvFileVideoCount;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutVideoTitle;
    @NonNull
    public final android.view.View viewLine;
    @NonNull
    public final View viewTopLine;

    /**
     * Selection state exposed to data binding; subclasses set it through setSelected and read it
     * when their bindings run.
     */
    @Bindable
    public boolean mSelected;

    public VideoTabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.LinearLayout layoutBottom
        , android.widget.LinearLayout layoutTitle
        , LinearLayout llSelectAll
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView tvDelete
        , android.widget.TextView tvFileSize
        , android.widget.TextView tvFileVideoCount
        , android.widget.TextView tvTitle
        , androidx.constraintlayout.widget.ConstraintLayout layoutVideoTitle
        , android.view.View viewLine
        , View viewTopLine
        ) {
        // Each view is stored exactly as passed, so two same-typed views given in swapped order
        // would silently end up in each other's fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.layoutBottom = layoutBottom;
        this.layoutTitle = layoutTitle;
        this.llSelectAll = llSelectAll;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.tvDelete = tvDelete;
        this.tvFileSize = tvFileSize;
        this.tvFileVideoCount = tvFileVideoCount;
        this.tvTitle = tvTitle;
        this.layoutVideoTitle = layoutVideoTitle;
        this.viewLine = viewLine;
        this.viewTopLine = viewTopLine;
    }

    /**
     * Implementations must write mSelected and schedule a rebind so that the bound view reflects
     * the flag.
     */
    public abstract void setSelected(boolean Selected);

}
