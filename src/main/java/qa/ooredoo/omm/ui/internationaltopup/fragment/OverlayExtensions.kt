package qa.ooredoo.omm.ui.internationaltopup.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.util.CommonUtils

/** Dims the number screen's content while a field or the contact search has the user's attention. */
fun CoordinatorLayout.showNestedOverlay() {
    foreground = ColorDrawable(Color.argb(0x66, 0, 0, 0))
}

/** Takes the dimming away again. */
fun CoordinatorLayout.hidePageOverlay() {
    foreground = null
}

fun EditText.showKeyboard() = CommonUtils.showKeyboard(this)

fun EditText.focusAndShowKeyboard() {
    requestFocus()
    showKeyboard()
}
