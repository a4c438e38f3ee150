/*
 * Converts between pixel and density units, adding 0.5 before the int cast to round to the nearest
 * value. For example, 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28 px.
 */
package utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Converts between px, dp and sp.
 */
public class DisplayUtils {

    public static int px2sp(Context context, float px) {
        // scaledDensity includes the user's font scale, so the sp result changes with text size
        // settings.
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
