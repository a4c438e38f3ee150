/*
 * Holds the icon, two containers and three texts that a concrete subclass finds in the inflated
 * layout and hands to this constructor. The fields are final and public, so screen code reads them
 * directly and never looks views up again.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the boost result page: the header icon and the title, summary and footer texts.
 */
public abstract class ContentItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView headerIcon;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout secondContentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView footerText;

    /**
     * The argument order must match the order the subclass passes; two LinearLayouts and three
     * TextViews share types, so a swapped pair would still compile.
     */
    protected ContentItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView headerIcon,
            LinearLayout contentLayout,
            LinearLayout secondContentLayout,
            TextView titleText,
            TextView summaryText,
            TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerIcon = headerIcon;
        this.contentLayout = contentLayout;
        this.secondContentLayout = secondContentLayout;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.footerText = footerText;
    }
}
