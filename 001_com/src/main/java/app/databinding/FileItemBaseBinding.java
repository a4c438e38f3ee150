package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a file row: its icon, its selection mark, its name and its size. FileItemBinding maps them.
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

    public FileItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivChoose,
            ImageView ivIcon, TextView tvSize, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivChoose = ivChoose;
        this.ivIcon = ivIcon;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
    }
}
