package app.viewmodels;

import androidx.lifecycle.ViewModel;

/**
 * Declares no state and inherits only ViewModel's lifecycle hooks.
 */
public final class SharedViewModel extends ViewModel {
}
