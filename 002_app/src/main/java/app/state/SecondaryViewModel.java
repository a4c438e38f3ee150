/*
 * Empty final ViewModel; it holds no state and defines no methods.
 */
package app.state;

import androidx.lifecycle.ViewModel;

public final class SecondaryViewModel extends ViewModel {
}
