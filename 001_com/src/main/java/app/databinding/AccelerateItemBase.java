/*
 * Holds typed references to the five views of one item layout (a linear container, a switcher
 * text, two text views and an animation view) so callers reach them without id lookups. A binding
 * subclass supplies every view through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.tornenex.server.ctsbrush.function.clean.accelerate.SwitcherTextView;

public abstract class AccelerateItemBase extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final SwitcherTextView switcherText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Each view is stored once in a final field. The three leading arguments go unchanged to the
   * base binding.
   */
  public AccelerateItemBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootContainer, SwitcherTextView switcherText, TextView firstText,
      TextView secondText, LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.switcherText = switcherText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.animationView = animationView;
  }
}
