package util

import app.util.CommonUtils

/** The formatting helpers the binding classes call statically; dpToPx is the system display's, as CommonUtils'. */
object FormatUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int = CommonUtils.dpToPx(dp)

    @JvmStatic
    fun getInitials(name: String?): String = CommonUtils.getInitials(name)

    @JvmStatic
    fun formatAmount(amount: String?): String = CommonUtils.formatAmountWithGrouping(amount)

    @JvmStatic
    fun formatMsisdn(msisdn: String?): String = CommonUtils.formatPhoneNumber(msisdn)

    /** A date the server gives in milliseconds, as the lists show dates (the context is the row's). */
    @JvmStatic
    fun formatDate(context: android.content.Context, millis: String?): String =
        CommonUtils.formatMillis(millis, app.util.DateFormatType.DATE_MON_YEAR)

    @JvmStatic
    fun toHtmlSpanned(text: String): android.text.Spanned = CommonUtils.toHtmlSpanned(text)
}
