/*
 * Keeps an icon and three text views of a description item as final fields, filled once from a
 * binding subclass's constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ItemDescBase extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView descRightView;

  @NonNull
  public final TextView contentDesView;

  /**
   * Parameter order differs from field order: the content text comes second, before the two
   * description texts, and each one is routed to its own field here.
   */
  public ItemDescBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvContentDes, TextView tvDesc, TextView tvDescRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = ivIcon;
    this.descView = tvDesc;
    this.descRightView = tvDescRight;
    this.contentDesView = tvContentDes;
  }
}
