/*
 * Holds the views of a home screen layout: header, card and bottom containers, eight item rows,
 * seven icon images, an animation view and fifteen text views. Subclasses pass every view once
 * through the constructor. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding, then stores each view in a final field. Nothing here observes data or
 * updates views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Has no binding logic of its own; each concrete subclass must supply invalidateAll,
 * executeBindings and the other abstract ViewDataBinding methods.
 */
public abstract class MainBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ImageView iconAdd;
    @NonNull
    public final ImageView iconBack;
    @NonNull
    public final ImageView iconClose;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ConstraintLayout cardLayout;
    /**
     * The rows run Eight, Five, Four, One, Seven, Six, Three, Two both here and in the
     * constructor. A caller wiring rows one to eight must follow that order, not numeric order.
     */
    @NonNull
    public final LinearLayout itemLayoutEight;
    @NonNull
    public final LinearLayout itemLayoutFive;
    @NonNull
    public final LinearLayout itemLayoutFour;
    @NonNull
    public final LinearLayout itemLayoutOne;
    @NonNull
    public final LinearLayout itemLayoutSeven;
    @NonNull
    public final LinearLayout itemLayoutSix;
    @NonNull
    public final LinearLayout itemLayoutThree;
    @NonNull
    public final LinearLayout itemLayoutTwo;
    @NonNull
    public final ConstraintLayout homeLayout;
    @NonNull
    public final ImageView iconMenu;
    @NonNull
    public final ImageView iconSearch;
    @NonNull
    public final ImageView iconSettings;
    @NonNull
    public final ImageView iconShare;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView valueText;

    /**
     * Parameters are grouped by type, unlike the field order above. Among the fifteen TextView
     * parameters the compiler cannot catch a swapped pair, so a subclass must pass them in exactly
     * this order.
     */
    public MainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout bottomLayout, ConstraintLayout cardLayout
        , ImageView iconAdd, ImageView iconBack, ImageView iconClose, ImageView iconMenu
        , ImageView iconSearch, ImageView iconSettings, ImageView iconShare
        , LinearLayout itemLayoutEight, LinearLayout itemLayoutFive, LinearLayout itemLayoutFour, LinearLayout itemLayoutOne
        , LinearLayout itemLayoutSeven, LinearLayout itemLayoutSix, LinearLayout itemLayoutThree, LinearLayout itemLayoutTwo
        , ConstraintLayout homeLayout, LottieAnimationView animationView, RelativeLayout headerLayout
        , TextView captionText, TextView countText, TextView descText, TextView hintText
        , TextView labelText, TextView noteText, TextView percentText, TextView sizeText
        , TextView statusText, TextView subtitleText, TextView timeText, TextView tipText
        , TextView titleText, TextView unitText, TextView valueText
    ) {
        // This call must come first so that ViewDataBinding records the root and sets up tracking
        // for _localFieldCount observable fields before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is assigned exactly once, and the assignment order has no effect
        // because no assignment reads another field.
        this.animationView = animationView;
        this.bottomLayout = bottomLayout;
        this.cardLayout = cardLayout;
        this.iconAdd = iconAdd;
        this.iconBack = iconBack;
        this.iconClose = iconClose;
        this.itemLayoutEight = itemLayoutEight;
        this.itemLayoutFive = itemLayoutFive;
        this.itemLayoutFour = itemLayoutFour;
        this.itemLayoutOne = itemLayoutOne;
        this.itemLayoutSeven = itemLayoutSeven;
        this.itemLayoutSix = itemLayoutSix;
        this.itemLayoutThree = itemLayoutThree;
        this.itemLayoutTwo = itemLayoutTwo;
        this.homeLayout = homeLayout;
        this.iconMenu = iconMenu;
        this.iconSearch = iconSearch;
        this.iconSettings = iconSettings;
        this.iconShare = iconShare;
        this.captionText = captionText;
        this.countText = countText;
        this.descText = descText;
        this.headerLayout = headerLayout;
        this.hintText = hintText;
        this.labelText = labelText;
        this.noteText = noteText;
        this.percentText = percentText;
        this.sizeText = sizeText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.tipText = tipText;
        this.titleText = titleText;
        this.unitText = unitText;
        this.valueText = valueText;
    }
}
