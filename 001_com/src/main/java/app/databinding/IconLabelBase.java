/*
 * Holds the leading icon, trailing icon and label text of one row layout as final fields, set once
 * by a binding subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class IconLabelBase extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final TextView labelText;

  /**
   * Arguments are stored as given, so a subclass must pass them in leading, trailing, label order.
   */
  public IconLabelBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leadingIcon, ImageView trailingIcon, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.labelText = labelText;
  }
}
