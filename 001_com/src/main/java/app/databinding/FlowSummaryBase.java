/*
 * Exposes the four views of a flow summary layout as final fields: two count text views, a sort
 * container and a "more" text. A binding subclass fills them once, and callers then update them
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class FlowSummaryBase extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView flowMoreText;

  @NonNull
  public final LinearLayout flowSort;

  @NonNull
  public final TextView todayMobileCount;

  @NonNull
  public final TextView todayWifiCount;

  /**
   * The subclass passes views by position, so swapping two TextView arguments still compiles and
   * silently binds the wrong views.
   */
  public FlowSummaryBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView flowMoreText, LinearLayout flowSort, TextView todayMobileCount,
      TextView todayWifiCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowMoreText = flowMoreText;
    this.flowSort = flowSort;
    this.todayMobileCount = todayMobileCount;
    this.todayWifiCount = todayWifiCount;
  }
}
