/*
 * Data-binding base for an aspect-ratio list item: it holds the container and title views handed
 * in by a subclass, plus one bindable AspectRatioItem field. Subclasses implement setAspectRatio
 * to store the item and schedule a rebind, and getAspectRatio reads the stored field back.
 */
package evsania;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AspectRatioItemBindingBase extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final AppCompatTextView titleView;

    public AspectRatioItemBindingBase(Object bindingComponent, View root, int localFieldCount, RelativeLayout container, AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleView = titleView;
    }

    public abstract void setAspectRatio(@Nullable com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioItem aspectRatio);

    @Nullable
    public com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioItem getAspectRatio() {
        return mAspectRatio;
    }

    /**
     * Public and written by setAspectRatio in the subclass; assigning it directly sets no dirty
     * bit, so the views are not rebound.
     */
    @Bindable
    public com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioItem mAspectRatio;
}
