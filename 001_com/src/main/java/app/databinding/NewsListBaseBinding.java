/*
 * Exposes a news list layout's views as public final fields: a background view, empty and loading
 * LinearLayouts, a RecyclerView, the root ConstraintLayout, a SmartRefreshLayout and an app-mark
 * text. Each is set once in the constructor and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class NewsListBaseBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundView;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final TextView appMark;
    @NonNull
    public final LinearLayout loadingLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * Views arrive by position in an order unlike the fields; the two LinearLayout parameters sit
     * apart, so swapping emptyLayout and loadingLayout would still compile yet bind the wrong
     * view.
     */
    public NewsListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout emptyLayout2, View backgroundView2, LinearLayout loadingLayout2, RecyclerView recyclerView2, ConstraintLayout rootContainer2, SmartRefreshLayout smartRefresh2, TextView appMark2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout2;
        this.backgroundView = backgroundView2;
        this.loadingLayout = loadingLayout2;
        this.recyclerView = recyclerView2;
        this.rootContainer = rootContainer2;
        this.smartRefresh = smartRefresh2;
        this.appMark = appMark2;
    }
}
