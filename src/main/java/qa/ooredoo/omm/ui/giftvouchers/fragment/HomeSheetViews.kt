package qa.ooredoo.omm.ui.giftvouchers.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.databinding.GiftVoucherBinding3
import qa.ooredoo.omm.R

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** Hands [action] the field's whole text after each change. */
fun EditText.afterTextChanged(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = action(s?.toString() ?: "")
    })
}

/** The home sheet's search field: the binding's search input. */
val GiftVoucherBinding3.etSearch: EditText get() = searchInput

/** What the home sheet shows in place of an empty voucher grid: its layout's empty view. */
val GiftVoucherBinding3.illustrationImage: View get() = root.findViewById(R.id.empty_view_1)
