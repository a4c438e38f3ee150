/*
 * Holds the views of a three-part header above a pager, with an icon, a label and a container for
 * each part, plus a top layout. Concrete subclasses map the views from their layout and pass them
 * to the constructor in this parameter order. They also implement setSelected to store the
 * bindable selection flag and request a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FileViewPagerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivFirst;
    @NonNull
    public final android.widget.ImageView ivSecond;
    @NonNull
    public final android.widget.ImageView ivThird;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;
    @NonNull
    public final android.widget.LinearLayout layoutFirst;
    @NonNull
    public final android.widget.LinearLayout layoutSecond;
    @NonNull
    public final android.widget.LinearLayout layoutThird;
    @NonNull
    public final android.widget.TextView tvFirst;
    @NonNull
    public final android.widget.TextView tvSecond;
    @NonNull
    public final android.widget.TextView tvThird;
    @NonNull
    public final com.tornenex.server.ctsbrush.function.filemanager.FileViewPager pager;
    /**
     * Selection state exposed to data binding; the setter is the abstract setSelected, so the
     * subclass decides how a change is applied to the views.
     */
    @Bindable
    public boolean mSelected;

    public FileViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivFirst
        , android.widget.ImageView ivSecond
        , android.widget.ImageView ivThird
        , androidx.constraintlayout.widget.ConstraintLayout layoutTop
        , android.widget.LinearLayout layoutFirst
        , android.widget.LinearLayout layoutSecond
        , android.widget.LinearLayout layoutThird
        , android.widget.TextView tvFirst
        , android.widget.TextView tvSecond
        , android.widget.TextView tvThird
        , com.tornenex.server.ctsbrush.function.filemanager.FileViewPager pager
        ) {
        // The field count sizes the parent's tracking of observable fields. Each view is stored
        // exactly as passed, so a caller that swaps two same-typed arguments gets swapped fields
        // without any error.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.layoutTop = layoutTop;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.pager = pager;
    }

    /**
     * Subclasses must store the value in mSelected and schedule a rebind.
     */
    public abstract void setSelected(boolean Selected);

}
