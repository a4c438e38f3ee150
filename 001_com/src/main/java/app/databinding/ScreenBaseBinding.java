/*
 * Holds the dividers, frame, icon, two panels and four text views that subclasses such as
 * AdSettingBinding fill. Each is exposed as a final field, set once in the constructor after
 * ViewDataBinding is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenBaseBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView line2Text;
    @NonNull
    public final TextView line1Text;

    /**
     * Four TextView and two LinearLayout parameters come in a row, so their order alone ties each
     * field to a view. line2Text comes before line1Text, the reverse of numeric order.
     */
    public ScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, View dividerLine, FrameLayout frameContainer, ImageView imageIcon
        , LinearLayout leftPanel, LinearLayout rightPanel, TextView titleText, TextView subtitleText
        , TextView line2Text, TextView line1Text
    ) {
        // Superclass setup must come first; the views are stored only afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.dividerLine = dividerLine;
        this.frameContainer = frameContainer;
        this.imageIcon = imageIcon;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.line2Text = line2Text;
        this.line1Text = line1Text;
    }
}
