/*
 * Handler bound to the given looper, holding its target only weakly.
 */
package ui.handler

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

open class WeakHandler<T>(o: T, looper: Looper?) : Handler(looper!!) {
    val reference: WeakReference<T> = WeakReference(o)
}
