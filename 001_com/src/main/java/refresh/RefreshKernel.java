/*
 * Gives components the layout's view group and a chainable switch for refreshing.
 */
package refresh;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface RefreshKernel {
    @NonNull
    ViewGroup getLayout();

    RefreshKernel setEnableRefresh(boolean z);
}
