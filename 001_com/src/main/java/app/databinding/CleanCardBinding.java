package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.tornenex.server.ctsbrush.ui.widget.CommonButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the virus-scan dialog: the close icon, the clean icon, its texts and the clean button.
 */
public abstract class CleanCardBinding extends ViewDataBinding {
    @NonNull
    public final CommonButton actionClean;

    @NonNull
    public final ImageView cleanIcon;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView textClean;

    @NonNull
    public final TextView textDesc;

    protected CleanCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonButton actionClean,
            ImageView cleanIcon,
            ImageView imgClose,
            TextView textClean,
            TextView textDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionClean = actionClean;
        this.cleanIcon = cleanIcon;
        this.imgClose = imgClose;
        this.textClean = textClean;
        this.textDesc = textDesc;
    }
}
