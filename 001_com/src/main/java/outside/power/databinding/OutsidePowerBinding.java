package outside.power.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.global.ads.outside.R;

/**
 * Binding for ots_dialog_outside_power: the charging screen's frame (close button, logo or default
 * header, the state page's container and the container of a content view handed in).
 */
public class OutsidePowerBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.logo_view, 2);
        sViewsWithIds.put(R.id.app_name_text, 3);
        sViewsWithIds.put(R.id.default_view, 4);
        sViewsWithIds.put(R.id.state_container, 5);
        sViewsWithIds.put(R.id.content_container, 6);
    }

    @NonNull
    public final View closeButton;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final View defaultView;
    @NonNull
    public final FrameLayout stateContainer;
    @NonNull
    public final FrameLayout contentContainer;

    private long mDirtyFlags = -1;

    public OutsidePowerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OutsidePowerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        closeButton = (View) bindings[1];
        logoView = (ImageView) bindings[2];
        appNameText = (TextView) bindings[3];
        defaultView = (View) bindings[4];
        stateContainer = (FrameLayout) bindings[5];
        contentContainer = (FrameLayout) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
