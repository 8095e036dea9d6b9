package app.util

import android.view.View
import b8.b_2

class SnackBarDismissListener(
    private val snackBar: b_2,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // There is only an else branch, so every index calls CFu9UjXler(3).
        when (index) {

            else -> {
                snackBar.CFu9UjXler(3)
            }

        }
    }
}
