/*
 * Exposes four row views as final public fields for the binding of one list row. A subclass
 * resolves them and passes them in, so the row code writes icon, size and title straight to the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a file row (iv_choose, iv_icon, tv_size, tv_title) that FileItemBinding binds.
 */
public abstract class FileItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivChoose;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvTitle;

    /**
     * Unlike most bases here, the component parameter is typed as DataBindingComponent and marked
     * nullable, so a subclass may pass null through to ViewDataBinding.
     */
    protected FileItemBaseBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  ImageView ivChoose, ImageView ivIcon, TextView tvSize, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivChoose = ivChoose;
        this.ivIcon = ivIcon;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
    }
}
