package app.ui.textwatch

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.ExchangeHouseFieldList
import qa.ooredoo.omm.data.model.responsemodel.FieldListResponse
import qa.ooredoo.omm.ui.base.BaseFragment
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseRecipientInformationFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.IRWhoIsRecipientFragmentNew
import app.response.ResponseUtils

/*
 * Mode 0 of RetypeTextWatcher: material TextInputLayout's own text watcher (label, counter,
 * placeholder and minimum height, on the layout's internals under shrunk names), which the
 * shrinker merged in. Nothing in the app makes a mode-0 watcher, so it stands here, apart from the
 * app's retype watchers, and is not built.
 */
class RetypeTextWatcherLibraryParts(
    val target: Any,
    val layout: TextInputLayout,
    var lineCount: Int,
    val mode: Int
) {

    fun afterTextChanged(s: Editable) {
        when (mode) {
            0 -> {
                layout.l(!layout.A0, false)
                if (layout.k) {
                    layout.e(s)
                }
                if (layout.s) {
                    layout.m(s)
                }
                val editText = target as EditText
                val count = editText.lineCount
                // Only a drop in line count changes the minimum height; when lines are added, the
                // count is just recorded.
                if (count != lineCount) {
                    if (count < lineCount) {
                        val minH = editText.minimumHeight
                        val minStayH = layout.t0
                        if (minH != minStayH) {
                            editText.minimumHeight = minStayH
                        }
                    }
                    // The stored count is what the next change is compared with.
                    lineCount = count
                }
            }
        }
    }
}
