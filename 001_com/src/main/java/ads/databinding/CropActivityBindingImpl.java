/*
 * Concrete binding for the crop screen that looks up eight views from the inflated hierarchy and
 * keeps two text views in step with a CropViewModel. setModel and invalidateAll set bits in a
 * dirty mask under the object lock and request a rebind. executeBindings later takes and clears
 * the mask. If either bit is set, it asks the model for primary and secondary spannable text and
 * writes them, or writes null when no model is set.
 */
package ads.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;
import com.elvalia.croppylib.R;
import com.elvalia.croppylib.cropview.CropView;

import crop.CropViewModel;
import binding.BindingIds;

public class CropActivityBindingImpl extends CropActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 1 marks a model change and bit 2 a full invalidation; starting at -1 leaves every bit
     * set until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.appBarLayout, 3);
        viewIdMap.put(R.id.imageViewCancel, 4);
        viewIdMap.put(R.id.imageViewApply, 5);
        viewIdMap.put(R.id.cropView, 6);
        viewIdMap.put(R.id.recyclerViewAspectRatios, 7);
    }

    /**
     * Set the view model.
     */
    public void setModel(@Nullable CropViewModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }

    public CropActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of eight slots from the view tree, placing the id-mapped
        // views at the indexes given in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    public CropActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[3],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1],
                (CoordinatorLayout) bindings[0], (CropView) bindings[6], (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[4], (AspectRatioRecyclerView) bindings[7]);
        this.primaryText.setTag((Object) null);
        this.secondaryText.setTag((Object) null);
        this.coordinatorLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but executeBindings tests both bits with the same mask 3,
            // so a value of 2 still rebinds both texts.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.model == variableId) {
            this.setModel((CropViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * The local field count passed to the base is 0, so no observed fields exist and no field
     * change ever requests a rebind.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Copying and clearing under the lock means a setModel arriving during binding sets
            // fresh bits that the next pass will handle.
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CropViewModel modelLocal = this.model;
        Spannable spannablePrimaryText = null;
        Spannable spannableSecondaryText = null;
        // After construction the mask is 2, and 2 & 3 is nonzero; with no model both spannables
        // stay null, so the text views are cleared.
        if ((dirtyFlagsLocal & 3L) != 0L && modelLocal != null) {
            spannablePrimaryText = modelLocal.getPrimaryText(this.getRoot().getContext());
            spannableSecondaryText = modelLocal.getSecondaryText(this.getRoot().getContext());
        }

        if ((dirtyFlagsLocal & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, spannablePrimaryText);
            TextViewBindingAdapter.setText(this.secondaryText, spannableSecondaryText);
        }

    }
}
