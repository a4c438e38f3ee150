package toast;

import android.content.Context;
import android.widget.Toast;

/** Makes the screens' toasts from a string resource. */
public class ToastCompat {

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }
}
