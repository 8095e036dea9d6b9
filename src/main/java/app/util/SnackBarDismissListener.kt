package app.util

import android.view.View
import com.google.android.material.snackbar.Snackbar

class SnackBarDismissListener(
    private val snackBar: Snackbar,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // There is only an else branch, so every index dismisses the bar as a manual dismissal.
        when (index) {

            else -> {
                snackBar.dismiss()
            }

        }
    }
}
