package formatting

import java.math.BigDecimal

/**
 * Formats an amount while it is typed (AmountFormatWatcher): the whole part is grouped by
 * thousands with commas, the decimal point and the digits after it stay as typed, so
 * "1234.5" gives "1,234.5" and "1234." gives "1,234.".
 */
object AmountFormatter {
    fun formatAmount(amount: String): String {
        val dot = amount.indexOf('.')
        val whole = if (dot >= 0) amount.substring(0, dot) else amount
        val rest = if (dot >= 0) amount.substring(dot) else ""
        val grouped = StringBuilder()
        for ((i, c) in whole.withIndex()) {
            if (i > 0 && (whole.length - i) % 3 == 0) grouped.append(',')
            grouped.append(c)
        }
        return grouped.toString() + rest
    }

    /**
     * What is left of [value] after whole steps of [step] (the amount watchers' check that an
     * amount is a multiple of the product's increment), worked out on the decimal values so
     * that 10.5 and 0.5 leave 0.0.
     */
    fun remainder(value: Double, step: Double): Double {
        if (step == 0.0) return value % step
        return BigDecimal.valueOf(value).remainder(BigDecimal.valueOf(step)).toDouble()
    }
}
