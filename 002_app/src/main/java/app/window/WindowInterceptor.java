/*
 * Single-method contract that takes a Window and returns a boolean.
 */
package app.window;

import android.view.Window;

public interface WindowInterceptor {

    boolean intercept(Window window);
}
