/*
 * Empty ViewModel subclass that declares no state or behavior of its own.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

public final class AppViewModel extends ViewModel {
}
