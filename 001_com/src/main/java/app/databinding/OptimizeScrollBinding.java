/*
 * Holds direct references to nineteen views of one layout as public final fields, so callers reach
 * them without findViewById. The abstract class only fixes which views exist and their types. A
 * concrete subclass such as PhoneInfoBinding finds the views, casts each one and passes them to
 * the protected constructor, which copies them into the fields once. Nothing here observes data or
 * schedules a rebind, and the fields never change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the home page: the phone card, the storage and security bars and the function grid.
 */
public abstract class OptimizeScrollBinding extends ViewDataBinding {
    /**
     * The annotation is not checked at run time: if the layout lacks the view for a slot, the
     * subclass passes null and this field stays null.
     */
    @NonNull
    public final TextView phoneBrandText;

    @NonNull
    public final TextView phoneModelText;

    @NonNull
    public final TextView cpuText;

    @NonNull
    public final LinearLayout oneKeyLayout;

    @NonNull
    public final LinearLayout cleanNowLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View titleBgView;

    @NonNull
    public final TextView storageDetailText;

    @NonNull
    public final LinearLayout solveNowLayout;

    /**
     * No adapter or layout manager is set here, so the list shows nothing until other code
     * attaches them.
     */
    @NonNull
    public final RecyclerView funRecyclerView;

    @NonNull
    public final TextView storageSizeText;

    @NonNull
    public final View cleanFrontView;

    @NonNull
    public final View cleanAfterView;

    @NonNull
    public final View securityFrontView;

    @NonNull
    public final View securityAfterView;

    @NonNull
    public final TextView securitySizeText;

    @NonNull
    public final TextView securityText;

    @NonNull
    public final TextView securityButtonText;

    @NonNull
    public final ImageView phoneBrandImage;

    /**
     * Each view argument is assigned to the field of the same name. Arguments of one type, such as
     * the many TextViews and plain Views, would swap silently if a caller passed them out of
     * order.
     */
    protected OptimizeScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView phoneBrandText,
            TextView phoneModelText,
            TextView cpuText,
            LinearLayout oneKeyLayout,
            LinearLayout cleanNowLayout,
            NestedScrollView scrollView,
            View titleBgView,
            TextView storageDetailText,
            LinearLayout solveNowLayout,
            RecyclerView funRecyclerView,
            TextView storageSizeText,
            View cleanFrontView,
            View cleanAfterView,
            View securityFrontView,
            View securityAfterView,
            TextView securitySizeText,
            TextView securityText,
            TextView securityButtonText,
            ImageView phoneBrandImage) {
        // ViewDataBinding keeps the binding component and root, and sizes its table of observed
        // fields from _localFieldCount, before any field here is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneBrandText = phoneBrandText;
        this.phoneModelText = phoneModelText;
        this.cpuText = cpuText;
        this.oneKeyLayout = oneKeyLayout;
        this.cleanNowLayout = cleanNowLayout;
        this.scrollView = scrollView;
        this.titleBgView = titleBgView;
        this.storageDetailText = storageDetailText;
        this.solveNowLayout = solveNowLayout;
        this.funRecyclerView = funRecyclerView;
        this.storageSizeText = storageSizeText;
        this.cleanFrontView = cleanFrontView;
        this.cleanAfterView = cleanAfterView;
        this.securityFrontView = securityFrontView;
        this.securityAfterView = securityAfterView;
        this.securitySizeText = securitySizeText;
        this.securityText = securityText;
        this.securityButtonText = securityButtonText;
        this.phoneBrandImage = phoneBrandImage;
    }
}
