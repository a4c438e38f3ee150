/*
 * Holds the views of a file list page as public final fields, set once by the constructor, plus
 * one bindable selection flag. A subclass supplies the views and implements setAllSelected, the
 * only abstract method. The header, prompt, list and bottom bar each have their own field, so
 * callers show, hide or fill them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the duplicate-file page: the title bar, the prompt, the list and the delete bar.
 */
public abstract class VideoListBinding extends ViewDataBinding {
    @NonNull
    public final TextView promptCloseButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout backButton;

    @NonNull
    public final LinearLayout selectAllButton;

    @NonNull
    public final LinearLayout promptLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView deleteButton;

    @NonNull
    public final TextView sizeView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final View dividerView;

    /**
     * Several parameters share a type, TextView or LinearLayout, so the compiler cannot catch two
     * of them passed in swapped order.
     */
    protected VideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView promptCloseButton,
            ImageView imageView,
            LinearLayout bottomLayout,
            LinearLayout backButton,
            LinearLayout selectAllButton,
            LinearLayout promptLayout,
            RecyclerView recyclerView,
            TextView deleteButton,
            TextView sizeView,
            TextView countView,
            TextView titleView,
            ConstraintLayout headerLayout,
            View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.promptCloseButton = promptCloseButton;
        this.imageView = imageView;
        this.bottomLayout = bottomLayout;
        this.backButton = backButton;
        this.selectAllButton = selectAllButton;
        this.promptLayout = promptLayout;
        this.recyclerView = recyclerView;
        this.deleteButton = deleteButton;
        this.sizeView = sizeView;
        this.countView = countView;
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.dividerView = dividerView;
    }

    @androidx.databinding.Bindable
    protected boolean mSelected;

    /** Marks every file as selected or not; the Impl rebinds the select-all state. */
    public abstract void setAllSelected(boolean allSelected);
}
