/*
 * Binds a notification-collect page. mapBindings walks the inflated tree into four slots keyed by
 * the IDs below. The private constructor passes the dismiss button, count text and list to
 * FragmentNotificationCollectBinding, and holds the root LinearLayout itself. Because nothing is
 * observed or declared as a variable, the only state is mDirtyFlags: invalidateAll raises it,
 * executeBindings lowers it, and hasPendingBindings reads it in between.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.FragmentNotificationCollectBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

/**
 * Binding for panshi_qx_fragment_notification_collect: fills the views of FragmentNotificationCollectBinding.
 */
public class NotificationCollectBinding extends FragmentNotificationCollectBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_dismiss, 1);
        sViewsWithIds.put(R.id.tv_count, 2);
        // Slots 1 to 3 follow the order in which the super constructor takes the views: dismiss
        // button, count text, list. btn_dismiss and tv_count are both TextViews, so swapping their
        // slots would not fail a cast but would hand each field the other view.
        sViewsWithIds.put(R.id.rv_infos, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public NotificationCollectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NotificationCollectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that guards every write to it, so a change made on
        // another thread is seen here.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
