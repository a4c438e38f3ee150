/*
 * Holds the views of a detail screen: a scrolling content area, a header with a Lottie animation,
 * four PmItemView rows, a button row, dividers and several labels. A subclass resolves the
 * nineteen views and passes them to the constructor in a fixed order. The constructor stores each
 * one in a public final field, and callers use those fields to update the screen.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tornenex.server.ctsbrush.function.phonemanger.PmItemView;

public abstract class PmDetailBaseBinding extends ViewDataBinding {

    /**
     * Field definitions for UI elements
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * A Lottie animation view; the constructor fills it from the introAnimation argument.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final View topDivider;

    /**
     * Comes from the testTypeItem argument. The next three rows come from checkItemOne,
     * checkItemTwo and checkItemThree.
     */
    @NonNull
    public final PmItemView firstItemView;

    @NonNull
    public final LinearLayoutCompat buttonBar;

    @NonNull
    public final PmItemView secondItemView;

    @NonNull
    public final PmItemView thirdItemView;

    @NonNull
    public final PmItemView fourthItemView;

    /**
     * Filled from the sectionDivider argument.
     */
    @NonNull
    public final View bottomDivider;

    /**
     * Filled from the footerDivider argument, so this field and bottomDivider do not follow their
     * parameter names.
     */
    @NonNull
    public final View middleDivider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView footerText;

    /**
     * The nineteen view arguments are positional and several share a type (four PmItemViews, three
     * plain Views, four TextViews). A subclass that swaps two of them still compiles but binds the
     * wrong views. For example, swapping sectionDivider and footerDivider would exchange
     * bottomDivider and middleDivider.
     */
    public PmDetailBaseBinding(
        Object bindingComponent,
        View root,
        int fieldCount,
        ConstraintLayout mainLayout,
        ScrollView contentScrollView,
        ImageView leadingIcon,
        AppCompatButton primaryButton,
        LinearLayout footerLayout,
        ConstraintLayout headerContainer,
        LottieAnimationView introAnimation,
        View headerDivider,
        PmItemView testTypeItem,
        LinearLayoutCompat actionRow,
        PmItemView checkItemOne,
        PmItemView checkItemTwo,
        PmItemView checkItemThree,
        View sectionDivider,
        View footerDivider,
        TextView primaryTitle,
        TextView secondaryTitle,
        TextView summaryValue,
        TextView footerLabel
    ) {
        // The parent must be built before any field is assigned.
        super(bindingComponent, root, fieldCount);

        this.contentLayout = mainLayout;
        this.scrollView = contentScrollView;
        this.iconView = leadingIcon;
        this.actionButton = primaryButton;
        this.bottomLayout = footerLayout;
        this.headerLayout = headerContainer;
        this.animationView = introAnimation;
        this.topDivider = headerDivider;
        this.firstItemView = testTypeItem;
        this.buttonBar = actionRow;
        this.secondItemView = checkItemOne;
        this.thirdItemView = checkItemTwo;
        this.fourthItemView = checkItemThree;
        this.bottomDivider = sectionDivider;
        this.middleDivider = footerDivider;
        // The four labels follow argument order: primaryTitle, secondaryTitle, summaryValue,
        // footerLabel.
        this.titleText = primaryTitle;
        this.subtitleText = secondaryTitle;
        this.valueText = summaryValue;
        this.footerText = footerLabel;
    }
}
