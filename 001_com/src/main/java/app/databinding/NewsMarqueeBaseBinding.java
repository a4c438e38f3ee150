/*
 * Exposes a headline strip's views as final fields: a background view, the ConstraintLayout
 * container, a MarqueeView and a content text, each assigned once from the constructor's
 * positional arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tornenex.server.ctsbrush.function.outside.marqueeview.MarqueeView;

public abstract class NewsMarqueeBaseBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final MarqueeView marqueeView;

    /**
     * Only backgroundView is a plain View, so a MarqueeView or TextView passed in its place would
     * still compile.
     */
    public NewsMarqueeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View backgroundView2, ConstraintLayout container2, MarqueeView marqueeView2, TextView contentText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView2;
        this.container = container2;
        this.marqueeView = marqueeView2;
        this.contentText = contentText2;
    }
}
