/*
 * Keeps final references to a count text, a dismiss text and a RecyclerView. A concrete subclass
 * resolves them and passes them up, and the screen fills the list and count through them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the collected-notifications page: the count, the list and the dismiss button.
 */
public abstract class FragmentNotificationCollectBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnDismiss;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final RecyclerView rvInfos;

    /**
     * Stores the three views after the base constructor runs; the two TextViews share a type, so
     * their order must match the subclass's.
     */
    protected FragmentNotificationCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnDismiss,
            TextView tvCount,
            RecyclerView rvInfos) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDismiss = btnDismiss;
        this.tvCount = tvCount;
        this.rvInfos = rvInfos;
    }
}
