package util

import app.util.CommonUtils

/** The formatting helpers the binding classes call statically; dpToPx is the system display's, as CommonUtils'. */
object FormatUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int = CommonUtils.dpToPx(dp)

    @JvmStatic
    fun toHtmlSpanned(text: String): android.text.Spanned = CommonUtils.toHtmlSpanned(text)
}
