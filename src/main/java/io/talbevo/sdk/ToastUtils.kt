/*
 * Shows toasts from a string resource or a plain message; makeToast shows the toast at once and
 * also returns it, centring it horizontally only below Android R.
 */
package io.talbevo.sdk

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.widget.Toast

internal object ToastUtils {
    fun showToast(context: Context, messageResId: Int) {
        makeToast(context, context.getString(messageResId), Toast.LENGTH_LONG)
    }

    fun makeToast(context: Context, message: String, duration: Int): Toast {
        return Toast.makeText(context, message, duration).apply {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                setGravity(Gravity.CENTER_HORIZONTAL, 0, 0)
            }
            show()
        }
    }
}
