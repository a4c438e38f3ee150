/*
 * Ties an inflated page whose root is a LinearLayout to the web view, icon and title that the
 * parent binding exposes. mapBindings fills a four-slot array from the IDs below. The private
 * constructor casts slots 1 to 3 into the super constructor in that order and keeps the root from
 * slot 0. With no variables and no observed fields, the lone dirty bit is set by invalidateAll and
 * cleared by executeBindings, which changes no view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.databinding.WebViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.R;

/**
 * Binding for panshi_qx_activity_news_layout: fills the views of WebViewBinding.
 */
public class NewsLayoutBinding extends WebViewBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.icon_view, 2);
        // The count 4 passed to mapBindings is one more than the highest slot, 3, because slot 0
        // holds the root. Adding an ID here means raising that count and extending the super call.
        sViewsWithIds.put(R.id.title_view, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public NewsLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NewsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WebView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value of mDirtyFlags with 0x1 and requests a
        // rebind. hasPendingBindings then reports true until executeBindings runs.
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
