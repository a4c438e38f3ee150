/*
 * Empty final ViewModel with no state or methods of its own.
 */
package com.torsavio.library.function.main;

import androidx.lifecycle.ViewModel;

public final class SplashViewModel extends ViewModel {
}
