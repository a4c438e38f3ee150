/*
 * Gathers the views of a list page as final fields: a frame root, a nested scroll view, a shadow
 * container, a RecyclerView, header and footer text views, and three divider views. A binding
 * subclass passes all of them in through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;

public abstract class RecyclerPageBase extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout pageRoot;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShadowLayout shadowContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerMiddle;

  /**
   * The nine views follow the three base arguments in the same order as the fields. The dividers
   * are typed as plain View, so any view type fits them without a cast.
   */
  public RecyclerPageBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout pageRoot, NestedScrollView scrollView, ShadowLayout shadowContainer,
      RecyclerView recyclerView, TextView headerText, TextView footerText, View dividerTop,
      View dividerBottom, View dividerMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageRoot = pageRoot;
    this.scrollView = scrollView;
    this.shadowContainer = shadowContainer;
    this.recyclerView = recyclerView;
    this.headerText = headerText;
    this.footerText = footerText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.dividerMiddle = dividerMiddle;
  }
}
