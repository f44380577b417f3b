package ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * The "Wait..." dialog shown while a screen loads: an AlertDialog with the given message and theme.
 */
class LoadingDialog(
    context: Context,
    message: String,
    themeResId: Int,
    cancelable: Boolean,
    cancelListener: DialogInterface.OnCancelListener?,
    dismissListener: DialogInterface.OnDismissListener?
) : AlertDialog(context, themeResId) {
    init {
        setMessage(message)
        setCancelable(cancelable)
        setOnCancelListener(cancelListener)
        setOnDismissListener(dismissListener)
    }
}
