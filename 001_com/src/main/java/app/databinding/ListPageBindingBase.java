/*
 * An abstract base that stores a back icon, a RecyclerView and two text views as final fields
 * assigned in the constructor. It passes the binding component, root and observed-field count to
 * ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPageBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public ListPageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backIcon, RecyclerView recycler, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.recycler = recycler;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
