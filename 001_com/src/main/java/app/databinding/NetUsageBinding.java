/*
 * Abstract binding base exposing the eight text views of a network-usage layout: an overall usage
 * value with its label, and for both mobile and Wi-Fi a label with day and month figures.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NetUsageBinding extends ViewDataBinding {

    @NonNull
    public final TextView netMobileDay;

    @NonNull
    public final TextView netMobileLabel;

    @NonNull
    public final TextView netMobileMonth;

    @NonNull
    public final TextView netUse;

    @NonNull
    public final TextView netUseLabel;

    @NonNull
    public final TextView netWifiDay;

    @NonNull
    public final TextView netWifiLabel;

    @NonNull
    public final TextView netWifiMonth;

    /**
     * Arguments are positional and all are TextViews, so a swapped pair still compiles but binds
     * the wrong view; callers must follow this order.
     */
    public NetUsageBinding(Object bindingComponent, View view, int localFieldCount, TextView netMobileDay, TextView netMobileLabel, TextView netMobileMonth, TextView netUse, TextView netUseLabel, TextView netWifiDay, TextView netWifiLabel, TextView netWifiMonth) {
        super(bindingComponent, view, localFieldCount);
        this.netMobileDay = netMobileDay;
        this.netMobileLabel = netMobileLabel;
        this.netMobileMonth = netMobileMonth;
        this.netUse = netUse;
        this.netUseLabel = netUseLabel;
        this.netWifiDay = netWifiDay;
        this.netWifiLabel = netWifiLabel;
        this.netWifiMonth = netWifiMonth;
    }
}
