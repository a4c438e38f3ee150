/*
 * Shows and hides a full-window loading overlay on an activity. The overlay is inflated once and
 * the same view is reused across calls. showLoading attaches it to the window's decor view and
 * removeLoadingView detaches it.
 */
package dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.tornenex.server.ctsbrush.R;

public class LoadingViewHelper {
    public View loadingView;

    /**
     * A null activity makes this a no-op, and no view is inflated.
     */
    public void showLoading(Activity activity) {
        if (activity == null) {
            return;
        }
        if (this.loadingView == null) {
            this.loadingView = View.inflate(activity, R.layout.panshi_ruyi_loading_helper, null);
            // Swallows clicks so the views underneath stay untouched while loading.
            this.loadingView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                }
            });
        }
        // Detaching first lets the overlay move from one activity to another, since adding a view
        // that still has a parent throws an IllegalStateException.
        ViewParent parent = this.loadingView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this.loadingView);
        }
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        root.addView(this.loadingView);
    }

    public void removeLoadingView() {
        ViewParent parent;
        View view = this.loadingView;
        // Does nothing if the overlay was never shown or is already detached; the view itself is
        // kept for the next showLoading.
        if (view != null && (parent = view.getParent()) != null && (parent instanceof ViewGroup)) {
            ViewGroup group = (ViewGroup) parent;
            group.removeView(this.loadingView);
        }
    }
}
