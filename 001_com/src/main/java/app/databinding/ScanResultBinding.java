/*
 * Abstract binding base for a scan-result layout that exposes twenty-seven views as final fields:
 * a background view, an icon, three RelativeLayout panels, a content frame, thirteen TextViews and
 * nine plain Views. It declares no bindable variables, so a subclass only locates the views and
 * passes them to the constructor, which stores each one unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScanResultBinding extends ViewDataBinding {

    @NonNull
    public final View bgView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RelativeLayout panelLeft;

    @NonNull
    public final RelativeLayout panelCenter;

    @NonNull
    public final RelativeLayout panelRight;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View titleDivider;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final View valueDivider;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView footerText;

    /**
     * footerDivider, hintDivider, statusDivider and badgeDivider are declared as TextView, not
     * View, so a subclass must pass TextView instances or its cast fails when the binding is
     * built.
     */
    @NonNull
    public final TextView footerDivider;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView hintDivider;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView statusDivider;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView badgeDivider;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final View actionDivider;

    /**
     * The five extraDivider fields are plain Views, so code reaching them through this type can
     * use only generic View properties such as visibility.
     */
    @NonNull
    public final View extraDivider1;

    @NonNull
    public final View extraDivider2;

    @NonNull
    public final View extraDivider3;

    @NonNull
    public final View extraDivider4;

    @NonNull
    public final View extraDivider5;

    /**
     * There are twenty-seven positional parameters, and many share the View or TextView type, so a
     * swapped pair still compiles but binds the wrong view; subclass calls must keep this exact
     * order. localFieldCount goes straight to ViewDataBinding.
     */
    public ScanResultBinding(Object bindingComponent, View view, int localFieldCount, View bgView, ImageView iconView, RelativeLayout panelLeft, RelativeLayout panelCenter, RelativeLayout panelRight, FrameLayout contentFrame, TextView titleText, View titleDivider, TextView valueText, View valueDivider, TextView labelText, TextView captionText, TextView footerText, TextView footerDivider, TextView hintText, TextView hintDivider, TextView statusText, TextView statusDivider, TextView badgeText, TextView badgeDivider, TextView actionText, View actionDivider, View extraDivider1, View extraDivider2, View extraDivider3, View extraDivider4, View extraDivider5) {
        super(bindingComponent, view, localFieldCount);
        this.bgView = bgView;
        this.iconView = iconView;
        this.panelLeft = panelLeft;
        this.panelCenter = panelCenter;
        this.panelRight = panelRight;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.titleDivider = titleDivider;
        this.valueText = valueText;
        this.valueDivider = valueDivider;
        this.labelText = labelText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.footerDivider = footerDivider;
        this.hintText = hintText;
        this.hintDivider = hintDivider;
        this.statusText = statusText;
        this.statusDivider = statusDivider;
        this.badgeText = badgeText;
        this.badgeDivider = badgeDivider;
        this.actionText = actionText;
        this.actionDivider = actionDivider;
        this.extraDivider1 = extraDivider1;
        this.extraDivider2 = extraDivider2;
        this.extraDivider3 = extraDivider3;
        this.extraDivider4 = extraDivider4;
        this.extraDivider5 = extraDivider5;
    }
}
