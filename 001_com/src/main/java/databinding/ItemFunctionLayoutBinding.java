/*
 * Holds the five views of a function card as public final fields, set once by the constructor from
 * views the subclass has already looked up. It has no binding logic of its own and leaves that to
 * subclasses such as FunctionItemBinding.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a function card: its title and content lines.
 */
public abstract class ItemFunctionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView content1;

    @NonNull
    public final TextView bigSizeContent;

    @NonNull
    public final TextView content2;

    protected ItemFunctionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container,
            TextView title,
            TextView content1,
            TextView bigSizeContent,
            TextView content2) {
        // The parent constructor runs before these fields are assigned, so the fields are still
        // unset while it runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.title = title;
        this.content1 = content1;
        this.bigSizeContent = bigSizeContent;
        this.content2 = content2;
    }
}
