/*
 * Gives code that fills one list entry direct access to two images and four texts that a concrete
 * subclass resolves and passes in. Because the fields are final and public, the adapter writes to
 * the views without calling findViewById.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a duplicate group: thumbnail, selection, size, count and path.
 */
public abstract class DuplicateFileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ImageView selectIcon;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView countLabel;

    @NonNull
    public final TextView pathText;

    /**
     * Four TextView parameters sit side by side. A subclass that passes them in a different order
     * compiles but fills the wrong views.
     */
    protected DuplicateFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView thumbnail,
            ImageView selectIcon,
            TextView sizeText,
            TextView countText,
            TextView countLabel,
            TextView pathText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.selectIcon = selectIcon;
        this.sizeText = sizeText;
        this.countText = countText;
        this.countLabel = countLabel;
        this.pathText = pathText;
    }
}
