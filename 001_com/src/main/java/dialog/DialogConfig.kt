/*
 * Window settings that BaseDialogFragment applies; a negative dimAmount keeps the default dim.
 */
package dialog

import android.view.Gravity

data class DialogConfig(
    var isCancelable: Boolean = false,
    var gravity: Int = Gravity.CENTER,
    var dimAmount: Float = -1f
)
