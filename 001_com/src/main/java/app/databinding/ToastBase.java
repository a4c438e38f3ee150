/*
 * Holds the single text view of a toast layout as a final field, set once from a binding
 * subclass's constructor, which passes it as tvToast.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ToastBase extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView toastText;

  public ToastBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvToast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toastText = tvToast;
  }
}
