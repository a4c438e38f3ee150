/*
 * Gives code that fills one list entry direct access to two images and three texts, all resolved
 * by a concrete subclass from the inflated layout. The fields are final, so each row keeps the
 * same views for the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a duplicate file: thumbnail, selection, path, modified time and hint.
 */
public abstract class DuplicateContentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ImageView selectIcon;

    @NonNull
    public final TextView pathText;

    @NonNull
    public final TextView modifiedText;

    @NonNull
    public final TextView hintText;

    /**
     * Parameters arrive in the order the subclass passes them. The two ImageViews and the three
     * TextViews would still compile if swapped, so order is the only guard.
     */
    protected DuplicateContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView thumbnail,
            ImageView selectIcon,
            TextView pathText,
            TextView modifiedText,
            TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.selectIcon = selectIcon;
        this.pathText = pathText;
        this.modifiedText = modifiedText;
        this.hintText = hintText;
    }
}
