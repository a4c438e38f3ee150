/*
 * Holds 43 views of one layout as final fields: 34 TextViews, three ConstraintLayout sections,
 * three plain divider Views, a ContentLoadingProgressBar, an ImageView and a LinearLayout header.
 * A subclass resolves the views and passes them once to the constructor. Nothing here reads or
 * formats data, so all text and images come from outside this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the detection result page: the device, hardware, storage, battery and network lines.
 */
public abstract class AbstractMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView textBannerOne;

    @NonNull
    public final TextView textDetailTwo;

    @NonNull
    public final TextView textDetailOne;

    @NonNull
    public final TextView textBrand;

    @NonNull
    public final TextView textFooterFive;

    /**
     * The sections are kept as ConstraintLayout rather than View, so callers can change their
     * visibility or constraints without casting.
     */
    @NonNull
    public final ConstraintLayout layoutSection1;

    @NonNull
    public final ConstraintLayout layoutSection2;

    @NonNull
    public final ConstraintLayout layoutSection3;

    /**
     * textButtonTwo and textButtonFour are TextViews, not Buttons; they act as buttons only once a
     * click listener is set on them.
     */
    @NonNull
    public final TextView textButtonTwo;

    @NonNull
    public final TextView textButtonFour;

    @NonNull
    public final TextView textFooterThree;

    @NonNull
    public final TextView textBannerFour;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textCountFour;

    @NonNull
    public final TextView textCountTwo;

    @NonNull
    public final TextView textBannerThree;

    @NonNull
    public final TextView textFooterTwo;

    /**
     * Dividers are typed as plain View, so the layout may use any view class for them.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final TextView textNoteSeven;

    @NonNull
    public final TextView textDetailFive;

    @NonNull
    public final TextView textNoteTwo;

    /**
     * textInfo1 to textInfo17 run in numeric order but are interleaved with progressLoading,
     * imageBanner and layoutHeader, so the constructor position, not the number, decides which
     * argument fills each.
     */
    @NonNull
    public final TextView textInfo1;

    @NonNull
    public final TextView textInfo2;

    @NonNull
    public final TextView textInfo3;

    @NonNull
    public final TextView textInfo4;

    /**
     * ContentLoadingProgressBar delays show() and keeps the bar up for a minimum time once shown,
     * so a quick show() then hide() may never display it.
     */
    @NonNull
    public final ContentLoadingProgressBar progressLoading;

    @NonNull
    public final TextView textInfo5;

    @NonNull
    public final TextView textInfo6;

    @NonNull
    public final TextView textInfo7;

    @NonNull
    public final TextView textInfo8;

    /**
     * imageBanner keeps whatever drawable the layout gives it; nothing here changes it.
     */
    @NonNull
    public final ImageView imageBanner;

    @NonNull
    public final TextView textInfo9;

    @NonNull
    public final TextView textInfo10;

    @NonNull
    public final TextView textInfo11;

    @NonNull
    public final TextView textInfo12;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final TextView textInfo13;

    @NonNull
    public final TextView textInfo14;

    @NonNull
    public final TextView textInfo15;

    @NonNull
    public final TextView textInfo16;

    @NonNull
    public final TextView textInfo17;

    protected AbstractMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textBannerOne,
            TextView textDetailTwo,
            TextView textDetailOne,
            TextView textBrand,
            TextView textFooterFive,
            ConstraintLayout layoutSection1,
            ConstraintLayout layoutSection2,
            ConstraintLayout layoutSection3,
            TextView textButtonTwo,
            TextView textButtonFour,
            TextView textFooterThree,
            TextView textBannerFour,
            TextView textDescription,
            TextView textCountFour,
            TextView textCountTwo,
            TextView textBannerThree,
            TextView textFooterTwo,
            View divider1,
            View divider2,
            View divider3,
            TextView textNoteSeven,
            TextView textDetailFive,
            TextView textNoteTwo,
            TextView textInfo1,
            TextView textInfo2,
            TextView textInfo3,
            TextView textInfo4,
            ContentLoadingProgressBar progressLoading,
            TextView textInfo5,
            TextView textInfo6,
            TextView textInfo7,
            TextView textInfo8,
            ImageView imageBanner,
            TextView textInfo9,
            TextView textInfo10,
            TextView textInfo11,
            TextView textInfo12,
            LinearLayout layoutHeader,
            TextView textInfo13,
            TextView textInfo14,
            TextView textInfo15,
            TextView textInfo16,
            TextView textInfo17) {
        // super must run first; it records the binding component, root view and observed-field
        // count before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.textBannerOne = textBannerOne;
        this.textDetailTwo = textDetailTwo;
        this.textDetailOne = textDetailOne;
        this.textBrand = textBrand;
        this.textFooterFive = textFooterFive;
        this.layoutSection1 = layoutSection1;
        this.layoutSection2 = layoutSection2;
        this.layoutSection3 = layoutSection3;
        this.textButtonTwo = textButtonTwo;
        this.textButtonFour = textButtonFour;
        this.textFooterThree = textFooterThree;
        this.textBannerFour = textBannerFour;
        this.textDescription = textDescription;
        this.textCountFour = textCountFour;
        this.textCountTwo = textCountTwo;
        this.textBannerThree = textBannerThree;
        this.textFooterTwo = textFooterTwo;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.textNoteSeven = textNoteSeven;
        this.textDetailFive = textDetailFive;
        this.textNoteTwo = textNoteTwo;
        this.textInfo1 = textInfo1;
        this.textInfo2 = textInfo2;
        this.textInfo3 = textInfo3;
        this.textInfo4 = textInfo4;
        this.progressLoading = progressLoading;
        this.textInfo5 = textInfo5;
        this.textInfo6 = textInfo6;
        this.textInfo7 = textInfo7;
        this.textInfo8 = textInfo8;
        this.imageBanner = imageBanner;
        this.textInfo9 = textInfo9;
        this.textInfo10 = textInfo10;
        this.textInfo11 = textInfo11;
        this.textInfo12 = textInfo12;
        this.layoutHeader = layoutHeader;
        this.textInfo13 = textInfo13;
        this.textInfo14 = textInfo14;
        this.textInfo15 = textInfo15;
        this.textInfo16 = textInfo16;
        this.textInfo17 = textInfo17;
    }
}
