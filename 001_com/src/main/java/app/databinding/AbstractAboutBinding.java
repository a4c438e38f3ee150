/*
 * Holds direct references to the views of one layout so callers skip findViewById. A subclass
 * looks the views up and passes them to the constructor once, and the fields never change
 * afterwards. ViewDataBinding receives the binding component, the root view and the count of
 * observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import com.tornenex.server.ctsbrush.ui.widget.CommonButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the privacy-policy page: the title, the policy and agreement texts, the bottom bar and its action button.
 */
public abstract class AbstractAboutBinding extends ViewDataBinding {
    @NonNull
    public final TextView textTitle;

    @NonNull
    public final CommonButton buttonAction;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final ImageView imageIcon;

    /**
     * textVersion and textFeedback are typed as AppCompatTextView, so the caller must pass that
     * class or a subclass.
     */
    @NonNull
    public final AppCompatTextView textVersion;

    @NonNull
    public final AppCompatTextView textFeedback;

    @NonNull
    public final TextView textHeader;

    @NonNull
    public final TextView textFooter;

    protected AbstractAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textTitle,
            CommonButton buttonAction,
            LinearLayout layoutBottom,
            LinearLayout layoutContent,
            ImageView imageIcon,
            AppCompatTextView textVersion,
            AppCompatTextView textFeedback,
            TextView textHeader,
            TextView textFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.buttonAction = buttonAction;
        this.layoutBottom = layoutBottom;
        this.layoutContent = layoutContent;
        this.imageIcon = imageIcon;
        this.textVersion = textVersion;
        this.textFeedback = textFeedback;
        this.textHeader = textHeader;
        this.textFooter = textFooter;
    }
}
