/*
 * Connects a layout with a title row and a Lottie animation to LottieSplashBaseBinding fields and
 * tracks pending rebinds with one dirty flag. mapBindings fills six slots, five by sViewsWithIds,
 * and slot 0 is kept as the ConstraintLayout mboundView0; the constructor then tags the root and
 * calls invalidateAll. Nothing is bound, so executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tornenex.server.ctsbrush.R;

public class LottieTitleBinding extends LottieSplashBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.lottie_anim, 4);
        sViewsWithIds.put(R.id.tv_tip, 5);
    }

    public LottieTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public LottieTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced: lottieAnim is slot 4 (lottie_anim), container is slot 1 (title, cast to
        // RelativeLayout), backButton is slot 2 (tv_back), titleText is slot 5 (tv_tip) and line
        // is slot 3 (view_line).
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[4], (RelativeLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[5], (View) bindings[3]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the slot-0 view's tag before setRootTag attaches this binding to root.
        constraintLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while storing nothing; executeBindings reads no variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
