package util

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * The text box the recipient forms use inside their TextInputLayouts (the retype-account box and
 * the dynamic field inputs); the screens set its input type, filters, colours and watchers
 * themselves.
 */
open class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr)
