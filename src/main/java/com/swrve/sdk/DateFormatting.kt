package com.swrve.sdk

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The date in this text, written in [fromPattern], rewritten in [toPattern] (the payment product
 * row's months, PaymentProductBinding2, given as "yyyy-MM-dd" and shown as "dd MMM yyyy", the
 * app's shown date form). A text that does not parse is kept as it is.
 */
fun String.formatDateFromOneToAnother(fromPattern: String, toPattern: String = "dd MMM yyyy"): String =
    try {
        val date = SimpleDateFormat(fromPattern, Locale.ENGLISH).parse(this)
        if (date == null) this else SimpleDateFormat(toPattern, Locale.ENGLISH).format(date)
    } catch (e: ParseException) {
        this
    }
