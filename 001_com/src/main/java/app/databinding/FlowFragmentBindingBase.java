/*
 * Keeps final references to the four views of the FrameLayout-rooted layout, set once by the
 * constructor from the subclass's mapped array. _localFieldCount goes straight to ViewDataBinding,
 * which uses it to size its observed-field table.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FlowFragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView flowMoreText;

    @NonNull
    public final LinearLayout flowSort;

    @NonNull
    public final TextView todayMobileCount;

    @NonNull
    public final TextView todayWifiCount;

    public FlowFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView flowMoreText, LinearLayout flowSort, TextView todayMobileCount,
            TextView todayWifiCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowMoreText = flowMoreText;
        this.flowSort = flowSort;
        this.todayMobileCount = todayMobileCount;
        this.todayWifiCount = todayWifiCount;
    }
}
