/*
 * Holds the news page's web view, icon and title as public final fields. The constructor stores
 * them once from views a subclass looks up and passes the field count to ViewDataBinding; the
 * class binds no data.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the news page: the title bar and the web view.
 */
public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WebView webView,
            ImageView iconView,
            TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
