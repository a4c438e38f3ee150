/*
 * Empty final ViewModel with no fields, state or methods of its own.
 */
package app.viewmodels;

import androidx.lifecycle.ViewModel;

public final class AntiVirusViewModel2 extends ViewModel {
}
