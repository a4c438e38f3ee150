/*
 * Single-method back-press callback whose boolean result is returned to the caller.
 */
package lifecycle;

import kotlin.Metadata;

@Metadata
public interface OnBackPressedListener {
    boolean onBackPressed();
}
