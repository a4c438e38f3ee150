/*
 * Abstract data binding for the crop screen, holding final references to the inflated views it
 * needs and a bindable CropViewModel. A subclass receives the views from the inflated layout
 * through the constructor and implements setModel. The two text views are the ones meant to be
 * filled from the model, while the buttons, crop view and aspect-ratio list are exposed for the
 * screen's own code to wire up.
 */
package ads.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;
import com.elvalia.croppylib.cropview.CropView;

import crop.CropViewModel;

public abstract class CropActivityBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AppCompatImageView applyButton;
    @NonNull
    public final AppCompatImageView cancelButton;
    @NonNull
    public final CropView cropView;
    @NonNull
    public final AspectRatioRecyclerView aspectRatioList;
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;
    /**
     * Holds the last model passed to setModel; the implementing subclass reads it when bindings
     * run, and it may be null.
     */
    @Bindable
    public CropViewModel model;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Parameter order differs from field order: the two text views and the coordinator come before
     * the crop view, and apply precedes cancel, so callers must pass views in exactly this
     * sequence.
     */
    public CropActivityBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout,
                               AppCompatTextView primaryText, AppCompatTextView secondaryText, CoordinatorLayout coordinatorLayout,
                               CropView cropView, AppCompatImageView apply,
                               AppCompatImageView cancel, AspectRatioRecyclerView aspectRatioRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.coordinatorLayout = coordinatorLayout;
        this.cropView = cropView;
        this.applyButton = apply;
        this.cancelButton = cancel;
        this.aspectRatioList = aspectRatioRecycler;
    }

    /**
     * Implementations store the model and schedule a rebind so the text views pick up its values.
     */
    public abstract void setModel(@Nullable CropViewModel cropViewModel);
}
