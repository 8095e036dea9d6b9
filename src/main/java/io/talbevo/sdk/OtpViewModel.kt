package io.talbevo.sdk

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import qa.ooredoo.omm.R

/**
 * Text watcher of ClearableTextInputEditText: the clear icon (the end drawable the field's touch
 * handler looks for) shows while the field holds text and goes away when it is empty.
 */
class OtpViewModel(private val editText: ClearableTextInputEditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val end = if (s.isNullOrEmpty()) null else ContextCompat.getDrawable(editText.context, R.drawable.ic_clear)
        val drawables = editText.compoundDrawablesRelative
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], end, drawables[3])
    }
}
