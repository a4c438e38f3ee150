/*
 * Holds a size text, a unit text, a CommonButton and an expandable list in public final fields. A
 * subclass passes these in from its layout, and the constructor stores them and forwards the rest
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ExpandableListView;
import com.tornenex.server.ctsbrush.ui.widget.CommonButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the clean result list: the size, its unit, the list and the clean button.
 */
public abstract class CleanDisplayBinding extends ViewDataBinding {
    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final CommonButton cleanButton;

    /**
     * It is an ExpandableListView, so it takes an ExpandableListAdapter, not a RecyclerView
     * adapter.
     */
    @NonNull
    public final ExpandableListView recyclerView;

    /**
     * The two TextViews share a type, so a subclass that swaps them still compiles but fills the
     * wrong fields.
     */
    protected CleanDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView sizeText,
            TextView unitText,
            CommonButton cleanButton,
            ExpandableListView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sizeText = sizeText;
        this.unitText = unitText;
        this.cleanButton = cleanButton;
        this.recyclerView = recyclerView;
    }
}
