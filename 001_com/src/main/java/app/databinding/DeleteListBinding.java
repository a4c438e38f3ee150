/*
 * Resolves the root and seven id-tagged views of a list screen with a bottom bar and passes the
 * seven up to RecyclerSelectBinding. The static block numbers the ids; mapBindings places each
 * found view in the slot given by that number. The private constructor casts every slot to the
 * type the base expects, clears the root tag and schedules a first rebind. As no variables exist,
 * the other methods only manage the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

/**
 * Binding for panshi_qx_activity_duplicate_preview_file: fills the views of RecyclerSelectBinding.
 */
public class DeleteListBinding extends RecyclerSelectBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 7 must match the cast positions in the private constructor. Moving one
        // id here without changing the matching cast would hand the base a wrong view or fail the
        // cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_bottom, 1);
        sViewsWithIds.put(R.id.layout_select_all, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.tv_delete, 4);
        sViewsWithIds.put(R.id.tv_file_size, 5);
        sViewsWithIds.put(R.id.tv_file_video_count, 6);
        sViewsWithIds.put(R.id.view_line, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public DeleteListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root in slot 0 plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DeleteListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[7] is cast only to View, so the view_line element can be any view type; the
        // other slots require the listed widget classes.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[7]
            );
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the single bit is enough; executeBindings has no per-bit work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced by 1 during construction, so the binding starts with exactly one pending rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
